/*
 * Calls a reflected Method through ReflectiveCallable, with variant deciding how the argument
 * array is split into receiver and arguments. Variant 0 uses the first element as receiver and the
 * rest as arguments. Variant 1 checks the first element as receiver, then invokes with a null
 * receiver and the rest. Other variants pass every element with a null receiver. Each path first
 * null-checks the array and checks the argument count.
 */
package com.cyletec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.collections.ArraysKt;

public final class ReflectiveMethodCaller extends ReflectiveCallable {
    public final int variant;

    @Override
    public final Object call(Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        switch (this.variant) {
            case 0:
                // getClass throws NullPointerException on a null array before anything else runs.
                objArr.getClass();
                CallerArgs.checkArgumentCount(this, objArr);
                Object obj = objArr[0];
                // Example: [r, a, b] gives receiver r and arguments [a, b]; [r] alone gives an
                // empty argument array.
                if (objArr.length <= 1) {
                    objArr = new Object[0];
                } else {
                    objArr = ArrayExtensions.copyRange(1, objArr.length, objArr);
                }
                return invokeTarget(obj, objArr);
            case 1:
                objArr.getClass();
                CallerArgs.checkArgumentCount(this, objArr);
                // ArraysKt.first throws on an empty array, so the argument-count check must allow
                // at least one element.
                checkReceiver(ArraysKt.first(objArr));
                if (objArr.length <= 1) {
                    objArr = new Object[0];
                } else {
                    objArr = ArrayExtensions.copyRange(1, objArr.length, objArr);
                }
                return invokeTarget(null, objArr);
            default:
                objArr.getClass();
                CallerArgs.checkArgumentCount(this, objArr);
                return invokeTarget(null, objArr);
        }
    }

    public ReflectiveMethodCaller(Method method) {
        super(method, false, 6);
        this.variant = 0;
        // A null method is caught only after super has already received it.
        if (method == null) {
            throw null;
        }
    }

    public ReflectiveMethodCaller(Method method, boolean z, int i, int i2) {
        super(method, z, i);
        this.variant = i2;
    }
}
