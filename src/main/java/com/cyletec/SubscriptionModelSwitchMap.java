/*
 * Maps MyRideSubscriptionModel ordinals to fixed switch labels, SMART to 1 and BASIC to 2, and
 * leaves 0 for any other constant. Each assignment is wrapped so that a constant missing at
 * runtime raises NoSuchFieldError and leaves its slot at 0.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSubscriptionModel;

public abstract class SubscriptionModelSwitchMap {

    public static final int[] $SwitchMap$ch$sbb$mobile$android$vnext$common$dto$myride$MyRideSubscriptionModel;

    static {
        int[] map = new int[MyRideSubscriptionModel.values().length];
        try {
            map[MyRideSubscriptionModel.SMART.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MyRideSubscriptionModel.BASIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ch$sbb$mobile$android$vnext$common$dto$myride$MyRideSubscriptionModel = map;
    }
}
