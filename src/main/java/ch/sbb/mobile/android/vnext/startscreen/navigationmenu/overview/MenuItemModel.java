/*
 * Holds one row of the navigation overview menu: its row type, the action a tap triggers, a title,
 * an optional subline and chevron settings. Each public constructor passes through to one private
 * constructor. Any value a caller leaves out becomes a null subline, a hidden chevron, or a
 * chevron description of -1. Only the logged-in flag can change after construction, and the
 * overview view model sets it before adding the row to its list.
 */
package ch.sbb.mobile.android.vnext.startscreen.navigationmenu.overview;

import ch.sbb.mobile.android.vnext.startscreen.navigationmenu.MenuRowType;

public class MenuItemModel {
    private final MenuRowType mType;
    private final MenuItemAction mAction;
    private final String mText;
    private final boolean mShowChevron;
    private final String mTextSubline;
    /**
     * Resource id for the chevron's description, or -1 when none is given. Among the public
     * constructors, only the five-argument one sets it.
     */
    private final int mChevronDescription;
    /**
     * Not final and not set by any constructor, so it stays false until setIsLoggedIn is called.
     */
    private boolean mIsLoggedIn;

    public MenuItemModel(final MenuRowType type,
                         final MenuItemAction action,
                         final String text) {
        // A title-only row gets a null subline, no chevron and -1 as its chevron description.
        // Separator rows and the empty login row are built this way with a null title.
        this(type, action, text, null, false,-1);
    }

    public MenuItemModel(final MenuRowType type,
                         final MenuItemAction action,
                         final String text,
                         final String textSubline) {
        this(type, action, text, textSubline, false, -1);

    }

    public MenuItemModel(final MenuRowType type,
                         final MenuItemAction action,
                         final String text,
                         final boolean showChevron) {
        this(type, action, text, null, showChevron, -1);
    }

    public MenuItemModel(final MenuRowType type, final MenuItemAction action, final String text, final boolean showChevron, final int chevronDescription) {
        this(type, action, text, null, showChevron, chevronDescription);
    }

    private MenuItemModel(final MenuRowType type,
                         final MenuItemAction action,
                         final String text,
                         final String textSubline,
                         final boolean showChevron,
                         final int chevronDescription) {
        mType = type;
        mAction = action;
        mText = text;
        mShowChevron = showChevron;
        mTextSubline = textSubline;
        mChevronDescription = chevronDescription;
    }

    public MenuItemAction getAction() {
        return mAction;
    }

    public int getChevronDescription() {
        return mChevronDescription;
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

    public boolean isLoggedIn() {
        return mIsLoggedIn;
    }

    public boolean isShowChevron() {
        return mShowChevron;
    }

    public void setIsLoggedIn(final boolean loggedIn) {
        mIsLoggedIn = loggedIn;
    }

    /**
     * onSelectedNavigationItem in the overview view model switches on this value to pick a screen.
     * NONE is given to separator rows, so tapping them does nothing.
     */
    public enum MenuItemAction { NONE, ACCOUNT_SETTINGS, SETTINGS, NATIONAL_TICKETS, RAIL_TRAFFIC_INFO, CONTACT, LICENSES, ABOUT_TRAVEL, LOGIN_LOGOUT, REGISTER, LOST_AND_FOUND, FEEDBACK, DEV_DEVELOPER_SETTINGS }

}
