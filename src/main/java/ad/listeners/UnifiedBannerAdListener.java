/*
 * Forwards the banner ad's six callbacks to the caller's listener when it is non-null, keyed by a
 * placement key fixed at construction. Click, exposure and receive events are first passed to s0
 * with 12, using the same a, b and d methods as the other SDK listeners in this package.
 */
package ad.listeners;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;
import com.vivo.mobilead.util.s0;

/**
 * banner广告的事件监听器
 */
public class UnifiedBannerAdListener implements UnifiedBannerADListener {

    public final String placementKey;
    public final UnifiedBannerADListener listener;

    public UnifiedBannerAdListener(UnifiedBannerADListener listener, String placementKey) {
        this.listener = listener;
        this.placementKey = placementKey;
    }

    @Override
    public void onADClicked() {
        s0.a(placementKey, 12);
        if (listener != null) {
            listener.onADClicked();
        }
    }

    @Override
    public void onADClosed() {
        if (listener != null) {
            listener.onADClosed();
        }
    }

    @Override
    public void onADExposure() {
        s0.b(placementKey, 12);
        if (listener != null) {
            listener.onADExposure();
        }
    }

    @Override
    public void onADLeftApplication() {
        if (listener != null) {
            listener.onADLeftApplication();
        }
    }

    @Override
    public void onADReceive() {
        // onADReceive gets the same s0.d call that onADLoaded gets in the other listeners, and it
        // runs even with no listener.
        s0.d(placementKey, 12);
        if (listener != null) {
            listener.onADReceive();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        if (listener != null) {
            listener.onNoAD(adError);
        }
    }
}
