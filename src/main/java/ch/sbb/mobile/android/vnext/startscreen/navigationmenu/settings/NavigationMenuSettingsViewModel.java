/*
 * Builds the ordered row list for the settings submenu from string resources, the account store's
 * login state and the stored take-me-home setting. populateNavigationMenu clears the shared list
 * and refills it. getMenuItems returns that same list and getTypesList maps it to row types, so
 * both reflect only the latest populate. Logged-in users get account rows plus a second,
 * app-settings header. Logged-out users get a shorter list under a preferences header. Unlike the
 * overview view model, it handles no taps and does not notify a view after rebuilding.
 */
package ch.sbb.mobile.android.vnext.startscreen.navigationmenu.settings;

import android.content.res.Resources;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.startscreen.navigationmenu.MenuRowType;

import j$.util.Collection$_EL;
import j$.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

import d3.PreferencesStore;
import q7.AccountStore;

public class NavigationMenuSettingsViewModel {
    private final List<MenuSettingsItemModel> mMenuItems;
    private final Resources resources;
    private final AccountStore mAccountStore;
    private final PreferencesStore mPreferncesStore;

    public NavigationMenuSettingsViewModel(Resources resources, AccountStore accountStore, PreferencesStore preferncesStore) {
        mMenuItems = new ArrayList<>();

        this.resources = resources;
        mAccountStore = accountStore;
        mPreferncesStore = preferncesStore;
    }

    /**
     * When a take-me-home address is stored, the row becomes LIGHT_2LINES with the address as its
     * subline. Otherwise it is a single LIGHT row with only the title. Both cases keep the
     * TAKEMEHOME action.
     */
    private MenuSettingsItemModel createTakeMeHomeItem() {
        final MenuSettingsItemModel item;
        final String titleText = resources.getString(R.string.titel_takeMeHome_address);
        if (mPreferncesStore.isTakeMeHomeSet()) {
            item = new MenuSettingsItemModel(MenuRowType.LIGHT_2LINES,
                    MenuSettingsItemModel.MenuSettingsItemAction.TAKEMEHOME,
                    titleText,
                    mPreferncesStore.getTakeMeHomeAddress());
        } else {
            item = new MenuSettingsItemModel(MenuRowType.LIGHT,
                    MenuSettingsItemModel.MenuSettingsItemAction.TAKEMEHOME,
                    titleText);
        }
        return item;
    }

    public List<MenuSettingsItemModel> getMenuItems() {
        return mMenuItems;
    }

    /**
     * Lists row types in list order. For a logged-out user with no take-me-home address, this is
     * BACK, HEADER and six LIGHT rows. With an address stored, the fourth of those rows becomes
     * LIGHT_2LINES.
     */
    List<MenuRowType> getTypesList() {
        return Collection$_EL.stream(mMenuItems)
                .map(MenuSettingsItemModel::getType)
                .collect(Collectors.toList());
    }

