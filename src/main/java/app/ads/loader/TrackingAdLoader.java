/*
 * Decorates another TTAdNative. Each load method first passes the slot's code id and a fixed type
 * constant to s0.k. It then forwards the same AdSlot to the delegate, with the caller's listener
 * replaced by a listener from app.ads.listener built with that code id and type. Unlike
 * AdRequestReporter, no AdConfig switch is consulted, so every load through this class makes the
 * s0.k call. The delegate is fixed at construction and is the only state.
 */
package app.ads.loader;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.vivo.mobilead.util.s0;

import app.ads.listener.RewardVideoAdLoadListener;
import app.ads.listener.NativeExpressAdLoadListener;
import app.ads.listener.NativeAdLoadListener;
import app.ads.listener.FeedAdLoadListener;
import app.ads.listener.SplashAdLoadListener;
import app.ads.listener.DrawFeedAdLoadListener;
import app.ads.listener.FullScreenVideoAdLoadListener;

/**
 * 广告拉取包装类
 * 用于统计广告数据
 */
public class TrackingAdLoader implements TTAdNative {

    public static final int FEED_TYPE = 1;          //信息流广告
    public static final int STREAM_TYPE = 2;
    public static final int DRAW_FEED_TYPE = 3;
    public static final int NATIVE_TYPE = 4;
    public static final int AD_TYPE_5 = 5;
    public static final int AD_TYPE_6 = 6;
    public static final int SPLASH_TYPE = 7;        //开屏广告
    public static final int REWARD_VIDEO_TYPE = 8;
    public static final int FULL_SCREEN_VIDEO_TYPE = 9;
    public static final int NATIVE_EXPRESS_TYPE = 10;
    public static final int EXPRESS_DRAW_FEED_TYPE = 11;
    public static final int BANNER_EXPRESS_TYPE = 12;       // 横幅广告
    /**
     * INTERACTION_EXPRESS_TYPE has no counterpart in AdRequestReporter; here it is used only by
     * loadInteractionExpressAd.
     */
    public static final int INTERACTION_EXPRESS_TYPE = 13;

    /**
     * This field is set once in the constructor with no null check. With a null delegate, the s0.k
     * call still runs, and the forwarded load then fails with a NullPointerException.
     */
    public final TTAdNative delegate;

    public TrackingAdLoader(TTAdNative delegate) {
        this.delegate = delegate;
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        // The code id is read from adSlot here and again for the wrapper, so a null adSlot throws
        // before anything reaches s0.k or the delegate. s0.k runs before the delegate call, so it
        // happens regardless of how the load turns out.
        s0.k(adSlot.getCodeId(), BANNER_EXPRESS_TYPE);
        // Banner, express draw, interaction and native express loads all share
        // NativeExpressAdLoadListener. Only the type constant (12, 11, 13 or 10) tells them apart
        // downstream.
        delegate.loadBannerExpressAd(adSlot, new NativeExpressAdLoadListener(listener, adSlot.getCodeId(), BANNER_EXPRESS_TYPE));
    }

    @Override
    public void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener) {
        s0.k(adSlot.getCodeId(), DRAW_FEED_TYPE);
        delegate.loadDrawFeedAd(adSlot, new DrawFeedAdLoadListener(listener, adSlot.getCodeId(), DRAW_FEED_TYPE));
    }

    @Override
    public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
        s0.k(adSlot.getCodeId(), EXPRESS_DRAW_FEED_TYPE);
        delegate.loadExpressDrawFeedAd(adSlot, new NativeExpressAdLoadListener(listener, adSlot.getCodeId(), EXPRESS_DRAW_FEED_TYPE));
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        s0.k(adSlot.getCodeId(), FEED_TYPE);
        delegate.loadFeedAd(adSlot, new FeedAdLoadListener(listener, adSlot.getCodeId(), FEED_TYPE));
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        s0.k(adSlot.getCodeId(), FULL_SCREEN_VIDEO_TYPE);
        delegate.loadFullScreenVideoAd(adSlot, new FullScreenVideoAdLoadListener(listener, adSlot.getCodeId(), FULL_SCREEN_VIDEO_TYPE));
    }

    @Override
    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        s0.k(adSlot.getCodeId(), INTERACTION_EXPRESS_TYPE);
        delegate.loadInteractionExpressAd(adSlot, new NativeExpressAdLoadListener(listener, adSlot.getCodeId(), INTERACTION_EXPRESS_TYPE));
    }

    @Override
    public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
        s0.k(adSlot.getCodeId(), NATIVE_TYPE);
        delegate.loadNativeAd(adSlot, new NativeAdLoadListener(listener, adSlot.getCodeId(), NATIVE_TYPE));
    }

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        s0.k(adSlot.getCodeId(), NATIVE_EXPRESS_TYPE);
        delegate.loadNativeExpressAd(adSlot, new NativeExpressAdLoadListener(listener, adSlot.getCodeId(), NATIVE_EXPRESS_TYPE));
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        s0.k(adSlot.getCodeId(), REWARD_VIDEO_TYPE);
        delegate.loadRewardVideoAd(adSlot, new RewardVideoAdLoadListener(listener, adSlot.getCodeId(), REWARD_VIDEO_TYPE));
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeIntervalMs) {
        s0.k(adSlot.getCodeId(), SPLASH_TYPE);
        // timeIntervalMs is forwarded unchanged; only the listener is swapped.
        delegate.loadSplashAd(adSlot, new SplashAdLoadListener(listener, adSlot.getCodeId(), SPLASH_TYPE), timeIntervalMs);
    }

    @Override
    public void loadStream(AdSlot adSlot, FeedAdListener listener) {
        s0.k(adSlot.getCodeId(), STREAM_TYPE);
        // Stream loads reuse FeedAdLoadListener. They differ from loadFeedAd only by STREAM_TYPE
        // (2) versus FEED_TYPE (1).
        delegate.loadStream(adSlot, new FeedAdLoadListener(listener, adSlot.getCodeId(), STREAM_TYPE));
    }

}
