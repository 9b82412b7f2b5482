/*
 * Launcher presenter contract; proceed() advances startup after privacy is accepted.
 */
package com.seldelix.new_tool_102.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {
    void proceed();//启动开始下一步
}
