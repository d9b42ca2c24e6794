package com.vivo.mobilead.manager;

/**
 * Stand-in for vivo ads' init callback.
 */
public interface VInitCallback {
    void onSuccess();
    void onFailed(String error);
}
