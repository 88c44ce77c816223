/*
 * A two-argument Compose lambda, taking a Composer and a changed-flags int, whose behavior is
 * picked by kind. Only kind 3 does work: it renders a provider link for a point of interest and
 * passes a click-tracking value built from the poi's id and a fixed label. Every other kind throws
 * IllegalStateException.
 */
package com.cyletec;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ProviderLinkDto;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DispatchLambda2 implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * For kind 3, first, second and third must be a ProviderLinkDto, a MapPoiType and a PoiDto, or
     * the casts in invoke fail.
     */
    public DispatchLambda2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.third;
        Object obj2 = this.second;
        Object obj = this.first;
        switch (i) {
            case 3: {
                ProviderLinkDto providerLink = (ProviderLinkDto) obj;
                MapPoiType poiType = (MapPoiType) obj2;
                PoiDto poi = (PoiDto) obj3;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // A low-two-bit value of 2 lets the body be skipped: changed 6 gives 6 & 3 = 2, so
                // shouldRun is false; changed 1 gives 1, so it is true.
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer defaultComposer = composer;
                // When shouldExecute refuses, skipToGroupEnd keeps the composer's group structure
                // consistent in place of the skipped body.
                if (defaultComposer.shouldExecute(shouldRun, forceFlag)) {
                    String id = poi.getId();
                    // The 64 is the changed-flags argument handed to the callee.
                    TripComposables.providerLink(providerLink, poiType.trackingClick(id, "Detail Absprung"), defaultComposer, 64);
                } else {
                    defaultComposer.skipToGroupEnd();
                }
                return unit;
            }
            default:
                // Kinds 0, 1, 2 and the default kind stand in DispatchLambda2Library: nothing builds them.
                throw new IllegalStateException("DispatchLambda2 kind " + this.kind + " is in DispatchLambda2Library");
        }
    }

}
