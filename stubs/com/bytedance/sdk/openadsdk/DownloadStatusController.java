package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK: the type and the members this project calls or overrides. */
public interface DownloadStatusController {
}
