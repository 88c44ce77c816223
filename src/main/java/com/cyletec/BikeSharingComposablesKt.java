/*
 * Renders the detail panel for a bike-sharing point of interest with Jetpack Compose.
 * showBikeSharingPoi lays out a full-width, horizontally centered column and fills it, in order,
 * with the category availability card, the point's attributes and a guarantee info block.
 * showCategoryAvailabilities draws a section card only when the point has a non-empty availability
 * list. showCountBadge is a row helper that shows a number beside a label. Each function follows
 * the Compose restart-group protocol: it works out which arguments changed, skips its body when
 * nothing changed and nothing forces a run, and registers itself to be called again with the same
 * arguments.
 */
package com.cyletec;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.layout.AlignmentLineKt;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import ch.sbb.mobile.android.vnext.common.dto.timetable.CategoryAvailabilityDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;

import java.util.List;

public abstract class BikeSharingComposablesKt {
    public static final void showCategoryAvailabilities(final PoiDto.BikeSharing bikeSharing, Composer composer, final int $changed) {
        int i;
        Composer impl = composer;
        impl.startRestartGroup(11886941);
        // When the caller left bikeSharing's two low state bits unset, the state is worked out
        // here: bit 8 picks changedInstance over changed, and the result adds 4 (changed) or 2
        // (same). Example: $changed 0 with an equal argument gives i = 2.
        if (($changed & 6) == 0) {
            i = ((($changed & 8) == 0 ? impl.changed(bikeSharing) : impl.changedInstance(bikeSharing)) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        // The body is skipped only when the low bits read exactly 2 (argument same, force bit
        // clear); i & 1 passes the force bit on.
        boolean skipping = impl.shouldExecute((i & 3) != 2, i & 1);
        if (skipping) {
            List<CategoryAvailabilityDto> categoryAvailabilities = bikeSharing.getCategoryAvailabilities();
            // Null and empty lists both take the empty branch. The two branches open replace
            // groups with different keys, so the card and its absence get distinct slots instead
            // of one reusing the other's.
            if (categoryAvailabilities != null && !categoryAvailabilities.isEmpty()) {
                impl.startReplaceGroup(1936726038);
                // The non-empty list is captured by the content lambda, and default mask 7 makes
                // sectionCard use its own defaults for the three leading nulls.
                SectionCards.sectionCard(null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-552196931, true, new ListContentLambda(categoryAvailabilities, 0), impl, 54), impl, 3072, 7);
            } else {
                impl.startReplaceGroup(1937232485);
            }
            impl.endReplaceGroup();
        } else {
            // Nothing changed and nothing forced, so the slots emitted last time are kept
            // unchanged.
            impl.skipToGroupEnd();
        }
        // A null scope means there is nothing to restart; otherwise the lambda calls this function
        // again with the same argument, and $changed | 1 sets the force bit so that run is not
        // skipped.
        ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((restartComposer, restartForce) -> {
                showCategoryAvailabilities(bikeSharing, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Unlike the other functions here, this one always compares all three arguments itself and ORs
     * the results into the caller's flags: count 4 or 2, label 32 or 16, modifier 256 or 128.
     */
    public static final void showCountBadge(final Integer count, final String label, final Modifier modifier, Composer composer, final int $changed) {
        Composer impl = composer;
        impl.startRestartGroup(-489499142);
        int i = $changed | (impl.changed(count) ? 4 : 2) | (impl.changed(label) ? 32 : 16) | (impl.changed(modifier) ? 256 : 128);
        // Mask 147 keeps the force bit and the three same bits; the body is skipped only when they
        // equal 146, that is 2 + 16 + 128. A changed count sets 4 instead of 2, so the masked
        // value drops to 144 and the body runs.
        boolean skipping = impl.shouldExecute((i & 147) != 146, i & 1);
        if (skipping) {
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, impl, 48);
            // The composite key hash marks this node's place in the tree and is written into the
            // node below.
            int identity = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localValues = impl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(impl, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 function0 = UiNodeSetters.constructor;
            impl.startReusableNode();
            // A node is created only while new content is being inserted; on recomposition the
            // existing node is reused and the setters below update it in place.
            if (impl.getInserting()) {
                impl.createNode(function0);
            } else {
                impl.useNode();
            }
            Updater.set(impl, UiNodeSetters.setMeasurePolicy, rowPolicy);
            Updater.set(impl, UiNodeSetters.setLocalMap, localValues);
            Updater.setHash(impl, identity, UiNodeSetters.setKeyHash);
            Updater.init(impl, UiNodeSetters.assertion);
            Updater.set(impl, UiNodeSetters.setModifier, materializedModifier);
            // Counts above zero use the strong color, missing or zero counts a muted one
            ThemeColor themeColor;
            if (count != null && count.intValue() > 0) {
                // Each color branch opens its own replace group, so the color lookups of the two
                // branches keep separate slots.
                impl.startReplaceGroup(996112775);
                themeColor = ThemeColor.BLACK_OR_WHITE;
            } else {
                impl.startReplaceGroup(996114247);
                themeColor = ThemeColor.GRANITE_OR_GRAPHITE;
            }
            long textColor = themeColor.asColor_WaAFU9c(impl, 6);
            impl.endReplaceGroup();
            // A null count shows a dash, so a real 0 reads as "0" while missing data reads as "-".
            String countText = (count == null ? "-" : count).toString();
            // Both texts align on their first baseline, so the large number and the smaller label
            // share one text line despite their different sizes.
            HorizontalAlignmentLine font = AlignmentLineKt.getFirstBaseline();
            TextComposables.text(countText, TextStyle2.TEXT_XX_LARGE, RowScopeInstance.INSTANCE.alignBy(Modifier.Companion, font), textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, impl, 48, 0, 65520);
            SpacerKt.Spacer(SizeModifiers.height(Modifier.Companion, 6.0F), impl, 0);
            // (i >> 3) & 14 moves label's flag bits (4 to 6) into text's first-argument slot (1 to
            // 3). Example: label changed, 32, becomes 4.
            TextComposables.text(label, TextStyle2.TEXT_MEDIUM, RowScopeInstance.INSTANCE.alignBy(Modifier.Companion, font), textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, impl, ((i >> 3) & 14) | 48, 0, 65520);
            // Closes the row node opened by startReusableNode; this must happen before
            // endRestartGroup.
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((restartComposer, restartForce) -> {
                showCountBadge(count, label, modifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void showBikeSharingPoi(final PoiDto.BikeSharing bikeSharing, final MapPoiType mapPoiType, Composer composer, final int $changed) {
        int i;
        Composer impl = composer;
        impl.startRestartGroup(217929767);
        if (($changed & 6) == 0) {
            i = ((($changed & 8) == 0 ? impl.changed(bikeSharing) : impl.changedInstance(bikeSharing)) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        // Same check for mapPoiType, whose flags sit one slot higher: 32 changed, 16 same, and 64
        // asks for an instance comparison.
        if (($changed & 48) == 0) {
            i |= (($changed & 64) == 0 ? impl.changed(mapPoiType) : impl.changedInstance(mapPoiType)) ? 32 : 16;
        }
        // Mask 19 is 3 + 16, and skipping needs exactly 18: bikeSharing same (2), mapPoiType same
        // (16) and no force bit.
        boolean skipping = impl.shouldExecute((i & 19) != 18, i & 1);
        if (skipping) {
            Modifier modifier = SizeModifiers.fillMaxWidth;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), impl, 0);
            int identity = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap currentComposer = impl.getCurrentCompositionLocalMap();
            Modifier modifierStaticBackground = ComposedModifierKt.materializeModifier(impl, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 function0 = UiNodeSetters.constructor;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(function0);
            } else {
                impl.useNode();
            }
            Updater.set(impl, UiNodeSetters.setMeasurePolicy, columnPolicy);
            Updater.set(impl, UiNodeSetters.setLocalMap, currentComposer);
            Updater.setHash(impl, identity, UiNodeSetters.setKeyHash);
            Updater.init(impl, UiNodeSetters.assertion);
            Updater.set(impl, UiNodeSetters.setModifier, modifierStaticBackground);
            // Joins the class's stability flags with bikeSharing's own change bits (i & 14), so
            // the children take this function's verdict on that argument instead of comparing
            // again.
            int stableChanged = PoiDto.BikeSharing.$stable | (i & 14);
            showCategoryAvailabilities(bikeSharing, impl, stableChanged);
            MapPoiType.Companion companion = MapPoiType.Companion;
            // i & 112 passes mapPoiType's bits on unchanged, since it is the second parameter of
            // showPoiAttributes as well.
            TripComposables.showPoiAttributes(bikeSharing, mapPoiType, impl, (i & 112) | stableChanged);
            TripComposables.showGuaranteeInfo(false, impl, 0, 1);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((restartComposer, restartForce) -> {
                showBikeSharingPoi(bikeSharing, mapPoiType, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
