package com.cyletec;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of the view_error layout, written from its caller (ErrorView, which merges the layout
 * into itself and is the root).
 */
public final class ViewErrorBinding implements ViewBinding {
    public final View rootView;
    public final TextView code;
    public final ImageView illu;
    public final TextView message;
    public final ImageButton retryIcon;
    public final TextView title;
    public final Flow flow;
    public final ConstraintLayout minHeight;
    public final MaterialButton retryButton;
    public final Space space1;

    public ViewErrorBinding(View rootView, TextView code, ImageView illu, TextView message, ImageButton retryIcon,
                            TextView title, Flow flow, ConstraintLayout minHeight, MaterialButton retryButton,
                            Space space1) {
        this.rootView = rootView;
        this.code = code;
        this.illu = illu;
        this.message = message;
        this.retryIcon = retryIcon;
        this.title = title;
        this.flow = flow;
        this.minHeight = minHeight;
        this.retryButton = retryButton;
        this.space1 = space1;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
