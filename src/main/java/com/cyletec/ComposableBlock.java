/*
 * Wraps a stored target and integer as a two-argument composable callback whose branch is picked
 * by kind. Kind 0 draws bike-sharing category availabilities. Every other kind renders one item of
 * an interval-based item provider, with the stored integer serving as the global item index. The
 * composer and the changed mask arrive as the callback's arguments.
 */
package com.cyletec;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableBlock implements Function2 {
    public final int kind;
    public final Object target;
    public final int changedFlags;

    public ComposableBlock(Object target, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int flags = this.changedFlags;
        Object target = this.target;
        // Kind 0 reads the changed argument but ignores it and forwards the stored flags instead;
        // any other kind treats the stored integer as an item index.
        switch (kind) {
            case 0:
                PoiDto.BikeSharing bikeSharing = (PoiDto.BikeSharing) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The stored flags get their lowest bit set before updateChangedFlags, so the mask
                // passed on comes from construction time, not from this invocation.
                BikeSharingComposablesKt.showCategoryAvailabilities(bikeSharing, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            default:
                gx6 itemBlock = (gx6) target;
                Composer composer5 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                // Composition runs unless the low two bits of the incoming mask equal 2; in that
                // case the group is skipped.
                boolean shouldCompose2 = (intValue2 & 3) != 2;
                int changedBit2 = intValue2 & 1;
                Composer composerImpl2 = (Composer) composer5;
                if (composerImpl2.shouldExecute(shouldCompose2, changedBit2)) {
                    IndexRange interval2 = itemBlock.itemProvider.intervals().intervalAt(flags);
                    // Converts the global index to one local to its interval, e.g. index 7 in an
                    // interval starting at 5 gives local index 2.
                    int localIndex2 = flags - interval2.startIndex;
                    ((ItemInterval) interval2.source).itemContent.invoke(ItemScope.INSTANCE, Integer.valueOf(localIndex2), composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
