/*
 * Matches an element by its position among its parent's children in the an+b form: step is a and
 * offset is b. The position is counted from one end of the sibling list, optionally restricted to
 * siblings whose describe() equals a type name. toString renders the same parameters as
 * selector-like text.
 */
package com.cyletec;

import java.util.List;

public final class NthChildMatcher implements SelectorMatcher {
    public final int step;
    public final int offset;
    public final boolean fromEnd;
    public final boolean ofType;
    public final String typeName;

    public NthChildMatcher(String typeName, int step, int offset, boolean fromEnd, boolean ofType) {
        this.step = step;
        this.offset = offset;
        this.fromEnd = fromEnd;
        this.ofType = ofType;
        this.typeName = typeName;
    }

    @Override // com.cyletec.SelectorMatcher
    public final boolean matches(CDFedGroup brush) {
        int index;
        int count;
        String typeName = this.typeName;
        boolean ofType = this.ofType;
        // With ofType set and no fixed name, the element's own describe() becomes the filter. A
        // non-null typeName filters siblings even when ofType is false.
        if (ofType && typeName == null) {
            typeName = brush.describe();
        }
        Brush parent = brush.fedGroupParent;
        if (parent == null) {
            index = 0;
            count = 1;
        } else {
            index = 0;
            count = 0;
            // Position of the element among the siblings that match the type filter.
            for (BrushBase node : (List<BrushBase>) parent.getDescriptors()) {
                BrushBase sibling = (CDFedGroup) node;
                if (sibling == brush) {
                    // index records how many filtered siblings come before the element, taken
                    // before the element itself is counted. An element with no parent is always
                    // position 1.
                    index = count;
                }
                if (typeName != null && !sibling.describe().equals(typeName)) {
                    continue;
                }
                count++;
            }
        }
        int position;
        // When fromEnd is true, position is counted 1-based from the first sibling; when it is
        // false, it is counted from the last. Example: count 5 and index 1 give position 4.
        if (this.fromEnd) {
            position = index + 1;
        } else {
            position = count - index;
        }
        int step = this.step;
        int offset = this.offset;
        if (step == 0) {
            if (position != offset) {
                return false;
            }
        } else {
            int distance = position - offset;
            // Matches when position equals step*n + offset for some n >= 0. Step 2, offset 1
            // accepts 1, 3 and 5. Step -1, offset 3 accepts 3, 2 and 1 (distances 0, -1, -2) and
            // rejects 4.
            if (distance % step != 0 || (Integer.signum(distance) != 0 && Integer.signum(distance) != Integer.signum(step))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        // The "last-" prefix appears when fromEnd is false, and %+d always prints the offset's
        // sign, as in nth-last-child(2n+1).
        String prefix = this.fromEnd ? "" : "last-";
        int offset = this.offset;
        boolean ofType = this.ofType;
        int step = this.step;
        if (!ofType) {
            return String.format("nth-%schild(%dn%+d)", prefix, Integer.valueOf(step), Integer.valueOf(offset));
        }
        return String.format("nth-%schild(%dn%+d of type <%s>)", prefix, Integer.valueOf(step), Integer.valueOf(offset), this.typeName);
    }
}
