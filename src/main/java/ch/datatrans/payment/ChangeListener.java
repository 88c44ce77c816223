package ch.datatrans.payment;

import com.cyletec.Function;
import kotlin.jvm.functions.Function1;
import com.cyletec.FunctionDelegateHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

/**
 * Forwards each changed value to onChange. Equality and hash follow the wrapped function, so two
 * wrappers around the same function are equal.
 */
public final class ChangeListener implements Observer, FunctionDelegateHolder {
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
