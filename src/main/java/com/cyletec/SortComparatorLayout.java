package com.cyletec;

import java.util.Comparator;

/**
 * The layout-solver half of SortComparator (its kind 13: orders solver variables by their order,
 * constraintlayout's PriorityGoalRow comparator), moved out of it as it stands; nothing in the app
 * builds this kind (only GoalRow, a copy of that library's solver row, does), so this file stays
 * out of the build.
 */
final class SortComparatorLayout implements Comparator {
    public final int kind;

    SortComparatorLayout(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        SolverVariable solverVariable = (SolverVariable) obj;
        SolverVariable solverVariable2 = (SolverVariable) obj2;
        // Plain subtraction, which relies on the two orders differing by less than the
        // int range.
        return solverVariable.order - solverVariable2.order;
    }
}
