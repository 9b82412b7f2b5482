// Stand-in for the com.kathline.library file picker (not served by any registry): its shared helpers.
package com.kathline.library.content;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class ZFileContent {
    /**
     * Removes a fragment still shown under the tag, so that a dialog shown under it again is the
     * only one.
     */
    public static void checkFragmentByTag(FragmentActivity activity, String tag) {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commitNow();
        }
    }
}
