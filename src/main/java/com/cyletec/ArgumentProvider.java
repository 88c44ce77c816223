/*
 * Lazily supplies one of two values for a GraphicalReservationInfoFragment, with the branch fixed
 * by switchingField at construction. Case 0 yields the Tracker singleton for the fragment's
 * context, and any other value yields the fragment's ARG_IS_INTERNATIONAL argument. Both branches
 * call require methods, so invoke must run while the fragment is attached and has arguments.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;

public final class ArgumentProvider implements Function0 {
    public final GraphicalReservationInfoFragment fragment;
    public final int switchingField;

    @Override
    public final Object invoke() {
        GraphicalReservationInfoFragment graphicalReservationInfoFragment = this.fragment;
        switch (this.switchingField) {
            case 0:
                String str = GraphicalReservationInfoFragment.CLASS_NAME;
                SingletonHolder holder = Tracker.instanceHolder;
                return (Tracker) holder.getInstance(graphicalReservationInfoFragment.requireContext());
            default:
                String str2 = GraphicalReservationInfoFragment.CLASS_NAME;
                // A missing key reads as false, so an absent argument means not international.
                return Boolean.valueOf(graphicalReservationInfoFragment.requireArguments().getBoolean("ARG_IS_INTERNATIONAL", false));
        }
    }

    public ArgumentProvider(GraphicalReservationInfoFragment graphicalReservationInfoFragment, int switchingField) {
        this.switchingField = switchingField;
        this.fragment = graphicalReservationInfoFragment;
    }
}
