/*
 * Wraps a TTFullScreenVideoAd so its interaction callbacks pass through a
 * FullScreenVideoAdListenerWrapper first. The constructor installs that wrapper on the real ad,
 * and setFullScreenVideoAdInteractionListener only updates the wrapper instead of replacing it.
 * Show and bar-click callbacks call s0.j and s0.i with the code id and type before forwarding.
 * Every other member delegates straight to the wrapped ad.
 */
package app.ads.wrapper;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.vivo.mobilead.util.s0;

import java.util.Map;

/**
 * 全屏视频广告包装类，统计展示与点击
 */
public class FullScreenVideoAdWrapper extends AdWrapperBase<TTFullScreenVideoAd> implements TTFullScreenVideoAd {

    public final FullScreenVideoAdListenerWrapper fullScreenListener;

    public FullScreenVideoAdWrapper(TTFullScreenVideoAd ad, String codeId, int type) {
        super(ad, codeId, type);
        // This reads this.codeId, this.type and this.ad, so AdWrapperBase's constructor must have
        // set them before this line. Attaching here means callbacks fired before the caller sets
        // its own listener still make the s0 calls.
        fullScreenListener = new FullScreenVideoAdListenerWrapper(this.codeId, this.type);
        this.ad.setFullScreenVideoAdInteractionListener(fullScreenListener);
    }

    @Override
    public long getExpirationTimestamp() {
        return ad.getExpirationTimestamp();
    }

    @Override
    public int getFullVideoAdType() {
        return ad.getFullVideoAdType();
    }

    @Override
    public int getInteractionType() {
        return ad.getInteractionType();
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return ad.getMediaExtraInfo();
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        ad.setDownloadListener(downloadListener);
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        // The listener goes to the inner wrapper, not the ad, so the wrapper stays attached.
        // Passing null here leaves only the s0 calls active.
        fullScreenListener.setListener(listener);
    }

    @Override
    public void setShowDownLoadBar(boolean show) {
        ad.setShowDownLoadBar(show);
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        ad.showFullScreenVideoAd(activity);
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String adn_scenes) {
        ad.showFullScreenVideoAd(activity, scenes, adn_scenes);
    }

    public static class FullScreenVideoAdListenerWrapper extends AdListenerBase<FullScreenVideoAdInteractionListener>
            implements FullScreenVideoAdInteractionListener {

        public FullScreenVideoAdListenerWrapper(String codeId, int type) {
            super(codeId, type);
        }

        @Override
        public void onAdClose() {
            // Close, skip and complete only forward. The null check drops events that arrive
            // before a listener is set, without error.
            if (listener != null) listener.onAdClose();
        }

        @Override
        public void onAdShow() {
            // s0.j runs before the caller's onAdShow, so it runs even when no listener is set.
            s0.j(codeId, type);
            if (listener != null) listener.onAdShow();
        }

        @Override
        public void onAdVideoBarClick() {
            // A bar click calls s0.i, the same call the native and splash wrappers make on clicks.
            s0.i(codeId, type);
            if (listener != null) listener.onAdVideoBarClick();
        }

        @Override
        public void onSkippedVideo() {
            if (listener != null) listener.onSkippedVideo();
        }

        @Override
        public void onVideoComplete() {
            if (listener != null) listener.onVideoComplete();
        }
    }
}
