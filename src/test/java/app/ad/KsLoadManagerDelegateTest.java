/*
 * Tests KsLoadManagerDelegate and its load and interaction listener wrappers under Robolectric.
 * The delegate sits between the caller and a Fake playing KsLoadManager, and each load call is
 * forwarded to that fake, usually with the caller's listener swapped for a wrapper. The test pulls
 * that wrapper out as the fake's second argument and fires it as the SDK would. Loaded ads reach
 * the caller wrapped, and setting an interaction listener on one of them installs a further
 * wrapper on the fake ad. A full path therefore yields a load-request line, a load-result line and
 * one line per event. The fakes are fields, so JUnit makes fresh ones for every test.
 */
package app.ad;

import static app.Fake.checkForwarding;
import static app.Fake.reports;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ad.fullscreenvideo.listeners.KsFullScreenVideoAdListener;
import ad.fullscreenvideo.listeners.KsFullScreenVideoInteractionListener;
import app.Fake;
import app.ad.feed.FeedAdInteractionListener;
import app.ad.feed.FeedAdLoadListener;
import app.ad.interstitial.InterstitialAdInteractionListener;
import app.ad.interstitial.InterstitialAdLoadListener;
import app.ad.load.KsLoadManagerDelegate;
import app.ad.reward.RewardVideoAdInteractionListener;
import app.ad.reward.RewardVideoAdLoadListener;
import app.ad.splash.SplashAdInteractionListener;
import app.ad.splash.SplashAdLoadListener;

@RunWith(RobolectricTestRunner.class)
public class KsLoadManagerDelegateTest {

    /**
     * A lambda can stand in for KsScene only because it has a single abstract method; its value
     * 4000 shows up in every line made through the delegate.
     */
    final KsScene scene = () -> 4000L;
    final Fake network = new Fake();
    /**
     * The delegate holds a proxy of network, so network.args always holds the arguments of the
     * latest SDK call.
     */
    final KsLoadManagerDelegate delegate = new KsLoadManagerDelegate(network.as(KsLoadManager.class));
    final Fake caller = new Fake();
    final Fake ad = new Fake();
    final Fake callerEvents = new Fake();

    @Test
    public void splashLoadShowAndClickAreReported() {
        delegate.loadSplashScreenAd(scene, caller.as(KsLoadManager.SplashScreenAdListener.class));
        // The listener argument sits at index 1, and it is the delegate's wrapper rather than the
        // caller's fake.
        KsLoadManager.SplashScreenAdListener sdkSide = network.arg(1);
        sdkSide.onSplashScreenAdLoad(ad.as(KsSplashScreenAd.class));
        KsSplashScreenAd wrapped = caller.arg(0);
        wrapped.getView(RuntimeEnvironment.getApplication(), callerEvents.as(KsSplashScreenAd.SplashScreenAdInteractionListener.class));
        KsSplashScreenAd.SplashScreenAdInteractionListener installed = ad.arg(1);
        installed.onAdShowStart();
        installed.onAdClicked();
        // The lines are in log order: the request line, which other tests show is written even
        // before any result, then the result line, then the show and click lines as they were
        // fired.
        assertEquals(Arrays.asList("g 4000 7", "h 4000 7", "f 4000 7", "e 4000 7"), reports());
        assertEquals(Arrays.asList("onAdShowStart", "onAdClicked"), callerEvents.calls);
    }

    @Test
    public void rewardVideoLoadShowAndClickAreReported() {
        delegate.loadRewardVideoAd(scene, caller.as(KsLoadManager.RewardVideoAdListener.class));
        KsLoadManager.RewardVideoAdListener sdkSide = network.arg(1);
        sdkSide.onRewardVideoResult(Collections.singletonList(ad.as(KsRewardVideoAd.class)));
        List<KsRewardVideoAd> wrapped = caller.arg(0);
        wrapped.get(0).setRewardAdInteractionListener(callerEvents.as(KsRewardVideoAd.RewardAdInteractionListener.class));
        KsRewardVideoAd.RewardAdInteractionListener installed = ad.arg(0);
        installed.onVideoPlayStart();
        installed.onAdClicked();
        assertEquals(Arrays.asList("g 4000 8", "h 4000 8", "f 4000 8", "e 4000 8"), reports());
        assertEquals(Arrays.asList("onVideoPlayStart", "onAdClicked"), callerEvents.calls);
    }

