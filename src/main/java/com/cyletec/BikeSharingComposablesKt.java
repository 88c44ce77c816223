package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.timetable.CategoryAvailabilityDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;

import java.util.List;

public abstract class BikeSharingComposablesKt {
    public static final void showCategoryAvailabilities(final PoiDto.BikeSharing bikeSharing, Observer4 composer, final int $changed) {
        int i;
        e81 impl = (e81) composer;
        impl.Y(11886941);
        if (($changed & 6) == 0) {
            i = ((($changed & 8) == 0 ? impl.f(bikeSharing) : impl.h(bikeSharing)) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        boolean skipping = impl.O(i & 1, (i & 3) != 2);
        if (skipping) {
            List<CategoryAvailabilityDto> categoryAvailabilities = bikeSharing.getCategoryAvailabilities();
            if (CollectionUtils5.hasItems(categoryAvailabilities)) {
                impl.X(1936726038);
                TicketUtils3.showCard(null, null, null, ComposableLambdas.remember(-552196931, new ParkingOccupancyLambda(categoryAvailabilities, 0), impl), impl, 3072, 7);
            } else {
                impl.X(1937232485);
            }
            impl.p(false);
        } else {
            impl.R();
        }
        ComposerRecord endRestartGroup = impl.r();
        if (endRestartGroup != null) {
            endRestartGroup.restartBlock = new CategoryAvailabilitiesRestartLambda(bikeSharing, $changed, 0);
        }
    }

    public static final void showAvailabilityCount(final Integer count, final String label, final LayoutModifier modifier, Observer4 composer, final int $changed) {
        e81 impl = (e81) composer;
        impl.Y(-489499142);
        int i = $changed | (impl.f(count) ? 4 : 2) | (impl.f(label) ? 32 : 16) | (impl.f(modifier) ? 256 : 128);
        boolean skipping = impl.O(i & 1, (i & 147) != 146);
        if (skipping) {
            VerticalAlignment alignment = Alignments.centerVertically;
            RowLayoutPolicy rowPolicy = RowLayouts.policy(Arrangements.horizontalStart, alignment, impl, 48);
            int identity = Long.hashCode(impl.T);
            LocalValueMap localValues = impl.l();
            gz5 materializedModifier = MemberUtils.rememberCachedValueWithKey(impl, modifier);
            Defaults6.DEFAULT.getClass();
            g42 function0 = SharedConstants.journeyStyle;
            impl.a0();
            if (impl.S) {
                impl.k(function0);
            } else {
                impl.j0();
            }
            NodeUpdater.set(impl, SharedConstants.tertiaryStyle, rowPolicy);
            NodeUpdater.set(impl, SharedConstants.secondaryStyle, localValues);
            NodeUpdater.setHash(impl, identity, SharedConstants.quaternaryStyle);
            NodeUpdater.applyUpdate(impl, SharedConstants.defaultStyle);
            NodeUpdater.set(impl, SharedConstants.primaryStyle, materializedModifier);
            // Counts above zero use the strong color, missing or zero counts a muted one
            ThemeColor themeColor;
            if (count != null && count.intValue() > 0) {
                impl.X(996112775);
                themeColor = ThemeColor.BLACK_OR_WHITE;
            } else {
                impl.X(996114247);
                themeColor = ThemeColor.GRANITE_OR_GRAPHITE;
            }
            long textColor = themeColor.asColor_WaAFU9c(impl, 6);
            impl.p(false);
            String countText = (count == null ? "-" : count).toString();
            FontSet font = Fonts.primary;
            TextComposables.showText(countText, TextStyle2.TEXT_XX_LARGE, new FontSelection(font), textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, impl, 48, 0, 65520);
            SpacerComposables.showSpacer(impl, Sizes.height(ModifierCompanion.base, 6.0F));
            TextComposables.showText(label, TextStyle2.TEXT_MEDIUM, new FontSelection(font), textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, impl, ((i >> 3) & 14) | 48, 0, 65520);
            impl.p(true);
        } else {
            impl.R();
        }
        ComposerRecord endRestartGroup = impl.r();
        if (endRestartGroup != null) {
            endRestartGroup.restartBlock = new AvailabilityCountRestartLambda($changed, 0, count, modifier, label);
        }
    }

    public static final void showBikeSharingPoi(final PoiDto.BikeSharing bikeSharing, final MapPoiType mapPoiType, Observer4 composer, final int $changed) {
        int i;
        e81 impl = (e81) composer;
        impl.Y(217929767);
        if (($changed & 6) == 0) {
            i = ((($changed & 8) == 0 ? impl.f(bikeSharing) : impl.h(bikeSharing)) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= (($changed & 64) == 0 ? impl.f(mapPoiType) : impl.h(mapPoiType)) ? 32 : 16;
        }
        boolean skipping = impl.O(i & 1, (i & 19) != 18);
        if (skipping) {
            FillModifier modifier = Sizes.fillWidth;
            ColumnLayoutPolicy columnPolicy = ColumnLayouts.policy(Arrangements.verticalTop, Alignments.centerHorizontally, impl, 0);
            int identity = Long.hashCode(impl.T);
            LocalValueMap currentComposer = impl.l();
            gz5 modifierStaticBackground = MemberUtils.rememberCachedValueWithKey(impl, modifier);
            Defaults6.DEFAULT.getClass();
            g42 function0 = SharedConstants.journeyStyle;
            impl.a0();
            if (impl.S) {
                impl.k(function0);
            } else {
                impl.j0();
            }
            NodeUpdater.set(impl, SharedConstants.tertiaryStyle, columnPolicy);
            NodeUpdater.set(impl, SharedConstants.secondaryStyle, currentComposer);
            NodeUpdater.setHash(impl, identity, SharedConstants.quaternaryStyle);
            NodeUpdater.applyUpdate(impl, SharedConstants.defaultStyle);
            NodeUpdater.set(impl, SharedConstants.primaryStyle, modifierStaticBackground);
            int stableChanged = PoiDto.BikeSharing.$stable | (i & 14);
            showCategoryAvailabilities(bikeSharing, impl, stableChanged);
            MapPoiTypeCompanion companion = MapPoiType.Companion;
            TripComposables.showPoiAttributes(bikeSharing, mapPoiType, impl, (i & 112) | stableChanged);
            TripComposables.showGuaranteeInfo(false, impl, 0, 1);
            impl.p(true);
        } else {
            impl.R();
        }
        ComposerRecord endRestartGroup = impl.r();
        if (endRestartGroup != null) {
            endRestartGroup.restartBlock = new DispatchLambda(bikeSharing, mapPoiType, $changed, 2);
        }
    }
}
