/*
 * Creates java.lang.reflect.Proxy instances whose calls go to a caller-supplied Invoker, and
 * invokes Method objects reflectively. createProxy targets one interface, while createProxyFor
 * targets every interface collected from an instance's class and its superclasses. Both pass the
 * invoker to Handler2, each with a different int flag. invokeHandler and callInvoker both forward
 * only the method and arguments to the invoker and drop the receiver.
 */
package com.cyletec;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public final class ProxyUtils {

    @FunctionalInterface
    public interface Invoker {
        Object call(Method method, Object... args) throws IllegalAccessException, InvocationTargetException;
    }

    private ProxyUtils() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T createProxy(final Class<T> iface, final Invoker invoker) {
        // The proxy is defined in the interface's class loader, so every listed interface must be
        // visible from that loader.
        InvocationHandler handler = new Handler2(invoker, 1);
        Class<?>[] inter = collectInterfaces(iface);
        return (T) Proxy.newProxyInstance(iface.getClassLoader(), inter, handler);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T createProxyFor(final T instance, final Invoker invoker) {
        InvocationHandler handler = new Handler2(invoker, 0);
        // A null instance throws NullPointerException here.
        Class<?>[] inter = collectInterfaces(instance.getClass());
        return (T) Proxy.newProxyInstance(instance.getClass().getClassLoader(), inter, handler);
    }

    /**
     * An accessible method is invoked directly. Otherwise it is first made accessible inside
     * doPrivileged, which changes that Method object for every later caller as well.
     */
    public static <T> Object invokeMethod(final T target, final Method method, final Object... args) throws IllegalAccessException, InvocationTargetException {
        if (method.isAccessible()) {
            return method.invoke(target, args);
        }

        PrivilegedAction<Method> action = new PrivilegedAction<Method>() {
            @Override
            public Method run() {
                method.setAccessible(true);
                return method;
            }
        };
        return AccessController.doPrivileged(action).invoke(target, args);
    }

    public static Object invokeHandler(final Invoker invoker, final Object receiver, final Method method, final Object[] args) throws IllegalAccessException, InvocationTargetException {
        return dispatch(invoker, receiver, method, args);
    }

    public static Object callInvoker(final Invoker invoker, final Object receiver, final Method method, final Object[] args) throws IllegalAccessException, InvocationTargetException {
        return invokeVia(invoker, receiver, method, args);
    }

    private static Object invokeVia(final Invoker invoker, final Object receiver, final Method method, final Object[] args) throws IllegalAccessException, InvocationTargetException {
        return invoker.call(method, args);
    }

    /**
     * An interface yields only itself. A class yields the interfaces declared directly by it and
     * by each superclass, merged in a HashSet, so duplicates vanish and order is unspecified. For
     * example, if B extends A, A implements Runnable, and B implements Runnable and Cloneable, the
     * result is {Runnable, Cloneable}. Interfaces reached only through other interfaces are not
     * added.
     */
    private static Class<?>[] collectInterfaces(final Class<?> type) {
        if (type.isInterface()) {
            return new Class[]{type};
        }
        HashSet interfaces = new HashSet(new ArrayList(Arrays.asList(type.getInterfaces())));
        Class<?> superclass = type.getSuperclass();
        while (superclass != null) {
            interfaces.addAll(new ArrayList(Arrays.asList(superclass.getInterfaces())));
            superclass = superclass.getSuperclass();
        }
        return (Class[]) interfaces.toArray(new Class[0]);
    }

    private static Object dispatch(final Invoker invoker, final Object receiver, final Method method, final Object[] args) throws IllegalAccessException, InvocationTargetException {
        return invoker.call(method, args);
    }
}