    @Test
    public void feedAndConfigFeedLoadShowAndClickAreReported() {
        delegate.loadFeedAd(scene, caller.as(KsLoadManager.FeedAdListener.class));
        KsLoadManager.FeedAdListener feedSide = network.arg(1);
        delegate.loadConfigFeedAd(scene, caller.as(KsLoadManager.FeedAdListener.class));
        KsLoadManager.FeedAdListener configSide = network.arg(1);
        configSide.onFeedAdLoad(Collections.singletonList(ad.as(KsFeedAd.class)));
        List<KsFeedAd> wrapped = caller.arg(0);
        wrapped.get(0).setAdInteractionListener(callerEvents.as(KsFeedAd.AdInteractionListener.class));
        KsFeedAd.AdInteractionListener installed = ad.arg(0);
        installed.onAdShow();
        installed.onAdClicked();
        // The plain feed load is only checked for wrapping, because its listener is never fired.
        assertTrue(feedSide instanceof FeedAdLoadListener);
        // The request line appears twice because both feed loads were requested; only the config
        // load returns, so the result line appears once.
        assertEquals(Arrays.asList("g 4000 10", "g 4000 10", "h 4000 10", "f 4000 10", "e 4000 10"), reports());
        assertEquals(Arrays.asList("onAdShow", "onAdClicked"), callerEvents.calls);
    }

    @Test
    public void fullScreenVideoLoadShowAndClickAreReported() {
        delegate.loadFullScreenVideoAd(scene, caller.as(KsLoadManager.FullScreenVideoAdListener.class));
        KsLoadManager.FullScreenVideoAdListener sdkSide = network.arg(1);
        sdkSide.onFullScreenVideoResult(Collections.singletonList(ad.as(KsFullScreenVideoAd.class)));
        List<KsFullScreenVideoAd> wrapped = caller.arg(0);
        wrapped.get(0).setFullScreenVideoAdInteractionListener(callerEvents.as(KsFullScreenVideoAd.FullScreenVideoAdInteractionListener.class));
        KsFullScreenVideoAd.FullScreenVideoAdInteractionListener installed = ad.arg(0);
        installed.onVideoPlayStart();
        installed.onAdClicked();
        assertEquals(Arrays.asList("g 4000 9", "h 4000 9", "f 4000 9", "e 4000 9"), reports());
        assertEquals(Arrays.asList("onVideoPlayStart", "onAdClicked"), callerEvents.calls);
    }

    @Test
    public void interstitialLoadShowAndClickAreReported() {
        delegate.loadInterstitialAd(scene, caller.as(KsLoadManager.InterstitialAdListener.class));
        KsLoadManager.InterstitialAdListener sdkSide = network.arg(1);
        sdkSide.onInterstitialAdLoad(Collections.singletonList(ad.as(KsInterstitialAd.class)));
        List<KsInterstitialAd> wrapped = caller.arg(0);
        wrapped.get(0).setAdInteractionListener(callerEvents.as(KsInterstitialAd.AdInteractionListener.class));
        KsInterstitialAd.AdInteractionListener installed = ad.arg(0);
        installed.onAdShow();
        installed.onAdClicked();
        assertEquals(Arrays.asList("g 4000 13", "h 4000 13", "f 4000 13", "e 4000 13"), reports());
        assertEquals(Arrays.asList("onAdShow", "onAdClicked"), callerEvents.calls);
    }

    @Test
    public void nativeDrawTokensAndInstallDialogPassThrough() {
        network.answers.put("getBidRequestToken", "t1");
        network.answers.put("getBidRequestTokenV2", "t2");
        network.answers.put("showInstallDialog", true);
        KsLoadManager.NativeAdListener nativeListener = new KsLoadManager.NativeAdListener() { };
        KsLoadManager.DrawAdListener drawListener = new KsLoadManager.DrawAdListener() { };
        delegate.loadNativeAd("pos", nativeListener);
        // Native and draw loads hand over the caller's listener as it is, and none of these calls
        // makes a line.
        assertSame(nativeListener, network.arg(1));
        delegate.loadNativeAd(scene, nativeListener);
        assertSame(nativeListener, network.arg(1));
        delegate.loadDrawAd(scene, drawListener);
        assertSame(drawListener, network.arg(1));
        assertEquals("t1", delegate.getBidRequestToken(scene));
        assertEquals("t2", delegate.getBidRequestTokenV2(scene));
        assertTrue(delegate.showInstallDialog(null, null));
        assertEquals(Collections.emptyList(), reports());
    }

    @Test
    public void nullManagerGivesDefaultsAndOnlySplashAndInterstitialReport() {
        // With a null manager, the tokens fall back to "" and the install dialog to false, and no
        // load throws. Only the splash and interstitial loads still write their request line, so
        // the feed, reward and full-screen loads make no line here.
        KsLoadManagerDelegate empty = new KsLoadManagerDelegate(null);
        assertEquals("", empty.getBidRequestToken(scene));
        assertEquals("", empty.getBidRequestTokenV2(scene));
        assertFalse(empty.showInstallDialog(null, null));
        empty.loadFeedAd(scene, caller.as(KsLoadManager.FeedAdListener.class));
        empty.loadRewardVideoAd(scene, caller.as(KsLoadManager.RewardVideoAdListener.class));
        empty.loadFullScreenVideoAd(scene, null);
        empty.loadSplashScreenAd(scene, null);
        empty.loadInterstitialAd(scene, null);
        assertEquals(Arrays.asList("g 4000 7", "g 4000 13"), reports());
    }

