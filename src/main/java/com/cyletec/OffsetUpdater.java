/*
 * Kotlin one-argument lambda: given a t87 scope, it first calls t87.b(scope, node), then passes to
 * node.V the sum of two packed offsets, combined with node.e through md4.c, along with 0f and the
 * animator, and returns Unit.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class OffsetUpdater extends Lambda implements Function1 {
    public final u87 node;
    public final long offsetX;
    public final long offsetY;
    public final ll animator;

    public OffsetUpdater(u87 node, long offsetX, long offsetY, ll animator) {
        super(1);
        this.node = node;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.animator = animator;
    }

    @Override
    public final Object invoke(Object arg) {
        t87 scope = (t87) arg;
        // The two halves are summed separately; for example, high 3 and low 5 plus high 2 and low
        // -1 give high 5 and low 4, with the low sum masked to 32 bits.
        long base = this.offsetX;
        long delta = this.offsetY;
        t87.b(scope, node);
        // both values are packed offsets (high 32 bits and low 32 bits), added component-wise
        node.V(md4.c((long) ((int) (base >> 32) + (int) (delta >> 32)) << 32
                | (int) (base & 0xFFFFFFFFL) + (int) (delta & 0xFFFFFFFFL) & 0xFFFFFFFFL, node.e), 0.0f, this.animator);
        return Unit.INSTANCE;
    }
}
