/*
 * Builds a table from PlaceType ordinals to case numbers 1 to 5 so that a switch over PlaceType
 * can use plain integers. Each entry is set in its own try block, so a constant missing at runtime
 * leaves only its own slot at 0 instead of failing the whole class load.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.PlaceType;

public abstract class PlaceTypeSwitchMap2 {
    public static final int[] $SwitchMap$ch$sbb$mobile$android$vnext$common$model$PlaceType;

    static {
        int[] iArr = new int[PlaceType.values().length];
        try {
            iArr[PlaceType.STATION.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PlaceType.POI.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PlaceType.ADDRESS.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PlaceType.COORDINATES.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PlaceType.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$ch$sbb$mobile$android$vnext$common$model$PlaceType = iArr;
    }
}
