/*
 * Holds one row of the settings submenu: a row type, a tap action, a title and an optional
 * subline. The action and subline are fixed at construction. The type and text have setters, so
 * they can change after the row is built. The three-argument constructor leaves the subline null.
 */
package ch.sbb.mobile.android.vnext.startscreen.navigationmenu.settings;

import ch.sbb.mobile.android.vnext.startscreen.navigationmenu.MenuRowType;

class MenuSettingsItemModel {
    /**
     * Not final, unlike the action and subline, because setType can replace it later.
     */
    private MenuRowType mType;
    private final MenuSettingsItemAction mAction;
    private String mText;
    private final String mTextSubline;

    public MenuSettingsItemModel(final MenuRowType type,
                         final MenuSettingsItemAction action,
                         final String text) {
        this(type, action, text, null);
    }

    public MenuSettingsItemModel(final MenuRowType type,
                         final MenuSettingsItemAction action,
                         final String text,
                         final String textSubline) {
        mType = type;
        mAction = action;
        mText = text;
        mTextSubline = textSubline;
    }

    public MenuSettingsItemAction getAction() {
        return mAction;
    }

    public String getText() {
        return mText;
    }

    public String getTextSubline() {
        return mTextSubline;
    }

    public MenuRowType getType() {
        return mType;
    }

    public void setText(String mText) {
        this.mText = mText;
    }

    public void setType(MenuRowType type) {
        this.mType = type;
    }

    /**
     * NONE is given to header rows, which carry no tap action. BACK is used by the back row that
     * the settings view model adds first.
     */
    public enum MenuSettingsItemAction {BACK, EDIT_PERSONAL_DATA, PASSWORD_CHANGE, EDIT_PAYMENT_METHOD, SHOW_SWISSPASS, TAKEMEHOME, EDIT_START_SCREEN, EDIT_MY_PASSES, EDIT_TRAVELPROFILE, EDIT_OFFERS_AND_ADS, FURTHER_SETTINGS, PUSH_NOTIFICATION, NONE }
}
