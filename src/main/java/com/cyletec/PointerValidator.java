package com.cyletec;

import android.view.MotionEvent;

public final class PointerValidator {
    public static final PointerValidator INSTANCE = new PointerValidator();

    // True when both raw coordinates of the pointer are finite.
    public final boolean isValidPointer(MotionEvent motionEvent, int pointerIndex) {
        // Masking off the sign bit lets one comparison reject NaN and both infinities.
        return (Float.floatToRawIntBits(motionEvent.getRawX(pointerIndex)) & Integer.MAX_VALUE) < 2139095040 && (Float.floatToRawIntBits(motionEvent.getRawY(pointerIndex)) & Integer.MAX_VALUE) < 2139095040;
    }
}
