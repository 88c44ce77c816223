package com.cyletec;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox;
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the dialog_stepbystep_guest_profile layout, written from its use in GuestProfileDialog
 * (`GuestProfileBinding.bind(view)` and the views it reads).
 */
public final class GuestProfileBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView agbButton;

    @NonNull
    public final SbbCheckbox agbCheckbox;

    @NonNull
    public final SbbTextInputLayout birthdateTextInput;

    @NonNull
    public final NestedScrollView contentScrollView;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final SbbTextInputLayout emailTextInput;

    @NonNull
    public final SbbTextInputLayout firstNameTextInput;

    @NonNull
    public final TextView guestInformationText;

    @NonNull
    public final SbbTextInputLayout lastNameTextInput;

    private GuestProfileBinding(@NonNull FrameLayout rootView, @NonNull TextView agbButton,
            @NonNull SbbCheckbox agbCheckbox, @NonNull SbbTextInputLayout birthdateTextInput,
            @NonNull NestedScrollView contentScrollView, @NonNull MaterialButton continueButton,
            @NonNull SbbTextInputLayout emailTextInput, @NonNull SbbTextInputLayout firstNameTextInput,
            @NonNull TextView guestInformationText, @NonNull SbbTextInputLayout lastNameTextInput) {
        this.rootView = rootView;
        this.agbButton = agbButton;
        this.agbCheckbox = agbCheckbox;
        this.birthdateTextInput = birthdateTextInput;
        this.contentScrollView = contentScrollView;
        this.continueButton = continueButton;
        this.emailTextInput = emailTextInput;
        this.firstNameTextInput = firstNameTextInput;
        this.guestInformationText = guestInformationText;
        this.lastNameTextInput = lastNameTextInput;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuestProfileBinding bind(@NonNull View rootView) {
        return new GuestProfileBinding((FrameLayout) rootView,
                required(rootView, R.id.agbButton),
                required(rootView, R.id.agbCheckbox),
                required(rootView, R.id.birthdateTextInput),
                required(rootView, R.id.contentScrollView),
                required(rootView, R.id.continueButton),
                required(rootView, R.id.emailTextInput),
                required(rootView, R.id.firstNameTextInput),
                required(rootView, R.id.guestInformationText),
                required(rootView, R.id.lastNameTextInput));
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
