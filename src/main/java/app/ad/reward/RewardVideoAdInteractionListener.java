/*
 * Forwards all nine reward video interaction events to an optional wrapped listener. Two of them
 * also call s0 with adId and the constant 8: s0.e on a click and s0.f on video play start, whereas
 * the feed and interstitial listeners call s0.f from onAdShow. Reward verification, skip, extra
 * reward and step callbacks pass through with their arguments unchanged.
 */
package app.ad.reward;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.vivo.mobilead.util.s0;

public class RewardVideoAdInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener{

    /**
     * May be null; each method checks it, so a null listener drops the forwarding but keeps the s0
     * calls.
     */
    public KsRewardVideoAd.RewardAdInteractionListener listener;
    public String adId;

    public RewardVideoAdInteractionListener(KsRewardVideoAd.RewardAdInteractionListener listener, String adId) {
        this.listener = listener;
        this.adId = adId;
    }

    @Override
    public void onVideoSkipToEnd(long playDuration) {
        if (listener != null){
            listener.onVideoSkipToEnd(playDuration);
        }
    }

    @Override
    public void onAdClicked() {
        // Runs before the listener check, so it fires even when no listener is attached.
        s0.e(adId, 8);
        if (listener != null){
            listener.onAdClicked();
        }
    }

    @Override
    public void onExtraRewardVerify(int extraRewardType) {
        if (listener != null){
            listener.onExtraRewardVerify(extraRewardType);
        }
    }

    @Override
    public void onPageDismiss() {
        if (listener != null){
            listener.onPageDismiss();
        }
    }

    @Override
    public void onRewardStepVerify(int taskType, int currentTaskStatus) {
        // Both task values are forwarded exactly as received; nothing in this class reads them.
        if (listener != null){
            listener.onRewardStepVerify(taskType, currentTaskStatus);
        }
    }

    @Override
    public void onVideoPlayEnd() {
        if (listener != null){
            listener.onVideoPlayEnd();
        }
    }

    @Override
    public void onRewardVerify() {
        if (listener != null){
            listener.onRewardVerify();
        }
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        if (listener != null){
            listener.onVideoPlayError(code, extra);
        }
    }

    @Override
    public void onVideoPlayStart() {
        // In this class s0.f is tied to the start of playback, so a video that never starts never
        // reaches it.
        s0.f(adId, 8);
        if (listener != null){
            listener.onVideoPlayStart();
        }
    }
}
