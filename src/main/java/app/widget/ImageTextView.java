package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import image.ImageLoader;

import image.ImageCallbacks;

import util.ColorParser;
import util.LocalUris;
import util.ResourceUtils;

import ui.BaseView;

public class ImageTextView extends BaseView {

    /**
     * These highlight flags are set only by setAttribute, and reset and restore change a color
     * only while its flag is true.
     */
    public boolean highlightTextColorEnabled;
    public int highlightTextColor;
    public boolean highlightBackgroundEnabled;
    public int highlightBackgroundColor;
    public boolean highlightBackgroundIsGradient;
    public ColorParser.Gradient highlightBackgroundGradient;

    public String image;
    public String highlightImage;
    public String highlightBackgroundImage;

    /**
     * Any value other than "column", "column_reverse" or "row_reverse" takes the default branch,
     * so "row" and unknown values put the drawable left of the text.
     */
    public String direction = "row";

    public ImageTextView(Context context) {
        super(context);
    }

    /**
     * Places the drawable on the side of the text given by the direction.
     */
    public final void applyDrawable(Drawable drawable) {
        // A null drawable leaves the current compound drawables as they are.
        if (drawable == null) {
            return;
        }
        // The arguments go left, top, right, bottom: "column" places the drawable above the text,
        // "column_reverse" below, and "row_reverse" to the right.
        switch (direction) {
            case "column":
                ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

                break;
            case "column_reverse":
                ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);

                break;
            case "row_reverse":
                ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

                break;
            default:
                ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                break;
        }
    }

    @Override
    public void reset() {
        super.reset();
        // Despite its name, reset switches to the highlight colors, and restore switches back.
        if (highlightTextColorEnabled) {
            ((TextView) view).setTextColor(highlightTextColor);
        }
        if (highlightBackgroundEnabled) {
            if (highlightBackgroundIsGradient) {
                setBackgroundGradient(highlightBackgroundGradient);
            } else {
                setBackgroundColor(highlightBackgroundColor);
            }
        }
    }

    public final void loadImage() {
        // A null or empty image returns before the clear below, so any drawable already shown
        // stays.
        if (TextUtils.isEmpty(image)) {
            return;
        }
        ((TextView) view).setCompoundDrawables(null, null, null, null);
        if (image.startsWith("local://")) {
            try {
                String uri = image.replace("local://", "");
                applyDrawable(ResourceUtils.getDrawable(context, LocalUris.resolve(context, uri)));
            } catch (Throwable ignore) {
            }
        } else {
            // The bitmap arrives through a listener, and the drawable is built and applied inside
            // ResourceUtils.runOnUiThread.
            ImageLoader.getInstance().getBitmapLoader().loadBitmap(tag, image, new ImageCallbacks.Listener() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap) {
                    if (bitmap == null) {
                        return;
                    }
                    ResourceUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Passing the view's Resources lets BitmapDrawable take the display
                            // density from them.
                            Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                            applyDrawable(drawable);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onLoad() {
        super.onLoad();
        loadImage();
    }

    /**
     * 获取原来的状态
     */
    @Override
    public void restore() {
        super.restore();
        if (highlightTextColorEnabled) {
            ((TextView) view).setTextColor(textColor);
        }
        if (highlightBackgroundEnabled) {
            // The choice follows the base backgroundIsGradient flag, not the highlight one.
            if (backgroundIsGradient) {
                setBackgroundGradient(backgroundGradient);
            } else {
                setBackgroundColor(backgroundColor);
            }
        }
    }

    @Override
    public void setAttribute(String name, String value) {
        // The base class sees every attribute first; names not matched below are ignored here.
        super.setAttribute(name, value);
        switch (name) {
            case "image":
                this.image = value;
                break;
            case "highlightImage":
                this.highlightImage = value;
                break;
            case "highlightBackgroundImage":
                this.highlightBackgroundImage = value;
                break;
            case "highlightBackgroundColor":
                // The color string is parsed as a gradient or a plain color, and either way
                // highlightBackgroundEnabled becomes true.
                if (ColorParser.isGradient(value)) {

                    this.highlightBackgroundIsGradient = true;
                    this.highlightBackgroundGradient = ColorParser.parseGradient(value);
                } else {

                    this.highlightBackgroundColor = ColorParser.parseColor(value);
                    this.highlightBackgroundIsGradient = false;
                }
                this.highlightBackgroundEnabled = true;
                break;
            case "highlightTextColor":
            // Both spellings set the same highlight color.
            case "highlightedTextColor":
                this.highlightTextColor = ColorParser.parseColor(value);
                highlightTextColorEnabled = true;
                break;
            case "direction":
                // The new direction takes effect only on the next applyDrawable call.
                direction = value;
                break;
        }
    }

}
