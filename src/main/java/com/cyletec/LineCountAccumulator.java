/*
 * Moves a slot editor forward from its current group to an anchor group while counting the nodes
 * it passes, then stores the count in an IntCell. The cell and the anchor are the measure scope's
 * first two objects. The count starts from the siblings that come before the current group under
 * its nearest node ancestor. It resets to zero whenever a node group is entered and grows by each
 * skipped group's node count.
 */
package com.cyletec;

public final class LineCountAccumulator extends SpacingSpec {
    public static final LineCountAccumulator DEFAULT = new LineCountAccumulator(0, 2, 1);

    @Override
    public final void layout(
            MeasureScope measureScope,
            Constraints2 constraints2,
            SlotEditor slotEditor,
            MeasureContext measureContext,
            IntegerListProvider integerListProvider) {
        IntCell intCell = (IntCell) measureScope.getObject(0);
        int k = slotEditor.anchorIndex((GroupAnchor) measureScope.getObject(1));
        int i2 = slotEditor.currentGroup;
        // The anchor must lie strictly after the current group; an equal or earlier anchor fails
        // the check.
        if (i2 >= k) {
            CheckErrors.fail("Check failed");
        }
        SlotNavigation.seekTo(slotEditor, constraints2, k);
        int i3 = slotEditor.currentGroup;
        int i4 = slotEditor.parent;
        // Finds the nearest enclosing node group.
        while (true) {
            if (i4 < 0) {
                break;
            }
            if (slotEditor.isNode(i4)) {
                break;
            }
            i4 = slotEditor.parentOf(slotEditor.groups, i4);
        }
        int i6 = 0;
        // Scans from just after the enclosing node. Groups that contain the current one are
        // entered; others are skipped whole and add one if they are a node, otherwise the count
        // stored in their second word.
        int i7 = i4 + 1;
        while (i7 < i3) {
            if (slotEditor.isInGroup(i3, i7)) {
                if (slotEditor.isNode(i7)) {
                    i6 = 0;
                }
                i7++;
            } else {
                i6 += slotEditor.isNode(i7) ? 1 : slotEditor.groups[(slotEditor.groupSlot(i7) * 5) + 1] & 67108863;
                i7 += slotEditor.groupSize(i7);
            }
        }
        while (true) {
            int i8 = slotEditor.currentGroup;
            if (i8 >= k) {
                break;
            }
            if (slotEditor.isInGroup(k, i8)) {
                int i9 = slotEditor.currentGroup;
                if (i9 < slotEditor.currentGroupEnd) {
                    // Entering a group with this flag bit set moves constraints2 down to that
                    // group's node, so the count restarts at zero.
                    if ((slotEditor.groups[(slotEditor.groupSlot(i9) * 5) + 1] & 1073741824) != 0) {
                        constraints2.moveDown(slotEditor.nodeAt(slotEditor.currentGroup));
                        i6 = 0;
                    }
                }
                slotEditor.startGroup();
            } else {
                i6 += slotEditor.skipGroup();
            }
        }
        // The editor must land exactly on the anchor before the count is stored.
        if (slotEditor.currentGroup != k) {
            CheckErrors.fail("Check failed");
        }
        intCell.value = i6;
    }

    public LineCountAccumulator(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
