/*
 * Value object pairing a matching key with a list of states; both must be non-null. equals and
 * hashCode use both fields. toString prints them under the label
 * TicketCheckboxSelectionStateMapping.
 */
package com.cyletec;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedOptionState {
    public final String matchingKey;
    public final List states;

    public SelectedOptionState(String str, List list) {
        if (str == null) {
            throw null;
        } else if (list != null) {
            this.matchingKey = str;
            this.states = list;
        } else {
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedOptionState)) {
            return false;
        }
        SelectedOptionState ticketCheckboxSelectionStateMapping = (SelectedOptionState) obj;
        // List equality compares elements in order, so the same states in a different order are
        // not equal.
        if (!Intrinsics.areEqual(this.matchingKey, ticketCheckboxSelectionStateMapping.matchingKey) || !Intrinsics.areEqual(this.states, ticketCheckboxSelectionStateMapping.states)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a key hash of 2 and a list hash of 5 give 2 * 31 + 5 = 67.
        return this.states.hashCode() + (this.matchingKey.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TicketCheckboxSelectionStateMapping(matchingKey=");
        sb.append(this.matchingKey);
        sb.append(", states=");
        sb.append(this.states);
        sb.append(")");
        return sb.toString();
    }
}
