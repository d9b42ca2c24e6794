/*
 * Gives every channel shared state. init keeps the application as context and registers the
 * ActivityTracker singleton, and the ad unit fields start null for subclasses to assign. The
 * lifecycle hooks are empty, and the two helpers read rewardAd and banner directly.
 */
package channel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import adimpl.BannerAd;
import adimpl.FullScreenAd;
import adimpl.LifecycleCallback;
import adimpl.NativeAd;
import adimpl.NativeBannerAd;
import adimpl.RewardAd;
import adimpl.SplashAd;
import adimpl.SplashLoader;
import adimpl.TimingAd;
import api.ChannelApi;
import lifecycle.ActivityTracker;

/**
 * Base of an ad channel: the context, the ad units and the activity hooks.
 */
public abstract class BaseChannel implements ChannelApi {

    /**
     * Built from the runtime class, so each subclass logs under its own simple name.
     */
    public final String TAG = getClass().getSimpleName();

    public Context context;
    public RewardAd rewardAd;
    public FullScreenAd fullVideoAd;
    public FullScreenAd interstitialAd;
    public NativeAd nativeAd;
    /**
     * All four banner fields share BannerAd's one static slot, so showing any of them takes the
     * previous one off.
     */
    public BannerAd banner;
    public BannerAd banner2;
    public NativeBannerAd nativeBanner;
    public NativeBannerAd nativeBanner2;
    public SplashAd splashAd;
    public SplashLoader splashLoader;
    public TimingAd timer;
    public LifecycleCallback lifecycleCallback;

    /** Keeps the app and registers the activity tracker with it. */
    @Override
    public void init(Application app) {
        context = app;
        // Each call adds the tracker to the application's callback list again.
        app.registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
    }

    /** Hooks for the game activity's lifecycle; a channel overrides those it needs. */
    public void onActivityCreated(Activity activity) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResume(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    /** True when the reward unit has a position id to load. */
    public boolean shouldLoadRewardAd() {
        // rewardAd must be assigned first, or this throws NullPointerException.
        return rewardAd.isValid();
    }

    /** The banner slot; its hide() takes the banner on screen off. */
    public BannerAd getBannerSlot() {
        // Any BannerAd's hide() closes the shared static slot, so banner serves as the handle;
        // this is null until a subclass assigns it.
        return banner;
    }
}
