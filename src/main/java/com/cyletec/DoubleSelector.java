/*
 * Maps an object to a double by the kind fixed at construction: kind 0 reads a UserPlaceEntryState
 * score, kind 1 passes a map entry to TimedOperators.entryValue, and any other kind calls measure
 * on a Measurable.
 */
package com.cyletec;

import com.cyletec.model.domain.place.UserPlaceEntryState;

import java.util.Map;
import java.util.function.ToDoubleFunction;

public final class DoubleSelector implements ToDoubleFunction {
    public final int kind;

    public DoubleSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final double applyAsDouble(Object value) {
        // No branch checks its input first, so a value of the wrong type for the kind fails with a
        // ClassCastException.
        switch (this.kind) {
            case 0:
                {
                    {
                        return ((UserPlaceEntryState) value).getScore();
                    }
                }
            case 1:
                {
                    {
                        {
                            return com.cyletec.internal.TimedOperators.entryValue(
                                    (Map.Entry) value);
                        }
                    }
                }
            default:
                {
                    {
                        return ((Measurable) value).measure();
                    }
                }
        }
    }
}
