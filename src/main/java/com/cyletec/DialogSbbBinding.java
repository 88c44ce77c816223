package com.cyletec;

import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.NavigationBarPadding;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the dialog_sbb layout, written from its constructor call in BaseDialogFragment2.
 */
public final class DialogSbbBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton alternativeClose;

    @NonNull
    public final ImageButton close;

    @NonNull
    public final NavigationBarPadding navigationBarPadding;

    @NonNull
    public final ViewStub stub;

    @NonNull
    public final RoundFrameLayout stubContainer;

    @NonNull
    public final TextView title;

    @NonNull
    public final RoundLinearLayout titleContainer;

    public DialogSbbBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton alternativeClose, @NonNull ImageButton close, @NonNull NavigationBarPadding navigationBarPadding, @NonNull ViewStub stub, @NonNull RoundFrameLayout stubContainer, @NonNull TextView title, @NonNull RoundLinearLayout titleContainer) {
        this.rootView = rootView;
        this.alternativeClose = alternativeClose;
        this.close = close;
        this.navigationBarPadding = navigationBarPadding;
        this.stub = stub;
        this.stubContainer = stubContainer;
        this.title = title;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
