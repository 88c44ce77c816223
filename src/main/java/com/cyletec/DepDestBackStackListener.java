package com.cyletec;

import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.common.views.DepDestView;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves two host types, selected by kind. Kind 0 expects a TimetableFragment
 * host, and any other value expects a TimetableWithMapFragment host. If kind and host disagree,
 * the cast throws ClassCastException the first time the back stack changes.
 */
public final class DepDestBackStackListener implements androidx.fragment.app.FragmentManager.OnBackStackChangedListener {
    public final int kind;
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
                ClickOwnerState clickOwnerState = TimetableFragment.Companion;
                // The emptiness check reads the host's parent fragment manager, while the top
                // entry is read from the manager passed to the constructor. The top entry is at
                // index count minus one, so with a count of 3 it is index 2.
                if (timetableFragment.getParentFragmentManager().getBackStackEntryCount() != 0) {
                    androidx.fragment.app.FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);
                    // getClass() is called only for its side effect: it throws
                    // NullPointerException if the entry is null.
                    backStackEntry.getClass();
                    // Only a top entry whose tag passes mh4.b against SearchTags.CLASS_NAME resets
                    // the slots. Any other tag returns with no change.
                    if (Intrinsics.areEqual(backStackEntry.getName(), SearchTags.CLASS_NAME)) {
                        ViewBinding binding = timetableFragment.binding;
                        binding.getClass();
                        DepDestView depDestView = ((JourneySearchBinding) binding).depDestView;
                        // This clears all five slots in order: departure, the three vias, then
                        // destination. false is passed on every call.
                        depDestView.setPlace(null, DepDestView.InputSlot.DEPARTURE, false);
                        depDestView.setPlace(null, DepDestView.InputSlot.VIA1, false);
                        depDestView.setPlace(null, DepDestView.InputSlot.VIA2, false);
                        depDestView.setPlace(null, DepDestView.InputSlot.VIA3, false);
                        depDestView.setPlace(null, DepDestView.InputSlot.DESTINATION, false);
                        // After clearing, the departure state is fed the state flow's current
                        // AvailabilityState, read once with getValue rather than collected, so the
                        // departure slot does not stay blank.
                        timetableFragment.updateDepartureState((AvailabilityState) ((FeatureSettings) timetableFragment.parentViewModel.getValue()).highStateFlow.stateFlow.getValue());
                        return;
                    }
                    return;
                }
                return;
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
