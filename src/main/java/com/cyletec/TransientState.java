/*
 * A position state that carries only the inRightPosition flag and passes fixed true values for the
 * superclass's other flags; equality and hashing use only that flag, so any two instances with the
 * same flag are equal.
 */
package com.cyletec;

public final class TransientState extends PositionState {
    public final boolean inRightPosition;

    public TransientState(boolean inRightPosition) {
        // The superclass receives true, the flag, true and null; only the flag varies between
        // instances.
        super(true, inRightPosition, true, null);
        this.inRightPosition = inRightPosition;
    }

    @Override
    public final boolean isInRightPosition() {
        return this.inRightPosition;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof TransientState) && this.inRightPosition == ((TransientState) other).inRightPosition;
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing the only field it compares.
        return Boolean.hashCode(this.inRightPosition);
    }

    @Override
    public final String toString() {
        return "Transient(isInRightPosition=" + this.inRightPosition + ")";
    }
}
