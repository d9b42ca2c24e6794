package com.vivo.mobilead.ad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;

/**
 * Stand-in for a vivo ad slot: loads on the main looper and shows a plain placeholder, as a
 * dialog or as a view in a container; a tap reports a click, the close button the close.
 */
public class AdSlot {

    /** What the slot reports. */
    public interface Listener {
        void onReady();
        void onFailed(String error);
        void onShow();
        void onClick();
        void onClose();
    }

    public final Activity activity;
    public final String positionId;
    public final Listener listener;
    public boolean ready;
    public Dialog dialog;
    public View view;

    public AdSlot(Activity activity, String positionId, Listener listener) {
        this.activity = activity;
        this.positionId = positionId;
        this.listener = listener;
    }

    /** Answers ready, or failed while vivo ads are not initialised or the position id is empty. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (VivoAdManager.getInstance().config == null) {
                listener.onFailed("vivo ads not initialised");
            } else if (TextUtils.isEmpty(positionId)) {
                listener.onFailed("empty position id");
            } else {
                ready = true;
                listener.onReady();
            }
        });
    }

    /** Shows the loaded ad in the container, or as a dialog when the container is null. */
    public void show(ViewGroup container, ViewGroup.LayoutParams params) {
        ready = false;
        LinearLayout box = new LinearLayout(activity);
        TextView ad = new TextView(activity);
        ad.setText("ad " + positionId);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFF000000 | positionId.hashCode() & 0x7F7F7F);
        ad.setOnClickListener(v -> listener.onClick());
        box.addView(ad, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        Button close = new Button(activity);
        close.setText("Close");
        Dialog shown = container == null ? new Dialog(activity) : null;
        close.setOnClickListener(v -> close(shown, box));
        box.addView(close);
        view = box;
        dialog = shown;
        if (container == null) {
            dialog.setContentView(box);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            container.addView(box, params);
        }
        listener.onShow();
    }

    /** Takes the last ad shown off the screen and reports the close. */
    public void close() {
        close(dialog, view);
    }

    /** Takes the ad in the dialog, or else the view, off the screen and reports the close. */
    void close(Dialog shown, View box) {
        if (shown != null) {
            shown.dismiss();
        } else {
            ((ViewGroup) box.getParent()).removeView(box);
        }
        listener.onClose();
    }
}
