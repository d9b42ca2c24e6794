package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/** Stand-in for the Tencent ad SDK: the type and the members this project calls or overrides. */
public interface SplashADListener {
    void onADClicked();

    void onADDismissed();

    void onADExposure();

    void onADLoaded(long expireTimestamp);

    void onADPresent();

    void onADTick(long millisUntilFinished);

    void onNoAD(AdError error);
}
