/*
 * Coroutine context element that also implements the key interface. kind decides its key: kind 0
 * reports the shared KEY, and every other kind reports the instance itself. fold, get, minusKey
 * and plus delegate to ContextUtil. Their two switch branches do the same thing, so kind affects
 * only getKey.
 */
package com.cyletec;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElement implements CoroutineContext.Element, CoroutineContext.Key {
    public final int kind;
    public static final Key4 KEY = new Key4();
    /**
     * IDENTITY has kind 1, so getKey returns IDENTITY itself.
     */
    public static final ContextElement IDENTITY = new ContextElement(1);

    public ContextElement(int kind) {
        this.kind = kind;
    }

    @Override
    public Object fold(Object obj, Function2 binaryFunction) {
        switch (this.kind) {
            case 0:
                // A single element folds by applying the operation once, to the initial value and
                // this element.
                return binaryFunction.invoke(obj, this);
            default:
                return binaryFunction.invoke(obj, this);
        }
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        switch (this.kind) {
            case 0:
                return ContextUtil.get(this, key);
            default:
                return ContextUtil.get(this, key);
        }
    }

    @Override
    public CoroutineContext.Key getKey() {
        // Kind 0 instances all share KEY. Any other instance is its own distinct key.
        switch (this.kind) {
            case 0:
                return KEY;
            default:
                return this;
        }
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        switch (this.kind) {
            case 0:
                return ContextUtil.minusKey(this, key);
            default:
                return ContextUtil.minusKey(this, key);
        }
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        switch (this.kind) {
            case 0:
                return ContextUtil.plus(this, coroutineContext);
            default:
                return ContextUtil.plus(this, coroutineContext);
        }
    }

}
