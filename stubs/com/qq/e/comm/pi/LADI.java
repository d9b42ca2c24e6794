package com.qq.e.comm.pi;

import java.util.Map;

/** Stand-in for the Tencent ad SDK: the type and the members this project calls or overrides. */
public interface LADI {
    int getECPM();

    String getECPMLevel();

    Map<String, Object> getExtraInfo();

    boolean isValid();
}
