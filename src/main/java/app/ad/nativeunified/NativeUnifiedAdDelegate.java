/*
 * Wraps a NativeUnifiedADData together with an ad id. Every call is forwarded to the wrapped ad,
 * and neutral defaults (0, false, empty string, empty collection or null) come back when that ad
 * is null. setNativeAdEventListener is the only method that changes behaviour: it hands the inner
 * ad an EventListenerWrapper carrying the id. That wrapper forwards each event to the caller's
 * listener and, on exposure and click, also calls s0.b or s0.a with the id and 1. Those calls
 * therefore depend on the listener being set through this delegate rather than directly on the
 * inner ad.
 */
package app.ad.nativeunified;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.CustomizeVideo;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;
import com.vivo.mobilead.util.s0;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * @desc : 原生广告数据包装，点击与曝光时上报
 */
public class NativeUnifiedAdDelegate implements NativeUnifiedADData {

    /**
     * Read into a new EventListenerWrapper when setNativeAdEventListener runs. Reassigning this
     * field later does not change the id held by a wrapper that was already installed.
     */
    public String adId;
    /**
     * Wrapped ad data, checked for null in every method. A delegate built over null behaves as an
     * inert ad whose binds and controls do nothing.
     */
    public NativeUnifiedADData ad;

    public NativeUnifiedAdDelegate(String adId, NativeUnifiedADData ad) {
        this.adId = adId;
        this.ad = ad;
    }

    @Override
    public void bindAdToCustomVideo(ViewGroup customView, Context mContext, List<View> pillViewList, List<View> toutiaoViewList) {
        // With no inner ad the views stay unbound, so no exposure or click can reach
        // EventListenerWrapper from them.
        if (ad != null) {
            ad.bindAdToCustomVideo(customView, mContext, pillViewList, toutiaoViewList);
        }
    }

    @Override
    public void bindAdToView(Context context, NativeAdContainer nativeAdContainer, FrameLayout.LayoutParams layoutParams, List<View> clickableViews) {
        if (ad != null) {
            ad.bindAdToView(context, nativeAdContainer, layoutParams, clickableViews);
        }
    }

    @Override
    public void bindAdToView(Context context, NativeAdContainer nativeAdContainer, FrameLayout.LayoutParams layoutParams, List<View> clickableViews, List<View> creativeViews) {
        if (ad != null) {
            ad.bindAdToView(context, nativeAdContainer, layoutParams, clickableViews, creativeViews);
        }
    }


    @Override
    public void bindCTAViews(List<View> clickableViews) {
        if (ad != null) {
            ad.bindCTAViews(clickableViews);
        }
    }

    @Override
    public void bindImageViews(List<ImageView> imageViews, int placeholderId) {
        if (ad != null) {
            ad.bindImageViews(imageViews, placeholderId);
        }
    }

    @Override
    public void bindImageViews(List<ImageView> imageViews, byte[] imageBytes) {
        if (ad != null) {
            ad.bindImageViews(imageViews, imageBytes);
        }
    }

    @Override
    public void bindMediaView(MediaView mediaView, VideoOption videoOption, NativeADMediaListener mediaListener) {
        if (ad != null) {
            ad.bindMediaView(mediaView, videoOption, mediaListener);
        }
    }

    @Override
    public void destroy() {
        // The inner ad is destroyed but the reference is kept, so later calls are still forwarded
        // to it.
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public boolean equalsAdData(NativeUnifiedADData nativeUnifiedADData) {
        // The argument is passed on unchanged for the inner ad to compare. Without an inner ad the
        // result is false, even for the same object.
        if (ad != null) {
            return ad.equalsAdData(nativeUnifiedADData);
        }
        return false;
    }

    @Override
    public int getAdPatternType() {
        // 0 is the fallback for this and the other numeric getters, such as status, score, eCPM,
        // size and video position. A missing ad therefore reads the same as a real zero.
        if (ad != null) {
            return ad.getAdPatternType();
        }
        return 0;
    }

    @Override
    public String getApkInfoUrl() {
        // Text getters fall back to an empty string rather than null, so callers get a non-null
        // value without an ad.
        if (ad != null) {
            return ad.getApkInfoUrl();
        }
        return "";
    }

    @Override
    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        // Unlike the text getters, object getters such as this one and getCustomizeVideo return
        // null without an ad, so callers still need a null check.
        if (ad != null) {
            return ad.getAppMiitInfo();
        }
        return null;
    }

