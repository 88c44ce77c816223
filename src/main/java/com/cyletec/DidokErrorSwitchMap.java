/*
 * Builds two lookup tables from ordinals to fixed case numbers. One maps RangeEdge: START to 1,
 * END to 2. The other maps InvalidPlace: DEPARTURE to 1, VIA_0 to VIA_2 to 2 to 4, ARRIVAL to 5.
 * Each table is filled in a local array and stored in its static final field only after all of its
 * entries are set.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.InvalidDidokBackendErrorDto;

public abstract class DidokErrorSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$RangeEdge;
    public static final int[] $SwitchMap$ch$sbb$mobile$android$vnext$common$dto$InvalidDidokBackendErrorDto$InvalidPlace;

    static {
        // Sized from the enum's runtime values, so every ordinal has a slot. Ordinals that are not
        // listed keep the default 0.
        int[] edges = new int[RangeEdge.values().length];
        try {
            // Catching NoSuchFieldError keeps initialization going if a constant is absent at
            // runtime. That slot then stays 0.
            edges[RangeEdge.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            edges[RangeEdge.END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$RangeEdge = edges;
        int[] places = new int[InvalidDidokBackendErrorDto.InvalidPlace.values().length];
        try {
            places[InvalidDidokBackendErrorDto.InvalidPlace.DEPARTURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            places[InvalidDidokBackendErrorDto.InvalidPlace.VIA_0.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            places[InvalidDidokBackendErrorDto.InvalidPlace.VIA_1.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            places[InvalidDidokBackendErrorDto.InvalidPlace.VIA_2.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            places[InvalidDidokBackendErrorDto.InvalidPlace.ARRIVAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ch$sbb$mobile$android$vnext$common$dto$InvalidDidokBackendErrorDto$InvalidPlace = places;
    }
}
