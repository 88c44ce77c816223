/*
 * Adapts a one-argument function into a LiveData Observer, and onChanged passes each value
 * straight to that function. Equality and hash come from the wrapped function, so two wrappers
 * around the same function compare equal and hash alike.
 */
package ch.datatrans.payment;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ChangeListener implements Observer, FunctionAdapter {
    public final Function1 onChange;

    public ChangeListener(Function1 onChange) {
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
        // Any Observer that also holds a function delegate can be equal to this, including
        // other wrapper classes.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals, which compares delegates; the constructor rejects a null function, so
        // this never hashes null.
        return getFunctionDelegate().hashCode();
    }
}
