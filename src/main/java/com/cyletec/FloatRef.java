package com.cyletec;

/**
 * Stand-in written from its callers (TileGridLayout, ScrollSettleAction, ProgressContinuation,
 * FloatTransitionCoroutine, MotionUtilsKt, MapTapCoroutine): a mutable float shared with a lambda
 * or a continuation, read and written as {@code value}.
 */
public final class FloatRef {
    public float value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
