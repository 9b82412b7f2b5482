// Stand-in for the com.viterbi.common base framework (not served by any registry): shows the
// framework's dialogs.
package com.viterbi.common.widget.dialog;

import android.content.Context;

public class DialogUtil {
    public static void showConfirm(Context context, String title, String message,
            ConfirmDialog.OnConfirmListener listener) {
        new ConfirmDialog(context, title, message, listener).show();
    }
}
