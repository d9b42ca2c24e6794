/*
 * Handles feed ad load results. A successful load calls s0.h with adId and 10, then gives the
 * listener a new list in which each ad is wrapped in a FeedAdWrapper bound to the same adId.
 * Errors are forwarded unchanged.
 */
package app.ad.feed;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.vivo.mobilead.util.s0;

import java.util.ArrayList;
import java.util.List;

public class FeedAdLoadListener implements KsLoadManager.FeedAdListener {

    public KsLoadManager.FeedAdListener listener;
    public String adId;

    public FeedAdLoadListener(KsLoadManager.FeedAdListener listener, String adId) {
        this.listener = listener;
        this.adId = adId;
    }

    @Override
    public void onError(int code, String message) {
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void onFeedAdLoad(List<KsFeedAd> list) {
        // Runs before the listener check, so it happens on every load, even for a null or empty
        // list.
        s0.h(adId, 10);
        if (listener != null) {
            // Replace the loaded ads with wrappers bound to adId
            if (list != null) {
                // A null list is passed on as null and an empty list becomes a new empty list.
                // Elements are wrapped without a null check, so three ads yield three wrappers in
                // the same order.
                List<KsFeedAd> result = new ArrayList<>();
                for (KsFeedAd feedAd : list) {
                    result.add(new FeedAdWrapper(feedAd, adId));
                }
                list = result;
            }
            listener.onFeedAdLoad(list);
        }
    }
}
