package com.cyletec;

import java.util.Objects;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.RoundedEnds;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TrainFormationType;

/**
 * Stand-in written from its callers: the key of the formation icon table in FormationIcons
 * (formation type, rounded ends, display state), compared by value.
 */
public final class FormationKey {
    public final TrainFormationType type;
    public final RoundedEnds roundedEnds;
    public final FormationState state;

    public FormationKey(TrainFormationType type, RoundedEnds roundedEnds, FormationState state) {
        this.type = type;
        this.roundedEnds = roundedEnds;
        this.state = state;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormationKey)) {
            return false;
        }
        FormationKey key = (FormationKey) other;
        return type == key.type && roundedEnds == key.roundedEnds && state == key.state;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, roundedEnds, state);
    }

    @Override
    public String toString() {
        return "FormationKey(type=" + type + ", roundedEnds=" + roundedEnds + ", state=" + state + ")";
    }
}
