/*
 * Wraps a KsLoadManager so each load request is passed on to it. For splash, reward video,
 * full-screen video, feed and interstitial loads, it first calls s0.g with the scene's position id
 * and a number that differs per ad kind, then swaps in a listener wrapper built from the caller's
 * listener and that same id. Draw and native loads, bid tokens and the install dialog go straight
 * through. Every method checks for a missing wrapped manager and then skips the load or returns a
 * default.
 */
package app.ad.load;

import android.app.Activity;

import com.kwad.sdk.api.KsExitInstallListener;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.vivo.mobilead.util.s0;

import ad.fullscreenvideo.listeners.KsFullScreenVideoAdListener;

import app.ad.splash.SplashAdLoadListener;

import app.ad.feed.FeedAdLoadListener;

import app.ad.reward.RewardVideoAdLoadListener;

import app.ad.interstitial.InterstitialAdLoadListener;

public class KsLoadManagerDelegate implements KsLoadManager {

    /**
     * Wrapped manager, and it may be null. In that case loads are skipped and the caller's
     * listener is never called back by this class, token getters return empty strings and
     * showInstallDialog returns false.
     */
    public final KsLoadManager manager;

    public KsLoadManagerDelegate(KsLoadManager ksLoadManager) {
        this.manager = ksLoadManager;
    }

    @Override
    public void loadNativeAd(String position, NativeAdListener adListener) {
        if (manager != null) {
            manager.loadNativeAd(position, adListener);
        }
    }

    @Override
    public String getBidRequestToken(KsScene ksScene) {
        if (manager != null) {
            return manager.getBidRequestToken(ksScene);
        } else {
            // An empty string rather than null is returned when no manager is wrapped, so callers
            // always receive a non-null token.
            return "";
        }
    }

    @Override
    public String getBidRequestTokenV2(KsScene ksScene) {
        if (manager != null) {
            return manager.getBidRequestTokenV2(ksScene);
        } else {
            return "";
        }
    }

    @Override
    public void loadConfigFeedAd(KsScene ksScene, FeedAdListener feedAdListener) {
        if (manager == null)
            return;
        // The listener is wrapped only when both scene and listener are non-null, because the
        // position id comes from the scene. A null on either side goes through unwrapped and
        // without the s0.g call. For a scene with id 1234, s0.g receives "1234" and 10, and the
        // wrapper is given the same "1234".
        if (ksScene != null && feedAdListener != null) {
            s0.g(String.valueOf(ksScene.getPosId()), 10);
            manager.loadConfigFeedAd(ksScene, new FeedAdLoadListener(feedAdListener, String.valueOf(ksScene.getPosId())));
        } else {
            manager.loadConfigFeedAd(ksScene, feedAdListener);
        }
    }

    @Override
    public void loadDrawAd(KsScene ksScene, DrawAdListener drawAdListener) {
        if (manager != null) {
            manager.loadDrawAd(ksScene, drawAdListener);
        }
    }

    @Override
    public void loadFullScreenVideoAd(KsScene ksScene, FullScreenVideoAdListener fullScreenVideoAdListener) {
        if (manager == null)
            return;
        // Full-screen video uses 9, against 10 for feed, 8 for reward video, 7 for splash and 13
        // for interstitial.
        if (ksScene != null)
            s0.g(String.valueOf(ksScene.getPosId()), 9);
        FullScreenVideoAdListener videoAdLoadListener = fullScreenVideoAdListener;
        // Unlike feed loads, the wrapper is built whenever the scene is non-null, even when the
        // caller's listener is null. With a null scene the caller's listener is passed through as
        // is.
        if (ksScene != null) {
            videoAdLoadListener = new KsFullScreenVideoAdListener(fullScreenVideoAdListener, String.valueOf(ksScene.getPosId()));
        }
        manager.loadFullScreenVideoAd(ksScene, videoAdLoadListener);
    }

    @Override
    public void loadFeedAd(KsScene ksScene, FeedAdListener feedAdListener) {
        if (manager == null)
            return;
        // Same scheme and same number 10 as loadConfigFeedAd, so config-feed and plain feed loads
        // reach s0.g identically.
        if (ksScene != null && feedAdListener != null) {
            s0.g(String.valueOf(ksScene.getPosId()), 10);
            manager.loadFeedAd(ksScene, new FeedAdLoadListener(feedAdListener, String.valueOf(ksScene.getPosId())));
        } else {
            manager.loadFeedAd(ksScene, feedAdListener);
        }
    }

    @Override
    public void loadInterstitialAd(KsScene ksScene, InterstitialAdListener interstitialAdListener) {
        // s0.g runs before the manager check, so it is called for a non-null scene even when no
        // manager is wrapped and nothing is loaded.
        if (ksScene != null) {
            s0.g(String.valueOf(ksScene.getPosId()), 13);
        }
        if (manager != null) {
            InterstitialAdListener interstitialAdLoadListener = interstitialAdListener;
            // Wrapped whenever the scene is non-null, regardless of whether the listener is null.
            if (ksScene != null) {
                interstitialAdLoadListener = new InterstitialAdLoadListener(interstitialAdListener, String.valueOf(ksScene.getPosId()));
            }
            manager.loadInterstitialAd(ksScene, interstitialAdLoadListener);
        }
    }

    @Override
    public void loadNativeAd(KsScene ksScene, NativeAdListener nativeAdListener) {
        if (manager != null) {
            manager.loadNativeAd(ksScene, nativeAdListener);
        }
    }

    @Override
    public void loadRewardVideoAd(KsScene ksScene, RewardVideoAdListener rewardVideoAdListener) {
        if (manager == null)
            return;
        // Both scene and listener must be non-null for the s0.g call and the wrapper, as with feed
        // loads.
        if (ksScene != null && rewardVideoAdListener != null) {
            s0.g(String.valueOf(ksScene.getPosId()), 8);
            manager.loadRewardVideoAd(ksScene, new RewardVideoAdLoadListener(rewardVideoAdListener, String.valueOf(ksScene.getPosId())));
        } else {
            manager.loadRewardVideoAd(ksScene, rewardVideoAdListener);
        }
    }


    @Override
    public void loadSplashScreenAd(KsScene ksScene, SplashScreenAdListener splashScreenAdListener) {
        // As in loadInterstitialAd, s0.g is called before the manager check, so it still runs when
        // the load itself is skipped.
        if (ksScene != null) {
            s0.g(String.valueOf(ksScene.getPosId()), 7);
        }
        if (manager != null) {
            SplashScreenAdListener splashScreenAdLoadListener = splashScreenAdListener;
            if (ksScene != null) {
                splashScreenAdLoadListener = new SplashAdLoadListener(splashScreenAdListener, String.valueOf(ksScene.getPosId()));
            }
            manager.loadSplashScreenAd(ksScene, splashScreenAdLoadListener);
        }
    }

    @Override
    public boolean showInstallDialog(Activity activity, KsExitInstallListener ksExitInstallListener) {
        // false is the fallback when no manager is wrapped.
        if (manager != null) {
            return manager.showInstallDialog(activity, ksExitInstallListener);
        }
        return false;
    }
}
