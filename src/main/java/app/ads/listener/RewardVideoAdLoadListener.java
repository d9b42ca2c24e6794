/*
 * Passes both callbacks to the caller's listener, doing nothing when it is null. Unlike the other
 * load listeners it wraps nothing, so codeId and type are stored but unused here.
 */
package app.ads.listener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.ads.wrapper.AdListenerBase;

/**
 * Forwards the reward video load; the ad is handed on as it came.
 */
public class RewardVideoAdLoadListener extends AdListenerBase<TTAdNative.RewardVideoAdListener> implements TTAdNative.RewardVideoAdListener {

    public RewardVideoAdLoadListener(TTAdNative.RewardVideoAdListener listener, String codeId, int type) {
        super(codeId, type);
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        if (listener != null) {
            listener.onRewardVideoAdLoad(ad);
        }
    }
}
