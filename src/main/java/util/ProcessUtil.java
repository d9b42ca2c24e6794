/*
 * Tells the main process apart from the others by looking for a colon in the process name.
 */
package util;

import android.app.Application;

/**
 * Which process the app runs in.
 */
public class ProcessUtil {

    /** True in the app's main process, whose name has no ":" suffix. */
    public static boolean isMainProcess() {
        return !Application.getProcessName().contains(":");
    }
}
