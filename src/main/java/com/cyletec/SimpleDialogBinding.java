package com.cyletec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.sbb.mobile.android.vnext.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of the dialog_simple layout, written from its caller (SimpleDialogFragment): a scroll
 * view with an image, a text and the positive, negative and neutral buttons.
 */
public final class SimpleDialogBinding implements ViewBinding {
    public final View rootView;
    public final NestedScrollView scrollView;
    public final ImageView image;
    public final TextView text;
    public final MaterialButton positive;
    public final MaterialButton negative;
    public final MaterialButton neutral;

    public SimpleDialogBinding(View rootView, NestedScrollView scrollView, ImageView image, TextView text,
                               MaterialButton positive, MaterialButton negative, MaterialButton neutral) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.image = image;
        this.text = text;
        this.positive = positive;
        this.negative = negative;
        this.neutral = neutral;
    }

    public static SimpleDialogBinding bind(View view) {
        int id = R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
        if (scrollView != null) {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = R.id.text;
                TextView text = ViewBindings.findChildViewById(view, id);
                if (text != null) {
                    id = R.id.positive;
                    MaterialButton positive = ViewBindings.findChildViewById(view, id);
                    if (positive != null) {
                        id = R.id.negative;
                        MaterialButton negative = ViewBindings.findChildViewById(view, id);
                        if (negative != null) {
                            id = R.id.neutral;
                            MaterialButton neutral = ViewBindings.findChildViewById(view, id);
                            if (neutral != null) {
                                return new SimpleDialogBinding(view, scrollView, image, text, positive, negative, neutral);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
