/*
 * An AdUnit whose type is always Type.SPLASH and which has no listener; each new instance calls
 * load(false) from its constructor and so starts a request.
 */
package adimpl;

import android.app.Activity;

import unit.AdUnit;

/**
 * Splash ad for the hot splash; starts loading when made, so it is ready when the timer asks.
 */
public class SplashAd extends AdUnit {

    public SplashAd(Activity activity, String id) {
        super(Type.SPLASH, activity, id, null);
        load(false);
    }
}
