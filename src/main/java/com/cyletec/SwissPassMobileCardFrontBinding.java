package com.cyletec;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the swisspassmobile_card_front layout.
 */
public final class SwissPassMobileCardFrontBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout root;
    public final ImageView cardCustomerImage;
    public final ImageView cardQrcode;
    public final TextView cardQrcodeError;

    public SwissPassMobileCardFrontBinding(ConstraintLayout rootView, ConstraintLayout root,
            ImageView cardCustomerImage, ImageView cardQrcode, TextView cardQrcodeError) {
        this.rootView = rootView;
        this.root = root;
        this.cardCustomerImage = cardCustomerImage;
        this.cardQrcode = cardQrcode;
        this.cardQrcodeError = cardQrcodeError;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
