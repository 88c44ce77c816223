/*
 * Adapts a Kotlin one-argument function to a LiveData Observer and forwards each value to that
 * function. equals and hashCode depend only on the wrapped function. As a result, two bridges
 * around the same function count as one observer.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class LiveDataObserverBridge implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserverBridge(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        // The function's return value is discarded.
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any Observer that also holds a delegate can match, not only another bridge.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        // Equal delegates give equal hashes, matching equals. A null function makes this throw
        // NullPointerException.
        return getFunctionDelegate().hashCode();
    }
}