    @Override
    public double getAppPrice() {
        if (ad != null) {
            return ad.getAppPrice();
        }
        return 0;
    }

    @Override
    public int getAppScore() {
        if (ad != null) {
            return ad.getAppScore();
        }
        return 0;
    }

    @Override
    public int getAppStatus() {
        if (ad != null) {
            return ad.getAppStatus();
        }
        return 0;
    }

    @Override
    public String getButtonText() {
        if (ad != null) {
            return ad.getButtonText();
        }
        return "";
    }

    @Override
    public String getCTAText() {
        if (ad != null) {
            return ad.getCTAText();
        }
        return "";
    }

    @Override
    public CustomizeVideo getCustomizeVideo() {
        if (ad != null) {
            return ad.getCustomizeVideo();
        }
        return null;
    }

    @Override
    public String getDesc() {
        if (ad != null) {
            return ad.getDesc();
        }
        return "";
    }

    @Override
    public long getDownloadCount() {
        if (ad != null) {
            return ad.getDownloadCount();
        }
        return 0;
    }

    @Override
    public int getECPM() {
        if (ad != null) {
            return ad.getECPM();
        }
        return 0;
    }

    @Override
    public String getECPMLevel() {
        if (ad != null) {
            return ad.getECPMLevel();
        }
        return "";
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        if (ad != null) {
            return ad.getExtraInfo();
        }
        // Collections.emptyMap is immutable, so writing into the map returned when no ad is
        // wrapped throws UnsupportedOperationException.
        return Collections.emptyMap();
    }

    @Override
    public String getIconUrl() {
        if (ad != null) {
            return ad.getIconUrl();
        }
        return "";
    }

    @Override
    public List<String> getImgList() {
        if (ad != null) {
            return ad.getImgList();
        }
        // Collections.emptyList is immutable as well, so the fallback list must only be read.
        return Collections.emptyList();
    }

    @Override
    public String getImgUrl() {
        if (ad != null) {
            return ad.getImgUrl();
        }
        return "";
    }

    @Override
    public int getPictureHeight() {
        if (ad != null) {
            return ad.getPictureHeight();
        }
        return 0;
    }

    @Override
    public int getPictureWidth() {
        if (ad != null) {
            return ad.getPictureWidth();
        }
        return 0;
    }

    @Override
    public int getProgress() {
        if (ad != null) {
            return ad.getProgress();
        }
        return 0;
    }

    @Override
    public String getTitle() {
        if (ad != null) {
            return ad.getTitle();
        }
        return "";
    }

    @Override
    public int getVideoCurrentPosition() {
        if (ad != null) {
            return ad.getVideoCurrentPosition();
        }
        return 0;
    }

    @Override
    public int getVideoDuration() {
        if (ad != null) {
            return ad.getVideoDuration();
        }
        return 0;
    }

    @Override
    public boolean isAppAd() {
        if (ad != null) {
            return ad.isAppAd();
        }
        return false;
    }

    @Override
    public boolean isValid() {
        // A delegate over null is always reported as invalid.
        if (ad != null) {
            return ad.isValid();
        }
        return false;
    }

    @Override
    public boolean isWeChatCanvasAd() {
        if (ad != null) {
            return ad.isWeChatCanvasAd();
        }
        return false;
    }

    @Override
    public void negativeFeedback() {
        // Without an inner ad the feedback request is dropped silently.
        if (ad != null) {
            ad.negativeFeedback();
        }
    }

    @Override
    public void pauseAppDownload() {
        if (ad != null) {
            ad.pauseAppDownload();
        }
    }

