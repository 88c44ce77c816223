package com.cyletec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.sbb.mobile.android.vnext.R;

/**
 * Stand-in written from its caller (ch.sbb.spc.SwissPassMobileBackView): the views of
 * swisspassmobile_back (card holder, QR and bar code, the info box).
 */
public final class SwissPassMobileBackViewBinding implements ViewBinding {
    private final View rootView;
    public final TextView firstname;
    public final TextView lastname;
    public final TextView birthdayGender;
    public final TextView sNumber;
    public final View infoFragmentContainer;
    public final View infoBorder;
    public final ImageView infoIcon;
    public final TextView infoText;
    public final TextView infoOk;
    public final ImageView barcodeImage;
    public final ImageView qrcodeImage;

    private SwissPassMobileBackViewBinding(View rootView, TextView firstname, TextView lastname,
            TextView birthdayGender, TextView sNumber, View infoFragmentContainer, View infoBorder,
            ImageView infoIcon, TextView infoText, TextView infoOk, ImageView barcodeImage,
            ImageView qrcodeImage) {
        this.rootView = rootView;
        this.firstname = firstname;
        this.lastname = lastname;
        this.birthdayGender = birthdayGender;
        this.sNumber = sNumber;
        this.infoFragmentContainer = infoFragmentContainer;
        this.infoBorder = infoBorder;
        this.infoIcon = infoIcon;
        this.infoText = infoText;
        this.infoOk = infoOk;
        this.barcodeImage = barcodeImage;
        this.qrcodeImage = qrcodeImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SwissPassMobileBackViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.swisspassmobile_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwissPassMobileBackViewBinding bind(View rootView) {
        int[] ids = {R.id.firstname, R.id.lastname, R.id.birthdayGender, R.id.sNumber,
                R.id.infoFragmentContainer, R.id.infoBorder, R.id.infoIcon, R.id.infoText, R.id.infoOk,
                R.id.barcodeImage, R.id.qrcodeImage};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new SwissPassMobileBackViewBinding(rootView, (TextView) views[0], (TextView) views[1],
                (TextView) views[2], (TextView) views[3], views[4], views[5], (ImageView) views[6],
                (TextView) views[7], (TextView) views[8], (ImageView) views[9], (ImageView) views[10]);
    }
}