    @Test
    public void nullSceneOrListenerPassesThroughUnreported() {
        KsLoadManager.FeedAdListener feed = caller.as(KsLoadManager.FeedAdListener.class);
        // With a null scene or a null listener, the delegate forwards the caller's own argument
        // untouched and makes no line.
        delegate.loadFeedAd(null, feed);
        assertSame(feed, network.arg(1));
        delegate.loadRewardVideoAd(scene, null);
        assertNull(network.arg(1));
        delegate.loadSplashScreenAd(null, null);
        assertNull(network.arg(1));
        assertEquals(Collections.emptyList(), reports());
        // The full-screen load checks only the scene, so a null listener is still wrapped.
        delegate.loadFullScreenVideoAd(scene, null);
        assertTrue(network.arg(1) instanceof KsFullScreenVideoAdListener);
        // Wrapping writes the request line, as in the other loads.
        assertEquals(Collections.singletonList("g 4000 9"), reports());
    }

    @Test
    public void nullAndEmptyListsFollowEachListenersRule() {
        Fake reward = new Fake();
        // Each load wrapper has its own rule for a null list: reward and full-screen pass on an
        // empty list, while feed and interstitial pass on null.
        new RewardVideoAdLoadListener(reward.as(KsLoadManager.RewardVideoAdListener.class), "r").onRewardVideoAdLoad(null);
        assertEquals(Collections.emptyList(), reward.arg(0));
        Fake full = new Fake();
        new KsFullScreenVideoAdListener(full.as(KsLoadManager.FullScreenVideoAdListener.class), "v").onFullScreenVideoAdLoad(null);
        assertEquals(Collections.emptyList(), full.arg(0));
        Fake feed = new Fake();
        new FeedAdLoadListener(feed.as(KsLoadManager.FeedAdListener.class), "f").onFeedAdLoad(null);
        assertNull(feed.arg(0));
        Fake inter = new Fake();
        InterstitialAdLoadListener interstitial = new InterstitialAdLoadListener(inter.as(KsLoadManager.InterstitialAdListener.class), "i");
        interstitial.onInterstitialAdLoad(null);
        assertNull(inter.arg(0));
        // A null entry is kept in place, so the wrapped list keeps its size of 2 with null at
        // index 0.
        List<KsInterstitialAd> withNull = new ArrayList<>(Arrays.asList(null, ad.as(KsInterstitialAd.class)));
        interstitial.onInterstitialAdLoad(withNull);
        List<KsInterstitialAd> wrapped = inter.arg(0);
        assertNull(wrapped.get(0));
        assertEquals(2, wrapped.size());
        // Feed writes a result line for its null list, and the interstitial writes one for each of
        // its two results; reward and full-screen wrote none for theirs.
        assertEquals(Arrays.asList("h f 10", "h i 13", "h i 13"), reports());
    }

    @Test
    public void everyCallbackIsForwardedAndOnlyTheReportedOnesReport() throws Exception {
        Fake c = new Fake();
        // Each interaction wrapper forwards every callback and makes exactly its two lines,
        // whatever the caller's fake returns.
        checkForwarding(KsSplashScreenAd.SplashScreenAdInteractionListener.class,
                new SplashAdInteractionListener(c.as(KsSplashScreenAd.SplashScreenAdInteractionListener.class), "s"), c, "e s 7", "f s 7");
        c = new Fake();
        checkForwarding(KsRewardVideoAd.RewardAdInteractionListener.class,
                new RewardVideoAdInteractionListener(c.as(KsRewardVideoAd.RewardAdInteractionListener.class), "r"), c, "e r 8", "f r 8");
        c = new Fake();
        checkForwarding(KsFeedAd.AdInteractionListener.class,
                new FeedAdInteractionListener(c.as(KsFeedAd.AdInteractionListener.class), "f"), c, "e f 10", "f f 10");
        c = new Fake();
        checkForwarding(KsFullScreenVideoAd.FullScreenVideoAdInteractionListener.class,
                new KsFullScreenVideoInteractionListener(c.as(KsFullScreenVideoAd.FullScreenVideoAdInteractionListener.class), "v"), c, "e v 9", "f v 9");
        c = new Fake();
        checkForwarding(KsInterstitialAd.AdInteractionListener.class,
                new InterstitialAdInteractionListener(c.as(KsInterstitialAd.AdInteractionListener.class), "i"), c, "e i 13", "f i 13");
        c = new Fake();
        // The splash load wrapper makes one line across all its callbacks.
        checkForwarding(KsLoadManager.SplashScreenAdListener.class,
                new SplashAdLoadListener(c.as(KsLoadManager.SplashScreenAdListener.class), "s"), c, "h s 7");
        // With no caller listener the reports are still made.
        checkForwarding(KsSplashScreenAd.SplashScreenAdInteractionListener.class,
                new SplashAdInteractionListener(null, "s"), null, "e s 7", "f s 7");
        // The full-screen load wrapper still writes its result line without a caller listener.
        checkForwarding(KsLoadManager.FullScreenVideoAdListener.class,
                new KsFullScreenVideoAdListener(null, "v"), null, "h v 9");
    }
}
