package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** Stand-in for the Kuaishou ad SDK: the type and the members this project calls or overrides. */
public interface KsSplashScreenAd {

    /** The ad's view; its events go to the listener. */
    View getView(Context context, SplashScreenAdInteractionListener listener);

    interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowEnd();

        void onAdShowError(int code, String message);

        void onAdShowStart();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();

        void onDownloadTipsDialogShow();

        void onSkippedAd();
    }
}
