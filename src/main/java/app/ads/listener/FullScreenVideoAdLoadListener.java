/*
 * Sits between the Pangle loader and the caller's full-screen video listener. Errors pass through
 * unchanged, and the loaded ad is handed on inside a FullScreenVideoAdWrapper carrying codeId and
 * type. A null caller listener makes both calls do nothing.
 */
package app.ads.listener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.ads.wrapper.AdListenerBase;

import app.ads.wrapper.FullScreenVideoAdWrapper;

/**
 * Hands the loaded full-screen video ad on wrapped in FullScreenVideoAdWrapper, so its show and
 * click are reported.
 */
public class FullScreenVideoAdLoadListener extends AdListenerBase<TTAdNative.FullScreenVideoAdListener> implements TTAdNative.FullScreenVideoAdListener {

    public FullScreenVideoAdLoadListener(TTAdNative.FullScreenVideoAdListener listener, String codeId, int type) {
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
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        if (listener != null) {
            // A new wrapper is made on each load, and even a null ad is put inside one instead of
            // being passed on as null.
            listener.onFullScreenVideoAdLoad(new FullScreenVideoAdWrapper(ad, codeId, type));
        }
    }
}
