/*
 * Defines four obstruction kinds: VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE and OTHER.
 */
package com.cyletec;

public enum ViewObstruction {

    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
