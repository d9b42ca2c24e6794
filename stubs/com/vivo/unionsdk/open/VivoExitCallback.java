package com.vivo.unionsdk.open;

/**
 * Stand-in for vivo account's exit callback.
 */
public interface VivoExitCallback {
    void onExitCancel();
    void onExitConfirm();
}
