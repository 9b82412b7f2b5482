// Stand-in for the com.lxj.xpopup popup library (not served by any registry): builds a list that
// slides up from the bottom of the screen.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A list of the given texts; tapping one closes it and reports its position and text.
         */
        public AlertDialog asBottomList(String title, String[] data, OnSelectListener listener) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setItems(data, (dialog, which) -> listener.onSelect(which, data[which]));
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }
            // Returns a platform AlertDialog that the caller must show, where XPopup returns its
            // own bottom list popup view.
            AlertDialog dialog = builder.create();
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            return dialog;
        }
    }
}
