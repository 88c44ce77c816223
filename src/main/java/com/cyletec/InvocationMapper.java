package com.cyletec;

import com.cyletec.internal.ProxyResultHolder;

import io.reactivex.rxjava3.functions.Function;

import java.lang.reflect.Method;

/**
 * Stand-in for a merged lambda class of ProxyResultHolder (written from its caller): maps the
 * resolved target to the single that invokes the method on it, through the holder's entry point.
 */
@SuppressWarnings("rawtypes")
public final class InvocationMapper implements Function {
    public final int kind;
    public final Method method;
    public final Object[] args;

    public InvocationMapper(int kind, Method method, Object[] args) {
        this.kind = kind;
        this.method = method;
        this.args = args;
    }

    @Override
    public Object apply(Object target) {
        return ProxyResultHolder.singleFromMethodOf(this.method, this.args, target);
    }
}
