/*
 * Bound reference to collapseFilterButtons on one TimetableWithMapFragment. Its equality and hash
 * come from a function delegate rather than from the target field.
 */
package com.cyletec;

import kotlin.Function;

public final class FilterButtonsRef implements FunctionDelegateHolder {
    public final TimetableWithMapFragment target;

    public FilterButtonsRef(TimetableWithMapFragment target) {
        this.target = target;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof FilterButtonsRef)) {
            return false;
        }
        return getFunctionDelegate().equals(((FunctionDelegateHolder) object).getFunctionDelegate());
    }

    @Override
    public Function getFunctionDelegate() {
        // Builds a fresh reference on every call, bound to target and naming the method and its
        // signature.
        return new CallableReference(0, 0, TimetableWithMapFragment.class, this.target, "collapseFilterButtons", "collapseFilterButtons()V");
    }

    @Override
    public int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
