/*
 * Immutable pair of a coroutine dispatcher and a double weight, stored without checks and with no
 * equality or other behaviour.
 */
package com.cyletec;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WeightedValue {

    public final CoroutineDispatcher dispatcher;
    public final double weight;

    public WeightedValue(CoroutineDispatcher value, double weight) {
        dispatcher = value;
        this.weight = weight;
    }
}
