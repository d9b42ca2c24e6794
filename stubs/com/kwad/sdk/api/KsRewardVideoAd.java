package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK: the type and the members this project calls or overrides. */
public interface KsRewardVideoAd {

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    interface RewardAdInteractionListener {
        void onVideoSkipToEnd(long playDuration);

        void onAdClicked();

        void onExtraRewardVerify(int extraRewardType);

        void onPageDismiss();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onVideoPlayEnd();

        void onRewardVerify();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();
    }
}
