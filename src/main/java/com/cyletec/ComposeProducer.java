/*
 * Creates a composition local in one of two modes chosen by the constructor. Kind 1 keeps the
 * given default function and attaches MultiFunctionHandler.DEFAULT_POLICY as the mutation policy
 * of provided values. Kind 0 computes its default from a Function1 through a ComputedLocalValue.
 */
package com.cyletec;

import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeProducer extends ProvidableCompositionLocal {
    public final int kind;
    public final Object delegate;

    public ComposeProducer(Function0 function) {
        super(function);
        this.kind = 1;
        this.delegate = MultiFunctionHandler.DEFAULT_POLICY;
    }

    public ComposeProducer(final Function1 function) {
        super(new IntProvider(7));
        this.kind = 0;
        this.delegate = new ComputedLocalValue(function);
    }

    @Override
    public final ProvidedLocalValue defaultProvidedValue$runtime_release(final Object value) {
        // Provided values in kind 0 carry no mutation policy; every other kind passes delegate,
        // cast to MutationPolicy.
        switch (kind) {
            case 0: {
                return new ProvidedLocalValue(this, value, value == null, null, true);
            }
            default: {
                return new ProvidedLocalValue(this, value, value == null, (MutationPolicy) delegate, true);
            }
        }
    }

    @Override
    public LocalValueHolder getDefaultValueHolder$runtime_release() {
        switch (kind) {
            case 0: {
                // In kind 0 the default holder is the ComputedLocalValue, so this class does not
                // use super's holder built from the IntProvider as its default.
                return (ComputedLocalValue) delegate;
            }
            default: {
                return super.getDefaultValueHolder$runtime_release();
            }
        }
    }
}
