/*
 * Wraps a CSJSplashAd so its splash callbacks pass through a SplashAdListenerWrapper that the
 * constructor puts on the real ad. setSplashAdListener feeds the caller's listener into that
 * wrapper. Show calls s0.j and click calls s0.i with the code id and type before forwarding; close
 * only forwards. Card and click-eye listeners, views and show calls go to the wrapped ad
 * untouched.
 */
package app.ads.wrapper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.vivo.mobilead.util.s0;

import java.util.Map;

/**
 * 开屏广告包装类，统计展示与点击
 */
public class SplashAdWrapper extends AdWrapperBase<CSJSplashAd> implements CSJSplashAd {

    public final SplashAdListenerWrapper splashListener;

    public SplashAdWrapper(CSJSplashAd ad, String codeId, int type) {
        super(ad, codeId, type);
        splashListener = new SplashAdListenerWrapper(codeId, type);
        // Attaching in the constructor routes show and click events through the wrapper from the
        // start, before any caller listener exists.
        this.ad.setSplashAdListener(splashListener);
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
    public View getSplashCardView() {
        return ad.getSplashCardView();
    }

    @Override
    public int[] getSplashClickEyeSizeToDp() {
        return ad.getSplashClickEyeSizeToDp();
    }

    @Override
    public View getSplashClickEyeView() {
        return ad.getSplashClickEyeView();
    }

    @Override
    public View getSplashView() {
        return ad.getSplashView();
    }

    @Override
    public void hideSkipButton() {
        ad.hideSkipButton();
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        ad.setDownloadListener(downloadListener);
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        // Only swaps the inner listener; the wrapper attached to the ad stays in place, so even a
        // null listener leaves the s0 calls running.
        this.splashListener.setListener(listener);
    }

    @Override
    public void setSplashCardListener(SplashCardListener listener) {
        // Card and click-eye listeners reach the ad unwrapped, so their callbacks make no s0 call.
        ad.setSplashCardListener(listener);
    }

    @Override
    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        ad.setSplashClickEyeListener(listener);
    }

    @Override
    public void showSplashCardView(ViewGroup container, Activity activity) {
        ad.showSplashCardView(container, activity);
    }

    @Override
    public void showSplashClickEyeView(final ViewGroup container) {
        ad.showSplashClickEyeView(container);
    }

    @Override
    public void showSplashView(ViewGroup clickEyeContainer) {
        ad.showSplashView(clickEyeContainer);
    }

    @Override
    public void startClickEye() {
        ad.startClickEye();
    }

    public static class SplashAdListenerWrapper extends AdListenerBase<SplashAdListener> implements SplashAdListener {

        public SplashAdListenerWrapper(String codeId, int type) {
            super(codeId, type);
        }

        @Override
        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            // s0.i runs first, even when no listener has been set.
            s0.i(codeId, type);
            if (listener != null) listener.onSplashAdClick(csjSplashAd);
        }

        @Override
        public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
            // closeType is passed through unchanged and no s0 call is made.
            if (listener != null) listener.onSplashAdClose(csjSplashAd, closeType);
        }

        @Override
        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
            // s0.j precedes the caller's onSplashAdShow, matching the order used for clicks.
            s0.j(codeId, type);
            if (listener != null) listener.onSplashAdShow(csjSplashAd);
        }

    }

}
