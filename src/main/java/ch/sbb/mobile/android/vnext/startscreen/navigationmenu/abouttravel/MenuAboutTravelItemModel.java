/*
 * Describes one row of the about-travel menu: the row type decides its layout, the action tells
 * the caller what a tap should do, and the text is its label. All fields are final, so a row never
 * changes after it is built.
 */
package ch.sbb.mobile.android.vnext.startscreen.navigationmenu.abouttravel;

import ch.sbb.mobile.android.vnext.startscreen.navigationmenu.MenuRowType;

/**
 * menu-item model for menu-rows
 *
 */
class MenuAboutTravelItemModel {
    private final MenuRowType type;

    private final AboutTravelAction action;
    private final String text;
    /**
     * Is null on the back row and on header rows in NavigationMenuAboutTravelViewModel, so callers
     * must handle a missing value.
     */
    private final String additionalAccessibilityText;


    public MenuAboutTravelItemModel(final MenuRowType type, final AboutTravelAction action,
                                    final String text, final String additionalAccessibilityText) {
        this.type = type;
        this.action = action;
        this.text = text;
        this.additionalAccessibilityText = additionalAccessibilityText;
    }

    public AboutTravelAction getAction() {
        return action;
    }

    public String getAdditionalAccessibilityText() {
        return additionalAccessibilityText;
    }

    public String getText() {
        return text;
    }

    public MenuRowType getType() {
        return type;
    }

    /**
     * NONE marks rows without a tap action, as the header rows built in
     * NavigationMenuAboutTravelViewModel use it.
     */
    public enum AboutTravelAction {
        BACK,
        RAIL_TRAFFIC_INFO,
        LOST_AND_FOUND,
        RAIL_CATERING,
        LUGGAGE,
        NONE
    }
}
