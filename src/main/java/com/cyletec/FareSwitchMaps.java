/*
 * Builds two lookup tables at class initialization that turn an enum constant's ordinal into a
 * small case number for switch statements. One table covers the subscription model and the other
 * covers the fare type. Listed constants get 1 or 2, and every other constant keeps 0.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.easyride.FareType;
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSubscriptionModel;

public abstract class FareSwitchMaps {
    public static final int[] $SwitchMap$ch$sbb$mobile$android$vnext$common$dto$myride$MyRideSubscriptionModel;
    public static final int[] $SwitchMap$ch$sbb$mobile$android$vnext$common$dto$easyride$FareType;

    static {
        // The array has one slot per constant, so any ordinal is a valid index. A constant not
        // listed below reads 0, which matches no case.
        int[] subscriptionModels = new int[MyRideSubscriptionModel.values().length];
        // If a constant is missing from the enum at run time, the error is swallowed and its slot
        // stays 0, so class initialization still succeeds.
        try {
            subscriptionModels[MyRideSubscriptionModel.BASIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            subscriptionModels[MyRideSubscriptionModel.SMART.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ch$sbb$mobile$android$vnext$common$dto$myride$MyRideSubscriptionModel = subscriptionModels;
        // Same pattern: FULL maps to 1 and HALF_FARE maps to 2, so a switch on HALF_FARE reads
        // index HALF_FARE.ordinal() and gets 2.
        int[] fareTypes = new int[FareType.values().length];
        try {
            fareTypes[FareType.FULL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fareTypes[FareType.HALF_FARE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ch$sbb$mobile$android$vnext$common$dto$easyride$FareType = fareTypes;
    }
}
