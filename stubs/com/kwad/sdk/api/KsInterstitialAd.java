package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK: the type and the members this project calls or overrides. */
public interface KsInterstitialAd {

    void setAdInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdClosed();

        void onAdShow();

        void onPageDismiss();

        void onVideoPlayEnd();

        void onSkippedAd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();
    }
}
