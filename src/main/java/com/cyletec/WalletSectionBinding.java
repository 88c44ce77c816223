package com.cyletec;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.rounded.CircleTextView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the wallet section rows (item_wallet_coupons, item_wallet_payment_methods,
 * item_wallet_vouchers), written from MultiTypeAdapter's constructor calls; variant tells the layouts
 * apart (0 coupons, 1 payment methods, 2 vouchers).
 */
public final class WalletSectionBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final MaterialButton addButton;

    @NonNull
    public final CircleTextView counter;

    @NonNull
    public final RoundLinearLayout empty;

    @NonNull
    public final LinearLayout expando;

    @NonNull
    public final LinearLayout list;

    @NonNull
    public final TextView title;

    public final int variant;

    public WalletSectionBinding(@NonNull RoundConstraintLayout rootView, @NonNull MaterialButton addButton,
            @NonNull CircleTextView counter, @NonNull RoundLinearLayout empty, @NonNull LinearLayout expando,
            @NonNull LinearLayout list, @NonNull TextView title, int variant) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.counter = counter;
        this.empty = empty;
        this.expando = expando;
        this.list = list;
        this.title = title;
        this.variant = variant;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }
}
