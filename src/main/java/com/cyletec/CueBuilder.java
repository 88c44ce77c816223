/*
 * Collects cue settings in public fields and turns them into a Cue, filling unset values from
 * textAlignment. Float fields use -3.4028235E38F and anchors use Integer.MIN_VALUE to mean
 * "unset", and build replaces these with defaults. It then maps textAlignment to a
 * Layout.Alignment, normalizes the line and clamps size to the width the anchor leaves. It returns
 * null only when the resolved position anchor is not 0, 1 or 2.
 */
package com.cyletec;

import android.text.Layout;

public final class CueBuilder {
    public CharSequence text;
    public long startMicros = 0;
    public long endMicros = 0;
    public int textAlignment = 2;
    /**
     * Line and position equal to -3.4028235E38F (the most negative float) count as unset, and
     * build tests for that value exactly.
     */
    public float line = -3.4028235E38F;
    public int lineType = 1;
    public int lineAnchor = 0;
    public float position = -3.4028235E38F;
    public int positionAnchor = Integer.MIN_VALUE;
    public float size = 1.0F;
    public int sizeAnchor = Integer.MIN_VALUE;

    public final Cue build() {
        float value = this.position;
        // An unset position follows textAlignment: 4 gives 0.0, 5 gives 1.0 and anything else
        // gives 0.5, so the default alignment 2 gives 0.5.
        if (value == -3.4028235E38F) {
            switch (this.textAlignment) {
                case 4:
                    value = 0.0F;
                    break;
                case 5:
                    value = 1.0F;
                    break;
                default:
                    value = 0.5F;
                    break;
            }
        }
        // An unset anchor follows textAlignment: 1 and 4 give 0, 3 and 5 give 2, and 2 or any
        // other value gives 1.
        int alignment = this.positionAnchor;
        if (alignment == Integer.MIN_VALUE) {
            switch (this.textAlignment) {
                case 1:
                    alignment = 0;
                    break;
                case 2:
                    alignment = 1;
                    break;
                case 3:
                    alignment = 2;
                    break;
                case 4:
                    alignment = 0;
                    break;
                case 5:
                    alignment = 2;
                    break;
                default:
                    alignment = 1;
                    break;
            }
        }
        Cue cue = new Cue();
        Layout.Alignment layoutAlignment = null;
        switch (this.textAlignment) {
            case 1:
                layoutAlignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            case 2:
                layoutAlignment = Layout.Alignment.ALIGN_CENTER;
                break;
            case 3:
                layoutAlignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            case 4:
                layoutAlignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            case 5:
                layoutAlignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            // An unknown textAlignment is logged and leaves the cue's alignment null; it does not
            // stop the build.
            default:
                int textAlignment = this.textAlignment;
                int length = String.valueOf(textAlignment).length();
                CollectionUtils2.logValue(new StringBuilder(length + 23), textAlignment, "Unknown textAlignment: ");
                break;
        }
        cue.textAlignment = layoutAlignment;
        float lineValue = this.line;
        // For lineType 0, an unset line or one outside 0..1 becomes 1.0, so 1.4 becomes 1.0; for
        // other lineTypes the line is copied unchanged, even when unset.
        if (lineValue == -3.4028235E38F || this.lineType != 0 || (!(lineValue < 0.0F) && !(lineValue > 1.0F))) {
            if (lineValue == -3.4028235E38F) {
                if (this.lineType == 0) {
                    lineValue = 1.0F;
                }
            }
        } else {
            lineValue = 1.0F;
        }
        cue.line = lineValue;
        cue.lineType = this.lineType;
        cue.lineAnchor = this.lineAnchor;
        cue.position = value;
        cue.positionAnchor = alignment;
        float size = this.size;
        float availableWidth;
        // Width the anchor leaves: start (0) gets 1 - position, end (2) gets position, middle (1)
        // gets twice the distance to the nearer edge. For example, position 0.7 with the middle
        // anchor gives 0.6, so size 1.0 is clamped to 0.6.
        switch (alignment) {
            case 0:
                availableWidth = 1.0F - value;
                break;
            case 1:
                availableWidth = value;
                if (availableWidth > 0.5F) {
                    availableWidth = 1.0F - availableWidth;
                }
                availableWidth += availableWidth;
                break;
            case 2:
                availableWidth = value;
                break;
            default:
                Logger2.warn(String.valueOf(alignment));
                return null;
        }
        cue.size = Math.min(size, availableWidth);
        cue.sizeAnchor = this.sizeAnchor;
        CharSequence text = this.text;
        // A null text leaves the cue's text and bitmap as the Cue constructor set them.
        if (text != null) {
            cue.text = text;
            cue.bitmap = null;
        }
        return cue;
    }
}
