package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

/** Stand-in for the Pangle ad SDK: the type and the members this project calls or overrides. */
public interface CSJSplashAd {
    int getInteractionType();

    Map<String, Object> getMediaExtraInfo();

    View getSplashCardView();

    int[] getSplashClickEyeSizeToDp();

    View getSplashClickEyeView();

    View getSplashView();

    void hideSkipButton();

    void setDownloadListener(TTAppDownloadListener downloadListener);

    void setSplashAdListener(SplashAdListener listener);

    void setSplashCardListener(SplashCardListener listener);

    void setSplashClickEyeListener(SplashClickEyeListener listener);

    void showSplashCardView(ViewGroup container, Activity activity);

    void showSplashClickEyeView(final ViewGroup container);

    void showSplashView(ViewGroup clickEyeContainer);

    void startClickEye();

    interface SplashAdListener {
        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);

        void onSplashAdShow(CSJSplashAd ad);
    }

    /**
     * Empty in this stub, while the SDK's card and click-eye listeners declare callbacks.
     */
    interface SplashCardListener {
    }

    interface SplashClickEyeListener {
    }
}
