/*
 * Lookup table from each AdScreen constant's ordinal to a case number 1, 2 or 3, so a switch over
 * AdScreen can branch on fixed ints.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.views.SbbAdsView;

public abstract class AdsViewSwitchMap {
    public static final int[] $SwitchMap$ch$sbb$mobile$android$vnext$common$views$SbbAdsView$AdScreen;

    static {
        int[] ordinals = new int[SbbAdsView.AdScreen.values().length];
        // Each entry has its own try, so a constant absent at run time leaves only its own slot at
        // 0 instead of aborting the whole table.
        try {
            ordinals[SbbAdsView.AdScreen.TIMETABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SbbAdsView.AdScreen.EASY_RIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SbbAdsView.AdScreen.CONFIRMATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ch$sbb$mobile$android$vnext$common$views$SbbAdsView$AdScreen = ordinals;
    }
}
