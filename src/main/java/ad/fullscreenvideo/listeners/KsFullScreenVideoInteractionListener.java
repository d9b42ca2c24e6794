/*
 * Wraps the SDK's full-screen video interaction listener for one placement key, forwarding each of
 * the six callbacks unchanged to the stored listener when it is non-null. Only onAdClicked and
 * onVideoPlayStart also call into s0 (s0.e and s0.f, each with 9), and they do so first.
 */
package ad.fullscreenvideo.listeners;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.vivo.mobilead.util.s0;

/**
 * 全屏视频广告交互事件监听器
 */
public class KsFullScreenVideoInteractionListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public KsFullScreenVideoAd.FullScreenVideoAdInteractionListener listener;
    public String placementKey;
    public KsFullScreenVideoInteractionListener(KsFullScreenVideoAd.FullScreenVideoAdInteractionListener listener, String placementKey){
        this.listener = listener;
        this.placementKey = placementKey;
    }

    @Override
    public void onAdClicked() {
        // Runs even with a null listener, and before forwarding, so it comes ahead of any work the
        // caller does in onAdClicked.
        s0.e(placementKey, 9);
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onPageDismiss() {
        if (listener != null) {
            listener.onPageDismiss();
        }
    }

    @Override
    public void onSkippedVideo() {
        if (listener != null) {
            listener.onSkippedVideo();
        }
    }

    @Override
    public void onVideoPlayEnd() {
        if (listener != null) {
            listener.onVideoPlayEnd();
        }
    }

    @Override
    public void onVideoPlayStart() {
        // Same ordering as onAdClicked. Skipped, ended, errored or dismissed playback triggers no
        // s0 call.
        s0.f(placementKey, 9);
        if (listener != null) {
            listener.onVideoPlayStart();
        }
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        if (listener != null) {
            listener.onVideoPlayError(code, extra);
        }
    }
}
