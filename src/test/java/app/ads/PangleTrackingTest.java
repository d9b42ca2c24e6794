/*
 * Drives TrackingAdLoader against a recording fake of the ad network, to check that each load is
 * reported once and that the caller's listener is handed on wrapped. It then plays the network's
 * side by calling the captured wrappers directly. Delivered ads must reach the caller as wrapper
 * types whose installed listeners add reports and still forward every callback to the caller.
 * AdRequestReporter is also checked on its own, including switch 1 of the shared AdConfig, which
 * stops both reports and wrapping. The After method turns that switch off again, and each test
 * expects only its own reports from reports().
 */
package app.ads;

import static app.Fake.checkForwarding;
import static app.Fake.reports;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.Fake;
import app.ads.config.AdConfig;
import app.ads.listener.DrawFeedAdLoadListener;
import app.ads.listener.FeedAdLoadListener;
import app.ads.listener.NativeAdLoadListener;
import app.ads.listener.NativeExpressAdLoadListener;
import app.ads.loader.AdRequestReporter;
import app.ads.loader.TrackingAdLoader;
import app.ads.wrapper.AdListenerBase;
import app.ads.wrapper.FullScreenVideoAdWrapper;
import app.ads.wrapper.NativeAdWrapper;
import app.ads.wrapper.SplashAdWrapper;

@RunWith(RobolectricTestRunner.class)
public class PangleTrackingTest {

    /**
     * The code id "c" appears in every expected report, between the letter and the ad type.
     */
    final AdSlot slot = () -> "c";
    final Fake network = new Fake();
    /**
     * The loader forwards to this fake, so network.arg(1) is the listener the loader handed on and
     * network.args holds that whole call.
     */
    final TrackingAdLoader loader = new TrackingAdLoader(network.as(TTAdNative.class));
    final Fake caller = new Fake();
    /**
     * Plays the SDK's ad object, so calls the wrappers forward, and listeners they install, show
     * up on it.
     */
    final Fake ad = new Fake();
    final Fake callerEvents = new Fake();

    @After
    public void switchOff() {
        // AdConfig is one shared instance, so a switch left on would silence the reports of every
        // later test.
        AdConfig.getInstance().getSwitch(1).on = false;
    }

    @Test
    public void everyLoadReportsItsTypeAndWrapsTheListener() throws Exception {
        // Maps each load method to its expected type; TreeMap keeps the names sorted, which fixes
        // the call order and so the order of expected reports.
        Map<String, Integer> types = new TreeMap<>();
        types.put("loadBannerExpressAd", 12);
        types.put("loadDrawFeedAd", 3);
        types.put("loadExpressDrawFeedAd", 11);
        types.put("loadFeedAd", 1);
        types.put("loadFullScreenVideoAd", 9);
        types.put("loadInteractionExpressAd", 13);
        types.put("loadNativeAd", 4);
        types.put("loadNativeExpressAd", 10);
        types.put("loadRewardVideoAd", 8);
        types.put("loadSplashAd", 7);
        types.put("loadStream", 2);
        List<String> expected = new ArrayList<>();
        for (Map.Entry<String, Integer> load : types.entrySet()) {
            // Looked up by name because each load takes its own listener type, which the second
            // parameter gives.
            Method method = Arrays.stream(TTAdNative.class.getMethods())
                    .filter(m -> m.getName().equals(load.getKey())).findFirst().get();
            Object listener = new Fake().as(method.getParameterTypes()[1]);
            // Only loadSplashAd takes a third argument, a timeout.
            Object[] args = method.getParameterCount() == 3 ? new Object[]{slot, listener, 3000} : new Object[]{slot, listener};
            method.invoke(loader, args);
            AdListenerBase<?> wrapped = network.arg(1);
            // The wrapper must keep the caller's listener object itself, and take its type and
            // code id from the call.
            assertSame(listener, wrapped.listener);
            assertEquals(load.getValue().intValue(), wrapped.type);
            assertEquals("c", wrapped.codeId);
            // The wrapper must implement the method's own listener interface, or the network could
            // not accept it.
            assertTrue(method.getParameterTypes()[1].isInstance(wrapped));
            // With a timeout, 3000 must reach the network unchanged; for two-argument loads both
            // sides are null and the check passes.
            assertEquals(args.length == 3 ? 3000 : null, args.length == 3 ? network.args[2] : null);
            // One report per load, e.g. loadSplashAd with slot "c" gives "k c 7".
            expected.add("k c " + load.getValue());
        }
        assertEquals(expected, reports());
    }

