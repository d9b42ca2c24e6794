/*
 * Runs the HT SDK's AdManager under Robolectric the way a game would. It loads the config,
 * initialises the manager and vivo ads, and feeds a created activity through the channel's
 * lifecycle and activity listeners. It then clicks the latest dialog's positive button, triggers
 * three scenes and lets the ad timer run. idle stands for both the clock and the player: it moves
 * the main looper one second at a time and closes any full-screen unit's dialog that is showing.
 * Setting the banner refresh keys to 0 near the end lets the banners change on every tick of the
 * 90 s run.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.util.Log;

import com.ht.adsdk.core.config.AdConfigHolder;
import com.ht.adsdk.ya.Ads;
import com.vivo.mobilead.manager.VInitCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import channel.ChannelListeners;
import unit.AdUnit;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the HT SDK and a plain game activity: init, onCreate, a few scenes, the player closing
 * each ad, then the ad timer running for 90 s; the log tells what showed.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelExample {

    static final String TAG = "Example";

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // The config is loaded before AdManager is set up; the refresh loop below later writes
        // into this same AdConfigHolder.config.json.
        AdConfigHolder.load(app);
        AdManager ads = AdManager.getInstance();
        ads.init(app);
        ads.initVivoAds(new VInitCallback() {
            @Override public void onSuccess() { Log.i(TAG, "vivo ads ready"); }
            @Override public void onFailed(String error) { Log.i(TAG, "vivo ads failed: " + error); }
        });

        Log.i(TAG, "--- the game activity starts; the player logs in");
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).create();
        // The same lifecycle listener receives onCreate, onStart and onResume in that order, each
        // after the matching activity controller step.
        ChannelListeners.LifecycleListener lifecycle = ads.createAdListener();
        lifecycle.onCreate(game.get());
        ads.createActivityListener().onCreate(game.get());
        game.start().resume();
        lifecycle.onStart(game.get());
        lifecycle.onResume(game.get());
        // Presses the positive button of the most recent AlertDialog; if no dialog was shown by
        // this point, getLatestAlertDialog returns null and this throws.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // This is a real pause of the thread, unlike idle, which only moves the looper's clock.
        Thread.sleep(200);
        idle(1, ads);

        // Each scene key is triggered in turn, followed by three looper seconds in which its ads
        // can load, show and be closed.
        for (String scene : new String[] {"2", "22", "9"}) {
            Log.i(TAG, "--- scene " + scene);
            Ads.triggerScene(scene);
            idle(3, ads);
        }
        // Refresh times are wall-clock seconds, which the example's clock does not move:
        // at 0 the banners take turns on each tick.
        for (String refresh : new String[] {"bannerRefresh", "banner2Refresh", "nativeBannerRefresh", "nativeBanner2Refresh"}) {
            AdConfigHolder.config.json.put(refresh, 0);
        }
        Log.i(TAG, "--- the ad timer runs for 90 s");
        idle(90, ads);
    }

    /** Lets the clock run for the seconds, the player closing each full-screen ad a second after it shows. */
    static void idle(int seconds, AdManager ads) {
        // Each pass advances one second and then checks the dialogs, so a full-screen ad that
        // shows during a second is closed at the end of that same second.
        for (int s = 0; s < seconds; s++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (AdUnit u : new AdUnit[] {ads.rewardAd, ads.fullVideoAd, ads.interstitialAd, ads.nativeAd}) {
                // Only the reward, full video, interstitial and native units are checked; banners
                // are never closed here.
                if (u.slot.dialog != null && u.slot.dialog.isShowing()) {
                    u.slot.close();
                }
            }
        }
    }
}
