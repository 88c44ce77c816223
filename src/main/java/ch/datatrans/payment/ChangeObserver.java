package ch.datatrans.payment;

import com.cyletec.Function;
import kotlin.jvm.functions.Function1;
import com.cyletec.FunctionDelegateHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

/**
 * Observer that passes each value to onChange. Identity for equals and hashCode is the wrapped
 * function, not this wrapper.
 */
public final class ChangeObserver implements Observer, FunctionDelegateHolder {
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
        // A wrapper of another class around the same function also compares equal.
        if ((obj instanceof Observer) && (obj instanceof FunctionDelegateHolder)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionDelegateHolder) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
