package com.cyletec;

import ch.sbb.spc.SecurityLevel;

public final class PartialValue extends SecurityLevel {
    public final String rawValue;

    public PartialValue(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof PartialValue))
            return false;

        PartialValue that = (PartialValue) obj;
        return rawValue.equals(that.rawValue);
    }

    @Override
    public final int hashCode() {
        return rawValue.hashCode();
    }

    @Override
    public final String toString() {
        return "Partial(rawValue=" + this.rawValue + ")";
    }
}
