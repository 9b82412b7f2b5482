/*
 * Extends VTBApplication. Once the base class has run its onCreate, it initialises
 * AndroidUtilCode's Utils with this application so the screens can use its helpers. Both static
 * strings are public and not final, so any code can change them for later readers.
 */
package com.seldelix.new_tool_102.common;

import com.blankj.utilcode.util.Utils;
import com.viterbi.common.base.VTBApplication;

/**
 * The application. It holds the channel and the privacy text that the launcher and the "my" page
 * hand on, and sets up AndroidUtilCode, whose helpers the screens use.
 */
public class App extends VTBApplication {
    /**
     * The channel the app is published on, given to the ad manager and the privacy page.
     */
    public static String channelName = "official";
    /**
     * The app's own lines that the privacy page adds to its text.
     */
    public static String appPrivacy = "本应用申请存储权限，只用于在你的手机上查找、预览、整理、压缩和解压文件。";

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
