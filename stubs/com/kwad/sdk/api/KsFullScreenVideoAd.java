package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK: the type and the members this project calls or overrides. */
public interface KsFullScreenVideoAd {

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onSkippedVideo();

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoPlayError(int code, int extra);
    }
}
