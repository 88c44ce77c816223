/*
 * An input listener that also handles key events, reporting a boolean from each dispatch.
 */
package com.cyletec;

import android.view.KeyEvent;

public interface KeyEventHandler extends InputListener {
    boolean dispatchKeyEvent(KeyEvent event);
}
