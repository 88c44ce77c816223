package com.cyletec;

import io.reactivex.rxjava3.functions.Function;
import android.location.Location;


import java.time.Duration;
import java.time.Instant;

// Shared stream callback; the opcode selects which function, predicate or consumer it performs.
public final class PredicateAdapter3 implements ValueTransform, Function {
    /**
     * Fixed at construction; every interface method switches on it. Each cast throws
     * ClassCastException if the argument does not match what the opcode expects.
     */
    public final int opcode;

    public PredicateAdapter3(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.opcode) {
            default:
                return ((ValueProvider) obj).getValue();
        }
    }
}
