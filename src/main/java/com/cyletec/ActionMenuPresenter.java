/*
 * Decides which menu items show as action buttons in a bar-style menu view and which go into an
 * overflow popup, then keeps the view's children in step with that choice. initForMenu has to run
 * first: it records the menu and context, picks an action-item budget from the screen
 * configuration, and sets a width budget of half the screen, less the overflow button's width when
 * overflow is reserved. fitItemsToWidth spends both budgets to flag each visible item.
 * updateMenuView then rebinds child views for the flagged items through getItemView and adds or
 * removes the overflow button. showOverflowMenu and showSubMenu open popups, and dismissPopups and
 * onCloseMenu close them.
 */
package com.cyletec;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;

import java.util.ArrayList;

/**
 * Lays out a menu's action items in its menu view and manages the overflow button and popups.
 */
public final class ActionMenuPresenter implements MenuPresenter {

    public final Context context;
    public final LayoutInflater inflater;
    public PresenterCallback callback;
    public final int menuLayoutRes;
    public final int itemLayoutRes;
    public OverflowMenuButton overflowButton;
    public Drawable overflowIcon;
    public MenuBuilder menu;
    /**
     * Number of action slots, set by initForMenu to between 2 and 5 from the screen size;
     * fitItemsToWidth only reads it into a local copy.
     */
    public int maxActionItems;
    /**
     * When true, initForMenu creates and measures the overflow button and takes its width from the
     * budget, and updateMenuView may attach it; initForMenu forces this true unless
     * reserveOverflowExplicit is set.
     */
    public boolean reserveOverflow;
    public boolean reserveOverflowExplicit;
    public ActionMenuPopup overflowPopup;
    public Context menuContext;
    /**
     * Scratch map reused by each fitItemsToWidth pass, from a non-zero group id to whether that
     * group currently has items shown as actions.
     */
    public final SparseBooleanArray groupVisibility;
    public MenuView menuView;
    public int halfScreenWidth;
    /**
     * Width in pixels left for action items: half the screen width, minus the overflow button's
     * measured width when overflow is reserved.
     */
    public int availableWidth;
    public PopupCallback popupCallback;
    /**
     * When true, one expanded action view sends every item to the overflow (fitItemsToWidth sets
     * the slot budget to zero).
     */
    public boolean exclusiveActionViews;
    /**
     * Marks overflowIcon as waiting to be applied; initForMenu puts it on a newly created overflow
     * button and then clears both fields.
     */
    public boolean hasOverflowIcon;
    public final CompositeHandler overflowClickListener;
    /**
     * Runnable posted to open the overflow popup. While it is non-null, showOverflowMenu refuses
     * to post another, and dismissPopups cancels it.
     */
    public PendingOpenRunnable pendingPost;
    public ActionMenuPopup subMenuPopup;

    /**
     * The layout resources are fixed here, so every presenter inflates the same menu and item
     * layouts.
     */
    public ActionMenuPresenter(final Context context) {
        final int menuLayout = LayoutIds2.abc_action_menu_layout;
        final int itemLayout = LayoutIds2.abc_action_menu_item_layout;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.menuLayoutRes = menuLayout;
        this.itemLayoutRes = itemLayout;
        this.groupVisibility = new SparseBooleanArray();
        this.overflowClickListener = new CompositeHandler(this, 2);
    }

