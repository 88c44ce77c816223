/*
 * Performs one of several drawing actions on the scope object passed to invoke, chosen by the
 * actionType fixed at construction. Each call forwards the captured painter to a helper on that
 * scope and returns Unit.INSTANCE.
 */
package com.cyletec;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CanvasActionLambda implements Function1 {

    public final int actionType;

    public final Dispatcher2 painter;

    public CanvasActionLambda(Dispatcher2 painter, int type) {
        this.actionType = type;
        this.painter = painter;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.actionType;
        Unit unit = Unit.INSTANCE;
        Dispatcher2 painter = this.painter;
        t87 scope = (t87) obj;
        // Types 0, 1, 4 and 7, and any value outside 0 to 9, go through t87.j; types 3, 6, 8 and 9
        // go through t87.h; type 2 calls g on the scope instance.
        switch (type) {
            case 0:
                t87.j(scope, painter, 0, 0);
                break;
            case 1:
                t87.j(scope, painter, 0, 0);
                break;
            case 2:
                scope.g(painter, 0, 0, 0.0f);
                break;
            case 3:
                t87.h(scope, painter, 0, 0);
                break;
            case 4:
                t87.j(scope, painter, 0, 0);
                break;
            case 5:
                // In a left-to-right layout, or when f() is 0, the painter draws at x 0. Otherwise
                // x is f() minus the painter's width, for example 300 - 100 = 200. In both
                // branches t87.b runs before onDraw.
                if (scope.e() == LayoutDirection.Ltr || scope.f() == 0) {
                    t87.b(scope, painter);
                    painter.onDraw(Offsets.of(0L, painter.scale), 0.0f, null);
                } else {
                    // Mirrors the x position against the parent width; x sits in the upper 32 bits.
                    long offset = (long) (scope.f() - painter.width) << 32;
                    t87.b(scope, painter);
                    painter.onDraw(Offsets.of(offset, painter.scale), 0.0f, null);
                }
                break;
            case 6:
                t87.h(scope, painter, 0, 0);
                break;
            case 7:
                t87.j(scope, painter, 0, 0);
                break;
            case 8:
                t87.h(scope, painter, 0, 0);
                break;
            case 9:
                t87.h(scope, painter, 0, 0);
                break;
            default:
                t87.j(scope, painter, 0, 0);
                break;
        }
        return unit;
    }
}
