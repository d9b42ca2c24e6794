/*
 * isGradient checks only for a comma; parseGradient splits on commas and parses each part like a
 * single color.
 */
package util;

import android.graphics.Color;

/**
 * Parses color attributes: "#RRGGBB", "#AARRGGBB" or a color name, or a gradient of two or
 * more such colors separated by commas, drawn left to right.
 */
public class ColorParser {

    /** A gradient's colors, left to right. */
    public static class Gradient {
        public int[] colors;
    }

    public static boolean isGradient(String value) {
        return value != null && value.contains(",");
    }

    public static int parseColor(String value) {
        // Trimmed so "#FF0000, #0000FF" works; Color.parseColor throws IllegalArgumentException on
        // text it does not know.
        return Color.parseColor(value.trim());
    }

    public static Gradient parseGradient(String value) {
        // split drops trailing empty parts, so "#FF0000," yields one color.
        String[] parts = value.split(",");
        Gradient gradient = new Gradient();
        gradient.colors = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            gradient.colors[i] = parseColor(parts[i]);
        }
        return gradient;
    }
}
