/*
 * Sends debug messages to the Android log, under a caller's tag or under TAG.
 */
package util;

import android.util.Log;

/**
 * Debug logging.
 */
public class LogUtil {

    public static final String TAG = "LogUtil";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
