/*
 * Wraps the SDK's full-screen video load listener so that loaded ads reach the caller as
 * KsFullScreenVideoAdDelegate objects built with one placement key. Each SDK callback is forwarded
 * to the stored listener only when that listener is non-null. Both load callbacks pass their list
 * through convertAds first. Only onFullScreenVideoResult also calls s0.h, and it does so before
 * the null check.
 */
package ad.fullscreenvideo.listeners;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.vivo.mobilead.util.s0;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏视频广告的事件监听器
 */
public class KsFullScreenVideoAdListener implements KsLoadManager.FullScreenVideoAdListener {
    /**
     * Public and non-final, so it can be replaced or set to null after construction. A null
     * listener turns every callback into a no-op apart from the s0.h call.
     */
    public KsLoadManager.FullScreenVideoAdListener listener;
    public String placementKey;
    public KsFullScreenVideoAdListener(KsLoadManager.FullScreenVideoAdListener listener, String placementKey){
        this.listener = listener;
        this.placementKey = placementKey;
    }

    /**
     * Builds a fresh list on every call and never returns null: a null or empty input gives an
     * empty list, and three ads give three wrappers in the same order.
     */
    public final ArrayList<KsFullScreenVideoAd> convertAds(List<KsFullScreenVideoAd> fullScreenVideoAds){
        ArrayList<KsFullScreenVideoAd> fullScreenVideoAdList = new ArrayList<>();
        if (fullScreenVideoAds != null && !fullScreenVideoAds.isEmpty()) {
            for (KsFullScreenVideoAd fullScreenVideoAd : fullScreenVideoAds) {
                KsFullScreenVideoAd fullScreenVideoAdWrapper = new KsFullScreenVideoAdDelegate(fullScreenVideoAd, placementKey);
                fullScreenVideoAdList.add(fullScreenVideoAdWrapper);
            }
        }
        return fullScreenVideoAdList;
    }

    @Override
    public void onError(int code, String message) {
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> fullScreenVideoAds) {
        if (listener != null) {
            ArrayList<KsFullScreenVideoAd> fullScreenVideoAdList = convertAds(fullScreenVideoAds);
            listener.onFullScreenVideoAdLoad(fullScreenVideoAdList);
        }
    }

    @Override
    public void onFullScreenVideoResult(List<KsFullScreenVideoAd> fullScreenVideoAds) {
        // Runs before the null check, so it happens even when no listener was given. The
        // interaction listener passes the same 9 to its s0 calls.
        s0.h(placementKey, 9);
        if (listener != null) {
            ArrayList<KsFullScreenVideoAd> fullScreenVideoAdList = convertAds(fullScreenVideoAds);
            listener.onFullScreenVideoResult(fullScreenVideoAdList);
        }
    }
}