    @Test
    public void splashAdIsWrappedAndItsShowAndClickReported() {
        loader.loadSplashAd(slot, caller.as(TTAdNative.CSJSplashAdListener.class), 3000);
        TTAdNative.CSJSplashAdListener sdkSide = network.arg(1);
        sdkSide.onSplashAdLoad(ad.as(CSJSplashAd.class));
        CSJSplashAd wrapped = caller.arg(0);
        assertTrue(wrapped instanceof SplashAdWrapper);
        // Right after the load the only call on the raw ad is the wrapper installing its own
        // SplashAdListener, so arg(0) is that listener.
        CSJSplashAd.SplashAdListener installed = ad.arg(0);
        // The caller's listener is set after the installed one, so the installed listener must
        // find it when an event fires, not when it was installed.
        wrapped.setSplashAdListener(callerEvents.as(CSJSplashAd.SplashAdListener.class));
        installed.onSplashAdShow(wrapped);
        installed.onSplashAdClick(wrapped);
        // Close is forwarded but adds no report: the load, the show and the click give the three
        // entries.
        installed.onSplashAdClose(wrapped, 1);
        assertEquals(Arrays.asList("k c 7", "j c 7", "i c 7"), reports());
        assertEquals(Arrays.asList("onSplashAdShow", "onSplashAdClick", "onSplashAdClose"), callerEvents.calls);
    }

    @Test
    public void fullScreenVideoAdIsWrappedAndItsShowAndBarClickReported() throws Exception {
        loader.loadFullScreenVideoAd(slot, caller.as(TTAdNative.FullScreenVideoAdListener.class));
        TTAdNative.FullScreenVideoAdListener sdkSide = network.arg(1);
        sdkSide.onFullScreenVideoAdLoad(ad.as(TTFullScreenVideoAd.class));
        TTFullScreenVideoAd wrapped = caller.arg(0);
        assertTrue(wrapped instanceof FullScreenVideoAdWrapper);
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener installed = ad.arg(0);
        wrapped.setFullScreenVideoAdInteractionListener(callerEvents.as(TTFullScreenVideoAd.FullScreenVideoAdInteractionListener.class));
        // A null activity is still passed through, and the raw ad's last call must be the show.
        wrapped.showFullScreenVideoAd(null);
        assertEquals("showFullScreenVideoAd", ad.calls.get(ad.calls.size() - 1));
        // The expected reports begin with the load's, then follow in order the events the
        // installed listener forwards.
        checkForwarding(TTFullScreenVideoAd.FullScreenVideoAdInteractionListener.class, installed, callerEvents, "k c 9", "j c 9", "i c 9");
    }

    @Test
    public void nativeAdsAreWrappedAndTheirShowAndClicksReported() {
        // The fake ad answers getTitle with "Title", so the wrapper must delegate getters to the
        // ad it wraps.
        ad.answers.put("getTitle", "Title");
        loader.loadFeedAd(slot, caller.as(TTAdNative.FeedAdListener.class));
        TTAdNative.FeedAdListener sdkSide = network.arg(1);
        sdkSide.onFeedAdLoad(Collections.singletonList(ad.as(TTNativeAd.class)));
        List<TTNativeAd> wrapped = caller.arg(0);
        TTNativeAd nativeAd = wrapped.get(0);
        assertTrue(nativeAd instanceof NativeAdWrapper);
        assertEquals("Title", nativeAd.getTitle());
        nativeAd.uploadDislikeEvent("dull");
        assertEquals("dull", ad.arg(0));
        View view = new View(RuntimeEnvironment.getApplication());
        nativeAd.registerViewForInteraction(new FrameLayout(RuntimeEnvironment.getApplication()), view,
                callerEvents.as(TTNativeAd.AdInteractionListener.class));
        // The wrapper swaps the caller's interaction listener for its own at the same argument
        // position, 2, before calling the raw ad.
        TTNativeAd.AdInteractionListener installed = ad.arg(2);
        installed.onAdShow(nativeAd);
        installed.onAdClicked(view, nativeAd);
        // Both kinds of click report, so two identical entries follow the load and show entries.
        installed.onAdCreativeClick(view, nativeAd);
        assertEquals(Arrays.asList("k c 1", "j c 1", "i c 1", "i c 1"), reports());
        assertEquals(Arrays.asList("onAdShow", "onAdClicked", "onAdCreativeClick"), callerEvents.calls);
    }

