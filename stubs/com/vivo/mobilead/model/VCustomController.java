package com.vivo.mobilead.model;

/**
 * Stand-in for vivo ads' privacy controller: what the network may use on the device.
 */
public interface VCustomController {
    boolean isCanUsePhoneState();
    boolean isCanUseLocation();
    boolean isCanUseAndroidId();
    boolean isCanUseMac();
    boolean isCanUseImsi();
    VLocation getLocation();
    boolean isCanUseApplist();
    boolean isCanUseWriteExternal();
    boolean isCanPersonalRecommend();
    String getImei();
    boolean isCanUseIp();
}
