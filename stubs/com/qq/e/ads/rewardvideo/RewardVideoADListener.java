package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

/** Stand-in for the Tencent ad SDK: the type and the members this project calls or overrides. */
public interface RewardVideoADListener {
    void onADClick();

    void onADClose();

    void onADExpose();

    void onADLoad();

    void onADShow();

    void onError(AdError error);

    void onReward(Map<String, Object> map);

    void onVideoCached();

    void onVideoComplete();
}
