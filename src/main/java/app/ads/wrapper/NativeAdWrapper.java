/*
 * Wraps a TTNativeAd and passes its calls straight to it, with one exception: each of the five
 * registerViewForInteraction overloads hands the ad a new NativeAdInteractionListenerWrapper
 * around the caller's listener, not the listener itself. That wrapper calls s0.i on either click
 * callback and s0.j on show, then forwards to the caller. Unlike the full-screen and splash
 * wrappers, nothing is attached in the constructor, so no s0 call happens until a view is
 * registered.
 */
package app.ads.wrapper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.ComplianceInfo;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.unified.base.annotation.Nullable;
import com.vivo.mobilead.util.s0;

import java.util.List;
import java.util.Map;

/**
 * 自渲染广告包装类，统计展示与点击
 */
public class NativeAdWrapper extends AdWrapperBase<TTNativeAd> implements TTNativeAd {

    public NativeAdWrapper(TTNativeAd ad, String codeId, int type) {
        super(ad, codeId, type);
    }

    @Override
    public void destroy() {
        // Releases the wrapped ad, but the wrapper keeps its reference, so later calls on the
        // wrapper still reach the destroyed ad.
        ad.destroy();
    }

    @Override
    public Bitmap getAdLogo() {
        return ad.getAdLogo();
    }

    @Override
    public View getAdView() {
        return ad.getAdView();
    }

    @Override
    public int getAppCommentNum() {
        return ad.getAppCommentNum();
    }

    @Override
    public int getAppScore() {
        return ad.getAppScore();
    }

    @Override
    public int getAppSize() {
        return ad.getAppSize();
    }

    @Override
    public String getButtonText() {
        return ad.getButtonText();
    }

    @Override
    public ComplianceInfo getComplianceInfo() {
        return ad.getComplianceInfo();
    }

    @Override
    public String getDescription() {
        return ad.getDescription();
    }

    @Override
    public TTAdDislike getDislikeDialog(Activity activity) {
        return ad.getDislikeDialog(activity);
    }

    @Override
    public DislikeInfo getDislikeInfo() {
        return ad.getDislikeInfo();
    }

    @Override
    public DownloadStatusController getDownloadStatusController() {
        return ad.getDownloadStatusController();
    }

    @Override
    public TTImage getIcon() {
        return ad.getIcon();
    }

    @Override
    public List<TTImage> getImageList() {
        return ad.getImageList();
    }

    @Override
    public int getImageMode() {
        return ad.getImageMode();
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
    public String getSource() {
        return ad.getSource();
    }

    @Override
    public String getTitle() {
        return ad.getTitle();
    }

    @Nullable
    @Override
    public TTImage getVideoCoverImage() {
        // May return null, as the annotation states; the value is passed back as is.
        return ad.getVideoCoverImage();
    }

    @Override
    public void registerViewForInteraction(@NonNull ViewGroup container, @NonNull View clickView, AdInteractionListener listener) {
        // Each registration builds a fresh wrapper, so registering twice gives two independent
        // wrappers with the same codeId and type. A null listener is still wrapped, leaving the s0
        // calls active with nothing forwarded.
        ad.registerViewForInteraction(container, clickView, new NativeAdInteractionListenerWrapper(listener, codeId, type));
    }

    @Override
    public void registerViewForInteraction(@NonNull ViewGroup container, @NonNull List<View> clickViews, @Nullable List<View> creativeViews, AdInteractionListener listener) {
        ad.registerViewForInteraction(container, clickViews, creativeViews, new NativeAdInteractionListenerWrapper(listener, codeId, type));
    }

    @Override
    public void registerViewForInteraction(@NonNull ViewGroup container, @NonNull List<View> clickViews, @Nullable List<View> creativeViews, @Nullable View dislikeView, AdInteractionListener listener) {
        ad.registerViewForInteraction(container, clickViews, creativeViews, dislikeView, new NativeAdInteractionListenerWrapper(listener, codeId, type));
    }

    @Override
    public void registerViewForInteraction(@NonNull ViewGroup container, @NonNull List<View> clickViews, @NonNull List<View> creativeViews, @Nullable List<View> dislikeViews, @Nullable View dislikeView, AdInteractionListener listener) {
        ad.registerViewForInteraction(container, clickViews, creativeViews, dislikeViews, dislikeView, new NativeAdInteractionListenerWrapper(listener, codeId, type));
    }

    /**
     * This is the only overload without nullness annotations. clickExclusionView, titles and
     * adLogo go through unchanged; only the listener is wrapped.
     */
    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> clickExclusionView, List<View> titles, View adLogo, AdInteractionListener listener) {
        ad.registerViewForInteraction(container, clickViews, creativeViews, clickExclusionView, titles, adLogo, new NativeAdInteractionListenerWrapper(listener, codeId, type));
    }

    @Override
    public void render() {
        ad.render();
    }

    @Override
    public void setActivityForDownloadApp(@NonNull Activity activity) {
        ad.setActivityForDownloadApp(activity);
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        // The dislike callback is passed unwrapped, so dislike events make no s0 call.
        ad.setDislikeCallback(activity, callback);
    }

    @Override
    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        ad.setDislikeDialog(dialog);
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
        ad.setDownloadListener(listener);
    }

    @Override
    public void setEasyPlayWidgetListener(EasyPlayWidgetListener listener) {
        ad.setEasyPlayWidgetListener(listener);
    }

    @Override
    public void setExpressRenderListener(ExpressRenderListener listener) {
        // Render, download, easy-play and dislike listeners all reach the ad unwrapped. Only
        // AdInteractionListener callbacks go through NativeAdInteractionListenerWrapper.
        ad.setExpressRenderListener(listener);
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        ad.showInteractionExpressAd(activity);
    }

    @Override
    public TTAdDislike getDislikeDialog(TTDislikeDialogAbstract dislikeDialogAbstract) {
        return ad.getDislikeDialog(dislikeDialogAbstract);
    }

    @Override
    public void uploadDislikeEvent(String dislikeContent) {
        ad.uploadDislikeEvent(dislikeContent);
    }

    public static class NativeAdInteractionListenerWrapper extends AdListenerBase<AdInteractionListener> implements AdInteractionListener {

        public NativeAdInteractionListenerWrapper(AdInteractionListener listener, String codeId, int type) {
            super(codeId, type);
            // Sets the inherited listener field directly at construction. The full-screen and
            // splash listener wrappers instead receive theirs later through setListener.
            this.listener = listener;
        }

        @Override
        public void onAdClicked(View view, TTNativeAd ad) {
            // onAdClicked and onAdCreativeClick both call s0.i with the same codeId and type, so a
            // creative click and a plain click are not told apart at this point.
            s0.i(codeId, type);
            if (listener != null) listener.onAdClicked(view, ad);
        }

        @Override
        public void onAdCreativeClick(View view, TTNativeAd ad) {
            s0.i(codeId, type);
            if (listener != null) listener.onAdCreativeClick(view, ad);
        }

        @Override
        public void onAdShow(TTNativeAd ad) {
            // s0.j is called before forwarding. The ad argument from the SDK is forwarded
            // unchanged, not replaced by the wrapper.
            s0.j(codeId, type);
            if (listener != null) listener.onAdShow(ad);
        }
    }
}
