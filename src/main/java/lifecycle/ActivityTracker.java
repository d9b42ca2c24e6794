/*
 * Keeps started as the number of activities between onActivityStarted and onActivityStopped, and
 * fires callbacks only on the edges between zero and one. It has to be registered with the
 * Application to receive these events.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts the app's started activities and tells its callbacks when the app goes to the
 * background (none started) and comes back to the front.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /** Told when the app changes between front and background. */
    public interface Callback {
        void onForeground();
        void onBackground();
    }

    public static final ActivityTracker INSTANCE = new ActivityTracker();

    public final List<Callback> callbacks = new ArrayList<>();
    public int started;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void register(Callback callback) {
        callbacks.add(callback);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old count, so only the first start fires: A starts (0 to 1,
        // foreground), then B starts (1 to 2) and nothing fires.
        if (started++ == 0) {
            for (Callback c : callbacks) {
                c.onForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement compares the new count: when A then stops (2 to 1) nothing fires, and
        // background comes only when the last started activity stops.
        if (--started == 0) {
            for (Callback c : callbacks) {
                c.onBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
