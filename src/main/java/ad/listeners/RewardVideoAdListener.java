/*
 * Forwards every reward video callback to the caller's listener when it is non-null, keyed by a
 * placement key fixed at construction. Three events also go to s0 first, all with 8: onADClick to
 * s0.a, onADLoad to s0.d and onADShow to s0.b. Unlike the exposure callbacks in the other
 * listeners here, onADExpose makes no s0 call; s0.b is tied to onADShow instead.
 */
package ad.listeners;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.vivo.mobilead.util.s0;

import java.util.Map;

/**
 * 激励视频事件监听<br/>
 */
public class RewardVideoAdListener implements RewardVideoADListener {

    public final String placementKey;
    public final RewardVideoADListener listener;

    public RewardVideoAdListener(RewardVideoADListener listener, String placementKey) {
        this.listener = listener;
        this.placementKey = placementKey;
    }

    @Override
    public void onADClick() {
        // Runs before the null check, so it happens whether or not a listener was given.
        s0.a(placementKey, 8);
        if (listener != null) {
            listener.onADClick();
        }

    }

    @Override
    public void onADClose() {
        if (listener != null) {
            listener.onADClose();
        }
    }

    @Override
    public void onADExpose() {
        if (listener != null) {
            listener.onADExpose();
        }
    }

    @Override
    public void onADLoad() {
        s0.d(placementKey, 8);
        if (listener != null) {
            listener.onADLoad();
        }
    }

    @Override
    public void onADShow() {
        s0.b(placementKey, 8);
        if (listener != null) {
            listener.onADShow();
        }
    }

    @Override
    public void onError(AdError adError) {
        if (listener != null) {
            listener.onError(adError);
        }
    }

    @Override
    public void onReward(Map<String, Object> map) {
        // The reward map is passed on as the same object the SDK supplied, with no copy made here.
        if (listener != null) {
            listener.onReward(map);
        }
    }

    @Override
    public void onVideoCached() {
        if (listener != null) {
            listener.onVideoCached();
        }
    }

    @Override
    public void onVideoComplete() {
        if (listener != null) {
            listener.onVideoComplete();
        }
    }
}
