package com.cyletec;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox;
import ch.sbb.mobile.android.vnext.common.views.profile.offers.InfosAndOffersView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the terms and conditions dialog layout.
 */
public final class TermsBinding implements ViewBinding {
    public final FrameLayout root;
    public final InfosAndOffersView infosAndOffersView;
    public final TextView infosAndOffersTitle;
    public final NestedScrollView scrollview;
    public final MaterialButton submitButton;
    public final TextView termsButton;
    public final SbbCheckbox termsCheckbox;
    public final RoundLinearLayout termsSection;
    public final TextView termsTitle;

    public TermsBinding(FrameLayout root,
            InfosAndOffersView infosAndOffersView,
            TextView infosAndOffersTitle,
            NestedScrollView scrollview,
            MaterialButton submitButton,
            TextView termsButton,
            SbbCheckbox termsCheckbox,
            RoundLinearLayout termsSection,
            TextView termsTitle) {
        this.root = root;
        this.infosAndOffersView = infosAndOffersView;
        this.infosAndOffersTitle = infosAndOffersTitle;
        this.scrollview = scrollview;
        this.submitButton = submitButton;
        this.termsButton = termsButton;
        this.termsCheckbox = termsCheckbox;
        this.termsSection = termsSection;
        this.termsTitle = termsTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}

