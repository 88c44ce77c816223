/*
 * Creates instances by invoking a stored reflective method on a stored receiver, passing the class
 * as the only argument. It does so only after TypeChecks approves the class.
 */
package com.cyletec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInstanceCreator extends InstanceAllocator {
    public final Method method;
    public final Object instance;

    public ReflectiveInstanceCreator(Method method, Object instance) {
        this.method = method;
        this.instance = instance;
    }

    @Override
    public final Object createInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
        // A null message means the class passed the check. Otherwise the reason is logged and null
        // is returned in place of an instance.
        String message = TypeChecks.checkInstantiable(cls);
        if (message == null) {
            return this.method.invoke(this.instance, new Object[]{cls});
        }
        Logger2.error("UnsafeAllocator is used for non-instantiable type: ".concat(message));
        return null;
    }
}
