/*
 * Adds nothing to AdUnit: the Type passed in decides which full-screen kind this unit is, and the
 * listener goes straight to AdUnit.
 */
package adimpl;

import android.app.Activity;

import listener.VideoAdListener;
import unit.AdUnit;

/**
 * Full-screen ad of the given kind: full-screen video or interstitial.
 */
public class FullScreenAd extends AdUnit {

    public FullScreenAd(Type type, Activity activity, String id, VideoAdListener listener) {
        super(type, activity, id, listener);
    }
}
