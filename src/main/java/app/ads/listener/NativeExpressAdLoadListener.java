/*
 * Sits between the Pangle loader and the caller's express ad listener. Errors pass through
 * unchanged, and each loaded ad is swapped for a NativeAdWrapper bound to codeId and type. A null
 * caller listener makes both calls do nothing.
 */
package app.ads.listener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

import app.ads.wrapper.AdListenerBase;

/**
 * Hands the loaded express ads on wrapped in NativeAdWrapper, so their shows and clicks are reported.
 */
public class NativeExpressAdLoadListener extends AdListenerBase<TTAdNative.NativeExpressAdListener> implements TTAdNative.NativeExpressAdListener {

    public NativeExpressAdLoadListener(TTAdNative.NativeExpressAdListener listener, String codeId, int type) {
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
    public void onNativeExpressAdLoad(List<TTNativeAd> ads) {
        if (listener != null) {
            // The list is rebuilt with one wrapper per ad, in the same order; a null list stays
            // null.
            listener.onNativeExpressAdLoad(wrapNativeAds(ads));
        }
    }
}
