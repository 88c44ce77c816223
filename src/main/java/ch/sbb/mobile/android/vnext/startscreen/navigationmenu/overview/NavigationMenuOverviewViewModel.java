/*
 * Builds the list of rows for the navigation menu's overview screen and turns a tap on a row into
 * a tracking event plus a call on the view. populateNavigationMenu clears the shared list and
 * appends rows in a fixed order. Which rows appear depends on the account store's login state and
 * the build flavour flags. It then asks the view to show the menu. getMenuItems and getTypesList
 * expose that same list, and onSelectedNavigationItem finds a row by its index in it. Because of
 * this, positions from the view must refer to the list as last populated.
 */
package ch.sbb.mobile.android.vnext.startscreen.navigationmenu.overview;

import android.content.Context;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.BuildFlavorFlags;
import ch.sbb.mobile.android.vnext.common.tracking.TouchNavigationTracker;
import ch.sbb.mobile.android.vnext.common.tracking.TouchNavigationsMenu;
import ch.sbb.mobile.android.vnext.startscreen.navigationmenu.MenuRowType;
import ch.sbb.mobile.android.vnext.startscreen.navigationmenu.overview.MenuItemModel.MenuItemAction;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ReisendeProfileModel;

import j$.util.Collection$_EL;
import j$.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

import q7.AccountStore;
import r3.ReisendeProfileRepository;
import v7.ActivityLauncher;

public class NavigationMenuOverviewViewModel {
    /**
     * Shared by every method. It is rebuilt in place by populateNavigationMenu and returned
     * directly by getMenuItems, so anyone holding that reference sees each rebuild.
     */
    private final List<MenuItemModel> mMenuItems;
    private final AccountStore mAccountStore;
    private final NavigationMenuOverviewView mNavigationMenuOverviewView;
    private final Context context;
    private final ReisendeProfileRepository mReisendeProfileRepo;

    public NavigationMenuOverviewViewModel(final AccountStore accountStore,
                                           final ReisendeProfileRepository reisendeProfileRepo,
                                           final Context context,
                                           final NavigationMenuOverviewView navigationMenuOverviewView) {
        mAccountStore = accountStore;
        mReisendeProfileRepo = reisendeProfileRepo;
        this.context = context;
        mNavigationMenuOverviewView = navigationMenuOverviewView;

        mMenuItems = new ArrayList<>();
    }

    private void addAboutTravelItem() {
        addItemLight(MenuItemAction.ABOUT_TRAVEL, R.string.label_settings_about_travel, true);
    }

    /**
     * Adds one developer settings row in dev, debug or test builds. In a build with none of these
     * flags set, nothing is added.
     */
    private void addDevFlavorItems() {
        if (BuildFlavorFlags.isDevBuild) {
            addItem(MenuRowType.DARK, MenuItemAction.DEV_DEVELOPER_SETTINGS, "Developer Settings");
        } else if (BuildFlavorFlags.isDebugBuild || BuildFlavorFlags.isTestBuild) {
            // Insert debug items here
            addItem(MenuRowType.DARK, MenuItemAction.DEV_DEVELOPER_SETTINGS, "Developer Settings");
        }
    }

    private void addHelpFeedbackItem() {
        addItemLight(MenuItemAction.FEEDBACK, R.string.label_settings_help_feedback, true);
    }

    private void addItem(final MenuRowType rowType, final MenuItemAction action, final String text, final boolean showChevron) {
        mMenuItems.add(new MenuItemModel(rowType, action, text, showChevron));
    }

    private void addItem(final MenuRowType rowType, final MenuItemAction action, final String text) {
        addItem(rowType, action, text, false);
    }

    /**
     * Resolves the string resource when the menu is built and stores the resulting String in the
     * row. A change of language therefore needs another populate to show.
     */
    private void addItemLight(final MenuItemAction action, final int textRes, final boolean showChevron) {
        addItem(MenuRowType.LIGHT,action, context.getString(textRes), showChevron);
    }

    private void addLicenseItem() {
        addItemLight(MenuItemAction.LICENSES, R.string.label_legal, true);
    }

    /**
     * Builds the top row. When logged in, the title is the profile's first name and name joined by
     * a space, and the subline is the login name. A tap on it then opens account settings.
     * Otherwise the row has a null title and the LOGIN_LOGOUT action, so a tap opens login.
     */
    private void addLoginInfoItem() {
        if(mAccountStore.isLoggedIn()) {
            // Relies on the repository returning a profile whenever the account store reports a
            // login, since its fields are read directly.
            final ReisendeProfileModel reisendeProfileModel = mReisendeProfileRepo.getProfile();
            final String name = reisendeProfileModel.getFirstName() + " " + reisendeProfileModel.getName();
            final MenuItemModel menuItemModel = new MenuItemModel(MenuRowType.LOGIN_INFO, MenuItemAction.ACCOUNT_SETTINGS, name,  mAccountStore.getLoginName());
            menuItemModel.setIsLoggedIn(true);
            mMenuItems.add(menuItemModel);
        } else {
            // Show empty login info
            mMenuItems.add(new MenuItemModel(MenuRowType.LOGIN_INFO, MenuItemAction.LOGIN_LOGOUT, null));
        }
    }

