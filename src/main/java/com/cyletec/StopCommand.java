/*
 * Brush named "stop" that reports an empty colour list and whose applyTo leaves the scope
 * untouched.
 */
package com.cyletec;

import java.util.Collections;
import java.util.List;

public final class StopCommand
extends BrushBase
implements Brush {
    public Float speed;

    @Override
    public final List getColors() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final String getName() {
        return "stop";
    }

    @Override
    public final void applyTo(BrushScope brushScope) {
    }
}
