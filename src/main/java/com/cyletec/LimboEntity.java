/*
 * A single shared options item of type LIMBO. Its id is the enum constant's hashCode, fixed at
 * class load, so the id can differ between process runs.
 */
package com.cyletec;

public final class LimboEntity implements TicketOptionsItem {

    public static final LimboEntity INSTANCE = new LimboEntity();

    public static final TicketOptionsItemType state;
    public static final long limboId;

    static {
        state = TicketOptionsItemType.LIMBO;
        limboId = state.hashCode();
    }

    @Override
    public final TicketOptionsItemType getState() {
        return state;
    }

    @Override
    public final long getId() {
        return limboId;
    }
}
