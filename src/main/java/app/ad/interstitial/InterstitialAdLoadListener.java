/*
 * Intercepts interstitial load callbacks. A successful load calls s0.h with adId and 13, then
 * forwards the ads after wrapAds has rewrapped them so that each one carries adId. Errors and
 * request counts go straight to the listener, and when listener is null only the s0.h call takes
 * effect.
 */
package app.ad.interstitial;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.vivo.mobilead.util.s0;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAdLoadListener implements KsLoadManager.InterstitialAdListener{

    public String adId;
    public KsLoadManager.InterstitialAdListener listener;

    public InterstitialAdLoadListener(KsLoadManager.InterstitialAdListener listener, String adId) {
        this.listener = listener;
        this.adId = adId;
    }

    // Wraps each non-null ad; a null or empty list is returned as is
    public final List<KsInterstitialAd> wrapAds(List<KsInterstitialAd> list) {
        // The original reference is returned here, so a caller can receive the same empty list
        // instance rather than a copy.
        if (list == null || list.isEmpty()) {
            return list;
        }
        // Null entries stay null in their position, so [a, null, b] becomes [wrap(a), null,
        // wrap(b)] and indices line up with the input.
        List<KsInterstitialAd> result = new ArrayList<>();
        for (KsInterstitialAd ad : list) {
            result.add(ad == null ? null : new InterstitialAdWrapper(ad, adId));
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
    public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
        // Runs before the listener check, so it happens on every load.
        s0.h(adId, 13);
        if (listener != null) {
            List<KsInterstitialAd> result = wrapAds(list);
            listener.onInterstitialAdLoad(result);
        }
    }

    @Override
    public void onRequestResult(int count) {
        if (listener != null) {
            listener.onRequestResult(count);
        }
    }
}
