/*
 * Holds a state owner, three slot handles built on this holder with kinds 2, 0 and 1, and a
 * subcomposition state that must be attached before requireState is used.
 */
package com.cyletec;

public final class SubcomposeLayoutHolder {
    public final StateOwner stateHolder;
    public final SlotHandle activeSlots;
    public final SlotHandle reusableSlots;
    public final SlotHandle precomposedSlots;

    public SubcompositionsState state;

    public SubcomposeLayoutHolder(StateOwner stateHolder) {
        this.stateHolder = stateHolder;
        this.activeSlots = new SlotHandle(this, 2);
        this.reusableSlots = new SlotHandle(this, 0);
        this.precomposedSlots = new SlotHandle(this, 1);
    }

    /**
     * Returns the attached state, or logs a warning and returns null when none has been attached
     * yet.
     */
    public final SubcompositionsState requireState() {
        SubcompositionsState state = this.state;
        if (state != null) {
            return state;
        }
        Logger5.warn("SubcomposeLayoutState is not attached to SubcomposeLayout");
        return null;
    }
}
