/*
 * Builds the row list of the legal menu from Context strings: a back row, a legal header, and
 * three rows for terms, privacy and licenses. A fourth LIGHT row is added only when the feature
 * returned by FeatureRegistry's getFeature(0) reports onNavigationMenuLegal. createNavigationMenu
 * must run before the getters return rows, and it clears the list first.
 */
package ch.sbb.mobile.android.vnext.startscreen.navigationmenu.licenses;

import android.content.Context;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.startscreen.navigationmenu.MenuRowType;

import features.FeatureRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class NavigationMenuLicensesViewModel {

    private Context context;

    private List<MenuLicensesItemModel> mMenuItems;

    public NavigationMenuLicensesViewModel(final Context context) {
        this.context = context;
        // Six rows fit the largest build: five without the feature row and six with it.
        mMenuItems = new ArrayList<>(6);
    }

    public void createNavigationMenu() {
        mMenuItems.clear();

        //  zurück
        mMenuItems.add(new MenuLicensesItemModel(MenuRowType.BACK, MenuLicensesItemModel.LicensesAction.BACK, context.getString(R.string.label_back)));

        //  Nutzungsbedingungen
        mMenuItems.add(new MenuLicensesItemModel(MenuRowType.HEADER, MenuLicensesItemModel.LicensesAction.NONE, context.getString(R.string.label_legal)));
        mMenuItems.add(new MenuLicensesItemModel(MenuRowType.LIGHT, MenuLicensesItemModel.LicensesAction.AGB, context.getString(R.string.title_agbs_normal)));
        mMenuItems.add(new MenuLicensesItemModel(MenuRowType.LIGHT, MenuLicensesItemModel.LicensesAction.PRIVACY, context.getString(R.string.label_privacy)));
        mMenuItems.add(new MenuLicensesItemModel(MenuRowType.LIGHT, MenuLicensesItemModel.LicensesAction.LICENSES, context.getString(R.string.label_licenses)));

        // Checked on every build, so a later call to createNavigationMenu can add or drop this
        // row.
        if (FeatureRegistry.getInstance(context).getFeature(0).onNavigationMenuLegal()) {
            mMenuItems.add(new MenuLicensesItemModel(MenuRowType.LIGHT, MenuLicensesItemModel.LicensesAction.EASY_RIDE_AGB, context.getString(R.string.easyride_agb_title)));
        }
    }


    /**
     * Returns the internal list itself, so the next createNavigationMenu also clears what the
     * caller holds.
     */
    public List<MenuLicensesItemModel> getMenuItems() {
        return mMenuItems;
    }

	/** returns list of the enums, not the model objects */
    List<MenuRowType> getTypesList() {
        // Keeps the row order, giving BACK, HEADER, LIGHT, LIGHT, LIGHT and, when the feature row
        // is present, one more LIGHT.
        return mMenuItems.stream()
                .map(MenuLicensesItemModel::getType)
                .collect(Collectors.toList());
    }
}
