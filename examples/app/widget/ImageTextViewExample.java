/*
 * Sets ImageTextView attributes as strings, calls onLoad, and prints what the TextView it built
 * ends up holding. The first image is a local resource. The second is a 40x20 PNG written to a
 * temp file and loaded by file URL; that load finishes off the main thread, so the test waits for
 * a posted message before idling the looper. A touch down and up follow, and show prints after
 * each to compare normal and highlight styling.
 */
package app.widget;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Builds an ImageTextView, loads a local and a file URL image, presses and releases it. */
@RunWith(RobolectricTestRunner.class)
public class ImageTextViewExample {

    /**
     * Assumes itv.view is a TextView and its background a GradientDrawable; any other type throws
     * ClassCastException.
     */
    private static void show(String step, ImageTextView itv) {
        TextView tv = (TextView) itv.view;
        String[] sides = {"left", "top", "right", "bottom"};
        String image = "none";
        // All four compound sides are scanned. If more than one holds a drawable, the last one in
        // the order left, top, right, bottom is reported.
        for (int i = 0; i < 4; i++) {
            Drawable d = tv.getCompoundDrawables()[i];
            if (d != null) {
                image = d.getClass().getSimpleName() + " " + d.getIntrinsicWidth() + "x"
                        + d.getIntrinsicHeight() + " on the " + sides[i];
            }
        }
        String background = "";
        for (int color : ((GradientDrawable) tv.getBackground()).getColors()) {
            // Each colour prints as eight hex digits with alpha first; opaque white, the int -1,
            // prints as #FFFFFFFF.
            background += String.format(" #%08X", color);
        }
        System.out.printf("%-22s text=\"%s\" textColor=#%08X gradient=%s image=%s%n", step, tv.getText(),
                tv.getCurrentTextColor(), background.trim(), image);
    }

    @Test
    public void run() throws Exception {
        ImageTextView itv = new ImageTextView(RuntimeEnvironment.getApplication());
        itv.setAttribute("text", "Play");
        itv.setAttribute("textColor", "#333333");
        itv.setAttribute("backgroundColor", "#ffffff,#cccccc");
        itv.setAttribute("highlightTextColor", "#ffffff");
        itv.setAttribute("highlightBackgroundColor", "#ff8800,#ff0044");
        itv.setAttribute("direction", "column");
        itv.setAttribute("image", "local://widget_icon");
        itv.onLoad();
        show("local image, column:", itv);

        // The PNG is a solid blue 40x20 ARGB bitmap written at quality 100, and the file is
        // removed when the JVM exits.
        File png = File.createTempFile("example", ".png");
        png.deleteOnExit();
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        itv.setAttribute("direction", "row_reverse");
        itv.setAttribute("image", png.toURI().toString());
        itv.onLoad();
        show("file URL, loading:", itv);
        // Spins while the main looper has nothing queued, that is, until the file load posts its
        // result; if nothing is ever posted, this never ends. idle() then runs the posted work.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        show("file URL, row_reverse:", itv);

        // A down event and then an up event, both at 0,0 with time 0, sent straight to the view.
        itv.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        show("pressed:", itv);
        itv.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        show("released:", itv);
    }
}