    /**
     * Works in two passes over the visible items. The first counts always-shown, shown-if-room and
     * never-shown items to settle the slot budget. The second measures candidates and calls
     * setIsActionButton on every item. It returns true in every case.
     */
    @Override
    public final boolean fitItemsToWidth() {
        ArrayList visibleItems = null;
        int itemCount = 0;

        if (this.menu != null) {
            visibleItems = this.menu.getVisibleItems();
            itemCount = visibleItems.size();
        }

        int maxActionItems = this.maxActionItems;
        int availableWidth = this.availableWidth;
        // Mode 0 is MeasureSpec.UNSPECIFIED, so each item view is measured at its own preferred
        // width.
        final int unspecifiedSize = View.MeasureSpec.makeMeasureSpec(0, 0);
        final ViewGroup menuView = (ViewGroup) this.menuView;

        int actionItems = 0;
        int showIfRoom = 0;
        boolean hasNonActionItems = false;
        for (int i = 0; i < itemCount; ++i) {

            final AbstractMenuItem item = (AbstractMenuItem) visibleItems.get(i);
            final int showAsAction = item.showAsAction;

            // Flag 2: always shown as an action; flag 1: shown as an action if there is room.
            if ((showAsAction & 2) == 2) {
                ++actionItems;
            } else if ((showAsAction & 1) == 1) {
                ++showIfRoom;
            } else {
                hasNonActionItems = true;
            }

            if (this.exclusiveActionViews && item.actionViewExpanded) {
                // Overflow everything if we have an expanded action view and we're space constrained.
                maxActionItems = 0;
            }
        }

        // Example: budget 4, three always-items and two if-room items; 3 + 2 = 5 > 4, so the
        // budget drops to 3, and after the always-items are subtracted no slot is left for if-room
        // items.
        if (this.reserveOverflow
                && (hasNonActionItems || (actionItems + showIfRoom) > maxActionItems)) {
            // Reserve a spot for the overflow item.
            --maxActionItems;
        }

        // Always-items use up slots whatever the budget, so this can go negative: six always-items
        // against a budget of 3 gives -3. An if-room item can then still become an action only
        // through a group that already shows one.
        maxActionItems -= actionItems;

        final SparseBooleanArray seenGroups = this.groupVisibility;
        // Cleared so that group state from an earlier pass cannot promote items in this one.
        seenGroups.clear();

        // Width of the first action item measured. It serves as slack, so the last accepted item
        // may run past the remaining width by less than this amount.
        int firstActionWidth = 0;
        for (int i = 0; i < itemCount; ++i) {

            final AbstractMenuItem item = (AbstractMenuItem) visibleItems.get(i);
            final int showAsAction = item.showAsAction;
            final int groupId = item.groupId;

            // Always-items are accepted whatever their width, but their width is still subtracted,
            // so later if-room items see less space.
            if ((showAsAction & 2) == 2) {
                final View itemView = this.getItemView(item, null, menuView);
                itemView.measure(unspecifiedSize, unspecifiedSize);
                final int measuredWidth = itemView.getMeasuredWidth();
                availableWidth -= measuredWidth;
                if (firstActionWidth == 0) {
                    firstActionWidth = measuredWidth;
                }
                if (groupId != 0) {
                    seenGroups.put(groupId, true);
                }
                item.setIsActionButton(true);
            } else if ((showAsAction & 1) == 1) {
                final boolean inGroup = seenGroups.get(groupId);
                boolean isAction;
                // An if-room item is a candidate when a slot is left or its group already shows an
                // action, and only while some width remains.
                if ((maxActionItems > 0 || inGroup) && availableWidth > 0) {
                    isAction = true;
                } else {
                    isAction = false;
                }
                if (isAction) {
                    final View v = this.getItemView(item, null, menuView);
                    v.measure(unspecifiedSize, unspecifiedSize);
                    final int measuredWidth = v.getMeasuredWidth();
                    availableWidth -= measuredWidth;

                    if (firstActionWidth == 0) {
                        firstActionWidth = measuredWidth;
                    }
                    // Example: 100 px left, first action 80 px wide, item 150 px wide: 100 - 150 =
                    // -50 and -50 + 80 = 30 > 0, so the item stays. At 200 px wide: -100 + 80 =
                    // -20, so it is rejected.
                    isAction &= availableWidth + firstActionWidth > 0;
                }
                if (isAction && groupId != 0) {
                    seenGroups.put(groupId, true);
                } else if (inGroup) {
                    // The group no longer fits: demote its earlier items and give back their slots.
                    seenGroups.put(groupId, false);
                    for (int j = 0; j < i; j++) {
                        final AbstractMenuItem areYouMyGroupie = (AbstractMenuItem) visibleItems.get(j);
                        if (areYouMyGroupie.groupId == groupId) {
                            // Only earlier group members carrying bit 0x20 give a slot back; this
                            // is the same bit updateMenuView uses to pick the items it shows as
                            // actions.
                            if ((areYouMyGroupie.flags & 0x20) == 32) {
                                ++maxActionItems;
                            }
                            areYouMyGroupie.setIsActionButton(false);
                        }
                    }
                }

                // Accepted if-room items use up one slot each; rejected ones cost nothing.
                if (isAction) {
                    --maxActionItems;
                }

                item.setIsActionButton(isAction);
            } else {
                // Items with neither flag are never action buttons.
                item.setIsActionButton(false);
            }
        }

        return true;
    }

