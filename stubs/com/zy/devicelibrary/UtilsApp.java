// Stand-in for the com.zy.devicelibrary device info library (not served by any registry): takes the
// application the library is set up with.
package com.zy.devicelibrary;

import android.app.Application;

public class UtilsApp {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }
}
