package com.bytedance.sdk.openadsdk;

import java.util.List;

/** Stand-in for the Pangle ad SDK: the type and the members this project calls or overrides. */
public interface TTAdNative {

    void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener);

    void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener);

    void loadFeedAd(AdSlot adSlot, FeedAdListener listener);

    void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener);

    void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    void loadNativeAd(AdSlot adSlot, NativeAdListener listener);

    void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener);

    void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout);

    void loadStream(AdSlot adSlot, FeedAdListener listener);

    /**
     * Every load callback in this stub takes List<TTNativeAd>; the SDK gives feed listeners
     * TTFeedAd lists.
     */
    interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTNativeAd> ads);
    }

    interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTNativeAd> ads);
    }

    interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    /**
     * The SDK hands express listeners TTNativeExpressAd lists; this stub narrows them to
     * TTNativeAd.
     */
    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeAd> ads);
    }

    interface CSJSplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(CSJSplashAd ad);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }
}
