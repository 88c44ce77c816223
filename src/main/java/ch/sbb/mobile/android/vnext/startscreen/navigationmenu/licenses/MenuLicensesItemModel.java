/*
 * Describes one row of the licenses menu with its row type, tap action and label. Type and text
 * can be changed later through setters, while the action is fixed when the row is built.
 */
package ch.sbb.mobile.android.vnext.startscreen.navigationmenu.licenses;

import ch.sbb.mobile.android.vnext.startscreen.navigationmenu.MenuRowType;

/**
 * menu-item model for menu-rows
 *
 */
class MenuLicensesItemModel {
    private MenuRowType mType;

    private final LicensesAction mAction;
    private String mText;


    public MenuLicensesItemModel(final MenuRowType type, final LicensesAction action,
                                 final String text) {
        this.mType = type;
        this.mAction = action;
        this.mText = text;
    }

    public LicensesAction getAction() {
        return mAction;
    }

    public String getText() {
        return mText;
    }

    public MenuRowType getType() {
        return mType;
    }

    public void setText(final String text) {
        this.mText = text;
    }

    public void setType(final MenuRowType type) {
        this.mType = type;
    }

    /**
     * NONE marks header rows without a tap action; EASY_RIDE_AGB rows are only built when
     * NavigationMenuLicensesViewModel's feature check passes.
     */
    public enum LicensesAction {
        BACK,
        AGB,
        PRIVACY,
        LICENSES,
        EASY_RIDE_AGB,
        NONE
    }
}
