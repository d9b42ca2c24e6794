/*
 * getView returns the wrapped ad's view as it is; only the listener passed to it is replaced. ad
 * and adId are public and mutable, and the values at the time of the call are used.
 */
package app.ad.splash;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * Installs a SplashAdInteractionListener bound to adId between the ad and the caller's listener,
 * so the splash show and click are reported.
 */
public class SplashAdWrapper implements KsSplashScreenAd {

    public KsSplashScreenAd ad;
    public String adId;

    public SplashAdWrapper(KsSplashScreenAd ad, String adId) {
        this.ad = ad;
        this.adId = adId;
    }

    @Override
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        return ad.getView(context, new SplashAdInteractionListener(listener, adId));
    }
}
