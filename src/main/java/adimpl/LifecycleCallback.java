/*
 * Sets the static HTMonitor.running flag from the activity tracker's foreground and background
 * callbacks; the flag is global, so the latest callback decides it.
 */
package adimpl;

import com.ht.adsdk.core.config.HTMonitor;

import lifecycle.ActivityTracker;

/**
 * Pauses the ad timer while the app is in the background and resumes it when the app returns.
 */
public class LifecycleCallback implements ActivityTracker.Callback {

    @Override
    public void onForeground() {
        HTMonitor.running = true;
    }

    @Override
    public void onBackground() {
        HTMonitor.running = false;
    }
}
