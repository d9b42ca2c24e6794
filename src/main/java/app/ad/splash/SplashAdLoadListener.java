/*
 * Intercepts splash screen load callbacks. A loaded ad triggers s0.h with adId and 7 and is then
 * handed on inside a SplashAdWrapper. Errors and request counts are forwarded unchanged.
 */
package app.ad.splash;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.vivo.mobilead.util.s0;

public class SplashAdLoadListener implements KsLoadManager.SplashScreenAdListener{

    public KsLoadManager.SplashScreenAdListener listener;
    public String adId;

    public SplashAdLoadListener(KsLoadManager.SplashScreenAdListener listener, String adId) {
        this.listener = listener;
        this.adId = adId;
    }

    @Override
    public void onError(int code, String message) {
        if (listener != null){
            listener.onError(code, message);
        }
    }

    @Override
    public void onRequestResult(int count) {
        if (listener != null){
            listener.onRequestResult(count);
        }
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
        // Runs before the listener check, so it happens for every loaded ad.
        s0.h(adId, 7);
        // Only the listener is null-checked. A null ad is still wrapped, so the listener receives
        // a SplashAdWrapper around null.
        if (listener != null){
            // Hand the ad on wrapped, bound to adId
            listener.onSplashScreenAdLoad(new SplashAdWrapper(ksSplashScreenAd, adId));
        }
    }
}
