/*
 * Presents a menu as a list whose rows come from an ExcludingItemAdapter and turns row clicks into
 * item actions on the bound menu. A submenu with visible items opens in an alert dialog run by its
 * own nested presenter, whose callback is a MenuDialogHelper that also handles clicks, keys and
 * dismissal. bindMenu must run before any click, since onItemClick reads the stored menu and
 * adapter.
 */
package com.cyletec;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class ExpandedMenuPresenter implements MenuPresenter, AdapterView.OnItemClickListener {
    public MenuBuilder menu;
    public ExpandedMenuView menuView;
    public PresenterCallback callback;
    public ExcludingItemAdapter adapter;
    /**
     * Layout resource for list rows; submenu dialogs use abc_list_menu_item_layout.
     */
    public final int itemLayout;
    public Context context;
    public LayoutInflater inflater;

    public ExpandedMenuPresenter(ContextWrapper context, int i) {
        this.itemLayout = i;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Action views are not handled here: action items, expand and collapse all report false to the
     * menu.
     */
    @Override // com.cyletec.MenuPresenter
    public final boolean handlesActionItems() {
        return false;
    }

    @Override // com.cyletec.MenuPresenter
    public final void onMenuClosed(MenuBuilder menuBuilder, boolean z) {
        PresenterCallback presenterCallback = this.callback;
        if (presenterCallback != null) {
            presenterCallback.onMenuClosed(menuBuilder, z);
        }
    }

    @Override // com.cyletec.MenuPresenter
    public final boolean expandItem(MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override // com.cyletec.MenuPresenter
    public final boolean collapseItem(MenuItemImpl menuItemImpl) {
        return false;
    }

    /**
     * A submenu with no visible items is not opened and false is returned, leaving the menu to
     * deal with it.
     */
    @Override // com.cyletec.MenuPresenter
    public final boolean openSubMenu(SubMenuBuilder subMenuBuilder) {
        if (!subMenuBuilder.hasVisibleItems()) {
            return false;
        }
        MenuDialogHelper menuDialogHelper = new MenuDialogHelper();
        menuDialogHelper.menu = subMenuBuilder;
        AlertBuilder alertBuilder = new AlertBuilder(subMenuBuilder.context);
        AlertParams alertParams = (AlertParams) alertBuilder.params;
        // The nested presenter uses the dialog builder's context and reports back to the helper,
        // which keeps the dialog and the submenu together.
        ExpandedMenuPresenter presenter = new ExpandedMenuPresenter(alertParams.context, LayoutIds2.abc_list_menu_item_layout);
        menuDialogHelper.presenter = presenter;
        presenter.callback = menuDialogHelper;
        subMenuBuilder.addPresenter(presenter, subMenuBuilder.context);
        ExpandedMenuPresenter helperPresenter = menuDialogHelper.presenter;
        // The adapter is created lazily and shared, so the dialog lists the same adapter the
        // presenter refreshes.
        if (helperPresenter.adapter == null) {
            helperPresenter.adapter = new ExcludingItemAdapter(helperPresenter);
        }
        alertParams.adapter = helperPresenter.adapter;
        alertParams.clickListener = menuDialogHelper;
        View view = subMenuBuilder.headerView;
        // A custom header view replaces the title; otherwise the submenu's header icon and title
        // are used.
        if (view != null) {
            alertParams.customTitle = view;
        } else {
            alertParams.icon = subMenuBuilder.headerIcon;
            alertParams.title = subMenuBuilder.headerTitle;
        }
        alertParams.keyListener = menuDialogHelper;
        (menuDialogHelper.dialog = alertBuilder.create()).setOnDismissListener(menuDialogHelper);
        // 1003 = TYPE_APPLICATION_ATTACHED_DIALOG, 131072 = FLAG_ALT_FOCUSABLE_IM
        WindowManager.LayoutParams attributes = menuDialogHelper.dialog.getWindow().getAttributes();
        attributes.type = 1003;
        attributes.flags |= 131072;
        menuDialogHelper.dialog.show();
        // Listeners hear of the submenu only after the dialog is shown.
        PresenterCallback presenterCallback = this.callback;
        if (presenterCallback != null) {
            presenterCallback.onSubMenuOpened(subMenuBuilder);
        }
        return true;
    }

    @Override // com.cyletec.MenuPresenter
    public final void refreshMenuView() {
        ExcludingItemAdapter excludingItemAdapter = this.adapter;
        if (excludingItemAdapter != null) {
            excludingItemAdapter.notifyDataSetChanged();
        }
    }

    @Override // com.cyletec.MenuPresenter
    public final void bindMenu(Context context, MenuBuilder menuBuilder) {
        // The context is only replaced when one is already held, and an existing inflater is kept,
        // so the inflater made in the constructor stays in use.
        if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        this.menu = menuBuilder;
        ExcludingItemAdapter excludingItemAdapter = this.adapter;
        if (excludingItemAdapter != null) {
            excludingItemAdapter.notifyDataSetChanged();
        }
    }

    @Override // com.cyletec.MenuPresenter
    public final void setCallback(PresenterCallback presenterCallback) {
        throw null;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // The clicked position is looked up in the adapter and performed on the bound menu, with
        // this presenter as the source and flags 0.
        this.menu.performItemAction(this.adapter.getItem(i), this, 0);
    }
}
