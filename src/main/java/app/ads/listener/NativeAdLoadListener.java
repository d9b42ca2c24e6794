/*
 * Sits between the Pangle loader and the caller's native ad listener. Errors pass through
 * unchanged, and each loaded ad is swapped for a NativeAdWrapper bound to codeId and type. A null
 * caller listener makes both calls do nothing.
 */
package app.ads.listener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

import app.ads.wrapper.AdListenerBase;

/**
 * Hands the loaded native ads on wrapped in NativeAdWrapper, so their shows and clicks are reported.
 */
public class NativeAdLoadListener extends AdListenerBase<TTAdNative.NativeAdListener> implements TTAdNative.NativeAdListener {

    public NativeAdLoadListener(TTAdNative.NativeAdListener listener, String codeId, int type) {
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
    public void onNativeAdLoad(List<TTNativeAd> ads) {
        if (listener != null) {
            // Order is kept, and a null list stays null.
            listener.onNativeAdLoad(wrapNativeAds(ads));
        }
    }
}
