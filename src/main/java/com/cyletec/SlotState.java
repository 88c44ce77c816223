package com.cyletec;

/**
 * Whether an input slot of the departure/destination view holds text; its changes drive the via
 * animation.
 */
public enum SlotState {
    EMPTY,
    FULL
}
