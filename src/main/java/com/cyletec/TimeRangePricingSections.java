package com.cyletec;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.dto.parkandrail.ParkingFacilityDto;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.ParkAndRailOfferViewModel$ScreenState;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.ParkAndRailOfferViewModel$TimeRangePricingUiState;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.model.ParkingFacilityPricing;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel;

import java.time.LocalDateTime;
import kotlin.jvm.functions.Function0;

/**
 * Composables for the park-and-rail offer screen. Each one takes a packed int with two change
 * flags per argument (changed/unchanged), passes the relevant flags on to its children, and
 * registers a restart object with the same arguments.
 */
public abstract class TimeRangePricingSections {
    /**
     * Always shows the number-plate section. The time-range pricing section follows only when both
     * offerState and parkingFacility are non-null.
     */
    public static final void ParkAndRailOfferCard(NumberPlateModel numberModel, ParkingFacilityDto parkingFacility, ParkAndRailOfferViewModel$TimeRangePricingUiState offerState, ParkingFacilityPricing pricing, u59 numberPickerUiState, m07 onNumberPlateClick, z71 composer, int i) {
        e81 impl = (e81) composer;
        impl.Y(278234978);
        // Bit flags recording which arguments changed since the last composition.
        int dirty = i | (impl.f(numberModel) ? 4 : 2) | (impl.h(parkingFacility) ? 32 : 16) | (impl.h(offerState) ? 256 : 128) | (impl.h(pricing) ? 2048 : 1024) | (impl.f(numberPickerUiState) ? 16384 : 8192) | (impl.f(onNumberPlateClick) ? 131072 : 65536);
        // Mask 74899 keeps bit 0 plus the "unchanged" bit of all six arguments. The result equals
        // 74898 only when no argument changed and bit 0 is clear, and only then is the body
        // skipped.
        if (!impl.O(dirty & 1, (74899 & dirty) != 74898)) {
            impl.R();
        } else {
            gz5 baseModifier = xrf.f(sz8.c, xrf.c(impl));
            gz5 paddedModifier = dqf.h(baseModifier, 8.0f, 24.0f);
            ht spacedArrangement = new ht(16.0f, true, new et((byte) 0, 1));
            kz0 columnPolicy = jz0.a(spacedArrangement, b44.n, impl, 6);
            int keyHash = Long.hashCode(impl.T);
            m67 locals = impl.l();
            gz5 resolvedModifier = fvf.e(impl, paddedModifier);
            v71.N.getClass();
            g42 nodeFactory = u71.b;
            // impl.S picks between k(nodeFactory) and j0(); the updater calls below run on both
            // paths.
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            p policyUpdater = u71.e;
            juf.m(impl, policyUpdater, columnPolicy);
            p localsUpdater = u71.d;
            juf.m(impl, localsUpdater, locals);
            p hashUpdater = u71.f;
            juf.g(impl, Integer.valueOf(keyHash), hashUpdater);
            kh reuseUpdater = u71.g;
            juf.l(impl, reuseUpdater);
            p modifierUpdater = u71.c;
            juf.m(impl, modifierUpdater, resolvedModifier);
            impl.X(1688582649);
            // Passes on only the onNumberPlateClick flags: 131072 >> 12 is 32 and 65536 >> 12 is
            // 16, which is NumberPlateSection's clickListener slot. numberModel's flags are not
            // passed, so the child compares it itself.
            NumberPlateSection(numberModel, onNumberPlateClick, impl, (dirty >> 12) & 112);
            impl.p(false);
            // Each branch opens and closes its own keyed group, so the group calls stay paired
            // whichever branch runs.
            if (offerState == null || parkingFacility == null) {
                impl.X(1689228534);
                impl.p(false);
            } else {
                impl.X(1688738424);
                StatusMessageDto statusMessageDto = null;
                // A FIXED duration mode always uses the fixed-duration message. Otherwise the
                // minimum-duration message is used only when the state asks for it, and no message
                // is shown in any other case.
                if (offerState.durationMode == LayoutSizeMode.FIXED) {
                    statusMessageDto = parkingFacility.fixedDurationStatusMessage;
                } else if (offerState.showMinimumDurationStatusMessage) {
                    statusMessageDto = parkingFacility.minimumDurationStatusMessage;
                }
                LocalDateTime start = offerState.startTime;
                String formattedStart = formatOfferTime(start, impl);
                LocalDateTime end = offerState.endTime;
                String formattedEnd = formatOfferTime(end, impl);
                // Moves the flags into TimeRangePricingSection's slots. >> 6 takes offerState
                // 128/256 to 2/4 and pricing 1024/2048 to 16/32. << 3 takes numberPickerUiState
                // 8192 to 65536 and onNumberPlateClick 65536 to 524288. Bit 512 makes the child
                // compare statusMessageDto with h. The time strings are built here, so their slots
                // carry no flags.
                int shifted = dirty << 3;
                TimeRangePricingSection(offerState, pricing, statusMessageDto, formattedStart, formattedEnd, numberPickerUiState, onNumberPlateClick, impl, ((dirty >> 6) & 126) | 512 | (458752 & shifted) | (shifted & 3670016));
                impl.p(false);
            }
            // Closes the column node opened above.
            impl.p(true);
        }
        // Lets the runtime re-run this composable with the same arguments.
        rx7 scope = impl.r();
        if (scope != null) {
            scope.d = new ParkAndRailOfferCardRestart(numberModel, parkingFacility, offerState, pricing, numberPickerUiState, onNumberPlateClick, i);
        }
    }

