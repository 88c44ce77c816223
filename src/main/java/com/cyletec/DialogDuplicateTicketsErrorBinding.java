package com.cyletec;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.PurchaseInfoView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the widget layout, written from its constructor call in DuplicateTicketsErrorDialog.
 */
public final class DialogDuplicateTicketsErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final PurchaseInfoView purchaseInfo;

    @NonNull
    public final MaterialButton rebuyButton;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RoundLinearLayout ticketsContainer;

    public DialogDuplicateTicketsErrorBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancelButton, @NonNull PurchaseInfoView purchaseInfo, @NonNull MaterialButton rebuyButton, @NonNull NestedScrollView scrollView, @NonNull RoundLinearLayout ticketsContainer) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.purchaseInfo = purchaseInfo;
        this.rebuyButton = rebuyButton;
        this.scrollView = scrollView;
        this.ticketsContainer = ticketsContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
