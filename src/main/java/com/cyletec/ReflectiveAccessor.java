/*
 * Reads a type and an accessor method from the wrapped target through its public getType and
 * getAccessor methods, found by reflection. Both methods are resolved together once and stored in
 * the static ReflectionCache.accessorMethods, which both getters share, and every later call
 * reuses that pair for any target. Any failure leaves through rethrow unchanged, including the
 * NoSuchMethodError thrown for a missing method or a null result.
 */
package com.cyletec;

import java.lang.reflect.Member;
import java.lang.reflect.Method;

public final class ReflectiveAccessor extends ReflectiveMemberBase {
    public final Object target;

    public ReflectiveAccessor(Object target) {
        super();
        this.target = target;
    }

    public final p08 getType() {
        try {
            Object target = this.target;
            TaggedPair methods = ReflectionCache.accessorMethods;
            Class type = null;
            if (methods == null) {
                // Resolves getType and getAccessor once and caches the result, also when they are missing.
                Class targetClass = target.getClass();
                // Both lookups sit in one try, so if either method is missing, both slots are
                // cached as null and each getter then throws.
                try {
                    methods = new TaggedPair(20, targetClass.getMethod("getType"), targetClass.getMethod("getAccessor"), false);
                } catch (NoSuchMethodException e) {
                    methods = new TaggedPair(20, null, null, false);
                }
                // There is no locking: concurrent first calls may each build a pair, and the last
                // write stays.
                ReflectionCache.accessorMethods = methods;
            }
            Method getTypeMethod = (Method) methods.first;
            if (getTypeMethod != null) {
                // The result is cast to Class, so getType on the target must return a Class or the
                // cast throws.
                type = (Class) getTypeMethod.invoke(target);
            }
            if (type == null) {
                throw new NoSuchMethodError("Can't find `getType` method");
            }
            return new e08(type);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final Member getMember() {
        try {
            Object target = this.target;
            TaggedPair methods = ReflectionCache.accessorMethods;
            Method accessor = null;
            if (methods == null) {
                Class targetClass = target.getClass();
                try {
                    methods = new TaggedPair(20, targetClass.getMethod("getType"), targetClass.getMethod("getAccessor"), false);
                } catch (NoSuchMethodException e) {
                    methods = new TaggedPair(20, null, null, false);
                }
                ReflectionCache.accessorMethods = methods;
            }
            Method getAccessorMethod = (Method) methods.second;
            if (getAccessorMethod != null) {
                // This uses the same cached pair as getType; the second slot holds getAccessor,
                // whose result must be a Method.
                accessor = (Method) getAccessorMethod.invoke(target);
            }
            if (accessor == null) {
                throw new NoSuchMethodError("Can't find `getAccessor` method");
            }
            return accessor;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions from reflective calls without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
