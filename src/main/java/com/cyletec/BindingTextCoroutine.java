/*
 * Coroutine body that writes a formatted time range into one of two text views of the
 * commute-create binding each time a Pair is emitted. kind picks the target: 0 updates
 * primaryTimeText, and any other value updates secondaryTimeText. create makes a fresh instance
 * that carries the emitted Pair in value, and invoke runs it straight through invokeSuspend, which
 * never suspends and always returns Unit. A null Pair sets the text to null instead of formatting
 * it.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.Pair;

public final class BindingTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommuteCreateBinding binding;
    public final int kind;
    public final CommuteCreateFragment fragment;
    /**
     * The emitted Pair for this run; create assigns it before invokeSuspend reads it.
     */
    public Object value;

    public BindingTextCoroutine(CommuteCreateBinding commuteCreateBinding, CommuteCreateFragment commuteCreateFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.binding = commuteCreateBinding;
        this.fragment = commuteCreateFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // kind is copied so the new instance updates the same view, and the emitted item is stored
        // for invokeSuspend.
        switch (this.kind) {
            case 0:
                BindingTextCoroutine bindingTextCoroutine = new BindingTextCoroutine(this.binding, this.fragment, continuation, 0);
                bindingTextCoroutine.value = obj;
                return bindingTextCoroutine;
            default:
                BindingTextCoroutine bindingTextCoroutine2 = new BindingTextCoroutine(this.binding, this.fragment, continuation, 1);
                bindingTextCoroutine2.value = obj;
                return bindingTextCoroutine2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unitValue = Unit.INSTANCE;
        Pair checkboxEntry = (Pair) obj;
        Continuation continuation = (Continuation) obj2;
        int i = this.kind;
        // Both branches do the same thing: the body runs synchronously with Unit as the resume
        // value, and its result is discarded.
        if (i != 0) {
            ((BindingTextCoroutine) create(checkboxEntry, continuation)).invokeSuspend(unitValue);
            return unitValue;
        }
        ((BindingTextCoroutine) create(checkboxEntry, continuation)).invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        String str = null;
        Unit unitValue = Unit.INSTANCE;
        CommuteCreateFragment commuteCreateFragment = this.fragment;
        CommuteCreateBinding commuteCreateBinding = this.binding;
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        Pair checkboxEntry = (Pair) this.value;
        switch (i) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure, before the view is
                // touched.
                ResultKt.throwOnFailure(obj);
                commuteCreateBinding.primaryTimeText.setText(checkboxEntry != null ? CommuteCreateFragment.formatTimeRange(commuteCreateFragment, checkboxEntry) : str);
                break;
            default:
                ResultKt.throwOnFailure(obj);
                commuteCreateBinding.secondaryTimeText.setText(checkboxEntry != null ? CommuteCreateFragment.formatTimeRange(commuteCreateFragment, checkboxEntry) : str);
                break;
        }
        return unitValue;
    }
}
