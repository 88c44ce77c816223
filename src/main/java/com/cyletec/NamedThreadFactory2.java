/*
 * Creates threads in one of three ways chosen by kind, with delegate's type tied to kind: an
 * AtomicLong counter for numbered default-factory threads, a String used as the thread name, or
 * another ThreadFactory to wrap.
 */
package com.cyletec;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final int kind;
    public final Object delegate;

    public NamedThreadFactory2(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 0:
                Thread ret = Executors.defaultThreadFactory().newThread(new RunnableWrapper(runnable, 0));
                // getAndIncrement gives each thread the counter's current value as a name suffix,
                // so successive threads get distinct names.
                ret.setName("awaitEvenIfOnMainThread task continuation executor" + ((AtomicLong)delegate).getAndIncrement());
                return ret;
            case 1:
                String str = MathUtil.TAG;
                // delegate must be a String here, or the cast throws ClassCastException.
                return new Thread(runnable, (String)delegate);
            default:
                WrappedRunnable wrapper = new WrappedRunnable(4, runnable);
                return ((ThreadFactory)delegate).newThread(wrapper);
        }
    }
}