    /**
     * Must run before fitItemsToWidth, because it sets maxActionItems and availableWidth, which
     * that method uses as its budgets.
     */
    @Override
    public final void initForMenu(final Context context, final MenuBuilder menu) {
        this.menuContext = context;
        LayoutInflater.from(context);
        this.menu = menu;
        final Resources res = context.getResources();
        // An explicitly set reserve value is kept; otherwise overflow is always reserved.
        if (!this.reserveOverflowExplicit) {
            this.reserveOverflow = true;
        }
        // Example: a screen 1080 px wide gives a width budget of 540 px.
        this.halfScreenWidth = context.getResources().getDisplayMetrics().widthPixels / 2;

        final Configuration config = context.getResources().getConfiguration();

        final int widthDp = config.screenWidthDp;
        final int heightDp = config.screenHeightDp;
        final byte actionButtonCount;

        // Example: screenWidthDp 411, screenHeightDp 731 and smallest width 411 fail the five- and
        // four-item tests, then pass widthDp >= 360, giving 3 action items; a width of 540 dp
        // would give 4.
        if (config.smallestScreenWidthDp > 600 || widthDp > 600
                || widthDp > 960 && heightDp > 720 || widthDp > 720 && heightDp > 960) {
            actionButtonCount = 5;
        }
        else if (widthDp >= 500 || widthDp > 640 && heightDp > 480 || widthDp > 480 && heightDp > 640) {
            actionButtonCount = 4;
        }
        else if (widthDp >= 360) {
            actionButtonCount = 3;
        }
        else {
            actionButtonCount = 2;
        }

        this.maxActionItems = actionButtonCount;
        int width = this.halfScreenWidth;
        // The button is built and measured only once; later calls reuse its measured width.
        // Example: 540 px half width and a 144 px button leave 396 px.
        if (this.reserveOverflow) {
            if (this.overflowButton == null) {
                this.overflowButton = new OverflowMenuButton(this, this.context);
                if (this.hasOverflowIcon) {
                    this.overflowButton.setImageDrawable(this.overflowIcon);
                    this.overflowIcon = null;
                    this.hasOverflowIcon = false;
                }
                final int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                this.overflowButton.measure(measureSpec, measureSpec);
            }
            width -= this.overflowButton.getMeasuredWidth();
        } else {
            // With no reserve, the button is dropped, so updateMenuView will create a new one if
            // it later needs one.
            this.overflowButton = null;
        }
        this.availableWidth = width;
        final float density = res.getDisplayMetrics().density;
    }

    @Override
    public final boolean collapseItemActionView(final AbstractMenuItem item) {
        return false;
    }

    /**
     * Returns the item's own action view, unless it has none or the view is collapsible. In that
     * case it binds the item to a MenuItemView, reusing convertView when it is one and otherwise
     * inflating the item layout without attaching it to the parent.
     */
    public final View getItemView(final AbstractMenuItem item, final View convertView, final ViewGroup parent) {
        View actionView = item.getActionView();

        if (actionView == null || item.hasCollapsibleActionView()) {
            MenuItemView itemView;
            if (convertView instanceof MenuItemView) {
                itemView = (MenuItemView) convertView;
            } else {
                itemView = (MenuItemView) inflater.inflate(itemLayoutRes, parent, false);
            }

            itemView.initialize(item);
            final ActionMenuItemView actionItemView = (ActionMenuItemView) itemView;
            // The casts here require the inflated view to be an ActionMenuItemView and menuView to
            // be an ActionMenuView.
            actionItemView.setItemInvoker((ActionMenuView) this.menuView);
            // Created on first use, then the same popup callback is shared by every item view.
            if (this.popupCallback == null) {
                this.popupCallback = new PopupCallback(this);
            }
            actionItemView.setPopupCallback(this.popupCallback);

            actionView = (View) itemView;
        }
        // 8 is View.GONE and 0 is View.VISIBLE, so an item whose action view is expanded hides its
        // button.
        final int visibility = item.actionViewExpanded ? 8 : 0;

        actionView.setVisibility(visibility);
        final ViewGroup.LayoutParams layoutParams = actionView.getLayoutParams();
        // Only views that do not already carry ActionMenuLayoutParams have their existing params
        // passed to ActionMenuView.j, and the result is installed.
        if (!(layoutParams instanceof ActionMenuLayoutParams)) {
            actionView.setLayoutParams(ActionMenuView.j(layoutParams));
        }
        return actionView;
    }

