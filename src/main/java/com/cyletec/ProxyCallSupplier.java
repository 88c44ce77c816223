/*
 * Defers one reflective call until get(), which passes the stored holder, method and arguments to
 * the ProxyResultHolder helper chosen by kind.
 */
package com.cyletec;

import com.cyletec.internal.ProxyResultHolder;

import java.lang.reflect.Method;
import io.reactivex.rxjava3.functions.Supplier;

public final class ProxyCallSupplier implements Supplier {
    public final int kind;
    public final ProxyResultHolder holder;
    public final Method method;
    public final Object[] args;

    public ProxyCallSupplier(ProxyResultHolder proxyResultHolder, Method method, Object[] objArr, int i) {
        this.kind = i;
        this.holder = proxyResultHolder;
        this.method = method;
        this.args = objArr;
    }

    @Override
    public final Object get() {
        // Kinds 0 to 3 pick the observable source, single, maybe and completable source helpers in
        // that order; any other value uses the subscription helper.
        switch (this.kind) {
            case 0:
                return ProxyResultHolder.invokeAsObservableSourceOf(this.holder, this.method, this.args);
            case 1:
                return ProxyResultHolder.invokeAsSingleOf(this.holder, this.method, this.args);
            case 2:
                return ProxyResultHolder.invokeAsMaybeOf(this.holder, this.method, this.args);
            case 3:
                return ProxyResultHolder.invokeAsCompletableSourceOf(this.holder, this.method, this.args);
            default:
                return ProxyResultHolder.invokeAsSubscriptionOf(this.holder, this.method, this.args);
        }
    }
}
