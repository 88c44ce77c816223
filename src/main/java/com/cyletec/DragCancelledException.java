/*
 * CancellationException subtype with a fixed message, for signalling that a drag has finished.
 */
package com.cyletec;

import java.util.concurrent.CancellationException;

public final class DragCancelledException extends CancellationException {
    public DragCancelledException() {
        super("Drag finished");
    }
}
