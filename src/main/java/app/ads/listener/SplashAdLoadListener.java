/*
 * Sits between the Pangle loader and the caller's splash listener. Errors pass through unchanged,
 * and the loaded splash arrives inside a SplashAdWrapper carrying codeId and type. A null caller
 * listener makes both calls do nothing.
 */
package app.ads.listener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

import app.ads.wrapper.AdListenerBase;

import app.ads.wrapper.SplashAdWrapper;

/**
 * Hands the loaded splash ad on wrapped in SplashAdWrapper, so its show and click are reported.
 */
public class SplashAdLoadListener extends AdListenerBase<TTAdNative.CSJSplashAdListener> implements TTAdNative.CSJSplashAdListener {

    public SplashAdLoadListener(TTAdNative.CSJSplashAdListener listener, String codeId, int type) {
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
    public void onSplashAdLoad(CSJSplashAd ad) {
        if (listener != null) {
            // A new wrapper is made on each load, even around a null ad.
            listener.onSplashAdLoad(new SplashAdWrapper(ad, codeId, type));
        }
    }
}
