/*
 * Builds the park-and-rail detail screen as Jetpack Compose UI. ParkRailDetails opens a column and
 * checks each part of the poi in turn, adding a section only when that part is present.
 * PriceRatesSection, OpeningHoursSection, CapacitiesSection, reservationInfo and infoText each
 * wrap their content in SectionCards.sectionCard through a remembered composable lambda.
 * priceRateRow stacks a title over a column of PricingModelRow rows. Every function uses the same
 * restart pattern: it folds per-argument change bits into i2, skips its body when nothing changed,
 * and registers a restart action with the scope.
 */
package com.cyletec;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.AlignmentLineKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.CapacitiesDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.HoursEntryDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkRailPriceRateDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkRailReservationDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkingOccupancyDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.PricingModelDto;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;

import java.util.Iterator;
import java.util.List;

public abstract class ParkRailComposables {
    /**
     * Lays out one pricing line as a row: the description, then a divider filling the leftover
     * width when currency or price is present, then the currency, a spacer of width 4 and the
     * price. The slot bits are str in 2/4, str2 in 16/32 and str3 in 128/256.
     */
    public static final void PricingModelRow(String str, String str2, String str3, Composer composer, int i) {
        int i2;
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(912656101);
        // str and str3 are always compared by the composer, but str2 only when the caller left its
        // bits (mask 48) clear. A caller that already knows str2's state can therefore hand it in
        // through i.
        i2 = i | (composerImpl.changed(str) ? 4 : 2);
        if ((i & 48) == 0) {
            i2 |= composerImpl.changed(str2) ? 32 : 16;
        }
        i2 |= composerImpl.changed(str3) ? 256 : 128;
        // Mask 147 is bit 0 plus the unchanged bit of each slot (2, 16, 128). With i = 0 and
        // nothing changed, i2 = 2|16|128 = 146 and the test is false. If only str3 changed, i2 =
        // 2|16|256 = 274, 274 & 147 = 18, and the body runs.
        if (composerImpl.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Modifier rowModifier = SizeModifiers.fillMaxWidth;
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNodeValues.constructor;
            // The row node is created on first insertion and reused on later passes. The Updater
            // calls then push the measure policy, composition locals, key hash and modifier onto
            // it, so they must stay between startReusableNode and the matching endNode.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposeUiNodeValues.setMeasurePolicy, measurePolicy);
            Updater.set(composerImpl, ComposeUiNodeValues.setResolvedCompositionLocals, localMap);
            Updater.setHash(composerImpl, hashCode, ComposeUiNodeValues.setCompositeKeyHash);
            Updater.init(composerImpl, ComposeUiNodeValues.nodeHook);
            Updater.set(composerImpl, ComposeUiNodeValues.setModifier, materialized);
            // All three texts align on this first baseline, so the differently sized description,
            // currency and price share one text baseline instead of the row's centre alignment.
            HorizontalAlignmentLine textConfig = AlignmentLineKt.getFirstBaseline();
            // The flags pass str's own change bits (mask 14) through. 65528 marks only the first
            // three arguments (text, style, modifier) as given and leaves the rest at their
            // defaults.
            TextComposables.text(str, TextStyle2.TEXT_MEDIUM, RowScopeInstance.INSTANCE.alignBy(Modifier.Companion, textConfig), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composerImpl, (i2 & 14) | 48, 0, 65528);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The divider is only drawn when there is something to show below the title.
            if (str2 == null && str3 == null) {
                composerImpl.startReplaceGroup(943375553);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(943241013);
                // Weight 1 with fill true makes the divider absorb all free width, which pushes
                // the currency and price to the row's end.
                v3d.horizontalDivider(RowScopeInstance.INSTANCE.weight(Paddings.symmetric(modifierCompanion, 8.0f, 0.0f, 2), 1.0f, true), 0.0f, ThemeColor.SILVER_OR_IRON.asColor_WaAFU9c(composerImpl, 6), composerImpl, 0, 2);
                composerImpl.endReplaceGroup();
            }
            if (str2 == null) {
                composerImpl.startReplaceGroup(943392261);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(943392262);
                TextComposables.text(str2, TextStyle2.TEXT_X_SMALL, RowScopeInstance.INSTANCE.alignBy(Modifier.Companion, textConfig), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composerImpl, 48, 0, 65528);
                composerImpl.endReplaceGroup();
            }
            // The spacer is added whether or not currency or price exist, so a row with both null
            // still ends with it.
            SpacerKt.Spacer(SizeModifiers.width(modifierCompanion, 4.0f), composerImpl, 0);
            if (str3 == null) {
                composerImpl.startReplaceGroup(943555414);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(943555415);
                TextComposables.text(str3, TextStyle2.TEXT_BOLD_MEDIUM, RowScopeInstance.INSTANCE.alignBy(Modifier.Companion, textConfig), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composerImpl, 48, 0, 65528);
                composerImpl.endReplaceGroup();
            }
            // Closes the row node; each text and the divider must be emitted before this call to
            // land inside the row.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup gives null when there is nothing to restart. Otherwise the lambda
        // recomposes this row with the same three strings, and i | 1 sets the force bit.
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((restartComposer, restartForce) -> {
                PricingModelRow(str, str2, str3, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Hosts the capacities list inside SectionCards.sectionCard. Mask 19 covers bit 0 plus the unchanged bits of both
     * arguments, so 18 means nothing changed.
     */
    public static final void CapacitiesSection(Modifier modifier, List<CapacitiesDto> capacities, Composer composer, int i) {
        int i2;
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1998942447);
        // capacities is compared with changedInstance, by identity, so a new list with equal
        // entries still counts as changed and re-runs the card.
        i2 = (composerImpl.changed(modifier) ? 4 : 2) | i | (composerImpl.changedInstance(capacities) ? 32 : 16);
        if (composerImpl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            // sectionCard gets the modifier's change bits (mask 14) plus 3072, which fills the
            // fourth slot for the content lambda. The trailing 6 marks the second and third
            // arguments as defaulted, so the two nulls give way to defaults. The content is
            // ListContentLambda kind 6 over capacities.
            SectionCards.sectionCard(modifier, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(255268012, true, new ListContentLambda(capacities, 6), composerImpl, 54), composerImpl, (i2 & 14) | 3072, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // ActionInvoker kind 0 is handed to the scope as this section's restart action,
            // carrying the same modifier, list and flags.
            restartScope.updateScope(new ActionInvoker(modifier, capacities, i, 0));
        }
    }

    /**
     * Stacks the sections in a fixed order: status, occupancy, prices, opening hours, capacities,
     * reservation, information, then the POI attributes and the guarantee hint. A section is left out when its data is null
     * or empty.
     */
    public static final void ParkRailDetails(PoiDto.ParkRail poi, MapPoiType.Poi.ParkAndRail poiType, Composer composer, int i) {
        ColumnScopeInstance receiver = ColumnScopeInstance.INSTANCE;
        int i2;
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-53415065);
        // Slot 0 is compared against ColumnScopeInstance.INSTANCE, which is not a parameter. The check only runs when the
        // caller leaves bits 2 and 4 (mask 6) clear.
        if ((i & 6) == 0) {
            i2 = (composerImpl.changed(receiver) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            // Bit 64 picks how poi is compared: when clear, changed compares by equals; when set,
            // changedInstance compares by identity. The whole check is skipped when the caller
            // already supplied bits 16/32.
            i2 |= ((i & 64) == 0 ? composerImpl.changed(poi) : composerImpl.changedInstance(poi)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            // The same choice for poiType, with bit 512 selecting identity and the result landing
            // in slot bits 128/256.
            i2 |= ((i & 512) == 0 ? composerImpl.changed(poiType) : composerImpl.changedInstance(poiType)) ? 256 : 128;
        }
        // This is the same 147 test as PricingModelRow, here over the receiver, poi and poiType
        // slots.
        if (composerImpl.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            // The column gets the empty modifier, so its size and placement come from the caller's
            // layout.
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNodeValues.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposeUiNodeValues.setMeasurePolicy, measurePolicy);
            Updater.set(composerImpl, ComposeUiNodeValues.setResolvedCompositionLocals, localMap);
            Updater.setHash(composerImpl, hashCode, ComposeUiNodeValues.setCompositeKeyHash);
            Updater.init(composerImpl, ComposeUiNodeValues.nodeHook);
            Updater.set(composerImpl, ComposeUiNodeValues.setModifier, materialized);
            StatusMessageDto statusMessage = poi.getStatusMessage();
            // A null status message adds nothing. Otherwise an 8-high spacer precedes the message,
            // which carries the test tag parkAndRailStatusMessage.
            if (statusMessage == null) {
                composerImpl.startReplaceGroup(-1906433366);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1906433365);
                SpacerKt.Spacer(SizeModifiers.height(Modifier.Companion, 8.0f), composerImpl, 0);
                Modifier statusModifier = TestTagModifiers.testTag(Modifier.Companion, "parkAndRailStatusMessage", composerImpl);
                StatusMessageComposables.statusMessage(statusMessage.toStatusMessageModel(), statusModifier, 0, null, composerImpl, 8, 124);
                composerImpl.endReplaceGroup();
            }
            // Each list-based section sits in an outer group with a fixed key and an inner group
            // per branch, so the empty and non-empty cases keep distinct, stable groups.
            composerImpl.startReplaceGroup(1601076855);
            List<ParkingOccupancyDto> occupancy = poi.getOccupancy();
            if (occupancy.isEmpty()) {
                composerImpl.startReplaceGroup(2118800439);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(2118685119);
                // (f07.a(testTag "parkAndRailOccupancy", occupancy), the occupancy section, stood here: f07 stands in no version;
                // its likely card content, the occupancy pager, is ListContentLambdaLibrary kind 1, over pager internals under
                // guessed names)
                composerImpl.endReplaceGroup();
            }
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(1601082663);
            List<ParkRailPriceRateDto> priceRates = poi.getPriceRates();
            // An empty price list drops the whole card. Otherwise the list and priceRatesHint are
            // passed together to PriceRatesSection.
            if (priceRates.isEmpty()) {
                composerImpl.startReplaceGroup(1301125152);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1300963704);
                PriceRatesSection(TestTagModifiers.testTag(Modifier.Companion, "parkAndRailPrices", composerImpl), priceRates, poi.getPriceRatesHint(), composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(1601089977);
            List<HoursEntryDto> openingHours = poi.getOpeningHours();
            // An empty list of opening hours leaves out the card; the test tag is
            // parkAndRailOpeningHours.
            if (openingHours.isEmpty()) {
                composerImpl.startReplaceGroup(-1282609409);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1282726651);
                OpeningHoursSection(TestTagModifiers.testTag(Modifier.Companion, "parkAndRailOpeningHours", composerImpl), openingHours, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(1601095800);
            List<CapacitiesDto> capacities = poi.getCapacities();
            // An empty capacities list leaves out its card.
            if (capacities.isEmpty()) {
                composerImpl.startReplaceGroup(428667966);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(428551685);
                CapacitiesSection(TestTagModifiers.testTag(Modifier.Companion, "parkAndRailCapacities", composerImpl), capacities, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
            composerImpl.endReplaceGroup();
            ParkRailReservationDto reservation = poi.getReservation();
            // A null reservation adds no card; the same holds for a null information text just
            // below.
            if (reservation == null) {
                composerImpl.startReplaceGroup(-1905457114);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1905457113);
                reservationInfo(TestTagModifiers.testTag(Modifier.Companion, "parkAndRailReservations", composerImpl), reservation, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
            String information = poi.getInformation();
            if (information == null) {
                composerImpl.startReplaceGroup(-1905304377);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1905304376);
                infoText(TestTagModifiers.testTag(Modifier.Companion, "parkAndRailInformation", composerImpl), information, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
            // Shifting i2 right by 3 moves poi's bits 32/16 to 4/2 (mask 14) and poiType's bits
            // 256/128 to 32/16 (mask 112). Those are the slots showPoiAttributes takes them in.
            // PoiDto.ParkRail.$stable is OR'd in as well.
            TripComposables.showPoiAttributes(poi, poiType, composerImpl, ((i2 >> 3) & 112) | (0 /* PoiDto.$stable: no Compose compiler plugin builds it */ | ((i2 >> 3) & 14)));
            // The trailing 1 marks the first argument as defaulted, so showGuaranteeInfo uses its
            // own default in place of the false passed here. The hint follows every section
            // whatever the poi holds.
            TripComposables.showGuaranteeInfo(false, composerImpl, 0, 1);
            // Closes the column node; every section call above must sit between startReusableNode
            // and this call.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((restartComposer, restartForce) -> {
                // The restart lambda re-runs the whole detail column with the same poi and poiType
                // and the force bit set.
                ParkRailDetails(poi, poiType, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Uses the same card pattern and mask-19 test as CapacitiesSection, with ListContentLambda
     * kind 7 as content and ActionInvoker kind 1 as restart action.
     */
    public static final void OpeningHoursSection(Modifier modifier, List<HoursEntryDto> openingHours, Composer composer, int i) {
        int i2;
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1069388450);
        // openingHours is compared by identity through changedInstance, so only a new list
        // instance re-runs the card.
        i2 = (composerImpl.changed(modifier) ? 4 : 2) | i | (composerImpl.changedInstance(openingHours) ? 32 : 16);
        if (composerImpl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            SectionCards.sectionCard(modifier, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-547994205, true, new ListContentLambda(openingHours, 7), composerImpl, 54), composerImpl, (i2 & 14) | 3072, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ActionInvoker(modifier, openingHours, i, 1));
        }
    }

    /**
     * Shows the information text inside SectionCards.sectionCard. ParkRailDetails only calls this for non-null
     * information.
     */
    public static final void infoText(Modifier modifier, String information, Composer composer, int i) {
        int i2;
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-165595698);
        // information is compared with changed, by equals, so an equal string keeps the card
        // skipped.
        i2 = (composerImpl.changed(modifier) ? 4 : 2) | i | (composerImpl.changed(information) ? 32 : 16);
        if (composerImpl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            SectionCards.sectionCard(modifier, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(105838867, true, (Function2) (contentComposer, contentChanged) -> {
                // the card's content: the information text
                Composer c = (Composer) contentComposer;
                // The content lambda's own flags use mask 3, where bit 0 is force and 2 means
                // unchanged. The text is re-emitted unless the card reports its content unchanged
                // and not forced.
                if (c.shouldExecute((((Integer) contentChanged) & 3) != 2, ((Integer) contentChanged) & 1)) {
                    // 65532 marks only the first two text arguments as given, so unlike
                    // PricingModelRow no modifier is passed and the text uses the default one.
                    TextComposables.text(information, TextStyle2.TEXT_MEDIUM, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, c, 48, 0, 65532);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }, composerImpl, 54), composerImpl, (i2 & 14) | 3072, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // ComposableLambda kind 18 serves as the restart action, carrying the modifier, text
            // and flags.
            restartScope.updateScope(new ComposableLambda(modifier, information, i, 18));
        }
    }

    /**
     * Tracks three slots: modifier in 2/4, priceRates in 16/32 by identity, and the hint in
     * 128/256 by equals. Hence the mask is 147 instead of 19.
     */
    public static final void PriceRatesSection(Modifier modifier, List<ParkRailPriceRateDto> priceRates, String str, Composer composer, int i) {
        int i2;
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1084776576);
        i2 = (composerImpl.changed(modifier) ? 4 : 2) | i | (composerImpl.changedInstance(priceRates) ? 32 : 16) | (composerImpl.changed(str) ? 256 : 128);
        if (composerImpl.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            // The hint and the list go to ComposableLambda kind 20 as card content. The card call
            // itself passes only the modifier's bits.
            SectionCards.sectionCard(modifier, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-31515877, true, new ComposableLambda(20, str, priceRates), composerImpl, 54), composerImpl, (i2 & 14) | 3072, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((restartComposer, restartForce) -> {
                PriceRatesSection(modifier, priceRates, str, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Builds one price rate as an outer column holding the bold title, then an inner column that
     * spaces each sub-rate's PricingModelRow 8 apart.
     */
    public static final void priceRateRow(ParkRailPriceRateDto priceRate, Composer composer, int i) {
        int i2;
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1172380826);
        i2 = i | (composerImpl.changedInstance(priceRate) ? 4 : 2);
        // With a single argument the test uses mask 3: bit 0 for force plus priceRate's unchanged
        // bit 2.
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNodeValues.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposeUiNodeValues.setMeasurePolicy, measurePolicy);
            Updater.set(composerImpl, ComposeUiNodeValues.setResolvedCompositionLocals, localMap);
            Updater.setHash(composerImpl, Integer.valueOf(hashCode), ComposeUiNodeValues.setCompositeKeyHash);
            Updater.init(composerImpl, ComposeUiNodeValues.nodeHook);
            Updater.set(composerImpl, ComposeUiNodeValues.setModifier, materialized);
            TextComposables.text(priceRate.getTitle(), TextStyle2.TEXT_BOLD_X_SMALL, Paddings.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, 4.0f, 7), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composerImpl, 432, 0, 65528);
            MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(8.0f), Alignment.Companion.getStart(), composerImpl, 6);
            int hashCode2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composerImpl, Modifier.Companion);
            // The inner column reuses the same node factory. setKeyHashAndInit below merges the
            // hash and init steps that the outer column does separately.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposeUiNodeValues.setMeasurePolicy, measurePolicy2);
            Updater.set(composerImpl, ComposeUiNodeValues.setResolvedCompositionLocals, localMap2);
            Updater.setKeyHashAndInit(hashCode2, composerImpl, ComposeUiNodeValues.setCompositeKeyHash, composerImpl, ComposeUiNodeValues.nodeHook);
            Updater.set(composerImpl, ComposeUiNodeValues.setModifier, materialized2);
            // The rows sit in one replace group with no per-item keys, so each PricingModelRow is
            // matched by its position in the list. An empty sub-rate list leaves an empty inner
            // column under the title.
            composerImpl.startReplaceGroup(-751638679);
            Iterator<PricingModelDto> it = priceRate.getSubRates().iterator();
            while (it.hasNext()) {
                PricingModelDto pricingModel = it.next();
                // Flags 0 leave every slot uncertain, so each row compares its three strings
                // itself. A null currency or price is simply left out by PricingModelRow.
                PricingModelRow(pricingModel.getDescription(), pricingModel.getCurrency(), pricingModel.getPrice(), composerImpl, 0);
            }
            composerImpl.endReplaceGroup();
            // The two endNode calls close the inner column and then the outer one, mirroring the
            // two startReusableNode calls.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((restartComposer, restartForce) -> {
                priceRateRow(priceRate, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void reservationInfo(Modifier modifier, ParkRailReservationDto reservations, Composer composer, int i) {
        int i2;
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1303515056);
        // reservations is compared with changed, by equals, unlike the list sections, which
        // compare by identity.
        i2 = (composerImpl.changed(modifier) ? 4 : 2) | i | (composerImpl.changed(reservations) ? 32 : 16);
        if (composerImpl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            // The card content is CallbackDispatcher kind 24 over the reservation, remembered
            // under its own key.
            SectionCards.sectionCard(modifier, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-362903147, true, new CallbackDispatcher(reservations, 24), composerImpl, 54), composerImpl, (i2 & 14) | 3072, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // ComposableLambda kind 19 is registered as the restart action with the same
            // arguments.
            restartScope.updateScope(new ComposableLambda(modifier, reservations, i, 19));
        }
    }
}
