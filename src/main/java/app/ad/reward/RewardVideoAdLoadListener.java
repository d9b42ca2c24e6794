/*
 * Intercepts reward video load callbacks and rewraps each ad as a RewardVideoAdWrapper bound to
 * adId before handing the list to the listener. Both onRewardVideoAdLoad and onRewardVideoResult
 * go through wrapAds. Only onRewardVideoResult calls s0.h with adId and 8, and it does so even
 * when listener is null.
 */
package app.ad.reward;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.vivo.mobilead.util.s0;

import java.util.ArrayList;
import java.util.List;

public class RewardVideoAdLoadListener implements KsLoadManager.RewardVideoAdListener{

    public String adId;
    public KsLoadManager.RewardVideoAdListener listener;

    public RewardVideoAdLoadListener(KsLoadManager.RewardVideoAdListener listener, String adId) {
        this.listener = listener;
        this.adId = adId;
    }

    // Wraps each ad; a null or empty list gives an empty list
    public final List<KsRewardVideoAd> wrapAds(List<KsRewardVideoAd> list) {
        // Unlike the interstitial version, null never reaches the listener: a null or empty input
        // both produce a new empty list, and each element is wrapped without a null check.
        List<KsRewardVideoAd> result = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return result;
        }
        for (KsRewardVideoAd ad : list) {
            result.add(new RewardVideoAdWrapper(ad, adId));
        }
        return result;
    }

    @Override
    public void onError(int code, String message) {
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
        // No s0 call here; this load event only forwards.
        if (listener != null) {
            List<KsRewardVideoAd> result = wrapAds(list);
            listener.onRewardVideoAdLoad(result);
        }
    }

    @Override
    public void onRewardVideoResult(List<KsRewardVideoAd> list) {
        s0.h(adId, 8);
        if (listener != null) {
            List<KsRewardVideoAd> result = wrapAds(list);
            listener.onRewardVideoResult(result);
        }
    }
}
