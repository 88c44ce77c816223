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
     * The argument order differs from the field order. The fourth argument goes to third, the
     * String goes to second, and the leading int is ignored.
     */
    public DispatchLambda2(int unused, int kind, Object first, Object third, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * kind selects the branch in invoke. Values 0 to 3 have their own cases; any other value takes
     * the default branch.
     */
    public DispatchLambda2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * kind is always 2 here. list goes into third and carrierProduct into second, matching the
     * casts in case 2.
     */
    public DispatchLambda2(Modifier routeContext, List list, String carrierProduct, int unused) {
        this.kind = 2;
        this.first = routeContext;
        this.third = list;
        this.second = carrierProduct;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.third;
        Object obj2 = this.second;
        Object obj = this.first;
        switch (i) {
            case 0: {
                Integer value = (Integer) obj;
                String label = (String) obj2;
                ItemModifier modifier = (ItemModifier) obj3;
                // p2 is only checked, never used: the cast and getClass throw if it is null or not
                // an Integer. The flags passed on are fixed.
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                LabelRow.render(value, label, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 1: {
                GraphicalReservationInfoFragment fragment = (GraphicalReservationInfoFragment) obj;
                String message = (String) obj2;
                Function2 content = (Function2) obj3;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                String tag = GraphicalReservationInfoFragment.TAG;
                fragment.renderContent(message, content, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            }
            case 2: {
                Modifier routeContext = (Modifier) obj;
                List list = (List) obj3;
                String carrierProduct = (String) obj2;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                RouteParkList.render(routeContext, list, carrierProduct, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 3: {
                ProviderLinkDto providerLink = (ProviderLinkDto) obj;
                MapPoiType poiType = (MapPoiType) obj2;
                PoiDto poi = (PoiDto) obj3;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // False only when the low two bits are exactly 2. For example, changed 6 skips
                // rendering while changed 7 renders.
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer defaultComposer = (Composer) composer;
                if (defaultComposer.shouldRender(forceFlag, shouldRun)) {
                    String id = poi.getId();
                    PoiTypeEntries entries = MapPoiType.ENTRIES;
                    // The tracking event carries the POI id and a fixed label.
                    ProviderLinkButton.render(providerLink, poiType.toTrackingEvent(id, "Detail Absprung"), defaultComposer, 64);
                } else {
                    defaultComposer.skipRender();
                }
                return unit;
            }
            default: {
                FloatHolder consumed = (FloatHolder) obj;
                AnimationDispatcher animationDispatcher = (AnimationDispatcher) obj2;
                AnimationConfig animationConfig = (AnimationConfig) obj3;
                // Only the part of the delta not yet recorded in consumed.value is dispatched. For
                // example, delta 10 with value 4 sends 6.
                float delta = (Float) p1;
                ((Float) p2).getClass();
                long h = animationDispatcher.toPackedOffset(animationDispatcher.reverseIfNeeded(delta - consumed.value));
                AnimationDispatcher animationDispatcher2 = animationConfig.dispatcher;
                float d = animationDispatcher.reverseIfNeeded(animationDispatcher.toSingleAxis(animationDispatcher2.dispatchScroll(animationDispatcher2.scope, h, 1)));
                // Adds what the dispatcher reports back, so the next call sends only the
                // remainder.
                consumed.value += d;
                return unit;
            }
        }
    }

}
