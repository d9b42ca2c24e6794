package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/** Stand-in for the Pangle ad SDK: the type and the members this project calls or overrides. */
public interface TTNativeAd {
    void destroy();

    Bitmap getAdLogo();

    View getAdView();

    int getAppCommentNum();

    int getAppScore();

    int getAppSize();

    String getButtonText();

    ComplianceInfo getComplianceInfo();

    String getDescription();

    TTAdDislike getDislikeDialog(Activity activity);

    DislikeInfo getDislikeInfo();

    DownloadStatusController getDownloadStatusController();

    TTImage getIcon();

    List<TTImage> getImageList();

    int getImageMode();

    int getInteractionType();

    Map<String, Object> getMediaExtraInfo();

    String getSource();

    String getTitle();

    TTImage getVideoCoverImage();

    void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View dislikeView, AdInteractionListener listener);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> dislikeViews, View dislikeView, AdInteractionListener listener);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> clickExclusionView, List<View> titles, View adLogo, AdInteractionListener listener);

    void render();

    void setActivityForDownloadApp(Activity activity);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void setDislikeDialog(TTDislikeDialogAbstract dialog);

    void setDownloadListener(TTAppDownloadListener listener);

    void setEasyPlayWidgetListener(EasyPlayWidgetListener listener);

    void setExpressRenderListener(ExpressRenderListener listener);

    void showInteractionExpressAd(Activity activity);

    TTAdDislike getDislikeDialog(TTDislikeDialogAbstract dislikeDialogAbstract);

    void uploadDislikeEvent(String dislikeContent);

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    interface EasyPlayWidgetListener {
    }

    interface ExpressRenderListener {
    }
}
