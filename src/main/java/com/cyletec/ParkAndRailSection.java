/*
 * A composable section for a Park and Rail point of interest. It collects a POI-state flow and a
 * sheet flow, then lays out a column. The column holds a header row, with the name in bold beside
 * a close button, and below it a body chosen by the current state. The body is a loading bar while
 * the state is null or loading, an error view with a retry action on error, or the scrollable Park
 * and Rail details for a cached result. Change flags decide whether the body runs at all. On exit
 * the function registers a lambda that lets the runtime rerun it with the same arguments.
 */
package com.cyletec;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.State;

import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;

public abstract class ParkAndRailSection {
    /**
     * function0 is the retry action in the error state, and function02 is the close action of the
     * header button. str is the title and may be null. i carries the caller's change flags.
     */
    public static final void RenderParkAndRail(StateFlow poiFlow, StateFlow sheetFlow, String str, Function0 function0, Function0 function02, Composer composer, int i) {
        // Each of these four arguments throws NullPointerException when null, before any group is
        // opened. str is not checked.
        poiFlow.getClass();
        sheetFlow.getClass();
        function0.getClass();
        function02.getClass();
        Composer composerImpl = composer;
        // The group opened here is closed by endRestartGroup at the end, after either the body or
        // the skip.
        composerImpl.startRestartGroup(-232464468);
        // Mark each parameter as changed or unchanged for recomposition skipping
        int i2 = (composerImpl.changedInstance(poiFlow) ? 32 : 16) | i | (composerImpl.changedInstance(sheetFlow) ? 256 : 128) | (composerImpl.changed(str) ? 2048 : 1024) | (composerImpl.changedInstance(function0) ? 16384 : 8192) | (composerImpl.changedInstance(function02) ? 131072 : 65536);
        // Bits 4, 7, 10, 13 and 16 are the five parameters' unchanged marks, and bit 0 forces a
        // run. For example, all five unchanged with bit 0 clear gives 16|128|1024|8192|65536 =
        // 74896, and the body is skipped.
        if (composerImpl.shouldExecute((i2 & 0x12491) != 74896, i2 & 1)) {
            // Both flows are collected as Compose state in the default (composition) context.
            State poiState = SnapshotStateKt.collectAsState(poiFlow, null, composerImpl, 0, 1);
            State sheetState = SnapshotStateKt.collectAsState(sheetFlow, null, composerImpl, 0, 1);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            // Shifting by 6 moves function0's change bits into the third parameter slot of
            // errorContent. For example, 8192 and 16384 become 128 and 256, which the mask 896
            // keeps.
            int shiftedFlags = i2 >> 6;
            Modifier.Companion modifier = Modifier.Companion;
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = UiNodeSetters.constructor;
            // Starts the outer column node. A new node is created on first composition, and the
            // existing one is reused on later runs.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // Configures the column node with its measure policy, composition locals, key hash and
            // modifier before any child is emitted.
            Updaters.set(composerImpl, UiNodeSetters.setMeasurePolicy, measurePolicy);
            Updaters.set(composerImpl, UiNodeSetters.setLocalMap, locals);
            Updaters.setCompositeKeyHash(composerImpl, Integer.valueOf(keyHash), UiNodeSetters.setKeyHash);
            Updaters.apply(composerImpl, UiNodeSetters.assertion);
            Updaters.set(composerImpl, UiNodeSetters.setModifier, materialized);
            // PoiDetailsSheet.PoiDetails(true, true, false, str, sheetState, ParkAndRail, poiState, false,
            // ParkAndRailAction(function02)), the sheet's header, stands in no version: its smallest form here is the POI
            // name (the dialog hides its own title) beside the close button the map's POI card uses, running function02.
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composerImpl, 48);
            int headerKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap headerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composerImpl, Paddings.symmetric(SizeModifiers.fillMaxWidth, 8.0f, 8.0f));
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, UiNodeSetters.setMeasurePolicy, headerPolicy);
            Updaters.set(composerImpl, UiNodeSetters.setLocalMap, headerLocals);
            Updater.setKeyHashAndInit(headerKeyHash, composerImpl, UiNodeSetters.setKeyHash, composerImpl, UiNodeSetters.assertion);
            Updaters.set(composerImpl, UiNodeSetters.setModifier, headerMaterialized);
            // A weight of 1 with fill set to true lets the title take all the width left beside
            // the close button. A null title is shown as empty text.
            TextComposables.text(str == null ? "" : str, TextStyle2.TEXT_BOLD_LARGE, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true),
                    0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composerImpl, 48, 0, 65528);
            // The close button carries the test tag close and runs function02.
            UiComponents.showCrossIconButton(TestTagModifiers.testTag(Modifier.Companion, "close", composerImpl), function02, composerImpl, 0);
            // Closes the header row. The outer column stays open until after the body.
            composerImpl.endNode();
            // Reading the state value here ties this scope to it, so a new emission recomposes the
            // section.
            DepartureTableState value = (DepartureTableState) poiState.getValue();
            // A null state is treated the same as loading.
            if (value == null || (value instanceof DepartureTableLoading)) {
                // Each branch uses its own replace group with a distinct key, so switching state
                // replaces the previous body's slots instead of reusing them.
                composerImpl.startReplaceGroup(762563506);
                WaveLoaderBar.ColoredBox(composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else if (value instanceof ErrorResult) {
                composerImpl.startReplaceGroup(762565575);
                // The error message is shown, with function0 passed as the retry action.
                // (the error as UiError, the way the screens turn an exception into one)
                CommonHelpers.errorContent(UserFacingException.Companion.fromThrowable(((ErrorResult) value).exception).toUiError(), null, function0, composerImpl, 48 | (shiftedFlags & 896), 0);
                composerImpl.endReplaceGroup();
            } else if (value instanceof CachedOutcome) {
                composerImpl.startReplaceGroup(-2130117468);
                // The body scrolls vertically, and its scroll position is remembered across
                // recompositions.
                Modifier contentModifier = Paddings.symmetric(ScrollKt.verticalScroll(modifier, ScrollKt.rememberScrollState(0, composerImpl, 0, 1), true, null, false), 8.0f, 0.0f, 2);
                MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
                int keyHash2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap locals2 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialized2 = ComposedModifierKt.materializeModifier(composerImpl, contentModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Updaters.set(composerImpl, UiNodeSetters.setMeasurePolicy, measurePolicy2);
                Updaters.set(composerImpl, UiNodeSetters.setLocalMap, locals2);
                Updater.setKeyHashAndInit(keyHash2, composerImpl, UiNodeSetters.setKeyHash, composerImpl, UiNodeSetters.assertion);
                Updaters.set(composerImpl, UiNodeSetters.setModifier, materialized2);
                // Casts the cached data to a Park and Rail DTO. A cached result holding another
                // type throws ClassCastException.
                ParkRailComposables.ParkRailDetails((PoiDto.ParkRail) ((CachedOutcome) value).getData(), new MapPoiType.Poi.ParkAndRail(), composerImpl, PoiDto.ParkRail.$stable << 3 | 0x206);
                // Closes the body column, and then its replace group.
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(762561509);
                composerImpl.endReplaceGroup();
                // Any other state subtype closes its group and then throws, which ends composition
                // with an exception.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            // Closes the outer column that was opened before the header.
            composerImpl.endNode();
        } else {
            // Nothing changed, so the output of the previous run is kept.
            composerImpl.skipToGroupEnd();
        }
        // A null scope means the runtime needs no restart lambda for this group.
        ScopeUpdateScope end = composerImpl.endRestartGroup();
        if (end != null) {
            end.updateScope((restartComposer, changed) -> {
                // Reruns with the original arguments. Bit 0 is forced on, so the rerun is not
                // skipped by the flag check.
                RenderParkAndRail(poiFlow, sheetFlow, str, function0, function02, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
