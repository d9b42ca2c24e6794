/*
 * Forwards all ten interstitial callbacks to the caller's listener when it is non-null, with a
 * placement key fixed at construction. Only click, exposure and receive are first passed to s0 (a,
 * b and d) with 13. Opening, closing, leaving the app, rendering, caching and errors are only
 * forwarded.
 */
package ad.listeners;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.vivo.mobilead.util.s0;

/**
 * 插屏广告的事件监听器<br/>
 */
public class UnifiedInterstitialAdListener implements UnifiedInterstitialADListener {
    public final String placementKey;
    /**
     * A null listener is allowed: every method checks it, so the s0 calls still run and nothing
     * else happens.
     */
    public final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAdListener(UnifiedInterstitialADListener listener, String placementKey) {
        this.listener = listener;
        this.placementKey = placementKey;
    }

    @Override
    public void onADClicked() {
        // Runs before the null check, so the s0 call happens even without a listener. The exposure
        // and receive callbacks below follow the same pattern.
        s0.a(placementKey, 13);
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
        s0.b(placementKey, 13);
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
    public void onADOpened() {
        // No s0 call here; of the display-related callbacks, only onADExposure calls s0.b.
        if (listener != null) {
            listener.onADOpened();
        }
    }

    @Override
    public void onADReceive() {
        s0.d(placementKey, 13);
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

    @Override
    public void onRenderFail() {
        if (listener != null) {
            listener.onRenderFail();
        }
    }

    @Override
    public void onRenderSuccess() {
        if (listener != null) {
            listener.onRenderSuccess();
        }
    }

    @Override
    public void onVideoCached() {
        if (listener != null) {
            listener.onVideoCached();
        }
    }
}
