/*
 * Pointer-input handler with two shared instances. GESTURE_DETECTOR runs a GestureBlock through
 * ScopeRunner for each pointer scope, and NO_OP returns immediately.
 */
package com.cyletec;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class PointerEventHandler implements PointerInputEventHandler {
    public final int mode;
    public static final PointerEventHandler GESTURE_DETECTOR = new PointerEventHandler(0);
    public static final PointerEventHandler NO_OP = new PointerEventHandler(1);

    public PointerEventHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(PointerScope scope, CoroutineContinuation continuation) {
        Object unit = Unit.INSTANCE;
        if (this.mode != 0) {
            return unit;
        }
        GestureCallback callback = new GestureCallback(8);
        PressHandler pressHandler = PressHandlers.DEFAULT;
        GestureBlock block = new GestureBlock(scope, pressHandler, null, null, callback, null, 6);
        // When runScoped suspends, COROUTINE_SUSPENDED is passed back so the caller suspends too.
        // Any other result becomes Unit.
        Object outcome = ScopeRunner.runScoped(block, continuation);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : unit;
    }
}
