package com.cyletec;

import android.content.Context;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FragmentLambda2 implements Function0 {
    public final int action;
    public final ExploreConnectionOverviewFragment fragment;

    public FragmentLambda2(ExploreConnectionOverviewFragment exploreConnectionOverviewFragment, int i) {
        this.action = i;
        this.fragment = exploreConnectionOverviewFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        ExploreConnectionOverviewFragment exploreConnectionOverviewFragment = this.fragment;
        // Action 0 returns the parent fragment, 1 returns the Tracker for the context, and
        // anything else calls onAction and returns Unit.
        switch (i) {
            case 0:
                String str = ExploreConnectionOverviewFragment.Companion.getCLASS_NAME();
                // Throws if there is no parent fragment. (The other version cast it to an
                // OverviewHost, which stands nowhere here; the fragment never reads this lazy.)
                Fragment requireParentFragment = exploreConnectionOverviewFragment.requireParentFragment();
                requireParentFragment.getClass();
                return requireParentFragment;
            case 1:
                String str2 = ExploreConnectionOverviewFragment.Companion.getCLASS_NAME();
                ServiceKey serviceKey = Tracker.DEFAULT_CONFIG;
                // Throws if the fragment is not attached to a context.
                Context requireContext = exploreConnectionOverviewFragment.requireContext();
                requireContext.getClass();
                return (Tracker) serviceKey.get(requireContext);
            default:
                String str3 = ExploreConnectionOverviewFragment.Companion.getCLASS_NAME();
                // The error view's retry: the search again, from the time it ran with.
                TicketOverviewViewModel overviewViewModel = exploreConnectionOverviewFragment.getViewModel();
                overviewViewModel.search(overviewViewModel.currentSearchTime());
                return Unit.INSTANCE;
        }
    }
}
