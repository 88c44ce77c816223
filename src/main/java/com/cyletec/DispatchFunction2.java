package com.cyletec;
import kotlin.ranges.RangesKt;
import kotlin.coroutines.ContinuationInterceptor;
import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.Composer;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Each kind picks one case below, and each case casts both arguments to its own types. A kind must
 * only be invoked with the argument types its case expects.
 */
public final class DispatchFunction2 implements Function2 {
    public final int kind;

    /**
     * The byte argument is ignored; only kind is stored.
     */
    public DispatchFunction2(byte b, int kind) {
        this.kind = kind;
    }

    /**
     * The int argument is ignored; this constructor always selects kind 3.
     */
    public DispatchFunction2(int i2) {
        this.kind = 3;
    }

    @Override // com.cyletec.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        float f = -1.0f;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 3:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CarSharingComposables.CarSharingCategories(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 5:
                Composer composer2 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                // changed is true unless the low two bits equal 2. When O returns false the image
                // is not emitted and R is called instead.
                boolean changed5 = (intValue5 & 3) != 2;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute(changed5, intValue5 & 1)) {
                    ImageKt.Image(PainterResources_androidKt.painterResource(DrawableResources2.graphical_reservation_place_free_no_padding, composerImpl2, 0), null, null, null, null, 0.0f, null, composerImpl2, 56, 124);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composer3 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                boolean changed6 = (intValue6 & 3) != 2;
                Composer composerImpl3 = (Composer) composer3;
                if (composerImpl3.shouldExecute(changed6, intValue6 & 1)) {
                    ImageKt.Image(PainterResources_androidKt.painterResource(DrawableResources2.graphical_reservation_place_selected_no_padding, composerImpl3, 0), null, null, null, null, 0.0f, null, composerImpl3, 56, 124);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer4 = (Composer) obj;
                int intValue7 = (Integer) obj2;
                boolean changed7 = (intValue7 & 3) != 2;
                Composer composerImpl4 = (Composer) composer4;
                if (composerImpl4.shouldExecute(changed7, intValue7 & 1)) {
                    ImageKt.Image(PainterResources_androidKt.painterResource(DrawableResources2.graphical_reservation_place_reserved_no_padding, composerImpl4, 0), null, null, null, null, 0.0f, null, composerImpl4, 56, 124);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer5 = (Composer) obj;
                int intValue8 = (Integer) obj2;
                boolean changed8 = (intValue8 & 3) != 2;
                Composer composerImpl5 = (Composer) composer5;
                if (composerImpl5.shouldExecute(changed8, intValue8 & 1)) {
                    ImageKt.Image(PainterResources_androidKt.painterResource(DrawableResources2.graphical_reservation_place_not_bookable_no_padding, composerImpl5, 0), null, null, null, null, 0.0f, null, composerImpl5, 56, 124);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composer6 = (Composer) obj;
                int intValue9 = (Integer) obj2;
                boolean changed9 = (intValue9 & 3) != 2;
                Composer composerImpl = (Composer) composer6;
                // This kind emits nothing in either branch.
                if (!composerImpl.shouldExecute(changed9, intValue9 & 1)) {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer composer7 = (Composer) obj;
                int intValue10 = (Integer) obj2;
                boolean changed10 = (intValue10 & 3) != 2;
                Composer composerImpl7 = (Composer) composer7;
                if (composerImpl7.shouldExecute(changed10, intValue10 & 1)) {
                    IconViews.icon(PainterResources_androidKt.painterResource(IconResources.ic_arrow_left, composerImpl7, 0), null, null, 0L, composerImpl7, 56, 12);
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer composer8 = (Composer) obj;
                int intValue11 = (Integer) obj2;
                boolean changed11 = (intValue11 & 3) != 2;
                Composer composerImpl8 = (Composer) composer8;
                if (composerImpl8.shouldExecute(changed11, intValue11 & 1)) {
                    IconViews.icon(PainterResources_androidKt.painterResource(IconResources.ic_arrow_right, composerImpl8, 0), null, null, 0L, composerImpl8, 56, 12);
                } else {
                    composerImpl8.skipToGroupEnd();
                }
                return unit;
            case 12:
                ContentCardUpdate contentCardUpdate = (ContentCardUpdate) obj;
                ContentCardUpdate contentCardUpdate2 = (ContentCardUpdate) obj2;
                contentCardUpdate.getClass();
                contentCardUpdate2.getClass();
                // Only id and status decide equality; all other fields are ignored.
                if (!Intrinsics.areEqual(contentCardUpdate.id, contentCardUpdate2.id) || contentCardUpdate.status != contentCardUpdate2.status) {
                    return Boolean.FALSE;
                }
                return true;
            case 13:
                ConnectionItem3 connectionItem3 = (ConnectionItem3) obj;
                TravelClass travelClass = (TravelClass) obj2;
                String str2 = ConnectionOverviewFragment.CLASS_NAME;
                connectionItem3.getClass();
                travelClass.getClass();
                return unit;
            case 20:
                ((Integer) obj).intValue();
                ConnectionOverviewAdapter connectionOverviewAdapter = (ConnectionOverviewAdapter) obj2;
                String str3 = ExploreConnectionOverviewFragment.CLASS_NAME;
                connectionOverviewAdapter.getClass();
                return unit;
            case 21:
                ((Integer) obj).intValue();
                ConnectionOverviewAdapter connectionOverviewAdapter2 = (ConnectionOverviewAdapter) obj2;
                String str4 = ExploreConnectionOverviewFragment.CLASS_NAME;
                connectionOverviewAdapter2.getClass();
                return unit;
            case 22:
                return Boolean.valueOf(Intrinsics.areEqual(obj, obj2));
            case 23:
                String str5 = (String) obj;
                Bundle bundle = (Bundle) obj2;
                str5.getClass();
                bundle.getClass();
                return unit;
            case 27:
                return Integer.valueOf(((Integer) obj).intValue() + 1);
            default:
                // Any kind above 28 returns the second argument unchanged.
                return obj2;
        }
    }
}
