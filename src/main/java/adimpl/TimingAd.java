/*
 * Holds no state; each show call goes straight to the HT SDK with the key it was given.
 */
package adimpl;

import com.ht.adsdk.ya.Ads;

/**
 * The ad timer's ad: shows the scene the config names for it.
 */
public class TimingAd {

    /** Triggers the scene key through the HT SDK. */
    public void show(String key) {
        Ads.triggerScene(key);
    }
}
