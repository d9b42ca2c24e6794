/*
 * Wraps two framework calls: a drawable lookup through a Context, and posting work to the main
 * thread through one Handler that is built on the main looper when the class loads.
 */
package util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

/**
 * Resource and main-thread helpers.
 */
public class ResourceUtils {

    private static final Handler uiHandler = new Handler(Looper.getMainLooper());

    /** Throws Resources.NotFoundException when no drawable has the id. */
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    /** Queues the runnable on the main thread. */
    public static void runOnUiThread(Runnable runnable) {
        uiHandler.post(runnable);
    }
}
