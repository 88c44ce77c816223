/*
 * Immutable layout result that returns the measured size, alignment lines and rulers it was built
 * with. placeChildren runs the stored placement lambda against the owner's scope.
 */
package com.cyletec;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class TabLayoutSpec implements LayoutResult {

    public final int width;

    public final int height;

    public final Map alignmentLines;

    public final Function1 rulers;

    public final Function1 placement;

    public final MeasureScopeHolder owner;

    public TabLayoutSpec(int width, int height, Map alignmentLines, Function1 rulers, Function1 placement, MeasureScopeHolder owner) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.rulers = rulers;
        this.placement = placement;
        this.owner = owner;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final Map getAlignmentLines() {
        return this.alignmentLines;
    }

    @Override
    public final void placeChildren() {
        // The scope is read from the owner at placement time rather than at construction, so
        // placement uses whatever scope the owner holds then.
        DelegatingDensity scope = this.owner.scope;
        this.placement.invoke(scope);
    }

    @Override
    public final Function1 getRulers() {
        return this.rulers;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
