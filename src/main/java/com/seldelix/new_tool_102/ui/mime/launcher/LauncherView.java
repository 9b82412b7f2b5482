/*
 * Callback that LauncherActivity implements to run core init, the splash, then MainActivity.
 */
package com.seldelix.new_tool_102.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {
    void toMain(); //开屏页结束
}
