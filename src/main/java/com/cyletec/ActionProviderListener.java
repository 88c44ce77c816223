/*
 * Relays an action provider's visibility changes: once a wrapper is stored in listenerRef, each
 * change marks that wrapper's menu dirty and tells it that its items changed.
 */
package com.cyletec;

import android.view.ActionProvider;

public final class ActionProviderListener implements ActionProvider.VisibilityListener {
    public final ActionProvider provider;
    public Wrapper3 listenerRef;

    public ActionProviderListener(MenuOwner menuOwner, ActionProvider actionProvider) {
        this.provider = actionProvider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean z) {
        // Until listenerRef is set, visibility changes are ignored.
        Wrapper3 wrapper = this.listenerRef;
        if (wrapper != null) {
            MenuItemImpl impl = (MenuItemImpl) wrapper.delegate;
            MenuBuilder menuBuilder = impl.menu;
            menuBuilder.dirty = true;
            menuBuilder.onItemsChanged(true);
        }
    }
}
