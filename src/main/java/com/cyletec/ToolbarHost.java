/*
 * Lets a fragment host keep a single back-stack listener that drives a toolbar. attachToolbar
 * registers a ToolbarBackStackListener on the fragment's parent manager, using the view under
 * ResourceIds.toolbar, and stores it through setToolbarListener. detachToolbar unregisters that
 * listener and clears it, and setupToolbar and clearToolbar simply delegate to these two.
 * findToolbarHost searches the sibling fragments for the first one that is also a ToolbarProvider.
 */
package com.cyletec;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import ch.sbb.mobile.android.vnext.common.views.SbbToolbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public interface ToolbarHost {
    FragmentManager.OnBackStackChangedListener getToolbarListener();

    void setToolbarListener(ToolbarBackStackListener listener);

    static BaseBindingFragment findToolbarHost(BaseBindingFragment viewBindingFragment) {
        List fragments;
        Object next;
        FragmentManager fragmentManager = viewBindingFragment.getParentFragmentManager();

        fragments = fragmentManager.getFragments();

        // Only BaseBindingFragment siblings are kept, in the manager's order, before the search
        // begins.
        ArrayList childFragments = Utils.newListFor(fragments);
        for (Object obj : fragments) {
            if (obj instanceof BaseBindingFragment) {
                childFragments.add(obj);
            }
        }
        Iterator it = childFragments.iterator();
        // Returns the first kept sibling that implements ToolbarProvider, or null when none does,
        // including when the list is empty.
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((BaseBindingFragment) next) instanceof ToolbarProvider) {
                break;
            }
        }
        return (BaseBindingFragment) next;
    }

    default void attachToolbar(BaseBindingFragment viewBindingFragment) {
        // A stored listener means attach has already run, so a second call does not register
        // another listener.
        if (getToolbarListener() != null) {
            return;
        }

        final FragmentManager fragmentManager = viewBindingFragment.getParentFragmentManager();

        // requireView means this must run once the fragment's view exists; the view under the
        // toolbar id is cast to SbbToolbar.
        View viewFindViewById = viewBindingFragment.requireView().findViewById(ResourceIds.toolbar);

        ToolbarBackStackListener backStackChangedListener = new ToolbarBackStackListener(fragmentManager, this, viewBindingFragment, (SbbToolbar) viewFindViewById);

        fragmentManager.addOnBackStackChangedListener(backStackChangedListener);

        setToolbarListener(backStackChangedListener);
    }

    default void detachToolbar(BaseBindingFragment viewBindingFragment) {
        FragmentManager.OnBackStackChangedListener listener = getToolbarListener();
        if (listener != null) {
            viewBindingFragment.getParentFragmentManager().removeOnBackStackChangedListener(listener);
        }
        // The stored listener is cleared even when none was set, so a later attach registers a new
        // one.
        setToolbarListener(null);
    }

    default void setupToolbar(BaseBindingFragment viewBindingFragment) {
        attachToolbar(viewBindingFragment);
    }

    default void clearToolbar(BaseBindingFragment viewBindingFragment) {
        detachToolbar(viewBindingFragment);
    }

    default void onToolbarChanged() {
    }
}
