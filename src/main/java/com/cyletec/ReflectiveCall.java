/*
 * Binds a reflective Method to a fixed receiver, so call takes only the arguments. Their count is
 * checked through FragmentResultHandler.checkArgumentCount before invocation.
 */
package com.cyletec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveCall extends ReflectiveCallable implements EmptyMarker3 {
    public final Object receiver;

    public ReflectiveCall(Method method, Object obj) {
        super(method, false, 4);
        method.getClass();
        this.receiver = obj;
    }

    @Override
    public final Object call(Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        objArr.getClass();
        FragmentResultHandler.checkArgumentCount(this, objArr);
        return invokeTarget(this.receiver, objArr);
    }
}
