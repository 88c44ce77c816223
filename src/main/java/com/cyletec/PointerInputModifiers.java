package com.cyletec;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputModifiers
  {
  public static final PointerTracker2 EMPTY_POINTER_STATE = new PointerTracker2(ar2.a, null);

  /**
   * Appends a pointer input element, keyed by {@code key} and driven by {@code inputEventHandler}, to the modifier.
   */
  public static final Modifier pointerInput(Modifier modifier2, Object key, PointerInputEventHandler inputEventHandler)
  {
    return modifier2.then(new PointerInputElement(key, null, inputEventHandler, 6));
  }
}
