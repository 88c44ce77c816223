/*
 * Applies shimmer layout attributes from a TypedArray on top of KeysetWrapper's own handling. Mode
 * 1 adds base and highlight color handling. Any other mode defers wholly to the superclass, and
 * its constructor sets alphaHighlight on the settings.
 */
package com.cyletec;

import android.content.res.TypedArray;

public final class ShimmerStyleParser extends KeysetWrapper {
    public final int mode;

    @Override
    public KeysetWrapper applyAttributes(TypedArray typedArray) {
        switch (this.mode) {
            case 1:
                ShimmerSettings settings = (ShimmerSettings) this.settings;
                // The shared attributes are applied first, so the two colors below are applied
                // last.
                super.applyAttributes(typedArray);
                if (typedArray.hasValue(ShimmerAttrs.ShimmerFrameLayout_shimmer_base_color)) {
                    // Take the RGB part of the attribute and keep the current alpha
                    int color = typedArray.getColor(ShimmerAttrs.ShimmerFrameLayout_shimmer_base_color, settings.baseColor) & 0xffffff;
                    int baseColor = settings.baseColor;
                    // -16777216 is 0xFF000000. For example, a current base of 0x4CFFFFFF and an
                    // attribute of 0xFF112233 give 0x4C112233.
                    settings.baseColor = (baseColor & (-16777216)) | color;
                }
                if (typedArray.hasValue(ShimmerAttrs.ShimmerFrameLayout_shimmer_highlight_color)) {
                    // The highlight color is taken whole, alpha included.
                    settings.highlightColor = typedArray.getColor(ShimmerAttrs.ShimmerFrameLayout_shimmer_highlight_color, settings.highlightColor);
                    break;
                }
                break;
            default:
                // Only this path returns the superclass's result. Mode 1 returns this instance.
                return super.applyAttributes(typedArray);
        }
        return this;
    }

    @Override
    public final KeysetWrapper copy() {
        int mode = this.mode;
        return this;
    }

    public ShimmerStyleParser(int mode) {
        super(6);
        this.mode = mode;
        // Mode 1 keeps the settings' default alphaHighlight. Every other mode turns it on.
        switch (mode) {
            case 1:
                break;
            default:
                ((ShimmerSettings) this.settings).alphaHighlight = true;
                break;
        }
    }
}
