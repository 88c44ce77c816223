/*
 * Function0 whose result depends on a fixed index, built from the owning fragment's context. Index
 * 0 returns FeatureSettings.getInstance, 1 returns the ContextService from ContextService.holder,
 * and any other index builds a Database. requireContext throws if the fragment is not attached, so
 * invoke must run only while it is.
 */
package com.cyletec;

import android.content.Context;

import java.util.Objects;
import kotlin.jvm.functions.Function0;

public final class ServiceProvider2 implements Function0 {
    public final int index;
    public final TimetableTouchFragment owner;

    public ServiceProvider2(TimetableTouchFragment fragment, int i) {
        this.index = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        androidx.fragment.app.Fragment fragment = this.owner;
        switch (i) {
            case 0:
                PlaceholderMarker4 fragmentCompanion = TimetableTouchFragment.Companion;
                Context requireContext = fragment.requireContext();
                requireContext.getClass();
                return FeatureSettings.getInstance(requireContext);
            case 1:
                fragmentCompanion = TimetableTouchFragment.Companion;
                ServiceKey holder = ContextService.holder;
                Context requireContext2 = fragment.requireContext();
                requireContext2.getClass();
                return (ContextService) holder.get(requireContext2);
            // Every call on this path creates a new Database instance.
            default:
                fragmentCompanion = TimetableTouchFragment.Companion;
                return new Database(
                        Objects.requireNonNull(fragment.requireContext()),
                        "Tf2UserTile");
        }
    }
}
