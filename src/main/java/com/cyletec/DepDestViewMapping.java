/*
 * Builds a lookup from DepDestView.Position ordinals to the case numbers 1–5 that switch
 * statements use, for example VIA2 → 3.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.views.DepDestView;

/** Maps each {@link DepDestView.Position} to its case index for switch statements. */
public abstract class DepDestViewMapping {
    public static final int[] $SwitchMap$ch$sbb$mobile$android$vnext$common$views$DepDestView$Position;

    static {
        // Sized to the enum's current constant count, so any constant not listed below keeps 0.
        int[] mapping = new int[DepDestView.Position.values().length];
        try {
            mapping[DepDestView.Position.DEPARTURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DepDestView.Position.VIA1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DepDestView.Position.VIA2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DepDestView.Position.VIA3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DepDestView.Position.DESTINATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ch$sbb$mobile$android$vnext$common$views$DepDestView$Position = mapping;
    }
}
