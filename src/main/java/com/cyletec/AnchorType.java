package com.cyletec;

/**
 * Declaration order fixes each constant's ordinal, so reordering changes any stored ordinals.
 */
public enum AnchorType {
    NONE,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    BASELINE,
    CENTER,
    CENTER_X,
    CENTER_Y
}
