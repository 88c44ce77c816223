/*
 * Back-stack callback that sets the fragment's readyForUpdates flag to whether the top entry of
 * its parent FragmentManager is named ConnectionOverviewFragment.CANONICAL_NAME.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class BackStackListener implements BackStackChangedListener {
    public final ConnectionOverviewFragment fragment;

    public BackStackListener(ConnectionOverviewFragment connectionOverviewFragment) {
        this.fragment = connectionOverviewFragment;
    }

    @Override
    public final void onBackStackChanged() {
        String str = ConnectionOverviewFragment.CANONICAL_NAME;
        int backStackSize = fragment.getParentFragmentManager().getBackStackSize();
        String str2 = ConnectionOverviewFragment.CANONICAL_NAME;
        // With an empty back stack the flag keeps its previous value.
        if (backStackSize != 0) {
            BackStackEntryRecord backStackEntryAt = fragment.getParentFragmentManager().getBackStackEntryAt(fragment.getParentFragmentManager().getBackStackSize() - 1);
            // Throws NullPointerException if the manager returns null for the top entry.
            backStackEntryAt.getClass();
            fragment.readyForUpdates = Intrinsics.areEqual(backStackEntryAt.name, str2);
        }
    }
}
