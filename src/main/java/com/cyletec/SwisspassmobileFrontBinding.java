package com.cyletec;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the swisspassmobile_front layout.
 */
public final class SwisspassmobileFrontBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView baseCardNumber;
    public final TextView birthdayGender;
    public final ImageView customerImage;
    public final TextView customerNumber;
    public final TextView firstname;
    public final TextView lastname;
    public final ImageView qrcode;
    public final TextView qrcodeError;
    public final ConstraintLayout swisspassmobileFront;

    public SwisspassmobileFrontBinding(ConstraintLayout rootView, TextView baseCardNumber, TextView birthdayGender,
            ImageView customerImage, TextView customerNumber, TextView firstname, TextView lastname,
            ImageView qrcode, TextView qrcodeError, ConstraintLayout swisspassmobileFront) {
        this.rootView = rootView;
        this.baseCardNumber = baseCardNumber;
        this.birthdayGender = birthdayGender;
        this.customerImage = customerImage;
        this.customerNumber = customerNumber;
        this.firstname = firstname;
        this.lastname = lastname;
        this.qrcode = qrcode;
        this.qrcodeError = qrcodeError;
        this.swisspassmobileFront = swisspassmobileFront;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
