package com.kwad.sdk.api;

import android.app.Activity;

import java.util.List;

/** Stand-in for the Kuaishou ad SDK: the type and the members this project calls or overrides. */
public interface KsLoadManager {

    void loadNativeAd(String position, NativeAdListener listener);

    String getBidRequestToken(KsScene scene);

    String getBidRequestTokenV2(KsScene scene);

    void loadConfigFeedAd(KsScene scene, FeedAdListener listener);

    void loadDrawAd(KsScene scene, DrawAdListener listener);

    void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener);

    void loadFeedAd(KsScene scene, FeedAdListener listener);

    void loadInterstitialAd(KsScene scene, InterstitialAdListener listener);

    void loadNativeAd(KsScene scene, NativeAdListener listener);

    void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener);

    void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener);

    boolean showInstallDialog(Activity activity, KsExitInstallListener listener);

    interface NativeAdListener {
    }

    interface DrawAdListener {
    }

    interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);
    }

    interface InterstitialAdListener {
        void onError(int code, String message);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);

        void onRequestResult(int count);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);
    }

    interface SplashScreenAdListener {
        void onError(int code, String message);

        void onRequestResult(int count);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
}
