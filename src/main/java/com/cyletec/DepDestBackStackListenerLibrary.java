package com.cyletec;

import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.common.views.DepDestView;
import kotlin.jvm.internal.Intrinsics;

/**
 * The TimetableWithMapFragment kind of DepDestBackStackListener (its default branch), moved out as
 * it stands: nothing in the build or the whole set builds it (TimetableFragment builds
 * kind 0; the map tab registers its own back-stack listener), so this file stays out of the build.
 */
final class DepDestBackStackListenerLibrary implements androidx.fragment.app.FragmentManager.OnBackStackChangedListener {
    public final int kind;
    public final BaseFragment host;
    public final androidx.fragment.app.FragmentManager fragmentManager;

    DepDestBackStackListenerLibrary(BaseFragment host, androidx.fragment.app.FragmentManager fragmentManager, int kind) {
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
            default:
                // Same steps as kind 0, but the view comes from TimetableWithMapBinding and the
                // state comes from locationFlowLazy.
                TimetableWithMapFragment timetableWithMapFragment = (TimetableWithMapFragment) host;
                int i = TimetableWithMapFragment.DEFAULT_VALUE;
                if (timetableWithMapFragment.getParentFragmentManager().getBackStackEntryCount() != 0) {
                    androidx.fragment.app.FragmentManager.BackStackEntry backStackEntry2 = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);
                    backStackEntry2.getClass();
                    if (Intrinsics.areEqual(backStackEntry2.getName(), SearchTags.CLASS_NAME)) {
                        ViewBinding binding2 = timetableWithMapFragment.binding;
                        binding2.getClass();
                        DepDestView depDestView2 = ((TimetableWithMapBinding) binding2).timetableDepDestView;
                        depDestView2.setPlace(null, DepDestView.InputSlot.DEPARTURE, false);
                        depDestView2.setPlace(null, DepDestView.InputSlot.VIA1, false);
                        depDestView2.setPlace(null, DepDestView.InputSlot.VIA2, false);
                        depDestView2.setPlace(null, DepDestView.InputSlot.VIA3, false);
                        depDestView2.setPlace(null, DepDestView.InputSlot.DESTINATION, false);
                        // As in kind 0, the departure status is refreshed from the flow's current
                        // value after all five slots are cleared.
                        timetableWithMapFragment.updateDepartureStatus((AvailabilityState) ((FeatureSettings) timetableWithMapFragment.locationFlowLazy.getValue()).highStateFlow.stateFlow.getValue());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
