package com.cyletec;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the traveler detail content layout.
 */
public final class FragmentTravelerDetailContentBinding implements ViewBinding {
    public final FrameLayout root;
    public final MaterialButton addFareNetworkTravelcardButton;
    public final MaterialButton addInternationalTravelcardButton;
    public final SbbTextInputLayout birthdateTextInput;
    public final MaterialButton deleteCotraveler;
    public final RecyclerView fareNetworkTravelCardsList;
    public final SbbTextInputLayout firstNameTextInput;
    public final ErrorView fullscreenErrorView;
    public final TextView infoText;
    public final RecyclerView internationalTravelCardsList;
    public final SbbTextInputLayout lastNameTextInput;
    public final MaterialButton saveButton;
    public final NestedScrollView scrollView;
    public final LinearLayout scrollViewContent;
    public final TextView swissAboHeader;
    public final RadioGroup swissAboRadioGroup;
    public final RoundLinearLayout travelerPersonalDataContainer;

    public FragmentTravelerDetailContentBinding(FrameLayout root,
            MaterialButton addFareNetworkTravelcardButton,
            MaterialButton addInternationalTravelcardButton,
            SbbTextInputLayout birthdateTextInput,
            MaterialButton deleteCotraveler,
            RecyclerView fareNetworkTravelCardsList,
            SbbTextInputLayout firstNameTextInput,
            ErrorView fullscreenErrorView,
            TextView infoText,
            RecyclerView internationalTravelCardsList,
            SbbTextInputLayout lastNameTextInput,
            MaterialButton saveButton,
            NestedScrollView scrollView,
            LinearLayout scrollViewContent,
            TextView swissAboHeader,
            RadioGroup swissAboRadioGroup,
            RoundLinearLayout travelerPersonalDataContainer) {
        this.root = root;
        this.addFareNetworkTravelcardButton = addFareNetworkTravelcardButton;
        this.addInternationalTravelcardButton = addInternationalTravelcardButton;
        this.birthdateTextInput = birthdateTextInput;
        this.deleteCotraveler = deleteCotraveler;
        this.fareNetworkTravelCardsList = fareNetworkTravelCardsList;
        this.firstNameTextInput = firstNameTextInput;
        this.fullscreenErrorView = fullscreenErrorView;
        this.infoText = infoText;
        this.internationalTravelCardsList = internationalTravelCardsList;
        this.lastNameTextInput = lastNameTextInput;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
        this.scrollViewContent = scrollViewContent;
        this.swissAboHeader = swissAboHeader;
        this.swissAboRadioGroup = swissAboRadioGroup;
        this.travelerPersonalDataContainer = travelerPersonalDataContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}

