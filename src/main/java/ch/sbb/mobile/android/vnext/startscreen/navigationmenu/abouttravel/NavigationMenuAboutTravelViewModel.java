/*
 * Builds the fixed row list of the about-travel menu from string resources: a back row, a services
 * header with three link rows, and an offers header with one luggage row. createNavigationMenu
 * must run before getMenuItems or getTypesList return anything, and it clears the list first, so
 * repeated calls rebuild the list instead of adding duplicate rows.
 */
package ch.sbb.mobile.android.vnext.startscreen.navigationmenu.abouttravel;

import android.content.res.Resources;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.startscreen.navigationmenu.MenuRowType;
import ch.sbb.mobile.android.vnext.startscreen.navigationmenu.abouttravel.MenuAboutTravelItemModel.AboutTravelAction;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class NavigationMenuAboutTravelViewModel {

    private final Resources resources;

    private final List<MenuAboutTravelItemModel> menuItems;

    public NavigationMenuAboutTravelViewModel(final Resources resources) {
        this.resources = resources;
        // The capacity of 6 is only an initial size; createNavigationMenu adds seven rows and the
        // list grows as needed.
        menuItems = new ArrayList<>(6);
    }

    public void createNavigationMenu() {
        menuItems.clear();

        // Read once per build and given to every LIGHT row, each of which gets this text as its
        // extra accessibility text.
        final String opensInBrodwserText = resources.getString(R.string.accessibility_opens_in_browser);

        //  zurück
        menuItems.add(new MenuAboutTravelItemModel(MenuRowType.BACK, AboutTravelAction.BACK, resources.getString(R.string.label_back), null));

        //  Dienstleistungen
        menuItems.add(new MenuAboutTravelItemModel(MenuRowType.HEADER, AboutTravelAction.NONE, resources.getString(R.string.label_settings_services), null));
        // LIGHT rows carry real actions, while HEADER rows use NONE and a null accessibility text.
        menuItems.add(new MenuAboutTravelItemModel(MenuRowType.LIGHT, AboutTravelAction.RAIL_TRAFFIC_INFO, resources.getString(R.string.label_railtrafficinfo), opensInBrodwserText));
        menuItems.add(new MenuAboutTravelItemModel(MenuRowType.LIGHT, AboutTravelAction.LOST_AND_FOUND, resources.getString(R.string.label_lost_property_service), opensInBrodwserText));
        menuItems.add(new MenuAboutTravelItemModel(MenuRowType.LIGHT, AboutTravelAction.RAIL_CATERING, resources.getString(R.string.label_rail_catering), opensInBrodwserText));

        //  Aktionen
        menuItems.add(new MenuAboutTravelItemModel(MenuRowType.HEADER, AboutTravelAction.NONE, resources.getString(R.string.label_settings_offers), null));
        menuItems.add(new MenuAboutTravelItemModel(MenuRowType.LIGHT, AboutTravelAction.LUGGAGE, resources.getString(R.string.label_settings_luggage), opensInBrodwserText));
    }

    /**
     * Returns the internal list itself, so changes by the caller affect this model, and the next
     * createNavigationMenu clears it.
     */
    public List<MenuAboutTravelItemModel> getMenuItems() {
        return menuItems;
    }

    /**
     * returns list of the enums, not the model objects
     */
    List<MenuRowType> getTypesList() {
        // Keeps the row order, giving BACK, HEADER, LIGHT, LIGHT, LIGHT, HEADER, LIGHT after a
        // build.
        return menuItems.stream()
                .map(MenuAboutTravelItemModel::getType)
                .collect(Collectors.toList());
    }
}
