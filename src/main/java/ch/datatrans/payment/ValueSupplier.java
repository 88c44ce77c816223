package ch.datatrans.payment;

import com.cyletec.as3;
import com.cyletec.fz4;

/**
 * Always returns the ViewState given at construction, which may be null.
 */
public final class ValueSupplier extends fz4 implements as3 {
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
