package com.cyletec;

/**
 * Immutable pairing of a dispatcher with a weight; no range is enforced on the weight.
 */
public final class WeightedValue {

    public final TaskDispatcher dispatcher;
    public final double weight;

    public WeightedValue(TaskDispatcher value, double weight) {
        dispatcher = value;
        this.weight = weight;
    }
}
