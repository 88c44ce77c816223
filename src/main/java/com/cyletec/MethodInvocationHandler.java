/*
 * Single subscription source for all five RxJava reactive types, bound to a proxy, a reflected
 * method and that method's arguments. Each subscribe overload forwards the same three values, plus
 * that type's emitter, to the matching static helper on ProxyResultHolder. Which helper runs
 * therefore depends on which reactive type the handler was subscribed through.
 */
package com.cyletec;

import java.lang.reflect.Method;
import kotlinx.coroutines.DisposableHandle;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class MethodInvocationHandler implements CompletableOnSubscribe, FlowableOnSubscribe, MaybeOnSubscribe, SingleOnSubscribe, ObservableOnSubscribe {

    public final com.cyletec.internal.ProxyResultHolder proxy;
    public final Method method;
    /**
     * The same array reference is passed to every subscription.
     */
    public final Object[] args;

    public MethodInvocationHandler(
        com.cyletec.internal.ProxyResultHolder proxy,
        Method method,
        Object[] args
    ) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    @Override
    public void subscribe(CompletableEmitter d) {
        com.cyletec.internal.ProxyResultHolder.subscribeCompletableOf(proxy, method, args, d);
    }

    @Override
    public void subscribe(FlowableEmitter subscriber) {
        com.cyletec.internal.ProxyResultHolder.subscribeFlowableOf(proxy, method, args, subscriber);
    }

    @Override
    public void subscribe(MaybeEmitter disposable) {
        com.cyletec.internal.ProxyResultHolder.subscribeMaybeOf(proxy, method, args, disposable);
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        com.cyletec.internal.ProxyResultHolder.subscribeSingleOf(proxy, method, args, emitter);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        com.cyletec.internal.ProxyResultHolder.subscribeObservableOf(proxy, method, args, emitter);
    }
}
