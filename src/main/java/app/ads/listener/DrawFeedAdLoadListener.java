/*
 * Sits between the Pangle loader and the caller's draw feed listener. Errors pass through
 * unchanged, and loaded ads arrive as NativeAdWrapper copies carrying the base's codeId and type.
 * A null caller listener makes both calls do nothing.
 */
package app.ads.listener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

import app.ads.wrapper.AdListenerBase;

/**
 * Hands the loaded draw feed ads on wrapped in NativeAdWrapper, so their shows and clicks are reported.
 */
public class DrawFeedAdLoadListener extends AdListenerBase<TTAdNative.DrawFeedAdListener> implements TTAdNative.DrawFeedAdListener {

    public DrawFeedAdLoadListener(TTAdNative.DrawFeedAdListener listener, String codeId, int type) {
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
    public void onDrawFeedAdLoad(List<TTNativeAd> ads) {
        if (listener != null) {
            // A null list is passed on as null, and an empty one as a new empty list.
            listener.onDrawFeedAdLoad(wrapNativeAds(ads));
        }
    }
}
