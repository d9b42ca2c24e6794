/*
 * Adds nothing to BannerAd, so a native banner shares the one static banner slot with plain
 * banners.
 */
package adimpl;

import android.app.Activity;

/**
 * Native ad shown in the banner slot.
 */
public class NativeBannerAd extends BannerAd {

    public NativeBannerAd(Type type, Activity activity, String id, int position, int width, int height) {
        super(type, activity, id, position, width, height);
    }
}
