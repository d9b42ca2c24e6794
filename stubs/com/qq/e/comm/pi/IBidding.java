package com.qq.e.comm.pi;

import java.util.Map;

/** Stand-in for the Tencent ad SDK: the type and the members this project calls or overrides. */
public interface IBidding {
    void sendLossNotification(int winnerPrice, int lossReason, String adnId);

    void sendWinNotification(int secPrice);

    void sendLossNotification(Map<String, Object> map);

    void sendWinNotification(Map<String, Object> map);

    void setBidECPM(int ecpm);
}
