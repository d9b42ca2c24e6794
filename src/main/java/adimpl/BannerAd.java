/*
 * All BannerAd instances, subclasses included, share one slot through the static shown field.
 * display closes whatever banner is in the slot, attaches the channel's container to the
 * activity's content view the first time, shows this banner's slot there at its gravity and size
 * in pixels, and stamps HTMonitor.lastBannerTime. shown is cleared only in onClose.
 */
package adimpl;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ht.adsdk.core.config.HTMonitor;

import app.ads.AdManager;
import unit.AdUnit;

/**
 * Banner ad, shown in the channel's one banner slot at its position and size.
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
        // Banners pass no listener to AdUnit.
        super(type, activity, id, null);
        this.position = position;
        this.width = width;
        this.height = height;
    }

    /**
     * Takes the banner on screen off and puts this one in the slot, the channel's banner
     * container, which goes onto the activity when the first banner shows.
     */
    @Override
    protected void display() {
        // Closing the previous banner first keeps at most one banner in the shared slot.
        hide();
        FrameLayout container = AdManager.getInstance().getBannerContainer(activity);
        // Once added, the container keeps its parent, so later displays skip adding it again.
        if (container.getParent() == null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
        }
        // Sizes are converted from dp to pixels and truncated by the cast, for example 321 dp at
        // density 1.5 gives 481.5, so 481 px.
        float dp = activity.getResources().getDisplayMetrics().density;
        slot.show(container,
                new FrameLayout.LayoutParams((int) (width * dp), (int) (height * dp), position));
        shown = this;
        // Records the show time in milliseconds since the epoch.
        HTMonitor.lastBannerTime = System.currentTimeMillis();
    }

    /** Takes the banner on screen off the slot; nothing when none is. */
    public void hide() {
        // Acts on whichever banner is in the slot, even when that is this one or another subclass
        // instance.
        if (shown != null) {
            shown.slot.close();
        }
    }

    /** Closed by its own button or by hide(): the slot is empty. */
    @Override
    public void onClose() {
        // Clears the static slot before AdUnit's own close handling runs.
        shown = null;
        super.onClose();
    }
}
