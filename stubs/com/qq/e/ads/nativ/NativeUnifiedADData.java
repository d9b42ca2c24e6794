package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.ApkDownloadComplianceInterface;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.LADI;
import com.qq.e.comm.pi.NFBI;

import java.util.List;

/** Stand-in for the Tencent ad SDK: the type and the members this project calls or overrides. */
public interface NativeUnifiedADData extends LADI, IBidding, NFBI, ApkDownloadComplianceInterface {
    void bindAdToCustomVideo(ViewGroup customView, Context mContext, List<View> pillViewList, List<View> toutiaoViewList);

    void bindAdToView(Context context, NativeAdContainer nativeAdContainer, FrameLayout.LayoutParams layoutParams, List<View> clickableViews);

    void bindAdToView(Context context, NativeAdContainer nativeAdContainer, FrameLayout.LayoutParams layoutParams, List<View> clickableViews, List<View> creativeViews);

    void bindCTAViews(List<View> clickableViews);

    void bindImageViews(List<ImageView> imageViews, int placeholderId);

    void bindImageViews(List<ImageView> imageViews, byte[] imageBytes);

    void bindMediaView(MediaView mediaView, VideoOption videoOption, NativeADMediaListener mediaListener);

    void destroy();

    boolean equalsAdData(NativeUnifiedADData nativeUnifiedADData);

    int getAdPatternType();

    NativeUnifiedADAppMiitInfo getAppMiitInfo();

    double getAppPrice();

    int getAppScore();

    int getAppStatus();

    String getButtonText();

    String getCTAText();

    CustomizeVideo getCustomizeVideo();

    String getDesc();

    long getDownloadCount();

    String getIconUrl();

    List<String> getImgList();

    String getImgUrl();

    int getPictureHeight();

    int getPictureWidth();

    int getProgress();

    String getTitle();

    int getVideoCurrentPosition();

    int getVideoDuration();

    boolean isAppAd();

    boolean isWeChatCanvasAd();

    void negativeFeedback();

    void pauseAppDownload();

    void pauseVideo();

    void resume();

    void resumeAppDownload();

    void resumeVideo();

    void setNativeAdEventListener(NativeADEventListener onADEventListener);

    void setVideoMute(boolean mute);

    void startVideo();

    void stopVideo();
}
