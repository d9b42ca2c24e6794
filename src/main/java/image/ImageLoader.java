/*
 * An eagerly built singleton holds one BitmapLoader, whose single-thread executor runs requests
 * one at a time in the order submitted. Each request opens the URL, decodes its stream and always
 * ends by calling the listener, with null when anything failed.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images off the main thread.
 */
public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    private final BitmapLoader bitmapLoader = new BitmapLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public BitmapLoader getBitmapLoader() {
        return bitmapLoader;
    }

    /** Reads bitmaps from URLs on one background thread. */
    public static class BitmapLoader {

        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        /**
         * Reads the bitmap at the URL and tells the listener on the loader thread; a failure
         * is logged under the tag and told as null.
         */
        public void loadBitmap(final String tag, final String url, final ImageCallbacks.Listener listener) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    // try-with-resources closes the stream even when decoding fails; decodeStream
                    // returns null for data it cannot decode, which reaches the listener without a
                    // log line.
                    try (InputStream in = new URL(url).openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (Exception e) {
                        Log.w(tag, "cannot load " + url + ": " + e);
                    }
                    // Outside the try, so every request reaches the listener exactly once.
                    listener.onBitmapLoaded(bitmap);
                }
            });
        }
    }
}
