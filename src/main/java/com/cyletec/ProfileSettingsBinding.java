package com.cyletec;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar;
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import com.google.android.material.button.MaterialButton;

/** View binding of the fragment_base_profile_settings layout, written from the fragment that builds it. */
public final class ProfileSettingsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RoundLinearLayout appSettingsSection;
    public final TextView appSettingsSectionTitle;
    public final FrameLayout content;
    public final TextView cotravellers;
    public final TextView developerSettings;
    public final RoundLinearLayout developerSettingsSection;
    public final TextView developerSettingsSectionTitle;
    public final LinearLayout ghettoBoxesLayout;
    public final ProfileHeaderView header;
    public final Barrier headerBarrier;
    public final TextView helpAndFeedback;
    public final RoundLinearLayout helpSettingsSection;
    public final TextView helpSettingsSectionTitle;
    public final TextView legal;
    public final MaterialButton logoutButton;
    public final TextView myRideContact;
    public final TextView myRideFaqs;
    public final TextView myRideFieldTest;
    public final TextView notificationSettings;
    public final TextView numberPlates;
    public final TextView offersAndAdvertising;
    public final TextView otherSettings;
    public final TextView personalData;
    public final RoundLinearLayout profileSettingsSection;
    public final TextView profileSettingsSectionTitle;
    public final MaterialButton registerButton;
    public final TextView registerText;
    public final NestedScrollView scrollView;
    public final TextView shareTf2SearchHistory;
    public final TextView ticketPurchaseSettings;
    public final SbbToolbar toolbar;
    public final LinearLayout versionName;
    public final TextView versionNameText;
    public final TextView wallet;

    public ProfileSettingsBinding(ConstraintLayout rootView, RoundLinearLayout appSettingsSection, TextView appSettingsSectionTitle, FrameLayout content, TextView cotravellers, TextView developerSettings, RoundLinearLayout developerSettingsSection, TextView developerSettingsSectionTitle, LinearLayout ghettoBoxesLayout, ProfileHeaderView header, Barrier headerBarrier, TextView helpAndFeedback, RoundLinearLayout helpSettingsSection, TextView helpSettingsSectionTitle, TextView legal, MaterialButton logoutButton, TextView myRideContact, TextView myRideFaqs, TextView myRideFieldTest, TextView notificationSettings, TextView numberPlates, TextView offersAndAdvertising, TextView otherSettings, TextView personalData, RoundLinearLayout profileSettingsSection, TextView profileSettingsSectionTitle, MaterialButton registerButton, TextView registerText, NestedScrollView scrollView, TextView shareTf2SearchHistory, TextView ticketPurchaseSettings, SbbToolbar toolbar, LinearLayout versionName, TextView versionNameText, TextView wallet) {
        this.rootView = rootView;
        this.appSettingsSection = appSettingsSection;
        this.appSettingsSectionTitle = appSettingsSectionTitle;
        this.content = content;
        this.cotravellers = cotravellers;
        this.developerSettings = developerSettings;
        this.developerSettingsSection = developerSettingsSection;
        this.developerSettingsSectionTitle = developerSettingsSectionTitle;
        this.ghettoBoxesLayout = ghettoBoxesLayout;
        this.header = header;
        this.headerBarrier = headerBarrier;
        this.helpAndFeedback = helpAndFeedback;
        this.helpSettingsSection = helpSettingsSection;
        this.helpSettingsSectionTitle = helpSettingsSectionTitle;
        this.legal = legal;
        this.logoutButton = logoutButton;
        this.myRideContact = myRideContact;
        this.myRideFaqs = myRideFaqs;
        this.myRideFieldTest = myRideFieldTest;
        this.notificationSettings = notificationSettings;
        this.numberPlates = numberPlates;
        this.offersAndAdvertising = offersAndAdvertising;
        this.otherSettings = otherSettings;
        this.personalData = personalData;
        this.profileSettingsSection = profileSettingsSection;
        this.profileSettingsSectionTitle = profileSettingsSectionTitle;
        this.registerButton = registerButton;
        this.registerText = registerText;
        this.scrollView = scrollView;
        this.shareTf2SearchHistory = shareTf2SearchHistory;
        this.ticketPurchaseSettings = ticketPurchaseSettings;
        this.toolbar = toolbar;
        this.versionName = versionName;
        this.versionNameText = versionNameText;
        this.wallet = wallet;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