    private void addLoginOrLogoutItem() {
        // The action is the same for both states. The flag set below, not the text, decides in
        // onSelectedNavigationItem whether a tap logs out or opens login.
        final String menuItemTest = mAccountStore.isLoggedIn() ? context.getString(R.string.label_logout) : context.getString(R.string.title_login);
        final MenuItemModel menuItemModel = new MenuItemModel(MenuRowType.DARK, MenuItemAction.LOGIN_LOGOUT, menuItemTest);
        // Keeps the login state as it was when the menu was built. It changes only when
        // populateNavigationMenu runs again.
        menuItemModel.setIsLoggedIn(mAccountStore.isLoggedIn());
        mMenuItems.add(menuItemModel);
    }

    private void addMySettingsItem() {
        final String text = context.getString(R.string.label_preferences);
        // The only row built with a chevron description: R.string.accessibility_settings is passed
        // as the resource id.
        mMenuItems.add(new MenuItemModel(MenuRowType.LIGHT, MenuItemAction.SETTINGS, text, true, R.string.accessibility_settings));
    }

    /**
     * Shown only to logged-out users, and it lands directly after the login row.
     */
    private void addRegisterItem() {
        if (!mAccountStore.isLoggedIn()) {
            final String text = context.getString(R.string.label_register);
            final MenuItemModel menuItemModel = new MenuItemModel(MenuRowType.DARK, MenuItemAction.REGISTER, text);
            mMenuItems.add(menuItemModel);
        }
    }

    private void addSeparatorItem() {
        addItem(MenuRowType.SEPARATOR, MenuItemAction.NONE, null);
    }

    public List<MenuItemModel> getMenuItems() {
        return mMenuItems;
    }

    /**
     * Maps each row to its type in list order. For a logged-out user, in a build with none of the
     * dev, debug or test flags, this gives LOGIN_INFO, LIGHT, SEPARATOR, LIGHT, LIGHT, LIGHT,
     * DARK, DARK.
     */
    List<MenuRowType> getTypesList() {
        return Collection$_EL.stream(mMenuItems)
                .map(MenuItemModel::getType)
                .collect(Collectors.toList());
    }

    /**
     * position indexes the list from the last populate. An index outside it makes List.get throw
     * IndexOutOfBoundsException.
     */
    public void onSelectedNavigationItem(final int position) {
        final MenuItemModel menuItem = mMenuItems.get(position);

        switch (menuItem.getAction()) {
            case REGISTER:
                TouchNavigationTracker.track(TouchNavigationsMenu.register);
                mNavigationMenuOverviewView.openRegister();
                break;
            case LOGIN_LOGOUT:
                // Uses the flag captured when the row was built, so the choice between logout and
                // login matches the text the row shows.
                if (menuItem.isLoggedIn()) {
                    TouchNavigationTracker.track(TouchNavigationsMenu.logout);
                    // Logout goes through ActivityLauncher, with the view's confirmLogout passed
                    // as the callback rather than called here directly.
                    ActivityLauncher.logout(context, mNavigationMenuOverviewView::confirmLogout);
                } else {
                    TouchNavigationTracker.track(TouchNavigationsMenu.login);
                    mNavigationMenuOverviewView.openLogin();
                }
                break;
            case ACCOUNT_SETTINGS:
                // Checks the account store again at tap time. If the user is no longer logged in,
                // the tap does nothing.
                if (mAccountStore.isLoggedIn()) {
                    TouchNavigationTracker.track(TouchNavigationsMenu.mySettings);
                    mNavigationMenuOverviewView.openSettings();
                }
                break;
            case SETTINGS:
                TouchNavigationTracker.track(TouchNavigationsMenu.mySettings);
                mNavigationMenuOverviewView.openSettings();
                break;
            case FEEDBACK:
                TouchNavigationTracker.track(TouchNavigationsMenu.help);
                mNavigationMenuOverviewView.openFeedback();
                break;
            case LICENSES:
                TouchNavigationTracker.track(TouchNavigationsMenu.legal);
                mNavigationMenuOverviewView.openLicenses();
                break;
            case ABOUT_TRAVEL:
                TouchNavigationTracker.track(TouchNavigationsMenu.travelAround);
                mNavigationMenuOverviewView.openAboutTravel();
                break;
            case NATIONAL_TICKETS:
                TouchNavigationTracker.track(TouchNavigationsMenu.dayPassSwitzerland);
                mNavigationMenuOverviewView.openNationalTickets();
                break;
            // No tracking event is sent for the developer row.
            case DEV_DEVELOPER_SETTINGS:
                mNavigationMenuOverviewView.openDeveloperSettings();
                break;
            case NONE:
            default:
                break;
        }
    }

    /**
     * The order of these calls fixes the order of the rows. Clearing first stops repeated calls
     * from appending duplicates, and showMenu comes last so the view sees the complete list. For a
     * logged-in user in a dev build there are eight rows: login info, settings, separator, about
     * travel, help and feedback, licences, logout, developer settings. The register row is
     * skipped.
     */
    public void populateNavigationMenu() {
        mMenuItems.clear();

        addLoginInfoItem();

        addMySettingsItem();

        addSeparatorItem();

        addAboutTravelItem();

        addHelpFeedbackItem();

        addLicenseItem();

        addLoginOrLogoutItem();

        addRegisterItem();

        addDevFlavorItems();

        mNavigationMenuOverviewView.showMenu();
    }
}