    /**
     * Only the screen state is read here. The other holders are handed unread to OfferScreenBody.
     */
    public static final void OfferScreenContent(u59 screenState, u59 startTime, u59 endTime, u59 pricing, u59 numberModel, u59 parkingFacility, m07 onNumberPlateClick, z71 composer, int i) {
        e81 impl = (e81) composer;
        impl.Y(-941678600);
        int dirty = i | (impl.f(screenState) ? 32 : 16) | (impl.f(startTime) ? 256 : 128) | (impl.f(endTime) ? 2048 : 1024) | (impl.f(pricing) ? 16384 : 8192) | (impl.f(numberModel) ? 131072 : 65536) | (impl.f(parkingFacility) ? 1048576 : 524288) | (impl.f(onNumberPlateClick) ? 8388608 : 4194304);
        // Mask 4793489 covers bit 0 and the "unchanged" bit of each of the seven arguments, which
        // start at slot 16/32; slot 2/4 is not used.
        if (impl.O(dirty & 1, (dirty & 4793489) != 4793488)) {
            ScreenStateLayouts.ScreenStateContent((ParkAndRailOfferViewModel$ScreenState) screenState.getValue(), null, null, null, null, null, vuf.e(6393368, new OfferScreenBody(startTime, endTime, parkingFacility, onNumberPlateClick, pricing, numberModel), impl), impl, 1572864, 62);
        } else {
            impl.R();
        }
        rx7 scope = impl.r();
        if (scope != null) {
            scope.d = new ParkAndRailOfferContent(screenState, startTime, endTime, pricing, numberModel, parkingFacility, onNumberPlateClick, i);
        }
    }