    @Test
    public void loadListenersForwardErrorsAndNullListsAndToleratesNoListener() {
        FeedAdLoadListener feed = new FeedAdLoadListener(caller.as(TTAdNative.FeedAdListener.class), "c", 1);
        // A null list is handed on as null, and the listener alone reports nothing for a load.
        feed.onFeedAdLoad(null);
        assertNull(caller.arg(0));
        feed.onError(40001, "no fill");
        assertEquals(Arrays.asList(40001, "no fill"), Arrays.asList(caller.args));
        // A missing caller listener must not throw for loads or events; only the show still
        // reports, giving the single entry.
        new FeedAdLoadListener(null, "c", 1).onFeedAdLoad(Collections.singletonList(ad.as(TTNativeAd.class)));
        new NativeAdWrapper.NativeAdInteractionListenerWrapper(null, "c", 1).onAdShow(null);
        assertEquals(Collections.singletonList("j c 1"), reports());
    }

    @Test
    public void reporterReportsEachTypeUnlessSwitchOneIsOn() throws Exception {
        Map<String, Integer> types = new TreeMap<>();
        types.put("reportBannerExpress", 12);
        types.put("reportDrawFeed", 3);
        types.put("reportExpressDrawFeed", 11);
        types.put("reportFeed", 1);
        types.put("reportFullScreenVideo", 9);
        types.put("reportNative", 4);
        types.put("reportNativeExpress", 10);
        types.put("reportRewardVideo", 8);
        types.put("reportSplash", 7);
        types.put("reportStream", 2);
        List<String> expected = new ArrayList<>();
        for (Map.Entry<String, Integer> report : types.entrySet()) {
            AdRequestReporter.class.getMethod(report.getKey(), String.class).invoke(null, "r");
            expected.add("k r " + report.getValue());
        }
        assertEquals(expected, reports());

        // With switch 1 on, the same calls must add nothing and wrapListener must return the
        // caller's listener unchanged.
        AdConfig.getInstance().getSwitch(1).on = true;
        for (String name : types.keySet()) {
            AdRequestReporter.class.getMethod(name, String.class).invoke(null, "r");
        }
        assertEquals(Collections.emptyList(), reports());
        TTAdNative.FeedAdListener listener = caller.as(TTAdNative.FeedAdListener.class);
        assertSame(listener, AdRequestReporter.wrapListener(listener, "r", 1));
    }

    /** Plays a caller listener that is both a feed and a draw feed listener. */
    interface FeedAndDraw extends TTAdNative.FeedAdListener, TTAdNative.DrawFeedAdListener {
    }

    @Test
    public void wrapListenerChoosesTheFirstMatchingWrapper() {
        assertNull(AdRequestReporter.wrapListener(null, "r", 1));
        // The proxy is both a feed and a draw listener and comes back as a FeedAdLoadListener, so
        // the feed case is matched before the draw one.
        assertTrue(AdRequestReporter.wrapListener(caller.as(FeedAndDraw.class), "r", 1) instanceof FeedAdLoadListener);
        assertTrue(AdRequestReporter.wrapListener(caller.as(TTAdNative.DrawFeedAdListener.class), "r", 3) instanceof DrawFeedAdLoadListener);
        assertTrue(AdRequestReporter.wrapListener(caller.as(TTAdNative.NativeAdListener.class), "r", 4) instanceof NativeAdLoadListener);
        Object express = AdRequestReporter.wrapListener(caller.as(TTAdNative.NativeExpressAdListener.class), "r", 12);
        assertEquals(12, ((NativeExpressAdLoadListener) express).type);
        String other = "not a listener";
        // An object that matches no listener type comes back unchanged, and wrapping alone never
        // reports.
        assertSame(other, AdRequestReporter.wrapListener(other, "r", 1));
        assertEquals(Collections.emptyList(), reports());
    }
}
