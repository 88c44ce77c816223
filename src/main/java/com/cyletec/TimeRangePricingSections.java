/*
 * Jetpack Compose UI for an offer screen, written directly against the Composer API.
 * OfferScreenContent reads screen-wide State objects and, in the Offer state, shows
 * ParkAndRailOfferCard. That card is a scrolling column holding a number-plate section and, when
 * both the offer state and the facility are present, a time-range pricing section whose start and
 * end texts come from formatOfferTime. StartEndTimeRows places two clickable TimeRow cells side by
 * side. Every composable opens a restart group, folds its argument comparisons into a bit mask to
 * decide between running and skipping, pairs each start call with its end call, and registers a
 * restart block.
 */
package com.cyletec;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.dto.parkandrail.ParkingFacilityDto;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.ParkAndRailOfferViewModel;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.ParkAndRailOfferViewModel;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.model.ParkingFacilityPricing;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel;

import java.time.LocalDateTime;
import kotlin.jvm.functions.Function0;

public abstract class TimeRangePricingSections {
    /**
     * Emits the scrolling card column; i carries the caller's change flags, merged here with this
     * call's own comparison of each argument.
     */
    public static final void ParkAndRailOfferCard(NumberPlateModel numberModel, ParkingFacilityDto parkingFacility, ParkAndRailOfferViewModel.TimeRangePricingUiState offerState, ParkingFacilityPricing pricing, State numberPickerUiState, TimeRangeClickHandler onNumberPlateClick, Composer composer, int i) {
        Composer impl = composer;
        impl.startRestartGroup(278234978);
        // Bit flags recording which arguments changed since the last composition.
        int dirty = i | (impl.changed(numberModel) ? 4 : 2) | (impl.changedInstance(parkingFacility) ? 32 : 16) | (impl.changedInstance(offerState) ? 256 : 128) | (impl.changedInstance(pricing) ? 2048 : 1024) | (impl.changed(numberPickerUiState) ? 16384 : 8192) | (impl.changed(onNumberPlateClick) ? 131072 : 65536);
        // Each slot writes its lower value when unchanged, so 74898 is the sum
        // 2+16+128+1024+8192+65536; masked with 74899 the flags equal it, and the body may be
        // skipped, when every slot holds its lower bit and bit 0 is clear, as after every argument
        // compares unchanged.
        if (!impl.shouldExecute((74899 & dirty) != 74898, dirty & 1)) {
            impl.skipToGroupEnd();
        } else {
            // The scroll state is remembered in composition, so the scroll position survives
            // recompositions of this card.
            Modifier baseModifier = ScrollKt.verticalScroll(SizeModifiers.fillMaxSize, ScrollKt.rememberScrollState(0, impl, 0, 1), true, null, false);
            Modifier paddedModifier = Paddings.symmetric(baseModifier, 8.0f, 24.0f);
            Arrangement.HorizontalOrVertical spacedArrangement = Arrangements.spacedBy(16.0f);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacedArrangement, Alignment.Companion.getStart(), impl, 6);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier resolvedModifier = ComposedModifierKt.materializeModifier(impl, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNodeValues.constructor;
            // Node emission reuses the existing layout node unless the composer is inserting, then
            // applies the measure policy, composition locals, key hash, init hook and modifier
            // before emitting children; the endNode below closes it, and these calls must stay in
            // this order and balanced.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            Function2 policyUpdater = ComposeUiNodeValues.setMeasurePolicy;
            Updater.set(impl, policyUpdater, columnPolicy);
            Function2 localsUpdater = ComposeUiNodeValues.setResolvedCompositionLocals;
            Updater.set(impl, localsUpdater, locals);
            Function2 hashUpdater = ComposeUiNodeValues.setCompositeKeyHash;
            Updater.setHash(impl, Integer.valueOf(keyHash), hashUpdater);
            kotlin.jvm.functions.Function1 reuseUpdater = ComposeUiNodeValues.nodeHook;
            Updater.init(impl, reuseUpdater);
            Function2 modifierUpdater = ComposeUiNodeValues.setModifier;
            Updater.set(impl, modifierUpdater, resolvedModifier);
            impl.startReplaceGroup(1688582649);
            // Only the click handler's change bits pass down: its slot at 65536/131072 shifted
            // right by 12 becomes 16/32, NumberPlateSection's second slot, kept by mask 112; the
            // model slot stays 0, so the child compares the model itself.
            NumberPlateSection(numberModel, onNumberPlateClick, impl, (dirty >> 12) & 112);
            impl.endReplaceGroup();
            // With no offer state or facility, an empty replace group under its own key keeps the
            // group structure stable, and only the number-plate section shows.
            if (offerState == null || parkingFacility == null) {
                impl.startReplaceGroup(1689228534);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(1688738424);
                StatusMessageDto statusMessageDto = null;
                // FIXED duration mode takes the fixed-duration message; otherwise the
                // minimum-duration message appears only when the UI state asks for it, and null
                // means no message.
                if (offerState.getDurationMode() == LayoutSizeMode.FIXED) {
                    statusMessageDto = parkingFacility.getFixedDurationStatusMessage();
                } else if (offerState.getShowMinimumDurationStatusMessage()) {
                    statusMessageDto = parkingFacility.getMinimumDurationStatusMessage();
                }
                LocalDateTime start = offerState.getStartTime();
                String formattedStart = formatOfferTime(start, impl);
                LocalDateTime end = offerState.getEndTime();
                String formattedEnd = formatOfferTime(end, impl);
                int shifted = dirty << 3;
                // Maps this call's flags onto the child's slots: shifting right by 6 and masking
                // with 126 moves offerState (128/256) and pricing (1024/2048) into slots 0 and 1;
                // shifting left by 3 moves numberPickerUiState to 65536/131072 and the click
                // handler to 524288/1048576; and 512 sets a bit in statusMessageDto's slot so the
                // child compares it with changedInstance. The time-string slots stay 0, so the
                // child compares those strings itself.
                TimeRangePricingSection(offerState, pricing, statusMessageDto, formattedStart, formattedEnd, numberPickerUiState, onNumberPlateClick, impl, ((dirty >> 6) & 126) | 512 | (458752 & shifted) | (shifted & 3670016));
                impl.endReplaceGroup();
            }
            impl.endNode();
        }
        // Lets the runtime re-run this composable with the same arguments.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, restartForce) -> {
                ParkAndRailOfferCard(numberModel, parkingFacility, offerState, pricing, numberPickerUiState, onNumberPlateClick, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Screen-level composable that unwraps the State objects only when the screen state is an
     * Offer and passes their current values to ParkAndRailOfferCard.
     */
    public static final void OfferScreenContent(State screenState, State startTime, State endTime, State pricing, State numberModel, State parkingFacility, TimeRangeClickHandler onNumberPlateClick, Composer composer, int i) {
        Composer impl = composer;
        impl.startRestartGroup(-941678600);
        int dirty = i | (impl.changed(screenState) ? 32 : 16) | (impl.changed(startTime) ? 256 : 128) | (impl.changed(endTime) ? 2048 : 1024) | (impl.changed(pricing) ? 16384 : 8192) | (impl.changed(numberModel) ? 131072 : 65536) | (impl.changed(parkingFacility) ? 1048576 : 524288) | (impl.changed(onNumberPlateClick) ? 8388608 : 4194304);
        // The argument slots start at 16/32, leaving the lowest slot unused; 4793488 sums their
        // unchanged values, and bit 0 in the mask lets a forced restart through.
        if (impl.shouldExecute((dirty & 4793489) != 4793488, dirty & 1)) {
            // ScreenStateLayouts.ScreenStateContent(state, ..., body) and its body OfferScreenBody stand in no version: the
            // offer card (ParkAndRailOfferCard) shows in the Offer state; loading, errors and the plate input are the
            // fragment's views (it shows the error dialog itself). endTime carries the hourly-mode state (ResultDispatcher 6).
            if (screenState.getValue() instanceof ParkAndRailOfferViewModel.ScreenState.Offer) {
                impl.startReplaceGroup(6393368);
                // Reading each State's value here subscribes this scope to it, and flags 0 make
                // the card compare every argument itself; startTime's value is cast to the offer
                // UI state, and the endTime State object is passed on without being read.
                ParkAndRailOfferCard((NumberPlateModel) numberModel.getValue(), (ParkingFacilityDto) parkingFacility.getValue(),
                        (ParkAndRailOfferViewModel.TimeRangePricingUiState) startTime.getValue(), (ParkingFacilityPricing) pricing.getValue(),
                        endTime, onNumberPlateClick, impl, 0);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(6393369);
                impl.endReplaceGroup();
            }
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart block is built from the same State objects and the caller's original
            // flags i.
            scope.updateScope(new ParkAndRailOfferContent(screenState, startTime, endTime, pricing, numberModel, parkingFacility, onNumberPlateClick, i));
        }
    }

    /**
     * Shows the number plate inside a section card whose body is a remembered composable lambda
     * over model and clickListener.
     */
    public static final void NumberPlateSection(NumberPlateModel model, TimeRangeClickHandler clickListener, Composer composer, int i) {
        Composer impl = composer;
        impl.startRestartGroup(-65332372);
        int dirty;
        // When the caller has already set bits for a slot, those bits are used and no comparison
        // runs; bit 8 switches the model check to changedInstance, and bit 64 does the same for
        // the listener.
        if ((i & 6) == 0) {
            dirty = (((i & 8) == 0 ? impl.changed(model) : impl.changedInstance(model)) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= ((i & 64) == 0 ? impl.changed(clickListener) : impl.changedInstance(clickListener)) ? 32 : 16;
        }
        // 18 is 2+16, both slots unchanged; mask 19 also takes in bit 0.
        if (!impl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            impl.skipToGroupEnd();
        } else {
            // The body lambda is remembered under its key, so the section card receives the same
            // lambda object across recompositions.
            SectionCards.sectionCard(null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1978218402, true, new ComposableLambda(0, model, clickListener), impl, 54), impl, 3072, 7);
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, restartForce) -> {
                NumberPlateSection(model, clickListener, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Builds a section card around ParkAndRailOfferContent, which receives the status message,
     * offer state, click handler, both formatted times, pricing and the number-picker State.
     */
    public static final void TimeRangePricingSection(ParkAndRailOfferViewModel.TimeRangePricingUiState offerState, ParkingFacilityPricing pricing, StatusMessageDto statusMessageDto, String startTime, String endTime, State numberPickerUiState, TimeRangeClickHandler onNumberPlateClick, Composer composer, int i) {
        int dirty;
        Composer impl = composer;
        impl.startRestartGroup(2070031027);
        int partial;
        if ((i & 6) == 0) {
            partial = (impl.changedInstance(offerState) ? 4 : 2) | i;
        } else {
            partial = i;
        }
        if ((i & 48) == 0) {
            partial |= impl.changedInstance(pricing) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            // Slot 2 is compared with changedInstance when the caller sets bit 512, as
            // ParkAndRailOfferCard does, and with changed otherwise.
            partial |= ((i & 512) == 0 ? impl.changed(statusMessageDto) : impl.changedInstance(statusMessageDto)) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            partial |= impl.changed(startTime) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            dirty = partial | (impl.changed(endTime) ? 16384 : 8192);
        } else {
            dirty = partial;
        }
        if ((196608 & i) == 0) {
            dirty |= impl.changed(numberPickerUiState) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            dirty |= ((2097152 & i) == 0 ? impl.changed(onNumberPlateClick) : impl.changedInstance(onNumberPlateClick)) ? 1048576 : 524288;
        }
        // 599186 sums the seven lower values from 2 up to 524288; a slot without its lower bit, or
        // bit 0 being set, makes the masked flags differ and the body run.
        if (!impl.shouldExecute((599187 & dirty) != 599186, dirty & 1)) {
            impl.skipToGroupEnd();
        } else {
            SectionCards.sectionCard(null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-331747267, true, new ParkAndRailOfferContent(statusMessageDto, offerState, onNumberPlateClick, startTime, pricing, endTime, numberPickerUiState), impl, 54), impl, 3072, 7);
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, restartForce) -> {
                TimeRangePricingSection(offerState, pricing, statusMessageDto, startTime, endTime, numberPickerUiState, onNumberPlateClick, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Lays out a full-width row of two equal cells, start time and end time, with a dash between
     * them; each cell is a Box whose TimeRow fires its own click callback.
     */
    public static final void StartEndTimeRows(String startTime, String endTime, Function0 onStartClick, Function0 onEndClick, Composer composer, int i) {
        Composer impl = composer;
        impl.startRestartGroup(-1699527602);
        int dirty = i | (impl.changed(startTime) ? 4 : 2) | (impl.changed(endTime) ? 32 : 16) | (impl.changedInstance(onStartClick) ? 256 : 128) | (impl.changedInstance(onEndClick) ? 2048 : 1024);
        if (!impl.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            impl.skipToGroupEnd();
        } else {
            Modifier widthModifier = SizeModifiers.fillMaxWidth;
            IntrinsicSize maxSize = IntrinsicSize.Max;
            // Intrinsic max height sizes the row to the tallest intrinsic height among its
            // children.
            Modifier rowModifier = Paddings.symmetric(widthModifier.then(IntrinsicKt.height(Modifier.Companion, maxSize)), 16.0f, 0.0f, 2);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(8.0f), verticalAlignment, impl, 54);
            int rowKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = impl.getCurrentCompositionLocalMap();
            Modifier resolvedRowModifier = ComposedModifierKt.materializeModifier(impl, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNodeValues.constructor;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            Function2 policyUpdater = ComposeUiNodeValues.setMeasurePolicy;
            Updater.set(impl, policyUpdater, rowPolicy);
            Function2 localsUpdater = ComposeUiNodeValues.setResolvedCompositionLocals;
            Updater.set(impl, localsUpdater, rowLocals);
            Integer rowHash = rowKeyHash;
            Function2 hashUpdater = ComposeUiNodeValues.setCompositeKeyHash;
            Updater.setHash(impl, rowHash, hashUpdater);
            kotlin.jvm.functions.Function1 reuseUpdater = ComposeUiNodeValues.nodeHook;
            Updater.init(impl, reuseUpdater);
            Function2 modifierUpdater = ComposeUiNodeValues.setModifier;
            Updater.set(impl, modifierUpdater, resolvedRowModifier);
            Modifier.Companion companion = Modifier.Companion;
            // Weight 1 with fill set to true gives both cells equal shares of the width left after
            // the dash and the gaps.
            Modifier startCellModifier = SizeKt.fillMaxWidth(RowScopeInstance.INSTANCE.weight(companion, 1.0f, true), 1.0f);
            Alignment contentAlignment = Alignment.Companion.getTopStart();
            MeasurePolicy startBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
            int startKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap startLocals = impl.getCurrentCompositionLocalMap();
            Modifier resolvedStartModifier = ComposedModifierKt.materializeModifier(impl, startCellModifier);
            // Each cell repeats the row's node steps with its own measure policy, locals, key hash
            // and modifier, and its own endNode closes it.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            Updater.set(impl, policyUpdater, startBoxPolicy);
            Updater.set(impl, localsUpdater, startLocals);
            Updater.setKeyHashAndInit(startKeyHash, impl, hashUpdater, impl, reuseUpdater);
            Updater.set(impl, modifierUpdater, resolvedStartModifier);
            // Flag mapping to TimeRow: shifting left by 3 moves startTime from slot 0 to slot 1
            // (16/32) and onStartClick from 128/256 to slot 3 (1024/2048), and 7280 keeps just
            // those two slots; label and modifier stay 0, so TimeRow compares them itself.
            TimeRow(StringResources_androidKt.stringResource(StringResourceIds.label_start_time, impl, 0), startTime, SizeKt.fillMaxWidth(TestTagModifiers.testTag(companion, "park_and_rail_offer_start_time", impl), 1.0f), onStartClick, impl, (dirty << 3) & 7280);
            impl.endNode();
            // The dash is unweighted, so the row measures it before sharing the remaining width
            // between the cells.
            TextComposables.text("-", TextStyle2.TEXT_LIGHT_X_LARGE, null, ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(impl, 6), 0L, 0L, null, null, 0L, 0, false, 0, 0, false, impl, 54, 0, 65524);
            Modifier endCellModifier = SizeKt.fillMaxWidth(RowScopeInstance.INSTANCE.weight(companion, 1.0f, true), 1.0f);
            MeasurePolicy endBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
            int endKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap endLocals = impl.getCurrentCompositionLocalMap();
            Modifier resolvedEndModifier = ComposedModifierKt.materializeModifier(impl, endCellModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            Updater.set(impl, policyUpdater, endBoxPolicy);
            Updater.set(impl, localsUpdater, endLocals);
            Updater.setKeyHashAndInit(endKeyHash, impl, hashUpdater, impl, reuseUpdater);
            Updater.set(impl, modifierUpdater, resolvedEndModifier);
            // The end values already sit in slots 1 and 3 here, so masking with 7280 passes them
            // on without a shift.
            TimeRow(StringResources_androidKt.stringResource(StringResourceIds.label_end_time, impl, 0), endTime, SizeKt.fillMaxWidth(TestTagModifiers.testTag(companion, "park_and_rail_offer_end_time", impl), 1.0f), onEndClick, impl, dirty & 7280);
            impl.endNode();
            // The second endNode closes the row opened above.
            impl.endNode();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PoiActionLambda(startTime, endTime, onStartClick, onEndClick, i, 3));
        }
    }

    /**
     * Shows a label above a value in a padded, rounded, clickable column, so a tap anywhere on the
     * cell calls onClick.
     */
    public static final void TimeRow(String label, String value, Modifier modifier, Function0 onClick, Composer composer, int i) {
        int partial;
        Composer impl = composer;
        impl.startRestartGroup(-1063651321);
        int labelBits = i & 6;
        if (labelBits == 0) {
            partial = (impl.changed(label) ? 4 : 2) | i;
        } else {
            partial = i;
        }
        if ((i & 48) == 0) {
            partial |= impl.changed(value) ? 32 : 16;
        }
        int dirty = partial;
        if ((i & 384) == 0) {
            dirty |= impl.changed(modifier) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= impl.changedInstance(onClick) ? 2048 : 1024;
        }
        if (impl.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            // The caller's modifier comes first, so its test tag and width wrap the rest; clipping
            // to the rounded shape with corner value 8 before drawing the rectangular background
            // is what rounds the fill, and clickable follows.
            Modifier clickableModifier = ClickableModifiers.clickable(BackgroundModifiers.background(ClipKt.clip(modifier.then(SizeModifiers.fillMaxWidth), RoundedShapes.rounded(8.0f)), ThemeColor.MILK_OR_BLACK.asColor_WaAFU9c(impl, 6), RectangleShapeKt.getRectangleShape()), true, null, onClick);
            Modifier paddedModifier = Paddings.symmetric(clickableModifier, 16.0f, 6.0f);
            Arrangement.HorizontalOrVertical spacedArrangement = Arrangements.spacedBy(2.0f);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacedArrangement, Alignment.Companion.getStart(), impl, 6);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier resolvedModifier = ComposedModifierKt.materializeModifier(impl, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNodeValues.constructor;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            Updater.set(impl, ComposeUiNodeValues.setMeasurePolicy, columnPolicy);
            Updater.set(impl, ComposeUiNodeValues.setResolvedCompositionLocals, locals);
            Updater.setHash(impl, Integer.valueOf(keyHash), ComposeUiNodeValues.setCompositeKeyHash);
            Updater.init(impl, ComposeUiNodeValues.nodeHook);
            Updater.set(impl, ComposeUiNodeValues.setModifier, resolvedModifier);
            // (dirty & 14) hands the label's slot straight to the text call's first slot, and 48
            // fills the style argument's slot; the value line below shifts its slot right by 3 for
            // the same purpose.
            TextComposables.text(label, TextStyle2.TEXT_LIGHT_XX_SMALL, null, ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(impl, 6), 0L, 0L, null, null, 0L, 0, false, 0, 0, false, impl, (dirty & 14) | 48, 0, 65524);
            TextComposables.text(value, TextStyle2.TEXT_LIGHT_MEDIUM, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, impl, ((dirty >> 3) & 14) | 48, 0, 65532);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, restartForce) -> {
                TimeRow(label, value, modifier, onClick, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Formats a time for the offer card using the composition's Context: times today read as the
     * today label, a comma and the hour-minute time, and other days as the weekday-day-month date,
     * a space and the same time. It must run inside composition because it consumes LocalContext
     * and opens replace groups.
     */
    public static final String formatOfferTime(LocalDateTime localDateTime, Composer composer) {
        String formatted;
        Composer impl = composer;
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        Context context = impl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        DatePattern datePattern = DatePattern.PATTERN_HOUR_MINUTE;
        String time = DateTimeUtils.formatDateTimeLocalized(localDateTime, datePattern, context);
        // Each branch has its own replace-group key, so the today branch's string resource lookup
        // stays in a separate group when the day changes between compositions.
        if (ValidityTimeUtils.isToday(localDateTime)) {
            impl.startReplaceGroup(1644464377);
            formatted = StringResources_androidKt.stringResource(StringResourceIds.label_today, impl, 0) + ", " + time;
            impl.endReplaceGroup();
        } else {
            impl.startReplaceGroup(1644527338);
            formatted = StringUtils.concat(DateTimeUtils.formatDateTimeLocalized(localDateTime, DatePattern.PATTERN_WEEKDAY_DAY_MONTH_AS_NUMBER, context), " ", time);
            impl.endReplaceGroup();
        }
        return formatted;
    }
}
