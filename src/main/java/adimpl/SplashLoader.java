/*
 * A plain holder whose activity is final, fixed at construction.
 */
package adimpl;

import android.app.Activity;

/**
 * Keeps the activity the splash ad is shown over.
 */
public class SplashLoader {

    public final Activity activity;

    public SplashLoader(Activity activity) {
        this.activity = activity;
    }
}
