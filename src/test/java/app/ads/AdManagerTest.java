/*
 * Drives AdManager end to end under Robolectric. setUp loads the ad config, zeroes the static
 * counters in HTMonitor, the banner state, the activity tracker and the SDK config, and then runs
 * init again so no state carries over between tests. startGame plays the host app. Tests then feed
 * in scene numbers, timer ticks or ad closes, and read the outcome through state(), the HTHandler
 * queue, BannerAd.shown, or the shadowed process and activity starts. The config JSON is live, so
 * a test changes ad ids and ratios by putting values into it before acting.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import com.ht.adsdk.HTSplashActivity;
import com.ht.adsdk.R;
import com.ht.adsdk.core.config.AdConfigHolder;
import com.ht.adsdk.core.config.HTMonitor;
import com.ht.adsdk.manager.handler.HTHandler;
import com.ht.adsdk.ya.Ads;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import adimpl.BannerAd;
import lifecycle.ActivityTracker;
import splash.SplashActivity;
import unit.AdUnit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unit.AdUnit.Type.*;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    final AdManager ads = AdManager.getInstance();
    Application app;
    JSONObject config;
    String initResult;
    /**
     * Holds "ok" after a successful SDK init, else the error text.
     */
    final VInitCallback callback = new VInitCallback() {
        @Override public void onSuccess() { initResult = "ok"; }
        @Override public void onFailed(String error) { initResult = error; }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AdConfigHolder.load(app);
        config = AdConfigHolder.config.json;
        HTMonitor.showingAdCount.set(0);
        HTMonitor.currentScene = HTMonitor.tickCount = HTMonitor.timingAdCount = 0;
        HTMonitor.lastBannerTime = 0;
        HTMonitor.running = false;
        AdManager.loggedIn = false;
        // AdManager keeps these fields between calls, so they are cleared by hand before init.
        ads.bannerTypes.clear();
        ads.bannerIndex = -1;
        ads.failCount = 0;
        BannerAd.shown = null;
        ads.bannerView = null;
        ActivityTracker.INSTANCE.started = 0;
        ActivityTracker.INSTANCE.callbacks.clear();
        VivoAdManager.INSTANCE.config = null;
        // init runs last so that it starts from the cleared state.
        ads.init(app);
    }

    /** Plays the host: vivo ads started (when vivo), a game activity created and started. */
    ActivityController<Activity> startGame(boolean vivo) {
        if (vivo) {
            ads.initVivoAds(callback);
        }
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).create();
        // onCreate is sent before start and resume, in the order a real activity lifecycle gives.
        ads.createAdListener().onCreate(game.get());
        game.start().resume();
        // Runs the main-thread work that onCreate queued.
        idle(0);
        if (ads.shouldLoadRewardAd()) {
            await(ads.rewardAd::isReady);
        }
        return game;
    }

    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds, running the main looper after
     * each sleep. On timeout it returns quietly, leaving the caller's assertions to fail.
     */
    static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle(0);
        }
    }

    AdUnit[] units() {
        return new AdUnit[] {ads.rewardAd, ads.fullVideoAd, ads.interstitialAd, ads.nativeAd};
    }

    /** R F I N for each of rewardAd, fullVideoAd, interstitialAd, nativeAd on screen, lower case
     *  for loaded; then takes them off and forgets the loads. */
    String state() {
        String shown = "", loaded = "";
        for (int i = 0; i < 4; i++) {
            AdUnit u = units()[i];
            // A unit counts as shown only while its dialog is up, and it is dismissed so that the
            // next call does not count it again.
            if (u.slot.dialog != null && u.slot.dialog.isShowing()) {
                shown += "RFIN".charAt(i);
                u.slot.dialog.dismiss();
            }
            if (u.isReady()) {
                loaded += "rfin".charAt(i);
            }
            // Clearing ready drops the load, so the next call reports only loads made after this
            // one; for example, reward shown and interstitial loaded gives "Ri".
            u.slot.ready = false;
        }
        return shown + loaded;
    }

    @Test
    public void initMarksTheConfigSetsTheWebViewSuffixAndHandsTheChannelToAds() throws Exception {
        // The WebViewFactory suffix methods are not public, so they are reached by reflection;
        // presetting "other" proves that init replaces the suffix with the process name.
        Class<?> factory = Class.forName("android.webkit.WebViewFactory");
        Method set = factory.getDeclaredMethod("setDataDirectorySuffix", String.class);
        Method get = factory.getDeclaredMethod("getDataDirectorySuffix");
        set.setAccessible(true);
        get.setAccessible(true);
        set.invoke(null, "other");
        AdConfigHolder.initialized = false;
        Ads.channel = null;
        ads.init(app);
        assertTrue(AdConfigHolder.initialized);
        assertEquals(Application.getProcessName(), get.invoke(null));
        assertSame(ads, Ads.channel);
    }

    @Test
    public void adsFailBeforeVivoInitAndShowAfterIt() throws Exception {
        config.put("rewardAdId", "");
        startGame(false);
        // Before the SDK init, scene 4 shows and loads nothing; after the init, the same scene
        // shows the interstitial.
        ads.handleScene(4);
        idle(0);
        assertEquals("", state());
        ads.initVivoAds(callback);
        assertEquals("ok", initResult);
        assertEquals("media-1", VivoAdManager.INSTANCE.config.mediaId);
        assertNull(VivoAdManager.INSTANCE.config.customController);
        ads.handleScene(4);
        idle(0);
        assertEquals("I", state());
    }

    @Test
    public void aFailedAdShowsTheNextKindAndEveryThirdFailureNative() throws Exception {
        // With the reward and interstitial ids empty, scenes 7, 4 and 4 show F, N and F in turn.
        config.put("rewardAdId", "").put("insertAdId", "");
        startGame(true);
        String shown = "";
        for (int scene : new int[] {7, 4, 4}) {
            ads.handleScene(scene);
            idle(0);
            shown += state();
        }
        assertEquals("FNF", shown);
    }

    @Test
    public void onCreateBuildsTheUnitsLogsInOncePreloadsAndStartsTheTimer() throws Exception {
        ActivityController<Activity> game = startGame(true);
        String ids = "";
        for (AdUnit u : new AdUnit[] {ads.rewardAd, ads.fullVideoAd, ads.interstitialAd, ads.nativeAd,
                ads.banner, ads.banner2, ads.nativeBanner, ads.nativeBanner2, ads.splashAd}) {
            ids += u.id + " ";
        }
        assertEquals("reward-1 full-video-1 insert-1 native-1 banner-1 banner-2 native-banner-1 native-banner-2 splash-1 ", ids);
        assertEquals(48, ads.nativeBanner2.position);
        // The banners rotate in this order, which the timer test follows.
        assertEquals(Arrays.asList(BANNER, NATIVE_BANNER, BANNER2, NATIVE_BANNER2), ads.bannerTypes);
        assertTrue(ads.rewardAd.isReady());
        await(() -> HTHandler.INSTANCE.hasMessages(19));
        assertTrue(HTHandler.INSTANCE.hasMessages(19));
        // Message 6 is still queued at 4900 ms and gone by 5100 ms, so its delay falls between the
        // two; another 5000 ms then gives exactly one tick.
        idle(4900);
        assertTrue(HTHandler.INSTANCE.hasMessages(6));
        idle(200);
        assertFalse(HTHandler.INSTANCE.hasMessages(6));
        idle(5000);
        assertEquals(1, HTMonitor.tickCount);
        int dialogs = ShadowDialog.getShownDialogs().size();
        // A second onActivityCreated must open no further dialog.
        ads.onActivityCreated(game.get());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void eachSceneShowsAndLoadsTheAdsItNames() throws Exception {
        startGame(true);
        state();
        // The expected state() for scenes 1 to 27 with mixRatio 100: capitals are ads shown and
        // lower case are ads loaded, so scene 2 shows the full-screen video and loads the
        // interstitial.
        String[] want = {"F", "Fi", "", "I", "", "N", "R", "N", "Ri", "N", "I", "I", "Fn", "Rn", "Rf",
                "Fr", "Rin", "Rin", "In", "Fin", "Ni", "N", "Rin", "Nfi", "Fin", "Ni", "In"};
        config.put("mixRatio", 100);
        for (int n = 1; n <= 27; n++) {
            assertTrue(ads.handleScene(n));
            idle(0);
            assertEquals("scene " + n, want[n - 1], state());
        }
        config.put("mixRatio", 0);
        // Each row is a two-digit scene followed by its expected state with mixRatio 0; for
        // example, scene 17 drops from "Rin" to "In".
        for (String row : new String[] {"17In", "18Fin", "23Ni", "24Fin", "25Ni", "26In", "27Ni"}) {
            ads.handleScene(Integer.parseInt(row.substring(0, 2)));
            idle(0);
            assertEquals(row, row.substring(2), state());
        }
    }

    @Test
    public void closingAnAdShowsTheFollowUpAd800msLater() throws Exception {
        startGame(true);
        state();
        config.put("extraAdRatio", 100).put("insertRatio", 100);
        for (String row : new String[] {"R9I", "R14N", "R15F", "R18I", "F2I", "F13N", "F16R", "F24I",
                "F20I", "I19N", "I17I", "I26N", "N21I", "N25I"}) {
            HTMonitor.currentScene = Integer.parseInt(row.substring(1, row.length() - 1));
            HTMonitor.showingAdCount.set(1);
            units()["RFIN".indexOf(row.charAt(0))].onClose();
            // Nothing at 799 ms and the ad at 800 ms pin the follow-up delay exactly.
            idle(799);
            assertEquals(row, "", state());
            idle(1);
            assertEquals(row, row.substring(row.length() - 1), state());
        }
        HTMonitor.currentScene = 9;
        // With two ads counted as showing, closing one shows nothing.
        HTMonitor.showingAdCount.set(2);
        ads.rewardAd.onClose();
        idle(800);
        assertEquals("", state());
        HTMonitor.currentScene = 0;
        HTMonitor.showingAdCount.set(1);
        // At scene 0 with a reward ad ready, closing queues message 27 instead.
        ads.rewardAd.slot.ready = true;
        ads.rewardAd.onClose();
        assertTrue(HTHandler.INSTANCE.hasMessages(27));
    }

    @Test
    public void timerTicksRotateBannersSendTheHotSplashAndShowTimingAds() throws Exception {
        startGame(true);
        state();
        HTMonitor.running = true;
        // The first tick shows the first banner type and an immediate second tick keeps it; moving
        // lastBannerTime back by 30 s, then by another 20 s, steps through bannerTypes to
        // nativeBanner and then banner2.
        ads.onTimerTick();
        idle(0);
        assertSame(ads.banner, BannerAd.shown);
        ads.onTimerTick();
        idle(0);
        assertSame(ads.banner, BannerAd.shown);
        HTMonitor.lastBannerTime -= 30_000;
        ads.onTimerTick();
        idle(0);
        assertSame(ads.nativeBanner, BannerAd.shown);
        HTMonitor.lastBannerTime -= 20_000;
        ads.onTimerTick();
        idle(0);
        assertSame(ads.banner2, BannerAd.shown);

        // tickCount 11 queues message 17 and shows the reward ad. At 17, nothing shows while an ad
        // is still counted as showing; with the count cleared and timingAdCount at 2, the
        // interstitial shows.
        HTMonitor.tickCount = 11;
        ads.onTimerTick();
        assertTrue(HTHandler.INSTANCE.hasMessages(17));
        idle(0);
        assertEquals("R", state());
        HTMonitor.tickCount = 17;
        ads.onTimerTick();
        idle(0);
        assertEquals("", state());
        HTMonitor.showingAdCount.set(0);
        HTMonitor.timingAdCount = 2;
        HTMonitor.tickCount = 17;
        ads.onTimerTick();
        idle(0);
        assertEquals("I", state());
        HTMonitor.showingAdCount.set(0);
        // Mapping scene key "0" to 22 makes the next tick set the current scene to "0" and show
        // native.
        config.optJSONObject("scenes").put("0", 22);
        ads.onTimerTick();
        idle(0);
        assertEquals("0", Ads.getCurrScene());
        assertEquals("N", state());
        config.put("autoAdInterval", 3);
        ads.onTimerTick();
        assertTrue(HTHandler.INSTANCE.hasMessages(17));
    }

    @Test
    public void reviewingShowsOneRandomAdOnItsScenesAndNoTimerAdsOrSplash() throws Exception {
        // With this config flag on, the phone-state permission is refused and only the plain
        // banner rotates; scenes 3, 4, 6 and 10 each show exactly one of native, interstitial or
        // full-screen.
        config.put("reviewing", true);
        ActivityController<Activity> game = startGame(true);
        state();
        assertFalse(VivoAdManager.INSTANCE.config.customController.isCanUsePhoneState());
        assertEquals(Arrays.asList(BANNER), ads.bannerTypes);
        for (String key : new String[] {"3", "4", "6", "10"}) {
            Ads.triggerScene(key);
            idle(0);
            assertTrue(key, state().matches("[NIF]"));
            HTMonitor.showingAdCount.set(0);
        }
        Ads.triggerScene("1");
        HTMonitor.showingAdCount.set(1);
        Ads.triggerScene("3");
        HTMonitor.showingAdCount.set(0);
        HTMonitor.running = true;
        HTMonitor.tickCount = 5;
        // A timer tick with the flag on shows no ad and no banner, and a new activity starts no
        // splash.
        ads.onTimerTick();
        idle(0);
        assertEquals("", state());
        assertNull(BannerAd.shown);
        ads.createActivityListener().onCreate(game.get());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void exitAsksAndOnlyConfirmEndsTheProcess() throws Exception {
        Activity game = startGame(true).get();
        // exit only opens a dialog: the negative button leaves the process alive, and the positive
        // one kills it, as ShadowProcess records.
        assertTrue(ads.exit(game));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        ads.exit(game);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void bannersShowInTheBannerLayoutWhoseCloseButtonHidesTheBannerOnScreen() throws Exception {
        Activity game = startGame(true).get();
        HTMonitor.running = true;
        ads.onTimerTick();
        idle(0);
        ViewGroup layout = ads.getBannerContainer(game);
        // The banner container hangs directly under the activity's content view and holds the
        // banner view.
        assertSame(game.findViewById(android.R.id.content), layout.getParent());
        assertSame(layout, ads.banner.slot.view.getParent());
        View close = layout.findViewById(R.id.com_ht_adsdk_banner_close);
        // The first close click leaves one child in the layout, and the second clears the shown
        // banner.
        close.performClick();
        assertEquals(1, layout.getChildCount());
        close.performClick();
        assertNull(BannerAd.shown);
        HTMonitor.lastBannerTime = 0;
        ads.onTimerTick();
        idle(0);
        ((ViewGroup) ads.nativeBanner.slot.view).getChildAt(1).performClick();
        HTMonitor.lastBannerTime = 0;
        ads.onTimerTick();
        idle(0);
        assertSame(ads.banner2, BannerAd.shown);
        assertEquals(2, layout.getChildCount());
    }

    @Test
    public void theHtSplashOpensForAGameActivityNotForTheSplashScreen() throws Exception {
        // A SplashActivity starts nothing, while any other activity starts HTSplashActivity.
        ads.createActivityListener().onCreate(Robolectric.buildActivity(SplashActivity.class).get());
        assertNull(shadowOf(app).getNextStartedActivity());
        ads.createActivityListener().onCreate(Robolectric.buildActivity(Activity.class).get());
        assertEquals(HTSplashActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTimerPausesInTheBackgroundAndRunsAgainInFront() throws Exception {
        ActivityController<Activity> game = startGame(true);
        game.pause().stop();
        // While the game is paused and stopped, a tick does not advance tickCount; after start, a
        // tick counts one.
        ads.onTimerTick();
        assertEquals(0, HTMonitor.tickCount);
        game.start();
        ads.onTimerTick();
        assertEquals(1, HTMonitor.tickCount);
    }
}
