// Stand-in for the com.viterbi.common base framework (not served by any registry): shows a short
// toast, as ToastHelper does.
package com.viterbi.common.widget;

import com.viterbi.common.utils.ToastHelper;

public class ToastUtil {
    public static void show(String text) {
        ToastHelper.show(text);
    }
}
