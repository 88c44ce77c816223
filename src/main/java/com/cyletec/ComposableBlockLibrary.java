package com.cyletec;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * The halves of ComposableBlock that nothing builds, moved out of it as they stand: its kinds 1
 * (a modifier block render), 2 (GraphicalReservationInfoFragment's surface content) and 3 (a lazy
 * list item-content restart); no file in the tree builds these kinds, so this file stays out of
 * the build.
 */
final class ComposableBlockLibrary implements Function2 {
    public final int kind;
    public final Object target;
    public final int changedFlags;

    public ComposableBlockLibrary(Object target, int changedFlags, int kind) {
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
            case 1:
                Modifier modifier2 = (Modifier) target;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ModifierBlocks.render(modifier2, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 2:
                GraphicalReservationInfoFragment graphicalReservationInfoFragment = (GraphicalReservationInfoFragment) target;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                String className = GraphicalReservationInfoFragment.CLASS_NAME;
                graphicalReservationInfoFragment.SurfaceContent(composer3, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 3:
                ItemContentHolder holder = (ItemContentHolder) target;
                Composer composer4 = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                boolean shouldCompose = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                Composer composerImpl = (Composer) composer4;
                if (composerImpl.shouldExecute(shouldCompose, changedBit)) {
                    IndexRange interval = holder.itemProvider.intervals.intervalAt(flags);
                    int localIndex = flags - interval.startIndex;
                    ((TypeDescriptor2) interval.source).settings.invoke(holder.scope, Integer.valueOf(localIndex), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
        }
        return unit;
    }
}
