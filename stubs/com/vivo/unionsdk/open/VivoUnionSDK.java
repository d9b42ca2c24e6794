package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.UUID;

/**
 * Stand-in for vivo account: login and exit each ask with a plain two-button dialog and answer
 * the callback with the button pressed.
 */
public class VivoUnionSDK {

    public static VivoAccountCallback accountCallback;

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /** Login answers a new open id and token. */
    public static void login(Activity activity) {
        // Each login makes a new random open id and token, unlike a real vivo account, whose open
        // id stays the same.
        ask(activity, "Log in with your vivo account?", "Log in", () -> {
            String openId = UUID.randomUUID().toString();
            accountCallback.onVivoAccountLogin(openId, "vivo-" + openId.substring(0, 8), UUID.randomUUID().toString());
        }, () -> accountCallback.onVivoAccountLoginCancel());
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        ask(activity, "Leave the game?", "Exit", callback::onExitConfirm, callback::onExitCancel);
    }

    static void ask(Activity activity, String message, String yes, Runnable onYes, Runnable onNo) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(yes, (d, w) -> onYes.run())
                .setNegativeButton("Cancel", (d, w) -> onNo.run())
                .show();
    }
}
