/*
 * Wraps one ad slot, created at construction with this unit as its listener. show displays a ready
 * ad at once or loads with showWhenReady set, and onReady then displays it; the slot's other
 * callbacks are logged and, except clicks, forwarded to the optional AdListener.
 */
package unit;

import android.app.Activity;
import android.text.TextUtils;

import com.vivo.mobilead.ad.AdSlot;

import listener.AdListener;
import util.LogUtil;

/**
 * One ad of the channel: loads and shows through a vivo ad slot and tells its listener.
 */
public class AdUnit implements AdSlot.Listener {

    /** The kinds of ad; banner kinds show in the activity, the others full screen. */
    public enum Type {
        REWARD, FULL_VIDEO, INSERT, NATIVE, SPLASH, BANNER, BANNER2, NATIVE_BANNER, NATIVE_BANNER2
    }

    public static final String TAG = "AdUnit";

    public final Type type;
    public final Activity activity;
    public final String id;
    public final AdListener listener;
    public final AdSlot slot;
    /**
     * Set by every load call and cleared when onReady consumes it, so load(false) before the ad is
     * ready cancels a pending show.
     */
    public boolean showWhenReady;

    public AdUnit(Type type, Activity activity, String id, AdListener listener) {
        this.type = type;
        this.activity = activity;
        this.id = id;
        this.listener = listener;
        slot = new AdSlot(activity, id, this);
    }

    /** True when the unit has a position id. */
    public boolean isValid() {
        // TextUtils.isEmpty counts both null and the empty string as missing.
        return !TextUtils.isEmpty(id);
    }

    /** True while a loaded ad waits to be shown. */
    public boolean isReady() {
        return slot.ready;
    }

    /** Loads an ad; when show, shows it once it is ready. */
    public void load(boolean show) {
        showWhenReady = show;
        slot.load();
    }

    /** Shows the loaded ad, or loads one and shows it when ready. */
    public void show() {
        if (isReady()) {
            display();
        } else {
            load(true);
        }
    }

    /** Puts the loaded ad on screen; full-screen kinds show as a dialog. */
    protected void display() {
        // Subclasses override this; the base passes null for both arguments.
        slot.show(null, null);
    }

    @Override
    public void onReady() {
        if (showWhenReady) {
            // Cleared before display so a later ready event from load(false) keeps the ad waiting
            // instead of showing it again.
            showWhenReady = false;
            display();
        }
    }

    @Override
    public void onFailed(String error) {
        LogUtil.d(TAG, type + " failed: " + error);
        if (listener != null) {
            listener.onFailed();
        }
    }

    @Override
    public void onShow() {
        LogUtil.d(TAG, type + " shown");
        if (listener != null) {
            listener.onShown();
        }
    }

    @Override
    public void onClick() {
        LogUtil.d(TAG, type + " clicked");
    }

    @Override
    public void onClose() {
        LogUtil.d(TAG, type + " closed");
        if (listener != null) {
            listener.onClosed();
        }
    }
}
