/*
 * Combines two single-argument functions into one that passes the same value to first and then to
 * second, and returns Unit.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SequentialConsumer implements Function1 {

    public final int mode;
    public final Function1 first;
    public final Function1 second;

    public SequentialConsumer(Function1 first, Function1 second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        // Both modes run the same steps; if first throws, second is not called.
        switch (mode) {
            case 0 -> {
                first.invoke(value);
                second.invoke(value);
                return Unit.INSTANCE;
            }
            default -> {
                first.invoke(value);
                second.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
