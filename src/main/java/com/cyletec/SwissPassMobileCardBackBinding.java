package com.cyletec;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the swisspassmobile_card_back layout.
 */
public final class SwissPassMobileCardBackBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView barcodeImage;
    public final LinearLayout barcodeImageContainer;
    public final ConstraintLayout root;
    public final TextView cardQrcodeError;
    public final TextView customerNumber;
    public final TextView customerNumberLabel;
    public final TextView mNumber;
    public final TextView mNumberLabel;
    public final ImageView qrcodeImage;
    public final TextView sNumber;
    public final TextView sNumberLabel;

    public SwissPassMobileCardBackBinding(ConstraintLayout rootView, ImageView barcodeImage,
            LinearLayout barcodeImageContainer, ConstraintLayout root, TextView cardQrcodeError,
            TextView customerNumber, TextView customerNumberLabel, TextView mNumber, TextView mNumberLabel,
            ImageView qrcodeImage, TextView sNumber, TextView sNumberLabel) {
        this.rootView = rootView;
        this.barcodeImage = barcodeImage;
        this.barcodeImageContainer = barcodeImageContainer;
        this.root = root;
        this.cardQrcodeError = cardQrcodeError;
        this.customerNumber = customerNumber;
        this.customerNumberLabel = customerNumberLabel;
        this.mNumber = mNumber;
        this.mNumberLabel = mNumberLabel;
        this.qrcodeImage = qrcodeImage;
        this.sNumber = sNumber;
        this.sNumberLabel = sNumberLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
