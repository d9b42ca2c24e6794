/*
 * Tests the SDK listener wrappers and the native-unified delegate under Robolectric. Each wrapper
 * is built around a Fake caller listener and a placement id. It is driven either through
 * Fake.checkForwarding or by direct calls, then judged by the calls the caller's fake recorded and
 * by the report lines read back with Fake.reports. Because reports() clears the captured log, each
 * check sees only the lines made by its own calls.
 */
package ad.listeners;

import static app.Fake.checkForwarding;
import static app.Fake.reports;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashADListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.Fake;
import app.ad.nativeunified.NativeUnifiedAdDelegate;

@RunWith(RobolectricTestRunner.class)
public class TencentListenersTest {

    @Test
    public void splashReportsClickExposureAndLoadAndForwardsAll() throws Exception {
        Fake c = new Fake();
        // Every SplashADListener method is invoked with default arguments, so the wrapper must
        // pass each one to the fake and make exactly these three lines, each carrying the
        // placement id "p".
        checkForwarding(SplashADListener.class, new SplashAdListener(c.as(SplashADListener.class), "p"), c, "a p 7", "b p 7", "d p 7");
    }

    @Test
    public void rewardVideoReportsClickShowAndLoadAndForwardsAll() throws Exception {
        Fake c = new Fake();
        checkForwarding(RewardVideoADListener.class, new RewardVideoAdListener(c.as(RewardVideoADListener.class), "p"), c, "a p 8", "b p 8", "d p 8");
    }

    @Test
    public void nativeExpressReportsClickExposureAndLoadAndForwardsAll() throws Exception {
        Fake c = new Fake();
        checkForwarding(NativeExpressAD.NativeExpressADListener.class,
                new NativeExpressAdListener(c.as(NativeExpressAD.NativeExpressADListener.class), "p"), c, "a p 10", "b p 10", "d p 10");
    }

    @Test
    public void bannerReportsClickExposureAndReceiveAndForwardsAll() throws Exception {
        Fake c = new Fake();
        checkForwarding(UnifiedBannerADListener.class, new UnifiedBannerAdListener(c.as(UnifiedBannerADListener.class), "p"), c, "a p 12", "b p 12", "d p 12");
    }

    @Test
    public void interstitialReportsClickExposureAndReceiveAndForwardsAll() throws Exception {
        Fake c = new Fake();
        checkForwarding(UnifiedInterstitialADListener.class,
                new UnifiedInterstitialAdListener(c.as(UnifiedInterstitialADListener.class), "p"), c, "a p 13", "b p 13", "d p 13");
    }

    @Test
    public void nullListenersStillReport() throws Exception {
        // A null caller listener must not stop reporting; passing null as the caller fake makes
        // checkForwarding skip the forwarding comparison and check only the lines.
        checkForwarding(SplashADListener.class, new SplashAdListener(null, "p"), null, "a p 7", "b p 7", "d p 7");
        checkForwarding(RewardVideoADListener.class, new RewardVideoAdListener(null, "p"), null, "a p 8", "b p 8", "d p 8");
        checkForwarding(NativeExpressAD.NativeExpressADListener.class, new NativeExpressAdListener(null, "p"), null, "a p 10", "b p 10", "d p 10");
        checkForwarding(UnifiedBannerADListener.class, new UnifiedBannerAdListener(null, "p"), null, "a p 12", "b p 12", "d p 12");
        checkForwarding(UnifiedInterstitialADListener.class, new UnifiedInterstitialAdListener(null, "p"), null, "a p 13", "b p 13", "d p 13");
        // The native-unified load listener makes one line across all its callbacks, and the event
        // wrapper makes two.
        checkForwarding(NativeADUnifiedListener.class, new NativeUnifiedAdListener(null, "p"), null, "d p 1");
        checkForwarding(NativeADEventListener.class, new NativeUnifiedAdDelegate.EventListenerWrapper("p", null), null, "a p 1", "b p 1");
    }

    @Test
    public void nativeUnifiedHandsOutDelegatesThatAnswerWithTheAdsDataAndReportEvents() {
        Fake ad = new Fake();
        ad.answers.put("getTitle", "Title");
        ad.answers.put("getDesc", "Description");
        ad.answers.put("getImgList", Arrays.asList("a.png", "b.png"));
        ad.answers.put("getPictureWidth", 640);
        ad.answers.put("getAppPrice", 1.5);
        Fake caller = new Fake();
        // Loading hands the caller a list of delegates over the SDK data, and each getter below
        // must return what the ad fake was told to answer.
        new NativeUnifiedAdListener(caller.as(NativeADUnifiedListener.class), "n")
                .onADLoaded(Collections.singletonList(ad.as(NativeUnifiedADData.class)));
        List<NativeUnifiedADData> delivered = caller.arg(0);
        NativeUnifiedADData data = delivered.get(0);
        assertEquals("Title", data.getTitle());
        assertEquals("Description", data.getDesc());
        assertEquals(Arrays.asList("a.png", "b.png"), data.getImgList());
        assertEquals(640, data.getPictureWidth());
        assertEquals(1.5, data.getAppPrice(), 0);

        Fake events = new Fake();
        data.setNativeAdEventListener(events.as(NativeADEventListener.class));
        // Setting an event listener on the delegate installs a wrapper on the underlying ad,
        // captured here as the ad fake's last argument; firing that wrapper must both report and
        // reach the caller's events fake.
        NativeADEventListener installed = ad.arg(0);
        installed.onADExposed();
        installed.onADClicked();
        // The load line comes first, then one line per event in firing order.
        assertEquals(Arrays.asList("d n 1", "b n 1", "a n 1"), reports());
        assertEquals(Arrays.asList("onADExposed", "onADClicked"), events.calls);
    }

    @Test
    public void nativeUnifiedNullListAndMissingAdGiveDefaults() {
        Fake caller = new Fake();
        // A null ad list still calls back, with an empty list rather than null.
        new NativeUnifiedAdListener(caller.as(NativeADUnifiedListener.class), "n").onADLoaded(null);
        assertEquals(Collections.emptyList(), caller.arg(0));
        // With no ad behind it, the delegate answers with defaults, and setting a listener adds no
        // line, so the only report left is the one from onADLoaded(null) above.
        NativeUnifiedAdDelegate empty = new NativeUnifiedAdDelegate("n", null);
        assertEquals("", empty.getTitle());
        assertEquals(Collections.emptyMap(), empty.getExtraInfo());
        assertFalse(empty.isValid());
        assertNull(empty.getAppMiitInfo());
        empty.setNativeAdEventListener(null);
        assertEquals(Collections.singletonList("d n 1"), reports());
    }
}
