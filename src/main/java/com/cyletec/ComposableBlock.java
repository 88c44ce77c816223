package com.cyletec;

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
        switch (kind) {
            case 0:
                PoiDto.BikeSharing bikeSharing = (PoiDto.BikeSharing) target;
                z71 composer = (z71) composerArg;
                ((Integer) changedArg).intValue();
                BikeSharingComposablesKt.showCategoryAvailabilities(bikeSharing, composer, FlagBits.updateChanged(flags | 1));
                return unit;
            case 1:
                Modifier2 modifier2 = (Modifier2) target;
                z71 composer2 = (z71) composerArg;
                ((Integer) changedArg).getClass();
                ModifierBlocks.render(modifier2, composer2, FlagBits.updateChanged(flags | 1));
                return unit;
            case 2:
                GraphicalReservationInfoFragment graphicalReservationInfoFragment = (GraphicalReservationInfoFragment) target;
                z71 composer3 = (z71) composerArg;
                ((Integer) changedArg).getClass();
                String className = GraphicalReservationInfoFragment.CLASS_NAME;
                graphicalReservationInfoFragment.SurfaceContent(composer3, FlagBits.updateChanged(flags | 1));
                return unit;
            case 3:
                ItemContentHolder holder = (ItemContentHolder) target;
                z71 composer4 = (z71) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                boolean shouldCompose = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                e81 composerImpl = (e81) composer4;
                if (composerImpl.O(changedBit, shouldCompose)) {
                    IndexRange interval = holder.itemProvider.intervals.intervalAt(flags);
                    int localIndex = flags - interval.startIndex;
                    ((TypeDescriptor2) interval.source).settings.invoke(holder.scope, Integer.valueOf(localIndex), composerImpl, 0);
                } else {
                    composerImpl.R();
                }
                return unit;
            default:
                gx6 itemBlock = (gx6) target;
                z71 composer5 = (z71) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                boolean shouldCompose2 = (intValue2 & 3) != 2;
                int changedBit2 = intValue2 & 1;
                e81 composerImpl2 = (e81) composer5;
                if (composerImpl2.O(changedBit2, shouldCompose2)) {
                    IndexRange interval2 = itemBlock.itemProvider.intervals().intervalAt(flags);
                    int localIndex2 = flags - interval2.startIndex;
                    ((ItemInterval) interval2.source).itemContent.invoke(ItemScope.INSTANCE, Integer.valueOf(localIndex2), composerImpl2, 0);
                } else {
                    composerImpl2.R();
                }
                return unit;
        }
    }
}
