/*
 * Kotlin lambda whose behaviour kind selects: kind 0 marks the owning ScaledSurface dirty and
 * calls its onDirty callback, and any other kind draws the surface's content scaled by its scaleX
 * and scaleY.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SurfaceUpdateAction extends Lambda implements Function1 {
    public final int kind;
    public final ScaledSurface owner;

    public SurfaceUpdateAction(ScaledSurface surface, int kind) {
        super(1);
        this.kind = kind;
        this.owner = surface;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                SurfaceEvent event = (SurfaceEvent) obj;
                ScaledSurface surface = this.owner;
                // dirty is set before onDirty runs, so the callback already sees the surface as
                // dirty.
                surface.dirty = true;
                surface.onDirty.invoke();
                return Unit.INSTANCE;
            default:
                DrawingScope contentDrawScope = (DrawingScope) obj;
                DrawBlock content = this.owner.content;
                float scaleX = this.owner.scaleX;
                float scaleY = this.owner.scaleY;
                Navigator drawContext = contentDrawScope.getDrawContext();
                // The draw size and the canvas state are saved so that finally restores both, even
                // if content.draw throws.
                long previousSize = drawContext.getSize();
                drawContext.getCanvas().save();
                try {
                    TypedWrapper graphicsLayerImpl = (TypedWrapper) drawContext.transform;
                    // The scale is applied before content.draw, so the content is drawn in scaled
                    // coordinates.
                    graphicsLayerImpl.scaleAroundPivot(scaleX, scaleY, 0L);
                    content.draw(contentDrawScope);
                    return Unit.INSTANCE;
                } finally {
                    drawContext.getCanvas().restore();
                    drawContext.setSize(previousSize);
                }
        }
    }
}
