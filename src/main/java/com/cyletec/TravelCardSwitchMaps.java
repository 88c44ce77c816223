/*
 * Builds three lookup tables, indexed by enum ordinal, that turn travel card type, contract state
 * and pass type constants into small case numbers for switch statements. Each table is sized to
 * the enum's constant count at run time and filled once when the class loads; constants not listed
 * keep 0, which matches no case. For example, TravelCardType.GA_SECOND maps to 3,
 * TravelCardContractState.LOCKED to 2, and any unlisted constant to 0.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassType;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractState;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType;

public abstract class TravelCardSwitchMaps {
    public static final int[] $SwitchMap$ch$sbb$mobile$android$vnext$common$model$traveler$TravelCardType;
    public static final int[] $SwitchMap$ch$sbb$mobile$android$vnext$common$model$traveler$TravelCardContractState;
    public static final int[] $SwitchMap$ch$sbb$mobile$android$vnext$common$model$traveler$SwissPassType;

    static {
        int[] travelCardTypes = new int[TravelCardType.values().length];
        // Each entry sits in its own try, so a constant missing from the enum at run time throws
        // NoSuchFieldError, which is dropped; that entry stays 0 while the rest still load.
        try {
            travelCardTypes[TravelCardType.HALF_FARE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            travelCardTypes[TravelCardType.GA_FIRST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            travelCardTypes[TravelCardType.GA_SECOND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ch$sbb$mobile$android$vnext$common$model$traveler$TravelCardType = travelCardTypes;
        int[] contractStates = new int[TravelCardContractState.values().length];
        try {
            contractStates[TravelCardContractState.CANCELLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            contractStates[TravelCardContractState.LOCKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            contractStates[TravelCardContractState.DEPOSITED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ch$sbb$mobile$android$vnext$common$model$traveler$TravelCardContractState = contractStates;
        int[] swissPassTypes = new int[SwissPassType.values().length];
        try {
            swissPassTypes[SwissPassType.REGIONAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            swissPassTypes[SwissPassType.GA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ch$sbb$mobile$android$vnext$common$model$traveler$SwissPassType = swissPassTypes;
    }
}
