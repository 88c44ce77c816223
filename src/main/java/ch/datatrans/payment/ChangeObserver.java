/*
 * Same adapter shape as ChangeListener: onChanged hands each value to the wrapped function, and
 * equality and hashing follow that function.
 */
package ch.datatrans.payment;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ChangeObserver implements Observer, FunctionAdapter {
    public final Function1 onChange;

    public ChangeObserver(Function1 onChange) {
        onChange.getClass();
        this.onChange = onChange;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.onChange;
    }

    @Override
    public final void onChanged(Object value) {
        this.onChange.invoke(value);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is both an Observer and a FunctionAdapter is equal when its delegate
        // equals this one, even a ChangeListener.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
