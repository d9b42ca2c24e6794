/*
 * Drives three tracking wrappers against fake networks made of dynamic proxies and lambdas, so no
 * real SDK code runs. In each section the fake network answers the load call at once by calling
 * the caller's listener, and that listener installs a printing listener on the ad it was given.
 * The one-element arrays capture whatever listener actually reaches the fake ad, and they are the
 * only handle the example has for firing show and click events afterwards. ShadowLog is pointed at
 * standard out, so anything the wrappers log appears next to the caller's own prints.
 */
package app;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import ad.listeners.RewardVideoAdListener;
import app.ad.load.KsLoadManagerDelegate;
import app.ads.loader.TrackingAdLoader;

/**
 * Loads, shows and clicks one ad of each network through the tracking wrappers and prints the s0
 * reports. The example plays each network: it takes the loads and later calls the listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class WrapperExample {

    /** A caller's listener of any type that prints each event it gets. */
    static <T> T printing(Class<T> type) {
        // The handler answers null to every call, so this only suits interfaces whose methods
        // return void or an object; a method returning a primitive would throw when the null is
        // unboxed.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            System.out.println("  caller got " + method.getName());
            return null;
        }));
    }

    /** A network object of any type that hands each call to the given handler and answers null. */
    static <T> T network(Class<T> type, java.util.function.BiConsumer<String, Object[]> handler) {
        // Every call goes to the handler with the method's name and raw arguments; the arguments
        // are null for a method with no parameters, and the handler then answers null as well.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            handler.accept(method.getName(), args);
            return null;
        }));
    }

    @Test
    public void run() {
        // Sends android.util.Log output to the console, so the wrappers' log lines show between
        // the prints.
        ShadowLog.stream = System.out;

        System.out.println("Kuaishou reward video, through KsLoadManagerDelegate:");
        KsRewardVideoAd.RewardAdInteractionListener[] installed = new KsRewardVideoAd.RewardAdInteractionListener[1];
        // The fake ad is a lambda, so it only stores whatever listener is set on it. installed[0]
        // therefore shows what the delegate passed down, which may not be the caller's own
        // listener.
        KsRewardVideoAd kuaishouAd = listener -> installed[0] = listener;
        // Every call to this fake manager is read as a load: args[1] is cast to the load listener
        // and given the ad at once. A method whose second argument is not that listener would
        // throw ClassCastException.
        KsLoadManager kuaishou = network(KsLoadManager.class, (name, args) ->
                ((KsLoadManager.RewardVideoAdListener) args[1]).onRewardVideoResult(Collections.singletonList(kuaishouAd)));
        KsScene scene = () -> 4000L;
        // The fake manager calls onRewardVideoResult before loadRewardVideoAd returns, so
        // installed[0] is already set when the next line runs.
        new KsLoadManagerDelegate(kuaishou).loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override public void onError(int code, String message) { }
            @Override public void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) { }
            @Override public void onRewardVideoResult(List<KsRewardVideoAd> ads) {
                ads.get(0).setRewardAdInteractionListener(printing(KsRewardVideoAd.RewardAdInteractionListener.class));
            }
        });
        // These stand for the network playing and clicking the ad; if no listener reached the fake
        // ad, installed[0] is null and this throws.
        installed[0].onVideoPlayStart();
        installed[0].onAdClicked();

        System.out.println("Tencent reward video, through ad.listeners.RewardVideoAdListener:");
        // This wrapper is built straight around the printing listener with the string
        // "tencent-reward", with no loader in between, and its callbacks are then called directly.
        RewardVideoADListener tencent = new RewardVideoAdListener(printing(RewardVideoADListener.class), "tencent-reward");
        tencent.onADLoad();
        tencent.onADShow();
        tencent.onADClick();

        System.out.println("Pangle full-screen video, through TrackingAdLoader:");
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener[] shown = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener[1];
        // Of all the calls on the fake Pangle ad, only setFullScreenVideoAdInteractionListener
        // does anything: it records its argument. Every other call is ignored and answers null.
        TTFullScreenVideoAd pangleAd = network(TTFullScreenVideoAd.class, (name, args) -> {
            if (name.equals("setFullScreenVideoAdInteractionListener")) {
                shown[0] = (TTFullScreenVideoAd.FullScreenVideoAdInteractionListener) args[0];
            }
        });
        // As with Kuaishou, any call is treated as a load whose args[1] is the load listener, and
        // pangleAd is delivered synchronously.
        TTAdNative pangle = network(TTAdNative.class, (name, args) ->
                ((TTAdNative.FullScreenVideoAdListener) args[1]).onFullScreenVideoAdLoad(pangleAd));
        AdSlot slot = () -> "pangle-full";
        new TrackingAdLoader(pangle).loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override public void onError(int code, String message) { }
            @Override public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(printing(TTFullScreenVideoAd.FullScreenVideoAdInteractionListener.class));
            }
        });
        // shown[0] is whatever listener reached the fake ad through the loader's path; it is null,
        // and this throws, if none did.
        shown[0].onAdShow();
        shown[0].onAdVideoBarClick();
    }
}
