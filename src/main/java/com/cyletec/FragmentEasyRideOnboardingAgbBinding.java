package com.cyletec;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox;
import ch.sbb.mobile.android.vnext.common.views.profile.offers.InfosAndOffersView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the fragment_easy_ride_onboarding_agb layout, written from its use in
 * EasyRideOnboardingAgbFragment: the terms check box, the privacy policy button, the offers list and
 * the submit button.
 */
public final class FragmentEasyRideOnboardingAgbBinding implements ViewBinding {
    public final View root;
    public final InfosAndOffersView infosAndOffers;
    public final TextView privacyPolicyButton;
    public final MaterialButton submitButton;
    public final SbbCheckbox termsCheckbox;

    public FragmentEasyRideOnboardingAgbBinding(View root, InfosAndOffersView infosAndOffers,
            TextView privacyPolicyButton, MaterialButton submitButton, SbbCheckbox termsCheckbox) {
        this.root = root;
        this.infosAndOffers = infosAndOffers;
        this.privacyPolicyButton = privacyPolicyButton;
        this.submitButton = submitButton;
        this.termsCheckbox = termsCheckbox;
    }

    public static FragmentEasyRideOnboardingAgbBinding bind(View view) {
        int id = R.id.infosAndOffers;
        InfosAndOffersView infosAndOffers = ViewBindings.findChildViewById(view, id);
        if (infosAndOffers != null) {
            id = R.id.privacyPolicyButton;
            TextView privacyPolicyButton = ViewBindings.findChildViewById(view, id);
            if (privacyPolicyButton != null) {
                id = R.id.submitButton;
                MaterialButton submitButton = ViewBindings.findChildViewById(view, id);
                if (submitButton != null) {
                    id = R.id.termsCheckbox;
                    SbbCheckbox termsCheckbox = ViewBindings.findChildViewById(view, id);
                    if (termsCheckbox != null) {
                        return new FragmentEasyRideOnboardingAgbBinding(view, infosAndOffers, privacyPolicyButton,
                                submitButton, termsCheckbox);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
