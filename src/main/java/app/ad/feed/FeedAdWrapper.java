/*
 * Only setAdInteractionListener is overridden. ad and adId are public and mutable, and the new
 * listener gets the adId held at the moment of the call.
 */
package app.ad.feed;

import com.kwad.sdk.api.KsFeedAd;

/**
 * Installs a FeedAdInteractionListener bound to adId between the ad and the caller's listener, so
 * the show and click are reported.
 */
public class FeedAdWrapper implements KsFeedAd {

    public KsFeedAd ad;
    public String adId;

    public FeedAdWrapper(KsFeedAd ad, String adId) {
        this.ad = ad;
        this.adId = adId;
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        ad.setAdInteractionListener(new FeedAdInteractionListener(listener, adId));
    }
}
