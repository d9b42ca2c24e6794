/*
 * Drives ImageTextView through its string attributes and reads the results back from the TextView
 * in its view field: text and colors, the compound image placed by direction, and highlighting
 * while pressed. Images are applied by onLoad. A local name takes effect at once, while a URL is
 * read off the main thread and applied through a message posted to the main looper, so the test
 * must wait and then idle the looper.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ImageTextViewTest {

    private final ImageTextView itv = new ImageTextView(RuntimeEnvironment.getApplication());
    private final TextView tv = (TextView) itv.view;

    private Drawable[] drawables() {
        return tv.getCompoundDrawables();
    }

    private void press(int action) {
        // A single event at point 0,0; only the action matters to the highlight.
        tv.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    @Test
    public void attributesShowTextColorAndBackground() {
        itv.setAttribute("text", "Play");
        // Six hex digits give an opaque color, 0xff112233.
        itv.setAttribute("textColor", "#112233");
        // A comma list becomes a GradientDrawable with those colors in order; one color becomes a
        // ColorDrawable, and a named color such as green is accepted.
        itv.setAttribute("backgroundColor", "#ff0000,#0000ff");
        assertEquals("Play", tv.getText().toString());
        assertEquals(0xff112233, tv.getCurrentTextColor());
        assertTrue(Arrays.equals(new int[] {Color.RED, Color.BLUE}, ((GradientDrawable) tv.getBackground()).getColors()));
        itv.setAttribute("backgroundColor", "green");
        assertEquals(Color.GREEN, ((ColorDrawable) tv.getBackground()).getColor());
    }

    @Test
    public void localImageIsPlacedByDirectionAndUnknownOrNoImageLeavesNone() {
        String[] directions = {"row", "column", "row_reverse", "column_reverse"};
        itv.setAttribute("image", "local://widget_icon");
        // Compound drawables are ordered left, top, right, bottom, so row puts the image at index
        // 0, column at 1, row_reverse at 2 and column_reverse at 3; each onLoad must leave the
        // other three empty.
        for (int side = 0; side < 4; side++) {
            itv.setAttribute("direction", directions[side]);
            itv.onLoad();
            for (int i = 0; i < 4; i++) {
                assertEquals(directions[side] + " " + i, i == side, drawables()[i] != null);
            }
        }
        // An unknown drawable name leaves all four slots empty, removing the image from the
        // previous load.
        itv.setAttribute("image", "local://no_such_drawable");
        itv.onLoad();
        assertTrue(Arrays.equals(new Drawable[4], drawables()));

        ImageTextView plain = new ImageTextView(RuntimeEnvironment.getApplication());
        plain.setAttribute("text", "text only");
        plain.onLoad();
        assertTrue(Arrays.equals(new Drawable[4], ((TextView) plain.view).getCompoundDrawables()));
    }

    @Test
    public void urlImageLoadsOffMainThreadAndUnreadableUrlLeavesNone() throws Exception {
        File png = File.createTempFile("itv", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        itv.setAttribute("image", png.toURI().toString());
        itv.onLoad();
        assertNull(drawables()[0]);
        // Waits up to 500 times 10 ms for the loading thread to post to the main looper; until the
        // looper runs, no drawable may appear.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        assertNull(drawables()[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // The default direction is row, so the bitmap lands at the left.
        assertTrue(drawables()[0] instanceof BitmapDrawable);

        png.delete();
        // With the file gone, the load must log under the view's tag, and after the looper runs no
        // image stays.
        itv.onLoad();
        for (int i = 0; i < 500 && ShadowLog.getLogsForTag(itv.tag).isEmpty(); i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowLog.getLogsForTag(itv.tag).get(0));
        assertNull(drawables()[0]);
    }

    @Test
    public void pressHighlightsAndReleaseRestores() {
        itv.setAttribute("textColor", "#000000");
        itv.setAttribute("backgroundColor", "#ffffff");
        itv.setAttribute("highlightTextColor", "#ff0000");
        itv.setAttribute("highlightBackgroundColor", "#00ff00");
        press(MotionEvent.ACTION_DOWN);
        assertEquals(Color.RED, tv.getCurrentTextColor());
        assertEquals(Color.GREEN, ((ColorDrawable) tv.getBackground()).getColor());
        // Release restores the colors that were set before the press.
        press(MotionEvent.ACTION_UP);
        assertEquals(Color.BLACK, tv.getCurrentTextColor());
        assertEquals(Color.WHITE, ((ColorDrawable) tv.getBackground()).getColor());

        itv.setAttribute("backgroundColor", "#ffffff,#000000");
        itv.setAttribute("highlightBackgroundColor", "#ff0000,#0000ff");
        press(MotionEvent.ACTION_DOWN);
        assertTrue(Arrays.equals(new int[] {Color.RED, Color.BLUE}, ((GradientDrawable) tv.getBackground()).getColors()));
        press(MotionEvent.ACTION_CANCEL);
        assertTrue(Arrays.equals(new int[] {Color.WHITE, Color.BLACK}, ((GradientDrawable) tv.getBackground()).getColors()));

        // Mixed kinds: a gradient highlight over a solid background must restore the
        // ColorDrawable, and a solid highlight over a gradient must restore the gradient.
        itv.setAttribute("backgroundColor", "#ffffff");
        itv.setAttribute("highlightBackgroundColor", "#ff0000,#0000ff");
        press(MotionEvent.ACTION_DOWN);
        press(MotionEvent.ACTION_UP);
        assertEquals(Color.WHITE, ((ColorDrawable) tv.getBackground()).getColor());

        itv.setAttribute("backgroundColor", "#ffffff,#000000");
        itv.setAttribute("highlightBackgroundColor", "#00ff00");
        press(MotionEvent.ACTION_DOWN);
        press(MotionEvent.ACTION_UP);
        assertTrue(Arrays.equals(new int[] {Color.WHITE, Color.BLACK}, ((GradientDrawable) tv.getBackground()).getColors()));
    }
}