    /**
     * Child views are matched by position: the n-th item with bit 0x20 reuses the n-th child of
     * the menu view. Leftover children other than the overflow button are removed, and the button
     * is then attached or detached.
     */
    @Override
    public final void updateMenuView() {
        final ViewGroup menuRoot = (ViewGroup) menuView;
        // Before a menu view is attached there is nothing to bind, so this returns at once.
        if (menuRoot == null) {
            return;
        }
        ArrayList nonActionItems = null;
        boolean hasOverflowNonActionItems = false;

        if (menuRoot != null) {
            // Index of the next child to reuse; it moves forward only for items that are shown as
            // actions.
            int idx = 0;
            if (this.menu != null) {
                // Rebind the views of the current action items in place.
                this.menu.flagItemsChanged();
                final ArrayList visibleItems = this.menu.getVisibleItems();
                final int itemCount = visibleItems.size();
                for (int n = 0; n < itemCount; ++n) {
                    final AbstractMenuItem actionItem = (AbstractMenuItem) visibleItems.get(n);
                    if ((actionItem.flags & 0x20) == 32) {
                        View actionViewChildren = menuRoot.getChildAt(idx);
                        AbstractMenuItem actionItemDataChildren = actionViewChildren instanceof MenuItemView ?
                                ((MenuItemView) actionViewChildren).getItemData() : null;
                        View actionViewChildrenUpdated = this.getItemView(actionItem, actionViewChildren, menuRoot);

                        // When the reused child showed a different item, its pressed state and
                        // drawable animations are reset so they do not carry over to the new item.
                        if (actionItem != actionItemDataChildren) {
                            actionViewChildrenUpdated.setPressed(false);
                            actionViewChildrenUpdated.jumpDrawablesToCurrentState();
                        }

                        // A different view came back (the item's own action view or a newly
                        // inflated one). It must leave its old parent first, because Android's
                        // addView throws when the child already has a parent.
                        if (actionViewChildrenUpdated != actionViewChildren) {
                            ViewGroup actionViewChildrenParent = (ViewGroup) actionViewChildrenUpdated.getParent();
                            if (actionViewChildrenParent != null) {
                                actionViewChildrenParent.removeView(actionViewChildrenUpdated);
                            }

                            ((ViewGroup) this.menuView).addView(actionViewChildrenUpdated, idx);
                        }
                        ++idx;
                    }
                }
            }

            // Drop the remaining children, keeping only the overflow button.
            while (idx < menuRoot.getChildCount()) {
                // The overflow button is stepped over rather than removed, so it stays in place
                // across rebinds.
                if (menuRoot.getChildAt(idx) == overflowButton) {
                    ++idx;
                    continue;
                }
                menuRoot.removeViewAt(idx);
            }
        }

        ((View) menuView).requestLayout();
        final MenuBuilder menu = this.menu;

        if (menu != null) {
            menu.flagItemsChanged();
            final ArrayList allItems = menu.allItems;
            final int itemCount = allItems.size();

            for (int n = 0; n < itemCount; ++n) {
                MenuActionProvider provider = ((AbstractMenuItem) allItems.get(n)).actionProvider;
            }
        }

        if (this.menu != null) {
            this.menu.flagItemsChanged();
            nonActionItems = this.menu.nonActionItems;
        }

        // The overflow is needed when non-action items exist, except for a single item whose
        // action view is expanded. For example, one expanded item means no button, while any two
        // items mean a button.
        if (this.reserveOverflow && nonActionItems != null) {
            final int nonActionCount = nonActionItems.size();
            if (nonActionCount == 1) {
                hasOverflowNonActionItems = !((AbstractMenuItem) nonActionItems.get(0)).actionViewExpanded;
            } else if (nonActionCount > 0) {
                hasOverflowNonActionItems = true;
            }
        }

        OverflowMenuButton overflowBtn = this.overflowButton;
        // The button is created on demand and added with params marked as the overflow button, but
        // only when it is not already a child of the menu view.
        if (hasOverflowNonActionItems) {
            if (overflowBtn == null) {
                this.overflowButton = new OverflowMenuButton(this, this.context);
            }

            ViewGroup buttonParent = (ViewGroup) this.overflowButton.getParent();
            if (buttonParent != this.menuView) {
                if (buttonParent != null) {
                    buttonParent.removeView(this.overflowButton);
                }

                final ActionMenuView actionMenuView = (ActionMenuView) this.menuView;
                overflowBtn = this.overflowButton;
                final ActionMenuLayoutParams params = ActionMenuView.i();
                params.isOverflowButton = true;

                actionMenuView.addView(overflowBtn, params);
            }
        } else if (overflowBtn != null) {
            ViewParent parent = overflowBtn.getParent();
            final MenuView currentMenuView = this.menuView;
            if (parent == currentMenuView) {
                ((ViewGroup) currentMenuView).removeView(this.overflowButton);
            }
        }

        ((ActionMenuView) this.menuView).setOverflowReserved(this.reserveOverflow);
    }

    /**
     * Closes the overflow popup (or its pending open), then the submenu popup, and only then
     * passes the close on to the callback.
     */
    @Override
    public final void onCloseMenu(final MenuBuilder menu, final boolean closeAll) {
        this.dismissPopups();
        MenuPopupHelper subMenu = this.subMenuPopup;
        if (subMenu != null && subMenu.isShowing()) {
            subMenu.popup.dismiss();
        }

        final PresenterCallback cb = this.callback;
        if (cb != null) {
            cb.onCloseMenu(menu, closeAll);
        }
    }

