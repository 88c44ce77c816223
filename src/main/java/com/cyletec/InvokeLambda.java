package com.cyletec;

import com.cyletec.internal.ProxyResultHolder;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.lang.reflect.Method;

/**
 * Stand-in for a merged lambda class of ProxyResultHolder (written from its caller): on subscribe
 * it invokes the method on the target and emits the outcome through the holder's entry point.
 */
@SuppressWarnings("rawtypes")
public final class InvokeLambda implements SingleOnSubscribe {
    public final Object target;
    public final Method method;
    public final Object[] args;
    public final int kind;

    public InvokeLambda(Object target, Method method, Object[] args, int kind) {
        this.target = target;
        this.method = method;
        this.args = args;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        ProxyResultHolder.invokeAndEmitFor(this.target, this.method, this.args, emitter);
    }
}
