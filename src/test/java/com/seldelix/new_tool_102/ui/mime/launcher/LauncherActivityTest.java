/*
 * Drives the consent dialog that LauncherActivity shows at startup, through ShadowDialog.
 * Accepting starts MainActivity, finishes the launcher and is remembered, so a second launch shows
 * no dialog and goes straight to MainActivity. Refusing finishes the launcher without starting
 * anything, and the next launch asks again. The message's two clickable spans open
 * UserPrivacyOrAgreementActivity with a "type" extra. Each click is followed by idling the main
 * looper, so any work it posts has run before the assertions.
 */
package com.seldelix.new_tool_102.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.seldelix.new_tool_102.common.App;
import com.seldelix.new_tool_102.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void agreeOpensMainAndIsRemembered() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's effect may be posted to the main looper. Idling runs it before the started
        // activity is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        LauncherActivity again = Robolectric.setupActivity(LauncherActivity.class);
        // The newest dialog is still the first one, so the second launch showed none.
        assertSame(consent, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refuseEndsTheAppAndAsksAgainNextTime() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        consent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(launcher.isFinishing());
        // Refusing starts no activity at all.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        Robolectric.setupActivity(LauncherActivity.class);
        // A different dialog, and one that is showing, proves that the refusal was not remembered.
        assertTrue(ShadowDialog.getLatestDialog() != consent && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void linksOpenTheAgreementAndPrivacyPages() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        String[] types = {"agreement", "privacy"};
        // The spans are taken in text order, so the agreement link must come before the privacy
        // link. The count check after the loop catches the case where there are fewer than two.
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(message);
            Intent page = shadowOf(launcher).getNextStartedActivity();
            assertEquals(UserPrivacyOrAgreementActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(types[i], page.getStringExtra("type"));
            // Only the privacy link carries "app_privacy", equal to App.appPrivacy. The agreement
            // intent has no such extra.
            assertEquals(i == 1 ? App.appPrivacy : null, page.getStringExtra("app_privacy"));
        }
        assertEquals(2, links.length);
        // Following either link leaves the consent dialog open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