    /**
     * Clearing first makes a repeated call rebuild the list instead of appending to it. Rows
     * needed in both states are built up front, then added in an order that depends on login. For
     * example, travel profile is fifth after the header when logged in but second when logged out.
     * Logged in gives 14 rows, logged out gives 8.
     */
    public void populateNavigationMenu() {
        mMenuItems.clear();

        final MenuSettingsItemModel backArrowItem = new MenuSettingsItemModel(
                MenuRowType.BACK,
                MenuSettingsItemModel.MenuSettingsItemAction.BACK,
                resources.getString(R.string.label_back)
        );

        // The header text depends on login: the account label when logged in, the preferences
        // label otherwise.
        final MenuSettingsItemModel backHeaderItem;
        if (mAccountStore.isLoggedIn()) {
            backHeaderItem = new MenuSettingsItemModel(
                    MenuRowType.HEADER,
                    MenuSettingsItemModel.MenuSettingsItemAction.NONE,
                    resources.getString(R.string.label_settings_my_account)
            );
        } else {
            backHeaderItem = new MenuSettingsItemModel(
                    MenuRowType.HEADER,
                    MenuSettingsItemModel.MenuSettingsItemAction.NONE,
                    resources.getString(R.string.label_preferences)
            );
        }

        final MenuSettingsItemModel startScreenItem = new MenuSettingsItemModel(
                MenuRowType.LIGHT,
                MenuSettingsItemModel.MenuSettingsItemAction.EDIT_START_SCREEN,
                resources.getString(R.string.label_edit_startscreen)
        );

        // The stored address is read when the menu is populated, so an address saved later appears
        // only after the next populate.
        final MenuSettingsItemModel takeMeHomeItem = createTakeMeHomeItem();

        final MenuSettingsItemModel settingsFurtherItem = new MenuSettingsItemModel(
                MenuRowType.LIGHT,
                MenuSettingsItemModel.MenuSettingsItemAction.FURTHER_SETTINGS,
                resources.getString(R.string.label_further_settings)
        );

        final MenuSettingsItemModel travelProfileItem = new MenuSettingsItemModel(
                MenuRowType.LIGHT,
                MenuSettingsItemModel.MenuSettingsItemAction.EDIT_TRAVELPROFILE,
                resources.getString(R.string.title_edit_reisende)
        );

        final MenuSettingsItemModel offerAndAdsItem = new MenuSettingsItemModel(
                MenuRowType.LIGHT,
                MenuSettingsItemModel.MenuSettingsItemAction.EDIT_OFFERS_AND_ADS,
                resources.getString(R.string.settings_marketing_permissions_menu_entry)
        );

        final MenuSettingsItemModel pushNotification = new MenuSettingsItemModel(
                MenuRowType.LIGHT,
                MenuSettingsItemModel.MenuSettingsItemAction.PUSH_NOTIFICATION,
                resources.getString(R.string.push_notifications_settings_title)
        );

        mMenuItems.add(backArrowItem);
        mMenuItems.add(backHeaderItem);

        // Login state is read again here to choose the body rows. The account-only rows below are
        // created only in this branch.
        if (mAccountStore.isLoggedIn()) {
            final MenuSettingsItemModel myPassesItem = new MenuSettingsItemModel(
                    MenuRowType.LIGHT,
                    MenuSettingsItemModel.MenuSettingsItemAction.EDIT_MY_PASSES,
                    resources.getString(R.string.label_myabos_title)
            );

            final MenuSettingsItemModel personalDataItem = new MenuSettingsItemModel(
                    MenuRowType.LIGHT,
                    MenuSettingsItemModel.MenuSettingsItemAction.EDIT_PERSONAL_DATA,
                    resources.getString(R.string.registration_header_personaldata)
            );

            final MenuSettingsItemModel paymentMethodItem = new MenuSettingsItemModel(
                    MenuRowType.LIGHT,
                    MenuSettingsItemModel.MenuSettingsItemAction.EDIT_PAYMENT_METHOD,
                    resources.getString(R.string.label_change_payment_method)
            );

            final MenuSettingsItemModel swisspassItem = new MenuSettingsItemModel(
                    MenuRowType.LIGHT,
                    MenuSettingsItemModel.MenuSettingsItemAction.SHOW_SWISSPASS,
                    resources.getString(R.string.label_my_swisspass)
            );

            final MenuSettingsItemModel passwordChangeItem = new MenuSettingsItemModel(
                    MenuRowType.LIGHT,
                    MenuSettingsItemModel.MenuSettingsItemAction.PASSWORD_CHANGE,
                    resources.getString(R.string.label_change_login_data)
            );

            final MenuSettingsItemModel appSettingsHeaderItem = new MenuSettingsItemModel(
                    MenuRowType.HEADER,
                    MenuSettingsItemModel.MenuSettingsItemAction.NONE,
                    resources.getString(R.string.label_settings_app_settings)
            );

            mMenuItems.add(personalDataItem);
            mMenuItems.add(swisspassItem);
            mMenuItems.add(myPassesItem);
            mMenuItems.add(paymentMethodItem);
            mMenuItems.add(travelProfileItem);
            mMenuItems.add(passwordChangeItem);
            mMenuItems.add(offerAndAdsItem);
            // Adds the second header, placed between the account rows and the app settings rows.
            // Logged-out users have no second header, and their rows sit directly under the
            // preferences header.
            mMenuItems.add(appSettingsHeaderItem);

            mMenuItems.add(startScreenItem);
            mMenuItems.add(pushNotification);
            mMenuItems.add(takeMeHomeItem);
        } else {
            mMenuItems.add(startScreenItem);
            mMenuItems.add(travelProfileItem);
            mMenuItems.add(pushNotification);
            mMenuItems.add(takeMeHomeItem);
            mMenuItems.add(offerAndAdsItem);
        }

        // Added outside the branch, so further settings is the last row whether or not the user is
        // logged in.
        mMenuItems.add(settingsFurtherItem);
    }
}
