/*
 * An AdUnit whose type is always Type.REWARD, adding two thin calls on top of AdUnit's load and
 * show.
 */
package adimpl;

import android.app.Activity;

import listener.RewardAdListener;
import unit.AdUnit;

/**
 * Reward video ad.
 */
public class RewardAd extends AdUnit {

    public RewardAd(Activity activity, String id, RewardAdListener listener) {
        super(Type.REWARD, activity, id, listener);
    }

    /** Loads ahead of the scene; when show, shows it once ready. */
    public void preload(boolean show) {
        load(show);
    }

    /** Shows the ad; when onlyIfReady, does nothing while none is loaded. */
    public void show(boolean onlyIfReady) {
        // With onlyIfReady false, readiness is not checked and show() always runs.
        if (!onlyIfReady || isReady()) {
            show();
        }
    }
}
