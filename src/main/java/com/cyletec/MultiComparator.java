/*
 * Comparator whose behaviour is chosen by the mode field, which also decides the type of target.
 * Mode 0 compares by an array of selector functions in order. Mode 1 orders buttons in a toggle
 * group. Mode 2 defers to a two-argument Kotlin function, and any other mode defers to a
 * BiIntFunction. A mode paired with a target of the wrong type fails with ClassCastException on
 * the first compare.
 */
package com.cyletec;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.comparisons.ComparisonsKt;

public final class MultiComparator implements Comparator {
    public final int mode;
    public final Object target;

    public MultiComparator(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        int result;
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                Function1[] selectors = (Function1[]) target;
                int length = selectors.length;
                int index = 0;
                while (true) {
                    // The first selector giving a nonzero result decides; later selectors break
                    // ties. For example, with selectors [a, b], items with equal a are ordered by
                    // b, and an empty array makes every pair equal.
                    if (index < length) {
                        Function1 selector = selectors[index];
                        // compareValues orders a null key before any non-null key, so selectors
                        // may return null.
                        int compareValues = ComparisonsKt.compareValues((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
                        if (compareValues != 0) {
                            result = compareValues;
                            break;
                        } else {
                            index++;
                        }
                    } else {
                        result = 0;
                        break;
                    }
                }
                return result;
            case 1:
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) target;
                MaterialButton materialButton = (MaterialButton) first;
                MaterialButton otherButton = (MaterialButton) second;
                // Booleans compare false before true. Buttons are ordered by field o, then by
                // pressed state, then by child index in the group, which makes two distinct
                // children never equal.
                int compareTo = Boolean.valueOf(materialButton.o).compareTo(Boolean.valueOf(otherButton.o));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(otherButton.isPressed()));
                    if (compareTo == 0) {
                        compareTo = Integer.compare(materialButtonToggleGroup.indexOfChild(materialButton), materialButtonToggleGroup.indexOfChild(otherButton));
                    }
                }
                return compareTo;
            case 2:
                // The function's result must be a Number; it is truncated to an int.
                return ((Number) ((Function2) target).invoke(first, second)).intValue();
            default:
                return ((Number) ((BiIntFunction) target).invoke(first, second)).intValue();
        }
    }
}
