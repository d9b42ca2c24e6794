/*
 * Forwards the splash ad's seven callbacks to the caller's listener when it is non-null, for one
 * placement key fixed at construction. Clicks, exposure and load are first passed to s0.a, s0.b
 * and s0.d with 7; the remaining four are only forwarded.
 */
package ad.listeners;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.vivo.mobilead.util.s0;

/**
 * 开屏广告的事件监听器<br/>
 */
public class SplashAdListener implements SplashADListener {

    public final String placementKey;
    public final SplashADListener listener;


    public SplashAdListener(SplashADListener listener, String placementKey) {
        this.listener = listener;
        this.placementKey = placementKey;
    }

    @Override
    public void onADClicked() {
        s0.a(placementKey, 7);
        if (listener != null) {
            listener.onADClicked();
        }

    }

    @Override
    public void onADDismissed() {
        if (listener != null) {
            listener.onADDismissed();
        }

    }

    @Override
    public void onADExposure() {
        s0.b(placementKey, 7);
        if (listener != null) {
            listener.onADExposure();
        }

    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        // Runs before forwarding. The expiry timestamp is passed on unchanged, and s0.d does not
        // receive it.
        s0.d(placementKey, 7);
        if (listener != null) {
            listener.onADLoaded(expireTimestamp);
        }

    }

    @Override
    public void onADPresent() {
        if (listener != null) {
            listener.onADPresent();
        }

    }

    @Override
    public void onADTick(long millisUntilFinished) {
        // Forwarded on every tick with no s0 call, so countdown ticks add no work here beyond the
        // null check.
        if (listener != null) {
            listener.onADTick(millisUntilFinished);
        }

    }

    @Override
    public void onNoAD(AdError adError) {
        if (listener != null) {
            listener.onNoAD(adError);
        }
    }
}
