/*
 * Maps each TravelCardType ordinal to a fixed case number for switch statements: HALF_FARE 1,
 * GA_FIRST 2 and so on up to NONE 6, with any unset slot left at 0. Each assignment has its own
 * NoSuchFieldError catch, so a constant absent from the enum at run time leaves its slot at 0
 * instead of failing class initialisation.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType;

public abstract class TravelCardTypeOrdinals {
    public static final int[] $SwitchMap$ch$sbb$mobile$android$vnext$common$model$traveler$TravelCardType;

    static {
        int[] ordinals = new int[TravelCardType.values().length];
        try {
            ordinals[TravelCardType.HALF_FARE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[TravelCardType.GA_FIRST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[TravelCardType.GA_SECOND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[TravelCardType.JUNIOR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[TravelCardType.CHILDREN_CO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[TravelCardType.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ch$sbb$mobile$android$vnext$common$model$traveler$TravelCardType = ordinals;
    }
}
