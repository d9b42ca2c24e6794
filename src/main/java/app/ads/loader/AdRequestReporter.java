/*
 * Offers static entry points around ad loading. Each report method passes a code id and the fixed
 * type constant for one ad kind to s0.k. wrapListener swaps a TTAdNative load listener for the
 * matching listener class from app.ads.listener, built with the same code id and type. When switch
 * 1 of the AdConfig singleton is on, the report methods do nothing and wrapListener returns the
 * listener it was given. No state is kept between calls, so the methods can be called in any
 * order.
 */
package app.ads.loader;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.vivo.mobilead.util.s0;

import app.ads.config.AdConfig;

import app.ads.listener.RewardVideoAdLoadListener;
import app.ads.listener.NativeExpressAdLoadListener;
import app.ads.listener.NativeAdLoadListener;
import app.ads.listener.FeedAdLoadListener;
import app.ads.listener.SplashAdLoadListener;
import app.ads.listener.DrawFeedAdLoadListener;
import app.ads.listener.FullScreenVideoAdLoadListener;

public class AdRequestReporter {

    /**
     * These type ints share their values with the same-named constants in TrackingAdLoader. The
     * number, not the name, is what reaches s0.k and the listener wrappers, so changing one set
     * without the other gives the same ad kind two different numbers.
     */
    public static final int FEED_TYPE = 1;          //信息流广告
    public static final int STREAM_TYPE = 2;
    public static final int DRAW_FEED_TYPE = 3;
    public static final int NATIVE_TYPE = 4;
    public static final int SPLASH_TYPE = 7;        //开屏广告
    public static final int REWARD_VIDEO_TYPE = 8;
    public static final int FULL_SCREEN_VIDEO_TYPE = 9;
    public static final int NATIVE_EXPRESS_TYPE = 10;
    public static final int EXPRESS_DRAW_FEED_TYPE = 11;
    public static final int BANNER_EXPRESS_TYPE = 12;       // 横幅广告

    public static void reportBannerExpress(String codeId) {
        // Switch 1 is read fresh on every call, so toggling it in AdConfig takes effect on the
        // next report with no reset. Every report method in this class has this guard-then-call
        // shape and differs only in the constant it passes.
        if (AdConfig.getInstance().getSwitch(1).isOn()) {
            return;
        }
        // codeId goes to s0.k as given, with no null or empty check here.
        s0.k(codeId, BANNER_EXPRESS_TYPE);
    }

    public static void reportDrawFeed(String codeId) {
        if (AdConfig.getInstance().getSwitch(1).isOn()) {
            return;
        }
        s0.k(codeId, DRAW_FEED_TYPE);
    }

    public static void reportExpressDrawFeed(String codeId) {
        if (AdConfig.getInstance().getSwitch(1).isOn()) {
            return;
        }
        s0.k(codeId, EXPRESS_DRAW_FEED_TYPE);
    }

    public static void reportFullScreenVideo(String codeId) {
        if (AdConfig.getInstance().getSwitch(1).isOn()) {
            return;
        }
        s0.k(codeId, FULL_SCREEN_VIDEO_TYPE);
    }

    public static void reportFeed(String codeId) {
        if (AdConfig.getInstance().getSwitch(1).isOn()) {
            return;
        }
        s0.k(codeId, FEED_TYPE);
    }

    public static void reportNative(String codeId) {
        if (AdConfig.getInstance().getSwitch(1).isOn()) {
            return;
        }
        s0.k(codeId, NATIVE_TYPE);
    }

    public static void reportNativeExpress(String codeId) {
        if (AdConfig.getInstance().getSwitch(1).isOn()) {
            return;
        }
        s0.k(codeId, NATIVE_EXPRESS_TYPE);
    }

    public static void reportRewardVideo(String codeId) {
        if (AdConfig.getInstance().getSwitch(1).isOn()) {
            return;
        }
        s0.k(codeId, REWARD_VIDEO_TYPE);
    }

    public static void reportSplash(String codeId) {
        if (AdConfig.getInstance().getSwitch(1).isOn()) {
            return;
        }
        s0.k(codeId, SPLASH_TYPE);
    }

    public static void reportStream(String codeId) {
        if (AdConfig.getInstance().getSwitch(1).isOn()) {
            return;
        }
        s0.k(codeId, STREAM_TYPE);
    }

    /**
     * The cast to T is unchecked, so it only holds if the chosen wrapper class is assignable to
     * the type the caller expects; otherwise the failure shows up at the caller's assignment, not
     * here.
     */
    @SuppressWarnings("unchecked")
    public static <T> T wrapListener(T listener, String codeId/*广告id*/, int type/*广告拉取类型*/) {
        // A null listener returns null before AdConfig is read, so no wrapper is built for it.
        if (listener == null) {
            return null;
        }

        if (AdConfig.getInstance().getSwitch(1).isOn()) {
            return listener;
        }

        // The instanceof chain is checked top to bottom and the first match wins. For example, a
        // listener that is both a FeedAdListener and a NativeAdListener becomes a
        // FeedAdLoadListener only.
        if (listener instanceof TTAdNative.FeedAdListener) {
            // type is passed on as given and is not checked against the matched listener kind, so
            // the caller decides which constant the wrapper carries.
            return (T) new FeedAdLoadListener((TTAdNative.FeedAdListener) listener, codeId, type);
        } else if (listener instanceof TTAdNative.DrawFeedAdListener) {
            return (T) new DrawFeedAdLoadListener((TTAdNative.DrawFeedAdListener) listener, codeId, type);
        } else if (listener instanceof TTAdNative.NativeAdListener) {
            return (T) new NativeAdLoadListener((TTAdNative.NativeAdListener) listener, codeId, type);
        } else if (listener instanceof TTAdNative.CSJSplashAdListener) {
            return (T) new SplashAdLoadListener((TTAdNative.CSJSplashAdListener) listener, codeId, type);
        } else if (listener instanceof TTAdNative.RewardVideoAdListener) {
            return (T) new RewardVideoAdLoadListener((TTAdNative.RewardVideoAdListener) listener, codeId, type);
        } else if (listener instanceof TTAdNative.FullScreenVideoAdListener) {
            return (T) new FullScreenVideoAdLoadListener((TTAdNative.FullScreenVideoAdListener) listener, codeId, type);
        } else if (listener instanceof TTAdNative.NativeExpressAdListener) {
            return (T) new NativeExpressAdLoadListener((TTAdNative.NativeExpressAdListener) listener, codeId, type);
        }

        // A listener matching none of the seven interfaces above passes through unwrapped, so its
        // callbacks reach the caller directly.
        return listener;
    }

}
