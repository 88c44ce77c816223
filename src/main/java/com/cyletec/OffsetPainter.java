/*
 * For each LazyMetrics item, calls g on the given scope with the item's scope and its fourth and
 * fifth values, each shifted by a fixed offset.
 */
package com.cyletec;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class OffsetPainter implements Function1 {
    public final ArrayList items;
    public final float offsetX;
    public final float offsetY;

    public OffsetPainter(ArrayList arrayList, float f, float f2) {
        this.items = arrayList;
        this.offsetX = f;
        this.offsetY = f2;
    }

    @Override
    public final Object invoke(Object obj) {
        t87 scope = (t87) obj;
        scope.getClass();
        for (LazyMetrics lazyMetrics : (ArrayList<LazyMetrics>) this.items) {
            // Each float sum is cast to int, which truncates toward zero: 10.7 + 2.0 gives 12, and
            // -1.5 + 0 gives -1.
            scope.g(lazyMetrics.scope, (int) (((Number) lazyMetrics.fourthValue.getValue()).floatValue() + this.offsetX), (int) (((Number) lazyMetrics.fifthValue.getValue()).floatValue() + this.offsetY), 0.0f);
        }
        return Unit.INSTANCE;
    }
}
