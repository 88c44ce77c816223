package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Always returns the ViewState given at construction, which may be null.
 */
public final class ValueSupplier extends Lambda implements Function0 {
    public final ViewState value;

    public ValueSupplier(ViewState value) {
        this.value = value;
        super(0);
    }

    @Override
    public final Object invoke() {
        return this.value;
    }
}
