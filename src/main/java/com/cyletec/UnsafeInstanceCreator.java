/*
 * Creates instances of a class through a reflected static method, but only after ml0.a reports no
 * problem for that class.
 */
package com.cyletec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class UnsafeInstanceCreator extends ada {
    public final Method allocateMethod;

    public UnsafeInstanceCreator(Method method) {
        this.allocateMethod = method;
    }

    @Override
    public final Object a(Class cls) throws IllegalAccessException, InvocationTargetException {
        String problem = ml0.a(cls);
        // A non-null problem explains why the type cannot be instantiated, so it is logged and
        // null is returned instead of an instance.
        if (problem == null) {
            Object[] args = {cls, Object.class};
            // Invoked with a null receiver, so the method must be static, and passed the class and
            // Object.class as arguments.
            return this.allocateMethod.invoke(null, args);
        }
        Logger2.log("UnsafeAllocator is used for non-instantiable type: ".concat(problem));
        return null;
    }
}
