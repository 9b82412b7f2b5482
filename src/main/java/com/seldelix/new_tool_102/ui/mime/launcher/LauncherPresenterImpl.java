/*
 * Keeps the view and sends it to the main screen on each proceed call; it holds no other state.
 */
package com.seldelix.new_tool_102.ui.mime.launcher;

/**
 * Goes on from the launch screen to the main screen once consent is given.
 */
public class LauncherPresenterImpl implements LauncherPresenter {
    private final LauncherView view;

    public LauncherPresenterImpl(LauncherView view) {
        this.view = view;
    }

    @Override
    public void proceed() {
        view.toMain();
    }
}