    public static final void NumberPlateSection(NumberPlateModel model, m07 clickListener, z71 composer, int i) {
        e81 impl = (e81) composer;
        impl.Y(-65332372);
        int dirty;
        // Nonzero bits in slot 6 mean the caller already supplied this argument's flags, so no
        // comparison runs. Bit 8 switches the comparison from f to h.
        if ((i & 6) == 0) {
            dirty = (((i & 8) == 0 ? impl.f(model) : impl.h(model)) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= ((i & 64) == 0 ? impl.f(clickListener) : impl.h(clickListener)) ? 32 : 16;
        }
        // Mask 19 is bit 0 plus the "unchanged" bits 2 and 16 of the two arguments.
        if (!impl.O(dirty & 1, (dirty & 19) != 18)) {
            impl.R();
        } else {
            CardLayouts.Card(null, null, vuf.e(1978218402, new NumberPlateSectionContent(0, model, clickListener), impl), impl, 384, 3);
        }
        rx7 scope = impl.r();
        if (scope != null) {
            scope.d = new NumberPlateSectionRestart(model, clickListener, i, 16);
        }
    }

    public static final void TimeRangePricingSection(ParkAndRailOfferViewModel$TimeRangePricingUiState offerState, ParkingFacilityPricing pricing, StatusMessageDto statusMessageDto, String startTime, String endTime, u59 numberPickerUiState, m07 onNumberPlateClick, z71 composer, int i) {
        int dirty;
        e81 impl = (e81) composer;
        impl.Y(2070031027);
        int partial;
        if ((i & 6) == 0) {
            partial = (impl.h(offerState) ? 4 : 2) | i;
        } else {
            partial = i;
        }
        if ((i & 48) == 0) {
            partial |= impl.h(pricing) ? 32 : 16;
        }
        // When the caller sets bit 512, statusMessageDto is compared with h instead of f.
        if ((i & 384) == 0) {
            partial |= ((i & 512) == 0 ? impl.f(statusMessageDto) : impl.h(statusMessageDto)) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            partial |= impl.f(startTime) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            dirty = partial | (impl.f(endTime) ? 16384 : 8192);
        } else {
            dirty = partial;
        }
        if ((196608 & i) == 0) {
            dirty |= impl.f(numberPickerUiState) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            dirty |= ((2097152 & i) == 0 ? impl.f(onNumberPlateClick) : impl.h(onNumberPlateClick)) ? 1048576 : 524288;
        }
        // Mask 599187 is bit 0 plus the seven "unchanged" bits 2, 16, 128, 1024, 8192, 65536 and
        // 524288.
        if (!impl.O(dirty & 1, (599187 & dirty) != 599186)) {
            impl.R();
        } else {
            CardLayouts.Card(null, null, vuf.e(-331747267, new ParkAndRailOfferContent(statusMessageDto, offerState, onNumberPlateClick, startTime, pricing, endTime, numberPickerUiState), impl), impl, 384, 3);
        }
        rx7 scope = impl.r();
        if (scope != null) {
            scope.d = new TimeRangePricingSectionRestart(offerState, pricing, statusMessageDto, startTime, endTime, numberPickerUiState, onNumberPlateClick, i, 1);
        }
    }

    public static final void StartEndTimeRows(String startTime, String endTime, Function0 onStartClick, Function0 onEndClick, z71 composer, int i) {
        e81 impl = (e81) composer;
        impl.Y(-1699527602);
        int dirty = i | (impl.f(startTime) ? 4 : 2) | (impl.f(endTime) ? 32 : 16) | (impl.h(onStartClick) ? 256 : 128) | (impl.h(onEndClick) ? 2048 : 1024);
        // Mask 1171 is bit 0 plus the "unchanged" bits of the four arguments (2, 16, 128, 1024).
        if (!impl.O(dirty & 1, (dirty & 1171) != 1170)) {
            impl.R();
        } else {
            gz5 widthModifier = sz8.a;
            jh4 maxSize = jh4.Max;
            gz5 rowModifier = dqf.i(widthModifier.e(new fh4(maxSize)), 16.0f, 0.0f, 2);
            bb0 verticalAlignment = b44.l;
            ka8 rowPolicy = ia8.a(new ht(8.0f, true, new et((byte) 0, 1)), verticalAlignment, impl, 54);
            int rowKeyHash = Long.hashCode(impl.T);
            m67 rowLocals = impl.l();
            gz5 resolvedRowModifier = fvf.e(impl, rowModifier);
            v71.N.getClass();
            g42 nodeFactory = u71.b;
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            p policyUpdater = u71.e;
            juf.m(impl, policyUpdater, rowPolicy);
            p localsUpdater = u71.d;
            juf.m(impl, localsUpdater, rowLocals);
            Integer rowHash = rowKeyHash;
            p hashUpdater = u71.f;
            juf.g(impl, rowHash, hashUpdater);
            kh reuseUpdater = u71.g;
            juf.l(impl, reuseUpdater);
            p modifierUpdater = u71.c;
            juf.m(impl, modifierUpdater, resolvedRowModifier);
            dz5 companion = dz5.b;
            gz5 startCellModifier = sz8.c(la8.a(companion), 1.0f);
            cb0 contentAlignment = b44.b;
            zr5 startBoxPolicy = ng0.d(contentAlignment, false);
            int startKeyHash = Long.hashCode(impl.T);
            m67 startLocals = impl.l();
            gz5 resolvedStartModifier = fvf.e(impl, startCellModifier);
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            juf.m(impl, policyUpdater, startBoxPolicy);
            juf.m(impl, localsUpdater, startLocals);
            pk1.u(startKeyHash, impl, hashUpdater, impl, reuseUpdater);
            juf.m(impl, modifierUpdater, resolvedStartModifier);
            // << 3 moves startTime's 2/4 into TimeRow's value slot 16/32 and onStartClick's
            // 128/256 into its onClick slot 1024/2048. Mask 7280 keeps only those two slots, so no
            // flags reach the label slot.
            TimeRow(bpf.k(impl, StringResourceIds.label_start_time), startTime, sz8.c(rmf.c(companion, "park_and_rail_offer_start_time", impl), 1.0f), onStartClick, impl, (dirty << 3) & 7280);
            impl.p(true);
            TextLayouts.StyledText("-", TextStyleToken.TEXT_LIGHT_X_LARGE, null, ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(impl, 6), 0L, 0L, null, null, 0L, 0, false, 0, 0, false, impl, 54, 0, 65524);
            gz5 endCellModifier = sz8.c(la8.a(companion), 1.0f);
            zr5 endBoxPolicy = ng0.d(contentAlignment, false);
            int endKeyHash = Long.hashCode(impl.T);
            m67 endLocals = impl.l();
            gz5 resolvedEndModifier = fvf.e(impl, endCellModifier);
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            juf.m(impl, policyUpdater, endBoxPolicy);
            juf.m(impl, localsUpdater, endLocals);
            pk1.u(endKeyHash, impl, hashUpdater, impl, reuseUpdater);
            juf.m(impl, modifierUpdater, resolvedEndModifier);
            // endTime (16/32) and onEndClick (1024/2048) already sit in TimeRow's value and
            // onClick slots, so no shift is needed.
            TimeRow(bpf.k(impl, StringResourceIds.label_end_time), endTime, sz8.c(rmf.c(companion, "park_and_rail_offer_end_time", impl), 1.0f), onEndClick, impl, dirty & 7280);
            // Closes the end-time box and then the outer row; the start box was closed right after
            // its TimeRow.
            impl.p(true);
            impl.p(true);
        }
        rx7 scope = impl.r();
        if (scope != null) {
            scope.d = new StartEndTimeRowsRestart(startTime, endTime, onStartClick, onEndClick, i, 3);
        }
    }

    public static final void TimeRow(String label, String value, gz5 modifier, Function0 onClick, z71 composer, int i) {
        int partial;
        e81 impl = (e81) composer;
        impl.Y(-1063651321);
        int labelBits = i & 6;
        if (labelBits == 0) {
            partial = (impl.f(label) ? 4 : 2) | i;
        } else {
            partial = i;
        }
        if ((i & 48) == 0) {
            partial |= impl.f(value) ? 32 : 16;
        }
        int dirty = partial;
        if ((i & 384) == 0) {
            dirty |= impl.f(modifier) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= impl.h(onClick) ? 2048 : 1024;
        }
        if (impl.O(dirty & 1, (dirty & 1171) != 1170)) {
            gz5 clickableModifier = zaa.d(a16.a(ptf.e(modifier.e(sz8.a), ba8.a(8.0f)), ThemeColor.MILK_OR_BLACK.asColor_WaAFU9c(impl, 6), uqf.a), true, null, onClick);
            gz5 paddedModifier = dqf.h(clickableModifier, 16.0f, 6.0f);
            ht spacedArrangement = new ht(2.0f, true, new et((byte) 0, 1));
            kz0 columnPolicy = jz0.a(spacedArrangement, b44.n, impl, 6);
            int keyHash = Long.hashCode(impl.T);
            m67 locals = impl.l();
            gz5 resolvedModifier = fvf.e(impl, paddedModifier);
            v71.N.getClass();
            g42 nodeFactory = u71.b;
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            juf.m(impl, u71.e, columnPolicy);
            juf.m(impl, u71.d, locals);
            juf.g(impl, Integer.valueOf(keyHash), u71.f);
            juf.l(impl, u71.g);
            juf.m(impl, u71.c, resolvedModifier);
            TextLayouts.StyledText(label, TextStyleToken.TEXT_LIGHT_XX_SMALL, null, ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(impl, 6), 0L, 0L, null, null, 0L, 0, false, 0, 0, false, impl, (dirty & 14) | 48, 0, 65524);
            // >> 3 moves value's flags from 16/32 down to StyledText's first slot 2/4.
            TextLayouts.StyledText(value, TextStyleToken.TEXT_LIGHT_MEDIUM, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, impl, ((dirty >> 3) & 14) | 48, 0, 65532);
            impl.p(true);
        } else {
            impl.R();
        }
        rx7 scope = impl.r();
        if (scope != null) {
            scope.d = new TimeRowRestart(label, value, modifier, onClick, i, 3);
        }
    }

    /**
     * For today the result is label_today, a comma and the time. For any other day it is the
     * weekday-day-month text, a space and the time. The time part is formatted once and used by
     * both branches.
     */
    public static final String formatOfferTime(LocalDateTime localDateTime, z71 composer) {
        String formatted;
        e81 impl = (e81) composer;
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        Context context = (Context) impl.j(ni.b);
        DatePattern datePattern = DatePattern.PATTERN_HOUR_MINUTE;
        String time = DateTimeUtils.formatDateTimeLocalized(localDateTime, datePattern, context);
        if (ValidityTimeUtils.isToday(localDateTime)) {
            impl.X(1644464377);
            formatted = bpf.k(impl, StringResourceIds.label_today) + ", " + time;
            impl.p(false);
        } else {
            impl.X(1644527338);
            formatted = StringUtils.concat(DateTimeUtils.formatDateTimeLocalized(localDateTime, DatePattern.PATTERN_WEEKDAY_DAY_MONTH_AS_NUMBER, context), " ", time);
            impl.p(false);
        }
        return formatted;
    }
}