    /**
     * Returns true when it cancelled a pending open, or when an overflow popup exists even if it
     * was not showing. A cancelled pending open returns early, without touching overflowPopup.
     */
    public final boolean dismissPopups() {
        if (this.pendingPost != null && this.menuView != null) {
            ((View) this.menuView).removeCallbacks(this.pendingPost);
            this.pendingPost = null;
            return true;
        }

        final MenuPopupHelper popup = overflowPopup;
        if (popup != null) {
            if (popup.isShowing()) {
                popup.popup.dismiss();
            }
            return true;
        }

        return false;

    }

    /**
     * Opens asynchronously: the popup is built now but shown by a runnable posted to the menu
     * view. It returns false when overflow is not reserved, a popup is showing or pending, either
     * the menu or the view is missing, or no item is left to overflow.
     */
    public final boolean showOverflowMenu() {
        if (this.reserveOverflow && !this.isSubMenuShowing()
                && this.menu != null
                && this.menuView != null && this.pendingPost == null) {
            this.menu.flagItemsChanged();
            if (!this.menu.nonActionItems.isEmpty()) {
                final ActionMenuPopup mop = new ActionMenuPopup(this,
                        this.menuContext, this.menu, this.overflowButton);
                this.pendingPost = new PendingOpenRunnable(1, this, mop, false);
                ((View) this.menuView).post(this.pendingPost);

                return true;
            }
        }

        return false;
    }

    @Override
    public final void setCallback(final PresenterCallback update) {
        throw null;
    }

    /**
     * Reports on overflowPopup, not subMenuPopup.
     */
    public final boolean isSubMenuShowing() {
        final MenuPopupHelper popup = this.overflowPopup;
        return popup != null && popup.isShowing();
    }

    @Override
    public final boolean expandItemActionView(final AbstractMenuItem item) {
        return false;
    }

    /**
     * Anchors the popup on the bar view bound to the item that owns the top-level submenu. It
     * returns false when the submenu has no visible items or no such view is found.
     */
    @Override
    public final boolean showSubMenu(final SubMenuBuilder subMenu) {
        if (!subMenu.hasVisibleItems()) {
            return false;
        }

        SubMenuBuilder topSubMenu;
        // Climbs parentMenu until it reaches the submenu directly under this presenter's menu. For
        // example, a submenu two levels deep resolves to its top-level ancestor, whose parentItem
        // is the item on the bar.
        for (topSubMenu = subMenu; topSubMenu.parentMenu != this.menu; topSubMenu = (SubMenuBuilder) topSubMenu.parentMenu) {
        }
        final AbstractMenuItem itemInTopSubmenu = topSubMenu.parentItem;
        final ViewGroup v = (ViewGroup) this.menuView;
        View actualAnchorView = null;

        if (v != null) {
            int childCount = v.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = v.getChildAt(i);
                if (child instanceof MenuItemView && ((MenuItemView) child).getItemData() == itemInTopSubmenu) {
                    actualAnchorView = child;
                    break;
                }
            }
        }
        if (actualAnchorView == null) {
            return false;
        }

        // Icon spacing is forced as soon as one visible child has an icon, so that text lines up
        // across all rows.
        boolean preserveIconSpacing = false;
        final int itemCount = subMenu.items.size();
        for (int i = 0; i < itemCount; ++i) {
            final MenuItem childItem = subMenu.getItem(i);
            if (childItem.isVisible() && childItem.getIcon() != null) {
                preserveIconSpacing = true;
                break;
            }
        }

        this.subMenuPopup = new ActionMenuPopup(this, this.menuContext, subMenu, actualAnchorView);
        this.subMenuPopup.forceShowIcon = preserveIconSpacing;
        final MenuPopup popup = this.subMenuPopup.popup;
        if (popup != null) {
            popup.setForceShowIcon(preserveIconSpacing);
        }
        final MenuPopupHelper helper = this.subMenuPopup;
        if (!helper.isShowing()) {
            if (helper.anchor == null) {
                Exceptions.illegalState("MenuPopupHelper cannot be used without an anchor");
                return false;
            }
            // Shown with zero offsets and only when it is not already showing; the callback is
            // told about the submenu only after this step.
            helper.showPopup(0, 0, false, false);
        }

        if (this.callback != null) {
            this.callback.onOpenSubMenu(subMenu);
        }

        return true;
    }
}
