package com.cyletec;

import java.lang.reflect.Method;
import kotlinx.coroutines.DisposableHandle;

/**
 * One callback adapting several emitter kinds. Every entry point forwards the captured proxy,
 * method and args, together with the received emitter, to the matching ProxyResultHolder method.
 */
public final class MethodInvocationHandler implements ResultCallback, SubscriberAdapter, CompletableObserverAdapter, CallbackConsumer, ResultHandler {

    public final com.cyletec.internal.ProxyResultHolder proxy;
    public final Method method;
    public final Object[] args;

    public MethodInvocationHandler(
        com.cyletec.internal.ProxyResultHolder proxy,
        Method method,
        Object[] args
    ) {
        // The args array is stored as given, not copied.
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    @Override
    public void onSubscribe(DisposableHandle d) {
        com.cyletec.internal.ProxyResultHolder.subscribeDisposable(proxy, method, args, d);
    }

    @Override
    public void dispatchSubscriber(SubscriberEmitter subscriber) {
        com.cyletec.internal.ProxyResultHolder.subscribeSubscriber(proxy, method, args, subscriber);
    }

    @Override
    public void dispatchMultiMode(MultiModeEmitter disposable) {
        com.cyletec.internal.ProxyResultHolder.subscribeMultiMode(proxy, method, args, disposable);
    }

    @Override
    public void dispatch(SingleResultEmitter emitter) {
        com.cyletec.internal.ProxyResultHolder.subscribeSingle(proxy, method, args, emitter);
    }

    @Override
    public void dispatchEvent(EventEmitter emitter) {
        com.cyletec.internal.ProxyResultHolder.subscribeEvent(proxy, method, args, emitter);
    }
}
