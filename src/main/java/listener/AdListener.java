/*
 * Shown and closed events raise and lower a shared static counter, so an override that skips super
 * leaves it unbalanced; failures leave it alone.
 */
package listener;

import com.ht.adsdk.core.config.HTMonitor;

/**
 * Base of the ad listeners: keeps the count of ads on screen.
 */
public class AdListener {

    public void onShown() {
        HTMonitor.showingAdCount.incrementAndGet();
    }

    public void onClosed() {
        HTMonitor.showingAdCount.decrementAndGet();
    }

    /** The ad could not be loaded. */
    public void onFailed() {
    }
}
