/*
 * Supplies one object for a TimetableInternationalInputFragment on each invoke, chosen by the
 * index fixed at construction. Indices 0 to 4 give the parent fragment as Activity2, the host of
 * the travelersBinding value, and the shared Cache, Analytics and Tracker instances from their
 * ServiceKey. Any other index builds a new Viewmodel. Nothing is cached here, so every call
 * repeats its lookup.
 */
package com.cyletec;

import android.content.Context;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

public final class ServiceFactory10 implements Function0 {
    public final int index;
    public final TimetableInternationalInputFragment fragment;

    public ServiceFactory10(TimetableInternationalInputFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        TimetableInternationalInputFragment tools = this.fragment;
        switch (i) {
            case 0:
                // requireParentFragment and requireContext throw IllegalStateException when the
                // fragment has no parent fragment or no context.
                Fragment parentFragment = tools.requireParentFragment();
                return (Activity2) parentFragment;
            case 1:
                return (HostComponent) ((Activity2) tools.travelersBinding.getValue()).getHost();
            case 2:
                ServiceKey companion2 = Cache.serviceKey;
                Context context = tools.requireContext();
                return (Cache) companion2.getInstance(context);
            case 3:
                ServiceKey companion3 = Analytics.defaultConfig;
                Context context2 = tools.requireContext();
                return (Analytics) companion3.getInstance(context2);
            case 4:
                ServiceKey companion4 = Tracker.DEFAULT_CONFIG;
                Context context3 = tools.requireContext();
                return (Tracker) companion4.getInstance(context3);
            default:
                // Each call builds a fresh Viewmodel and TravelerDatabase, while the Cache comes
                // from the fragment's timetableInputBinding value.
                TimetableInternationalInputFragment target = this.fragment;
                Context requireContext = target.requireContext();
                return new Viewmodel((AccountManager) AccountManager.settingsConfig.getInstance(requireContext), new TravelerDatabase(requireContext), (Cache) target.timetableInputBinding.getValue(), (SwissPassManager) SwissPassManager.defaults.getInstance(requireContext), target);
        }
    }
}
