// Stand-in for the com.viterbi.common base framework (not served by any registry): shows a short
// toast from anywhere in the app.
package com.viterbi.common.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastHelper {
    public static void show(String text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
