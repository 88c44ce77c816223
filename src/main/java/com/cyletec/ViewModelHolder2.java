/*
 * Holds one reference to a PaymentMethodSelectionDialog in its viewModel field.
 */
package com.cyletec;

public final class ViewModelHolder2 {
    public final PaymentMethodSelectionDialog viewModel;

    public ViewModelHolder2(PaymentMethodSelectionDialog viewModel) {
        this.viewModel = viewModel;
    }
}
