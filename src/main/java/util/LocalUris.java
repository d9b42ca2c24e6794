/*
 * Looks names up at run time through Resources.getIdentifier, in the app's own package and under
 * the drawable type.
 */
package util;

import android.content.Context;

/**
 * Resolves the name in a "local://name" uri to the app's drawable of that name.
 */
public class LocalUris {

    /** Returns the drawable's resource id, or 0 when the app has none of that name. */
    public static int resolve(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
