/*
 * Gives each load listener the caller's listener and the codeId and type passed to wrappers, plus
 * one helper that turns a list of native ads into wrapped copies. codeId and type are final, but
 * listener can be replaced at any time.
 */
package app.ads.wrapper;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the tracking listeners: the caller's listener, which may be null, and the code id and
 * type that the reports carry.
 */
public abstract class AdListenerBase<L> {

    public final String codeId;
    public final int type;
    /**
     * Subclass constructors assign this directly, and setListener can change it later; null is
     * allowed and makes the subclasses skip their callbacks.
     */
    public L listener;

    public AdListenerBase(String codeId, int type) {
        this.codeId = codeId;
        this.type = type;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    /**
     * Wraps each ad in a NativeAdWrapper bound to codeId and type. A null list stays null.
     */
    public List<TTNativeAd> wrapNativeAds(List<TTNativeAd> ads) {
        if (ads == null) {
            return null;
        }
        // Always a new list, in the same order; a null element still gets a wrapper around null.
        List<TTNativeAd> result = new ArrayList<>();
        for (TTNativeAd ad : ads) {
            result.add(new NativeAdWrapper(ad, codeId, type));
        }
        return result;
    }
}
