/*
 * Forwards every feed ad interaction event to an optional wrapped listener, and for clicks and
 * shows first calls s0 with adId and the constant 10. The other three events pass straight through
 * and are dropped when listener is null.
 */
package app.ad.feed;

import com.kwad.sdk.api.KsFeedAd;
import com.vivo.mobilead.util.s0;

public class FeedAdInteractionListener implements KsFeedAd.AdInteractionListener {

    /**
     * May be null; each method checks it before forwarding, so a null listener stops the
     * forwarding but not the s0 calls.
     */
    public KsFeedAd.AdInteractionListener listener;
    public String adId;

    public FeedAdInteractionListener(KsFeedAd.AdInteractionListener listener, String adId) {
        this.listener = listener;
        this.adId = adId;
    }

    @Override
    public void onAdClicked() {
        // Called before the null check, so it runs even when no listener is attached.
        s0.e(adId, 10);
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdShow() {
        s0.f(adId, 10);
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onDislikeClicked() {
        if (listener != null) {
            listener.onDislikeClicked();
        }
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
        if (listener != null) {
            listener.onDownloadTipsDialogDismiss();
        }
    }

    @Override
    public void onDownloadTipsDialogShow() {
        if (listener != null) {
            listener.onDownloadTipsDialogShow();
        }
    }
}
