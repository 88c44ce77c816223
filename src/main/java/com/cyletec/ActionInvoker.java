/*
 * Wraps a composable call as a two-argument function: invoke takes the Composer and renders one of
 * two ParkRail sections for the stored modifier and list, chosen by the mode fixed at
 * construction.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
    public final int mode;
    public final Modifier owner;
    public final List items;

    public ActionInvoker(Modifier skeleton, List rawPlaces, int stride, int position) {
        // The mode comes from the position argument.
        this.mode = position;
        this.owner = skeleton;
        this.items = rawPlaces;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int mode = this.mode;
        // Mode 0 renders the capacities section, and any other value renders the opening hours
        // section.
        switch (mode) {
            case 0:
                // Both branches pass updateChangedFlags(1) as the change flags rather than the
                // incoming changed value, and both return Unit.
                ParkRailComposables.CapacitiesSection(this.owner, this.items, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            default:
                ParkRailComposables.OpeningHoursSection(this.owner, this.items, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
