package ch.datatrans.payment;

import kotlin.jvm.functions.Function1;
import com.cyletec.FunctionDelegateHolder;
import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

/**
 * Forwards each value to the wrapped function. Equality and hashing follow that function, so two
 * bridges around one function are equal.
 */
public final class LiveDataObserverBridge implements Observer, FunctionDelegateHolder {
    public final Function1 function;

    public LiveDataObserverBridge(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any Observer that also holds a delegate can match, not only another bridge.
        if ((obj instanceof Observer) && (obj instanceof FunctionDelegateHolder)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionDelegateHolder) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
