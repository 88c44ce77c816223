package com.cyletec;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.views.SbbDropDownPicker;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the B2B purchase-data sheet (dialog_b2b_select_payment), written from its callers:
 * ContractActionClickListener hides the keyboard of its root view, InvoiceFragment binds the rows and
 * the submit button.
 */
public final class ActionHost implements ViewBinding {
    public final LinearLayout view;
    public final SbbDropDownPicker invoiceOfficeDropDownPicker;
    public final SbbDropDownPicker costCenterDropDownPicker;
    public final SbbDropDownPicker paymentMethodDropDownPicker;
    public final MaterialButton submitButton;

    public ActionHost(LinearLayout view, SbbDropDownPicker invoiceOfficeDropDownPicker, SbbDropDownPicker costCenterDropDownPicker, SbbDropDownPicker paymentMethodDropDownPicker, MaterialButton submitButton) {
        this.view = view;
        this.invoiceOfficeDropDownPicker = invoiceOfficeDropDownPicker;
        this.costCenterDropDownPicker = costCenterDropDownPicker;
        this.paymentMethodDropDownPicker = paymentMethodDropDownPicker;
        this.submitButton = submitButton;
    }

    public static ActionHost bind(View view) {
        int id = R.id.invoiceOfficeDropDownPicker;
        SbbDropDownPicker invoiceOffice = ViewBindings.findChildViewById(view, id);
        if (invoiceOffice != null) {
            id = R.id.costCenterDropDownPicker;
            SbbDropDownPicker costCenter = ViewBindings.findChildViewById(view, id);
            if (costCenter != null) {
                id = R.id.paymentMethodDropDownPicker;
                SbbDropDownPicker paymentMethod = ViewBindings.findChildViewById(view, id);
                if (paymentMethod != null) {
                    id = R.id.submitButton;
                    MaterialButton submit = ViewBindings.findChildViewById(view, id);
                    if (submit != null) {
                        return new ActionHost((LinearLayout) view, invoiceOffice, costCenter, paymentMethod, submit);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public LinearLayout getRoot() {
        return view;
    }
}
