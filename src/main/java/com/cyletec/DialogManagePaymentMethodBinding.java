package com.cyletec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;

/**
 * Stand-in written from its caller (ManagePaymentMethodDialog): the views of
 * dialog_manage_payment_method.
 */
public final class DialogManagePaymentMethodBinding implements ViewBinding {
    private final View rootView;
    public final TextView addCustomText;
    public final View customTextEdit;
    public final SbbTextInputLayout customTextInput;
    public final View detailsButton;
    public final ImageView icon;
    public final View removePaymentMethodButton;
    public final View saveButton;
    public final TextView subTitle;
    public final TextView title;
    public final View topContainer;
    public final View voucherGroup;

    private DialogManagePaymentMethodBinding(View rootView, TextView addCustomText, View customTextEdit,
            SbbTextInputLayout customTextInput, View detailsButton, ImageView icon,
            View removePaymentMethodButton, View saveButton, TextView subTitle, TextView title,
            View topContainer, View voucherGroup) {
        this.rootView = rootView;
        this.addCustomText = addCustomText;
        this.customTextEdit = customTextEdit;
        this.customTextInput = customTextInput;
        this.detailsButton = detailsButton;
        this.icon = icon;
        this.removePaymentMethodButton = removePaymentMethodButton;
        this.saveButton = saveButton;
        this.subTitle = subTitle;
        this.title = title;
        this.topContainer = topContainer;
        this.voucherGroup = voucherGroup;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogManagePaymentMethodBinding bind(View rootView) {
        int[] ids = {R.id.addCustomText, R.id.customTextEdit, R.id.customTextInput, R.id.detailsButton,
                R.id.icon, R.id.removePaymentMethodButton, R.id.saveButton, R.id.subTitle, R.id.title,
                R.id.topContainer, R.id.voucherGroup};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new DialogManagePaymentMethodBinding(rootView, (TextView) views[0], views[1],
                (SbbTextInputLayout) views[2], views[3], (ImageView) views[4], views[5], views[6],
                (TextView) views[7], (TextView) views[8], views[9], views[10]);
    }
}
