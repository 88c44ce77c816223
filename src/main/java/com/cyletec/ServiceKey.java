package com.cyletec;

import kotlin.jvm.functions.Function1;

/**
 * Holds the one instance of a class that is built from a context: the first get creates it with
 * the factory, every later get returns the same instance until clear drops it.
 */
public class ServiceKey<T> {
    public Function1 factory;
    private volatile T instance;

    public ServiceKey() {
    }

    public ServiceKey(Function1 factory) {
        this.factory = factory;
    }

    public final T get(Object arg) {
        T current = this.instance;
        if (current != null) {
            return current;
        }
        synchronized (this) {
            current = this.instance;
            if (current == null) {
                current = (T) this.factory.invoke(arg);
                this.instance = current;
            }
            return current;
        }
    }

    public final T getInstance(Object arg) {
        return get(arg);
    }

    public final T newInstance(Object arg) {
        return get(arg);
    }

    public final T provide(Object arg) {
        return get(arg);
    }

    public final T create(Object arg) {
        return get(arg);
    }

    public final T a(Object arg) {
        return get(arg);
    }

    public final T from(Object arg) {
        return get(arg);
    }

    public final T invoke(Object arg) {
        return get(arg);
    }

    public final void clear(Object arg) {
        synchronized (this) {
            this.instance = null;
        }
    }
}
