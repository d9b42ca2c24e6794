package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Map;

/** Stand-in for the Pangle ad SDK: the type and the members this project calls or overrides. */
public interface TTFullScreenVideoAd {
    long getExpirationTimestamp();

    int getFullVideoAdType();

    int getInteractionType();

    Map<String, Object> getMediaExtraInfo();

    void setDownloadListener(TTAppDownloadListener downloadListener);

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void setShowDownLoadBar(boolean show);

    void showFullScreenVideoAd(Activity activity);

    void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String adn_scenes);

    interface FullScreenVideoAdInteractionListener {
        void onAdClose();

        void onAdShow();

        void onAdVideoBarClick();

        void onSkippedVideo();

        void onVideoComplete();
    }
}
