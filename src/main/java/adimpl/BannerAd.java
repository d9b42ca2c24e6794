package adimpl;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ht.adsdk.core.config.HTMonitor;

import unit.AdUnit;

/**
 * Banner ad, shown in the activity's one banner slot at its position and size.
 */
public class BannerAd extends AdUnit {

    /** The banner on screen in the banner slot, null when none. */
    public static BannerAd shown;

    /** Gravity of the banner in the activity. */
    public final int position;
    /** Size in dp. */
    public final int width;
    public final int height;

    public BannerAd(Type type, Activity activity, String id, int position, int width, int height) {
        super(type, activity, id, null);
        this.position = position;
        this.width = width;
        this.height = height;
    }

    /** Takes the banner on screen off and puts this one in the slot. */
    @Override
    protected void display() {
        if (shown != null) {
            shown.hide();
        }
        float dp = activity.getResources().getDisplayMetrics().density;
        slot.show(activity.findViewById(android.R.id.content),
                new FrameLayout.LayoutParams((int) (width * dp), (int) (height * dp), position));
        shown = this;
        HTMonitor.lastBannerTime = System.currentTimeMillis();
    }

    /** Takes this banner off the screen. */
    public void hide() {
        shown = null;
        slot.close();
    }
}
