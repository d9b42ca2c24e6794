/*
 * Holds the network's ad and the key given at construction. Its one overridden call swaps the
 * caller's listener for a new listener built from that listener and the key.
 */
package ad.fullscreenvideo.listeners;

import com.kwad.sdk.api.KsFullScreenVideoAd;

/**
 * Installs a KsFullScreenVideoInteractionListener bound to placementKey between the ad and the
 * caller's listener, so the play start and click are reported.
 */
public class KsFullScreenVideoAdDelegate implements KsFullScreenVideoAd {

    public KsFullScreenVideoAd ad;
    public String placementKey;

    public KsFullScreenVideoAdDelegate(KsFullScreenVideoAd ad, String placementKey) {
        this.ad = ad;
        this.placementKey = placementKey;
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        // The caller's listener never reaches the ad directly; a null listener is wrapped like any
        // other, and each call makes a new wrapper.
        ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoInteractionListener(listener, placementKey));
    }
}