    @Override
    public void pauseVideo() {
        if (ad != null) {
            ad.pauseVideo();
        }
    }

    @Override
    public void resume() {
        if (ad != null) {
            ad.resume();
        }
    }

    @Override
    public void resumeAppDownload() {
        if (ad != null) {
            ad.resumeAppDownload();
        }
    }

    @Override
    public void resumeVideo() {
        if (ad != null) {
            ad.resumeVideo();
        }
    }


    @Override
    public void sendLossNotification(int winnerPrice, int lossReason, String adnId) {
        // Win and loss notices, in both int and map form, reach the inner ad unchanged. The
        // delegate does not alter prices or reasons, and drops them silently without an ad.
        if (ad != null) {
            ad.sendLossNotification(winnerPrice, lossReason, adnId);
        }
    }

    @Override
    public void sendWinNotification(int secPrice) {
        if (ad != null) {
            ad.sendWinNotification(secPrice);
        }
    }

    @Override
    public void sendLossNotification(Map<String, Object> map) {
        if (ad != null) {
            ad.sendLossNotification(map);
        }
    }

    @Override
    public void sendWinNotification(Map<String, Object> map) {
        if (ad != null) {
            ad.sendWinNotification(map);
        }
    }


    @Override
    public void setBidECPM(int ecpm) {
        // The bid value is passed on as given; no range check happens here.
        if (ad != null) {
            ad.setBidECPM(ecpm);
        }
    }


    @Override
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        if (ad != null) {
            ad.setDownloadConfirmListener(listener);
        }
    }

    @Override
    public void setNativeAdEventListener(NativeADEventListener onADEventListener) {
        if (ad != null) {
            // The caller's listener is never stored on the delegate; only the wrapper built here
            // holds it. Without an inner ad the listener is discarded and will never be called.
            ad.setNativeAdEventListener(new EventListenerWrapper(adId, onADEventListener));
        }
    }


    @Override
    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
        if (ad != null) {
            ad.setNegativeFeedbackListener(listener);
        }
    }

    @Override
    public void setVideoMute(boolean mute) {
        if (ad != null) {
            // Video controls, namely mute, start, stop, pause and resume, are no-ops without an
            // inner ad, and nothing tells the caller the call had no effect.
            ad.setVideoMute(mute);
        }
    }

    @Override
    public void startVideo() {
        if (ad != null) {
            ad.startVideo();
        }
    }

    @Override
    public void stopVideo() {
        if (ad != null) {
            ad.stopVideo();
        }
    }

    /**
     * Sits between the inner ad and the caller's listener. Errors and status changes pass straight
     * through, while exposures and clicks also trigger an s0 call with the stored id.
     */
    public static class EventListenerWrapper implements NativeADEventListener {
        public NativeADEventListener delegate;

        /**
         * Passed to s0.b and s0.a exactly as given, including null.
         */
        public String adId;

        public EventListenerWrapper(String adId, final NativeADEventListener listener) {
            delegate = listener;
            this.adId = adId;
        }

        @Override
        public void onADError(AdError error) {
            // A null delegate is allowed; the event is then not forwarded at all.
            if (null != delegate) {
                delegate.onADError(error);
            }
        }

        @Override
        public void onADExposed() {
            if (null != delegate) {
                delegate.onADExposed();
            }

            // Runs after the caller's listener and whether or not one was set, so an exposure
            // reaches s0.b even with a null delegate. If the delegate throws, this call is
            // skipped.
            s0.b(adId, 1);
        }

        @Override
        public void onADClicked() {
            if (null != delegate) {
                delegate.onADClicked();
            }

            // Same order as onADExposed: the caller sees the click first, then s0.a gets the id
            // and 1. An exception from the delegate skips this call.
            s0.a(adId, 1);
        }

        @Override
        public void onADStatusChanged() {
            // Status changes trigger no s0 call.
            if (null != delegate) {
                delegate.onADStatusChanged();
            }
        }
    }

}
