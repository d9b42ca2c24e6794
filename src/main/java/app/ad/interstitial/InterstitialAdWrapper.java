/*
 * Only setAdInteractionListener is overridden; the interstitial never receives the caller's
 * listener itself. ad and adId are public and mutable, and the values at call time are used.
 */
package app.ad.interstitial;

import com.kwad.sdk.api.KsInterstitialAd;

/**
 * Installs an InterstitialAdInteractionListener bound to adId between the ad and the caller's
 * listener, so the show and click are reported.
 */
public class InterstitialAdWrapper implements KsInterstitialAd {

    public KsInterstitialAd ad;
    public String adId;

    public InterstitialAdWrapper(KsInterstitialAd ad, String adId) {
        this.ad = ad;
        this.adId = adId;
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        ad.setAdInteractionListener(new InterstitialAdInteractionListener(listener, adId));
    }
}
