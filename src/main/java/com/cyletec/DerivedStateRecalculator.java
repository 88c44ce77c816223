/*
 * Read observer for a derived-state calculation. Given each object read, it rejects a read of the
 * state itself and records every StateHolder6 read in dependencies at the level owner.value minus
 * offset. A dependency that is already present keeps the lower of its stored and new levels.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DerivedStateRecalculator implements Function1 {
    public final t22 state;
    public final IntCell owner;
    public final r26 dependencies;
    public final int offset;

    public DerivedStateRecalculator(t22 derivedStateOwnTicket3, IntCell record, r26 derivedStateDependencies, int i) {
        this.state = derivedStateOwnTicket3;
        this.owner = record;
        this.dependencies = derivedStateDependencies;
        this.offset = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int readLevel;
        // A self-read is reported through Logger5.illegalState and ends with null instead of Unit.
        if (obj == this.state) {
            Logger5.illegalState("A derived state calculation cannot read itself");
            return null;
        }
        if ((obj instanceof StateHolder6)) {
            readLevel = this.owner.value - this.offset;
            r26 dependencies = this.dependencies;
            int index = dependencies.d(obj);
            if (index >= 0) {
                // A negative index from d takes the else branch, which adds the object at the new
                // level. Otherwise the smaller level is stored: for example, stored 1 and new 3
                // keep 1.
                dependencies.h(Math.min(readLevel, dependencies.c[index]), obj);
            } else {
                dependencies.h(readLevel, obj);
            }
        }
        return Unit.INSTANCE;
    }
}
