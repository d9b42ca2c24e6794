package com.vivo.unionsdk.open;

/**
 * Stand-in for vivo account's login callback.
 */
public interface VivoAccountCallback {
    void onVivoAccountLogin(String openId, String user, String token);
    void onVivoAccountLogout(int code);
    void onVivoAccountLoginCancel();
}
