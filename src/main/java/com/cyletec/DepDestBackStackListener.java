/*
 * Clears every departure, via and destination slot of a timetable search form when the fragment
 * back stack changes and its top entry is named with the search-tags class name. It then rebuilds
 * the departure state from the parent view model. The fields are set once at construction; kind
 * picks the branch, and only kind 0 does any work.
 */
package com.cyletec;

import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.common.views.DepDestView;
import kotlin.jvm.internal.Intrinsics;

/**
 * The back-stack listener of TimetableFragment (kind 0): when the search tags screen comes back on
 * top, the dep/dest slots are cleared. The TimetableWithMapFragment kind, which nothing builds,
 * stands in DepDestBackStackListenerLibrary.
 */
public final class DepDestBackStackListener implements androidx.fragment.app.FragmentManager.OnBackStackChangedListener {
    public final int kind;
    /**
     * For kind 0 this must be a TimetableFragment: the callback casts it without a check, so any
     * other host throws ClassCastException.
     */
    public final BaseFragment host;
    public final androidx.fragment.app.FragmentManager fragmentManager;

    public DepDestBackStackListener(BaseFragment host, androidx.fragment.app.FragmentManager fragmentManager, int kind) {
        this.kind = kind;
        this.host = host;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onBackStackChanged() {
        int kind = this.kind;
        androidx.fragment.app.FragmentManager fragmentManager = this.fragmentManager;
        BaseFragment host = this.host;
        switch (kind) {
            case 0:
                TimetableFragment timetableFragment = (TimetableFragment) host;
                // Nothing happens while the host's parent manager has no entries. Otherwise the
                // top entry of the stored manager is read at index count minus one, so with three
                // entries it reads index 2.
                if (timetableFragment.getParentFragmentManager().getBackStackEntryCount() != 0) {
                    androidx.fragment.app.FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);
                    // getClass() dereferences the entry, so a null entry fails here with
                    // NullPointerException; the binding below is checked the same way.
                    backStackEntry.getClass();
                    // Intrinsics.areEqual is null-safe, so an entry pushed without a name just
                    // leaves the slots unchanged.
                    if (Intrinsics.areEqual(backStackEntry.getName(), SearchTags.Companion.getCLASS_NAME())) {
                        ViewBinding binding = timetableFragment.getBinding();
                        binding.getClass();
                        DepDestView depDestView = ((JourneySearchBinding) binding).depDestView;
                        depDestView.setPlace(null, DepDestView.InputSlot.DEPARTURE, false);
                        depDestView.setPlace(null, DepDestView.InputSlot.VIA1, false);
                        depDestView.setPlace(null, DepDestView.InputSlot.VIA2, false);
                        depDestView.setPlace(null, DepDestView.InputSlot.VIA3, false);
                        depDestView.setPlace(null, DepDestView.InputSlot.DESTINATION, false);
                        // Runs only after all five slots are cleared, so the departure state is
                        // rebuilt for an empty form from the current high-state value.
                        timetableFragment.updateDepartureState(timetableFragment.parentViewModel.getValue().getHighStateFlow().getValue());
                        return;
                    }
                    return;
                }
                return;
            default:
                // The TimetableWithMapFragment kind stands in DepDestBackStackListenerLibrary:
                // nothing builds it (the map tab registers its own back-stack listener).
                return;
        }
    }
}
