package com.cyletec;

import android.content.Context;

import androidx.fragment.app.Fragment;

import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * The kinds of SwitchSupplier2 that no file of the set or the build builds (0, 2, 3, 4), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class SwitchSupplier2Library implements Function0 {
    public final int index;
    public final TimetableInternationalConnectionOverviewFragment owner;

    SwitchSupplier2Library(TimetableInternationalConnectionOverviewFragment timetableInternationalConnectionOverviewFragment, int i) {
        this.index = i;
        this.owner = timetableInternationalConnectionOverviewFragment;
    }

    @Override
    public final Object invoke() {
        Fragment parentFragment;
        Activity2 activity2;
        // Indexes 0 to 4 are handled one by one, and any other index builds a TimedTask.
        switch (this.index) {
            case 0:
                TimetableInternationalConnectionOverviewFragment timetableInternationalConnectionOverviewFragment = this.owner;
                // requireParentFragment throws if there is no parent, and the cast fails unless
                // the parent is an Activity2.
                parentFragment = timetableInternationalConnectionOverviewFragment.requireParentFragment();
                parentFragment.getClass();
                return (Activity2) parentFragment;
            case 2:
                TimetableInternationalConnectionOverviewFragment timetableInternationalConnectionOverviewFragment3 = this.owner;
                // Gets the presenter through activityLazy, so the parent must be reachable when
                // this runs.
                activity2 = (Activity2) timetableInternationalConnectionOverviewFragment3.activityLazy.getValue();
                return (Presenter) activity2.getPresenter();
            case 3:
                TimetableInternationalConnectionOverviewFragment timetableInternationalConnectionOverviewFragment4 = this.owner;
                ServiceKey serviceKey = Tracker.DEFAULT_CONFIG;
                // requireContext throws IllegalStateException when the fragment is not attached.
                Context requireContext = timetableInternationalConnectionOverviewFragment4.requireContext();
                requireContext.getClass();
                return (Tracker) serviceKey.get(requireContext);
            case 4:
                TimetableInternationalConnectionOverviewFragment timetableInternationalConnectionOverviewFragment5 = this.owner;
                ServiceKey serviceKey2 = Analytics.defaultConfig;
                // Like case 3, this needs an attached fragment.
                Context requireContext2 = timetableInternationalConnectionOverviewFragment5.requireContext();
                requireContext2.getClass();
                return (Analytics) serviceKey2.get(requireContext2);
            default:
            	throw new IllegalArgumentException("kind " + this.index);
        }
    }
}
