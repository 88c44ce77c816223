/*
 * A Kotlin no-argument function whose behaviour is picked by kind. Kinds 0 and 1 both build a
 * kind-2 invoker on the same holder and return its Boolean, or false when the holder is null. Any
 * other kind compares the holder's reference key with the key held in the result of its lazily
 * loaded wrapper.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionalInvoker implements Function0 {

    public final int kind;
    public final ConditionHolder owner;

    public ConditionalInvoker(ConditionHolder holder, int kind) {
        this.kind = kind;
        owner = holder;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        final ConditionHolder holder = this.owner;
        boolean result = false;
        switch (kind) {
            case 0:
                if (holder != null) {
                    ConditionalInvoker matcher = new ConditionalInvoker(holder, 2);
                    Object value = matcher.invoke();
                    result = ((Boolean) value).booleanValue();
                }

                return result;
            case 1:
                if (holder != null) {
                    ConditionalInvoker matcher = new ConditionalInvoker(holder, 2);
                    Object value = matcher.invoke();
                    result = ((Boolean) value).booleanValue();
                }

                return result;
            default:
                ReferenceKey referenceKey = holder.referenceKey;
                // Reading the lazy value may compute it on first access; the wrapper or its result
                // can be null.
                ResultWrapper2 wrapper = (ResultWrapper2) ((LazyValue) holder.lazyValue).getValue();
                if (wrapper != null) {
                    ResultData data = wrapper.result;
                    if (data != null) {
                        return Intrinsics.areEqual(referenceKey, data.key);
                    }
                }

                // With no wrapper or no result to compare against, the answer is true only when
                // the reference key itself is null.
                return Intrinsics.areEqual(referenceKey, null);
        }
    }
}
