/*
 * Produces a value by reflection: kind 0 calls a no-argument constructor, and any other kind
 * invokes a method with the stored class and Object.class as its two arguments. toString gives the
 * stored class name for every kind.
 */
package com.cyletec;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;

public final class ReflectiveFactory extends ResourceUtils {
    public final int kind;
    public final Executable executable;
    public final Class type;

    @Override
    public final Object createValue() {
        try {
            switch (this.kind) {
                case 0:
                    return ((Constructor) this.executable).newInstance(new Object[0]);
                default:
                    // The null receiver works only for a static method; an instance method makes
                    // invoke throw NullPointerException.
                    return ((Method) this.executable).invoke(null, this.type, Object.class);
            }
        } catch (Throwable thrown) {
            // Any failure, including the InvocationTargetException that reflection wraps around
            // callee errors, is rethrown unchanged; rethrow never returns, and its return type
            // only lets this throw statement compile.
            throw rethrow(thrown);
        }
    }

    public ReflectiveFactory(Executable executable, Class type, int i) {
        this.kind = i;
        this.executable = executable;
        this.type = type;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return this.type.getName();
            default:
                return this.type.getName();
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
