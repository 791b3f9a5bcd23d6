/*
 * Debug logging, written only when AppConfig.debug is set and tagged with the package name.
 */
package sr.daiv.sls.en.util;

import android.util.Log;

import sr.daiv.sls.en.AppConfig;

public class AppLogger {
    public static void log(String message) {
        if (AppConfig.debug) {
            Log.d(AppConfig.packageName, message);
        }
    }
}
