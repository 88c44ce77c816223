/*
 * Adapts a Kotlin one-argument function into a ValueObserver that forwards each changed value to
 * it. mode picks how the stored function is viewed: 0 as a CustomerDataBinder and anything else as
 * a DispatchingLambda, and a function of the other type fails with ClassCastException. equals and
 * hashCode both defer to that function. Two wrappers around the same function instance are
 * therefore equal and hash alike, which lets an observer be found again by its function.
 */
package com.cyletec;

import kotlin.Function;
import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements ValueObserver, FunctionDelegateHolder {
    public final Function1 function;
    public final int mode;

    public FunctionObserver(int mode, Function1 function) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final boolean equals(Object o) {
        int mode = this.mode;
        Function1 function = this.function;
        switch (mode) {
            case 0:
                // Equality is by identity with the other object's delegate, and that object must
                // be both an observer and a delegate holder.
                return (o instanceof ValueObserver)
                        && (o instanceof FunctionDelegateHolder)
                        && (((CustomerDataBinder) function) == ((FunctionDelegateHolder) o).getFunctionDelegate());
            default:
                return (o instanceof ValueObserver)
                        && (o instanceof FunctionDelegateHolder)
                        && (((DispatchingLambda) function) == ((FunctionDelegateHolder) o).getFunctionDelegate());
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        int mode = this.mode;
        Function1 function = this.function;
        switch (mode) {
            case 0:
                return (CustomerDataBinder) function;
            default:
                return (DispatchingLambda) function;
        }
    }

    @Override
    public final int hashCode() {
        int mode = this.mode;
        Function1 function = this.function;
        switch (mode) {
            case 0:
                return ((CustomerDataBinder) function).hashCode();
            default:
                return ((DispatchingLambda) function).hashCode();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        int mode = this.mode;
        Function1 function = this.function;
        switch (mode) {
            case 0:
                ((CustomerDataBinder) function).invoke(obj);
                break;
            default:
                ((DispatchingLambda) function).invoke(obj);
                break;
        }
    }
}
