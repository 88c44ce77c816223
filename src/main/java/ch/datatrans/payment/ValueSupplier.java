/*
 * Zero-argument Kotlin function that returns, on every call, the same ViewModelStoreOwner given at
 * construction, with no null check on it.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ValueSupplier extends Lambda implements Function0 {
    public final ViewModelStoreOwner value;

    public ValueSupplier(ViewModelStoreOwner value) {
        super(0);
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return this.value;
    }
}
