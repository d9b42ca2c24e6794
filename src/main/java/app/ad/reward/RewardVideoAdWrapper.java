/*
 * Only setRewardAdInteractionListener is overridden; the reward ad never receives the caller's
 * listener itself. ad and adId are public and mutable, and the values at call time are used.
 */
package app.ad.reward;

import com.kwad.sdk.api.KsRewardVideoAd;

/**
 * Installs a RewardVideoAdInteractionListener bound to adId between the ad and the caller's
 * listener, so the play start and click are reported.
 */
public class RewardVideoAdWrapper implements KsRewardVideoAd {

    public KsRewardVideoAd ad;
    public String adId;

    public RewardVideoAdWrapper(KsRewardVideoAd ad, String adId) {
        this.ad = ad;
        this.adId = adId;
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        ad.setRewardAdInteractionListener(new RewardVideoAdInteractionListener(listener, adId));
    }
}
