package com.cyletec;

/**
 * Resets a writer's cursor to its start through the layout hook, using only the direction argument
 * and ignoring the other four.
 */
public final class StreamStateResetter extends SpacingSpec {

    public static final StreamStateResetter DEFAULTS = new StreamStateResetter(0, 0, 3);

    /**
     * Moves the writer back to its start; fails while inserting.
     */
    @Override
    public final void layout(
            l40 measureScope,
            Constraints2 constraints,
            o09 direction,
            MeasureContext context,
            IntegerListProvider popup
    ) {
        // Fails while insertions are pending, because resetting at that point would drop the
        // insert state.
        if (direction.insertCount != 0) {
            RuntimeErrors.fail("Cannot reset when inserting");
        }
        // The gap is closed first, so the group end below is computed from the capacity with the
        // gap removed.
        direction.closeGap();
        direction.currentGroup = 0;
        // The current group spans everything outside the gap, for example capacity 100 with gap
        // length 20 gives 80.
        direction.currentGroupEnd = direction.capacity() - direction.gapLength;
        direction.currentSlot = 0;
        direction.currentSlotEnd = 0;
        direction.nodeCount = 0;
    }

    public StreamStateResetter(
            int top,
            int bottom,
            int right
    ) {
        super(top, bottom, right);
    }
}
