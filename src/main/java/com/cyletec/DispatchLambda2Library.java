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

/**
 * Kinds 0, 1, 2 and the default kind of DispatchLambda2, with their constructors, moved out as they stand: the set builds kind 3 only (TripComposables' provider-link item).
 * Out of the build (library half of DispatchLambda2).
 */
final class DispatchLambda2Library implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The argument order differs from the field order. The fourth argument goes to third, the
     * String goes to second, and the leading int is ignored.
     */
    DispatchLambda2Library(int unused, int kind, Object first, Object third, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * kind is always 2 here. list goes into third and carrierProduct into second, matching the
     * casts in case 2.
     */
    DispatchLambda2Library(Modifier routeContext, List list, String carrierProduct, int unused) {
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
            // Kinds 0, 1, 2 and the default kind of DispatchLambda2, with their constructors, moved out as they stand: the set builds kind 3 only (TripComposables' provider-link item).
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
