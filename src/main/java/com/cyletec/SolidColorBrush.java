/*
 * Brush with an empty colour list and an apply that does nothing; describe always returns the
 * fixed tag "solidColor".
 */
package com.cyletec;

import java.util.Collections;
import java.util.List;

public final class SolidColorBrush extends BrushBase implements Brush {

    @Override
    public final List getColors() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final void apply(AbstractDescriptor typefaceStyle) {
    }

    @Override
    public final String describe() {
        return "solidColor";
    }
}
