/*
 * Views touched in the listener need a post to the main thread, since the call arrives on the
 * loader's thread.
 */
package image;

import android.graphics.Bitmap;

/**
 * Callbacks of the image loader.
 */
public class ImageCallbacks {

    /** Told the loaded bitmap, or null when it could not be loaded; runs on the loader thread. */
    public interface Listener {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
