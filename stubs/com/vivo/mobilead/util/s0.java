package com.vivo.mobilead.util;

import android.util.Log;

/**
 * Stand-in for the vivo ad network's report call. Each method writes one line to android.util.Log
 * under the tag "s0", naming the method, the key and the type, so tests can read it with ShadowLog.
 */
public class s0 {

    public static final String TAG = "s0";

    public static void a(String key, int type) {
        Log.i(TAG, "a " + key + " " + type);
    }

    public static void b(String key, int type) {
        Log.i(TAG, "b " + key + " " + type);
    }

    public static void d(String key, int type) {
        Log.i(TAG, "d " + key + " " + type);
    }

    public static void e(String key, int type) {
        Log.i(TAG, "e " + key + " " + type);
    }

    public static void f(String key, int type) {
        Log.i(TAG, "f " + key + " " + type);
    }

    public static void g(String key, int type) {
        Log.i(TAG, "g " + key + " " + type);
    }

    public static void h(String key, int type) {
        Log.i(TAG, "h " + key + " " + type);
    }

    public static void i(String key, int type) {
        Log.i(TAG, "i " + key + " " + type);
    }

    public static void j(String key, int type) {
        Log.i(TAG, "j " + key + " " + type);
    }

    public static void k(String key, int type) {
        Log.i(TAG, "k " + key + " " + type);
    }
}
