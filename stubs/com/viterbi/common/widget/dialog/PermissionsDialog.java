// Stand-in for the com.viterbi.common base framework (not served by any registry): the consent
// dialog at first launch, with links to the user agreement and the privacy policy.
package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class PermissionsDialog extends AlertDialog {

    public PermissionsDialog(Context context, PermissionsListener listener) {
        super(context);
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用！请阅读");
        appendLink(text, "《用户协议》", listener::onAgreement);
        text.append("和");
        appendLink(text, "《隐私政策》", listener::onPrivacy);
        text.append("，了解我们如何处理你的信息。同意后即可开始使用。");
        setTitle("用户协议与隐私政策");
        setMessage(text);
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "同意", (dialog, which) -> listener.onAgree());
        setButton(BUTTON_NEGATIVE, "不同意", (dialog, which) -> listener.onRefuse());
    }

    private static void appendLink(SpannableStringBuilder text, String label, Runnable action) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                action.run();
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((TextView) findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface PermissionsListener {
        void onRefuse();

        void onPrivacy();

        void onAgreement();

        void onAgree();
    }
}
