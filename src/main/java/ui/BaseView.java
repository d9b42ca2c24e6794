/*
 * Wraps a TextView whose touch listener calls reset on press and restore on release or cancel;
 * both are empty here for subclasses to fill. setAttribute parses text, colors and gradients,
 * applies them to the view and keeps them in fields, so a subclass can rebuild the unpressed look
 * from textColor, backgroundIsGradient, backgroundColor and backgroundGradient.
 */
package ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import util.ColorParser;

/**
 * Base of the engine's text controls: wraps a TextView, applies the base attributes and
 * highlights while pressed through {@link #reset()} and {@link #restore()}.
 */
public class BaseView {

    public Context context;
    public View view;
    /**
     * Uses the runtime class, so each subclass gets its own name.
     */
    public String tag = getClass().getSimpleName();

    public int textColor;
    public int backgroundColor;
    public boolean backgroundIsGradient;
    public ColorParser.Gradient backgroundGradient;

    public BaseView(Context context) {
        this.context = context;
        TextView textView = new TextView(context);
        // Starts as the TextView's default color, so it holds a value even when no textColor
        // attribute is set.
        textColor = textView.getCurrentTextColor();
        // Without clickable, a view with no other click handling refuses ACTION_DOWN and never
        // receives the UP or CANCEL that triggers restore.
        textView.setClickable(true);
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        reset();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        restore();
                        break;
                }
                // Returning false lets the TextView's own touch handling, such as pressed state
                // and clicks, still run.
                return false;
            }
        });
        view = textView;
    }

    /**
     * Sets one attribute: text, textColor, backgroundColor (a color or a gradient).
     */
    public void setAttribute(String name, String value) {
        // Unknown names fall through and are ignored.
        switch (name) {
            case "text":
                ((TextView) view).setText(value);
                break;
            case "textColor":
                textColor = ColorParser.parseColor(value);
                ((TextView) view).setTextColor(textColor);
                break;
            case "backgroundColor":
                // Any comma marks a gradient, e.g. "#FF0000,#0000FF" becomes a two-color
                // left-to-right gradient; backgroundIsGradient records which field holds the
                // current background.
                backgroundIsGradient = ColorParser.isGradient(value);
                if (backgroundIsGradient) {
                    backgroundGradient = ColorParser.parseGradient(value);
                    setBackgroundGradient(backgroundGradient);
                } else {
                    backgroundColor = ColorParser.parseColor(value);
                    setBackgroundColor(backgroundColor);
                }
                break;
        }
    }

    public void setBackgroundColor(int color) {
        view.setBackgroundColor(color);
    }

    public void setBackgroundGradient(ColorParser.Gradient gradient) {
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradient.colors));
    }

    /**
     * Called once the attributes are set, to load what they name.
     */
    public void onLoad() {
    }

    /**
     * Called on press: applies the pressed look.
     */
    public void reset() {
    }

    /**
     * Called on release: brings back the look from before the press.
     */
    public void restore() {
    }
}
