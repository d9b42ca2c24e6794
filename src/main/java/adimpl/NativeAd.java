/*
 * An AdUnit whose type is always Type.NATIVE; only the activity, id and listener differ between
 * instances.
 */
package adimpl;

import android.app.Activity;

import listener.NativeAdListener;
import unit.AdUnit;

/**
 * Native ad, shown full screen.
 */
public class NativeAd extends AdUnit {

    public NativeAd(Activity activity, String id, NativeAdListener listener) {
        super(Type.NATIVE, activity, id, listener);
    }
}
