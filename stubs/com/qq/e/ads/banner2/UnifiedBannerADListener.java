package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

/** Stand-in for the Tencent ad SDK: the type and the members this project calls or overrides. */
public interface UnifiedBannerADListener {
    void onADClicked();

    void onADClosed();

    void onADExposure();

    void onADLeftApplication();

    void onADReceive();

    void onNoAD(AdError error);
}
