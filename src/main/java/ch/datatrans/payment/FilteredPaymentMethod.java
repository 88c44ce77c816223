/*
 * Wraps a payment method type and filter as a PaymentMethod that always reports itself disabled.
 * It serves both its item list and its filtered item list from the single value held in
 * lazyItems2. The static itemsMatching helper instead reads the inherited lazyItems list and
 * passes it to ny0.m0 with a matcher for one item.
 */
package ch.datatrans.payment;

import ch.datatrans.payment.paymentmethods.PaymentMethodType;

import com.cyletec.bg9;
import com.cyletec.f15;
import com.cyletec.ny0;
import com.cyletec.wl4;

import java.util.List;

public final class FilteredPaymentMethod extends PaymentMethod {
    public final f15 lazyItems2;

    public FilteredPaymentMethod(PaymentSession session, PaymentMethodType paymentMethodType, PaymentMethodFilter filter) {
        // Each getClass call throws NullPointerException on a null argument, so all three
        // arguments must be non-null.
        session.getClass();
        paymentMethodType.getClass();
        filter.getClass();
        super(session, paymentMethodType, filter, false);
        // The initializer is given both this method and the filter, so the held list is built from
        // them.
        wl4 initializer = new wl4(17, this, filter);
        this.lazyItems2 = new bg9(initializer);
    }

    public static final List itemsMatching(FilteredPaymentMethod method, PaymentItem item) {
        return ny0.m0((List) method.lazyItems.getValue(), new ItemMatcher(item));
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final List getItems() {
        return (List) this.lazyItems2.getValue();
    }

    @Override
    public final List getFilteredItems() {
        return (List) this.lazyItems2.getValue();
    }
}
