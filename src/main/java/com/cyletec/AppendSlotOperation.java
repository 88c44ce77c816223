/*
 * Inserts one value slot into a slot table right where the data of the group after an anchored
 * group begins. On the way, it records observed values. chain takes the anchor and the value from
 * the operation and checks that no insertion is open. It then inserts and fills the slot, and
 * finally restores the table's own slot cursor.
 */
package com.cyletec;

import androidx.annotation.NonNull;

/**
 * Slot table edit operation that appends a value slot to the group of the given anchor.
 */
public final class AppendSlotOperation extends SpacingSpec {

    /**
     * Shared instance; its three constructor values are passed unchanged to SpacingSpec.
     */
    public static final AppendSlotOperation INSTANCE = new AppendSlotOperation(0, 2, 1);

    public AppendSlotOperation(int token, int line, int seq) {
        super(token, line, seq);
    }

    @Override
    public void chain(
            @NonNull MeasureScope operation2,
            @NonNull Constraints2 list,
            @NonNull LayoutDirection deprecation,
            @NonNull MeasureContext helperLivedata,
            @NonNull IntegerListProvider operationalTransformFactory) {
        // Object 0 of the operation is the anchor that locates the group; object 1 is the value
        // stored in the new slot.
        MeasureRule operandA = (MeasureRule) operation2.getObject(0);
        Object operandB = operation2.getObject(1);
        // Only ObservedValue instances are registered, and each one is added to both the tracked
        // set and the pending list of the context.
        if (operandB instanceof ObservedValue) {
            ObservedValue value = (ObservedValue) operandB;
            ((ObservedValueSet) helperLivedata.trackedValues).add(value);
            ((ObservedValueList) helperLivedata.pendingValues).add(value);
        }
        // Appending requires that the table is not in insert mode, so a nonzero insertCount fails
        // here before anything is changed.
        if (deprecation.insertCount != 0) {
            RuntimeErrors.fail("Can only append a slot if not current inserting");
        }
        int i = deprecation.currentSlot;
        int i2 = deprecation.currentSlotEnd;
        int group = deprecation.anchorIndex(operandA);
        // The insertion point is the data index of group + 1, which is where the data of the
        // following group starts.
        int slot = deprecation.dataIndex(deprecation.groups, deprecation.groupIndexToAddress(group + 1));
        // The cursor is moved to the insertion point while insertSlots runs, and the saved i and
        // i2 are written back afterwards. For example, saved i = 5 with slot = 3 becomes 6.
        deprecation.currentSlot = slot;
        deprecation.currentSlotEnd = slot;
        deprecation.insertSlots(1, group);
        // Keep the saved slot position pointing at the same slot after the insertion.
        if (i >= slot) {
            i++;
            i2++;
        }
        deprecation.slots[slot] = operandB;
        deprecation.currentSlot = i;
        deprecation.currentSlotEnd = i2;
    }

}
