package com.cyletec;

import android.graphics.Color;

/**
 * Class containing some static utility methods.
 */
public abstract class ColorUtils {

    public static final ThreadLocal threadCache = new ThreadLocal<>();

    /**
     * Composite two potentially translucent colors over each other and returns the result.
     * The first color is drawn over the second one.
     */
    public static int compositeColors(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        // Combined alpha uses integer division. Example: fgAlpha 128 and bgAlpha 128 give 255 -
        // (127*127)/255 = 255 - 63 = 192. If either alpha is 255, the result is 255.
        int a = 0xFF - (((0xFF - fgAlpha) * (0xFF - bgAlpha)) / 0xFF);

        int r = compositeComponent(Color.red(foreground), fgAlpha,
                Color.red(background), bgAlpha, a);
        int g = compositeComponent(Color.green(foreground), fgAlpha,
                Color.green(background), bgAlpha, a);
        int b = compositeComponent(Color.blue(foreground), fgAlpha,
                Color.blue(background), bgAlpha, a);

        return Color.argb(a, r, g, b);
    }

    /**
     * Set the alpha component of {@code color} to be {@code alpha}.
     * Returns 0 when {@code alpha} is outside 0..255.
     */
    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            Logger2.report("alpha must be between 0 and 255.");
            return 0;
        }
        // Keeps the RGB bits and puts alpha in bits 24 to 31. Example: withAlpha(0xFF112233, 0x80)
        // gives 0x80112233.
        return (color & 0x00ffffff) | (alpha << 24);
    }

    public static int compositeComponent(int fgC, int fgA, int bgC, int bgA, int a) {
        // Both colors fully transparent: returns 0 to avoid dividing by zero.
        if (a == 0) return 0;
        return ((0xFF * fgC * fgA) + (bgC * bgA * (0xFF - fgA))) / (a * 0xFF);
    }

    /**
     * Converts a color from CIE XYZ to an sRGB color int.
     */
    public static int xyzToRgb(double x, double y, double z) {
        // Inputs are expected on a 0 to 100 scale, and the division brings them to 0 to 1.
        double r = (3.2406 * x - 1.5372 * y - 0.4986 * z) / 100;
        double g = (-0.9689 * x + 1.8758 * y + 0.0415 * z) / 100;
        double b = (0.0557 * x - 0.2040 * y + 1.0570 * z) / 100;

        // sRGB transfer: linear below 0.0031308 and the gamma curve above it, repeated for each
        // channel.
        if (r > 0.0031308)
            r = 1.055 * Math.pow(r, 1.0 / 2.4) - 0.055;
        else
            r *= 12.92;

        if (g > 0.0031308)
            g = 1.055 * Math.pow(g, 1.0 / 2.4) - 0.055;
        else
            g *= 12.92;

        if (b > 0.0031308)
            b = 1.055 * Math.pow(b, 1.0 / 2.4) - 0.055;
        else
            b *= 12.92;

        int ir = (int) Math.round(r * 255);
        int ig = (int) Math.round(g * 255);
        int ib = (int) Math.round(b * 255);

        // Out-of-gamut XYZ can round outside 0 to 255, so each channel is clamped first.
        return Color.rgb(ir < 0 ? 0 : Math.min(ir, 255), ig < 0 ? 0 : Math.min(ig, 255), ib < 0 ? 0 : Math.min(ib, 255));
    }
}
