/*
 * Adapts the DAO's save to a value transform, using kind to choose which overload applies to the
 * input.
 */
package com.cyletec;

import java.util.List;

public final class MappingFunction implements ValueTransform {

    /**
     * 0 saves a single ServiceInterruptionRecord; any other value saves a List.
     */
    public final int kind;
    public final AppTerminationEventDao mapper;

    public MappingFunction(AppTerminationEventDao mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }

    /**
     * Returns whatever the chosen save overload returns; input of the wrong type fails the cast
     * with ClassCastException.
     */
    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0:
                return this.mapper.save((ServiceInterruptionRecord) input);
            default:
                return this.mapper.save((List) input);
        }
    }
}
