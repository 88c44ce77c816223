/*
 * Renders a car-sharing point of interest in Jetpack Compose. CarSharingPoi stacks
 * CarSharingContent, the POI attributes and a guarantee block in one column. CarSharingContent
 * gathers up to three optional sections (categories, a hint text, a provider action) into a single
 * section card. header lays out a title above electric and fossil icons with labels, categoryRow
 * draws one category with its name and markers, and IconWithLabel pairs an icon with a text. Each
 * function opens a restart group, derives change bits, runs or skips its body, then registers a
 * lambda that reruns it.
 */
package com.cyletec;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.dto.timetable.CarSharingCategoryAvailabilityDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ProviderActionLinkDto;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;

import java.util.List;

public abstract class CarSharingComposables {

    /**
     * Builds a column holding the categories title in small GRANITE_OR_GRAPHITE text, a height-4
     * spacer, and a row with the labelled electric and fossil icons separated by a width-12
     * spacer. With no parameters of its own, shouldExecute gets i != 0 as the changed flag: any
     * incoming bit makes it run, while i == 0 lets the composer skip the whole group.
     */
    public static final void header(Composer composer, final int i) {
        Composer composerImpl = composer;
        // The group key must stay fixed across recompositions and differ from sibling groups,
        // because the slot table matches groups by key.
        composerImpl.startRestartGroup(300439152);
        if (composerImpl.shouldExecute(i != 0, i & 1)) {
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            // Folds the 64-bit composite key hash into an int; setHash below stores it on the
            // node.
            int compressBits = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier modifierRemember = ComposedModifierKt.materializeModifier(composerImpl, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = UiNodeSetters.constructor;
            // Node emission keeps a strict order: startReusableNode, then createNode on first
            // composition (getInserting true) or useNode to take the existing node, then the
            // property setters, then a matching endNode; dropping either half unbalances the node
            // stack.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, UiNodeSetters.setMeasurePolicy, columnMeasurePolicy);
            Updater.set(composerImpl, UiNodeSetters.setLocalMap, currentCompositionLocalMap);
            Integer num = compressBits;
            Updater.setHash(composerImpl, num, UiNodeSetters.setKeyHash);
            Function1 initAction = UiNodeSetters.assertion;
            Updater.init(composerImpl, initAction);
            Updater.set(composerImpl, UiNodeSetters.setModifier, modifierRemember);
            TextComposables.text(StringResources_androidKt.stringResource(StringResourceIds.map_poi_carsharing_categories, composerImpl, 0), TextStyle2.TEXT_SMALL, null, ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(composerImpl, 6), 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composerImpl, 48, 0, 65524);
            SpacerKt.Spacer(SizeModifiers.height(modifier, 4.0F), composerImpl, 0);
            Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
            // The row node is opened while the column node is still open, which makes the row a
            // child of the column.
            MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), vertical, composerImpl, 48);
            int compressBits2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierRemember2 = ComposedModifierKt.materializeModifier(composerImpl, modifier);
            Function0 nodeFactory2 = UiNodeSetters.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory2);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, UiNodeSetters.setMeasurePolicy, rowMeasurePolicy2);
            Updater.set(composerImpl, UiNodeSetters.setLocalMap, currentCompositionLocalMap2);
            Updater.setKeyHashAndInit(compressBits2, composerImpl, UiNodeSetters.setKeyHash, composerImpl, initAction);
            Updater.set(composerImpl, UiNodeSetters.setModifier, modifierRemember2);
            // IconWithLabel compares painter and label itself and ORs the results into the value
            // passed here.
            IconWithLabel(PainterResources_androidKt.painterResource(ch.sbb.mobile.android.vnext.R.drawable.ic_electric, composerImpl, 0), StringResources_androidKt.stringResource(StringResourceIds.map_poi_carsharing_electro, composerImpl, 0), composerImpl, 8);
            SpacerKt.Spacer(SizeModifiers.width(modifier, 12.0F), composerImpl, 0);
            IconWithLabel(PainterResources_androidKt.painterResource(ch.sbb.mobile.android.vnext.R.drawable.ic_fossil, composerImpl, 0), StringResources_androidKt.stringResource(StringResourceIds.map_poi_carsharing_fossil, composerImpl, 0), composerImpl, 8);
            // The first endNode closes the row and the second closes the column, the reverse of
            // the order they were opened in.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when the runtime needs no restart scope for this group;
        // otherwise the lambda lets it rerun header on its own, with i | 1 setting the force bit
        // so the rerun cannot skip.
        ScopeUpdateScope composerRecordEndRestartGroup = composerImpl.endRestartGroup();
        if (composerRecordEndRestartGroup != null) {
            composerRecordEndRestartGroup.updateScope((restartComposer, restartForce) -> {
                header(restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Lays out a row: the painter as a size-24 icon tinted BLACK_OR_WHITE, a width-4 spacer, then
     * str in small text of the same color. After the force bit at bit 0, each parameter owns a
     * 3-bit slot: painter adds 4 if changed or 2 if the same, compared by identity through
     * changedInstance, and str adds 32 or 16, compared by equality through changed.
     */
    public static final void IconWithLabel(final Painter painter, final String str, Composer composer, final int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1437104147);
        int i2 = i | (composerImpl.changedInstance(painter) ? 4 : 2) | (composerImpl.changed(str) ? 32 : 16);
        // Mask 19 keeps the force bit plus the same-value bit of both slots, so 18 means both
        // arguments came out the same without force. Example: unchanged painter and label with i
        // == 0 give i2 = 2 | 16 = 18, and 18 & 19 == 18, so the body may be skipped; a changed
        // label gives 2 | 32 = 34, and 34 & 19 = 2, so it runs.
        if (composerImpl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), vertical, composerImpl, 48);
            int compressBits = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier modifierRemember = ComposedModifierKt.materializeModifier(composerImpl, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = UiNodeSetters.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, UiNodeSetters.setMeasurePolicy, rowMeasurePolicy);
            Updater.set(composerImpl, UiNodeSetters.setLocalMap, currentCompositionLocalMap);
            Updater.setHash(composerImpl, compressBits, UiNodeSetters.setKeyHash);
            Updater.init(composerImpl, UiNodeSetters.assertion);
            Updater.set(composerImpl, UiNodeSetters.setModifier, modifierRemember);
            Modifier modifierSize = SizeModifiers.size(modifier, 24.0F);
            ThemeColor colorToken = ThemeColor.BLACK_OR_WHITE;
            // i2 & 14 passes this call's comparison of painter on in the icon's first slot.
            TintedIcons.icon(painter, null, modifierSize, colorToken.asColor_WaAFU9c(composerImpl, 6), composerImpl, 0x1b8 | i2 & 14, 0);
            SpacerKt.Spacer(SizeModifiers.width(modifier, 4.0F), composerImpl, 0);
            // Shifting right by 3 moves str's slot (bits 4 to 6) into text's first slot: a changed
            // label contributes 32, and 32 >> 3 & 14 = 4, the changed value for a first argument,
            // while 16 becomes 2.
            TextComposables.text(str, TextStyle2.TEXT_SMALL, null, colorToken.asColor_WaAFU9c(composerImpl, 6), 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composerImpl, i2 >> 3 & 14 | 48, 0, 65524);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope composerRecordEndRestartGroup = composerImpl.endRestartGroup();
        if (composerRecordEndRestartGroup != null) {
            composerRecordEndRestartGroup.updateScope((restartComposer, restartForce) -> {
                IconWithLabel(painter, str, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws one category as a row: its name in medium text, a horizontal divider, then the
     * electric and fossil markers with a width-8 spacer between them. There is a single parameter,
     * so (i2 & 3) != 2 lets the body skip only when the category reported the same value (2) and
     * the force bit is clear; a changed category adds 4, and 4 & 3 = 0, so it always runs.
     */
    public static final void categoryRow(final CarSharingCategoryAvailabilityDto carSharingCategoryAvailabilityDto, Composer composer, final int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-2125890795);
        int i2 = i | (composerImpl.changed(carSharingCategoryAvailabilityDto) ? 4 : 2);
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            Modifier modifierApplyPaddingAllDefaults = Paddings.padding(SizeModifiers.defaultSize, 0.0f, 0.0f, 0.0f, 4.0f, 7);
            Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), vertical, composerImpl, 54);
            int compressBits = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierRemember = ComposedModifierKt.materializeModifier(composerImpl, modifierApplyPaddingAllDefaults);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = UiNodeSetters.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, UiNodeSetters.setMeasurePolicy, rowMeasurePolicy);
            Updater.set(composerImpl, UiNodeSetters.setLocalMap, currentCompositionLocalMap);
            Updater.setHash(composerImpl, compressBits, UiNodeSetters.setKeyHash);
            Updater.init(composerImpl, UiNodeSetters.assertion);
            Updater.set(composerImpl, UiNodeSetters.setModifier, modifierRemember);
            TextComposables.text(carSharingCategoryAvailabilityDto.getName(), TextStyle2.TEXT_MEDIUM, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composerImpl, 48, 0, 65532);
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifierApplySymmetricPaddingDefaults = Paddings.symmetric(companion, 8.0F, 0.0f, 2);
            // The weight is chained after the symmetric padding of 8, and weight 1 with fill true
            // makes the divider take whatever width the name and icons leave.
            v3d.horizontalDivider(modifierApplySymmetricPaddingDefaults.then(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true)), 0.0f, ThemeColor.SILVER_OR_IRON.asColor_WaAFU9c(composerImpl, 6), composerImpl, 0, 2);
            // An icon is emitted whether or not the flag is set, falling back to the empty-row
            // drawable, so every row has the same children in the same order.
            Painter electroPainter = PainterResources_androidKt.painterResource(carSharingCategoryAvailabilityDto.getElectro() ? ch.sbb.mobile.android.vnext.R.drawable.ic_electric : ch.sbb.mobile.android.vnext.R.drawable.ic_empty_row, composerImpl, 0);
            ThemeColor colorToken = ThemeColor.BLACK_OR_WHITE;
            TintedIcons.icon(electroPainter, null, null, colorToken.asColor_WaAFU9c(composerImpl, 6), composerImpl, 56, 4);
            SpacerKt.Spacer(SizeModifiers.width(companion, 8.0F), composerImpl, 0);
            TintedIcons.icon(PainterResources_androidKt.painterResource(carSharingCategoryAvailabilityDto.getFossil() ? ch.sbb.mobile.android.vnext.R.drawable.ic_fossil : ch.sbb.mobile.android.vnext.R.drawable.ic_empty_row, composerImpl, 0), null, null, colorToken.asColor_WaAFU9c(composerImpl, 6), composerImpl, 56, 4);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope composerRecordEndRestartGroup = composerImpl.endRestartGroup();
        if (composerRecordEndRestartGroup != null) {
            composerRecordEndRestartGroup.updateScope((restartComposer, restartForce) -> {
                categoryRow(carSharingCategoryAvailabilityDto, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Entry point for a car-sharing POI: a column built on SizeModifiers.defaultSize showing
     * CarSharingContent, then TripComposables.showPoiAttributes, then showGuaranteeInfo with
     * false, from top to bottom.
     */
    public static final void CarSharingPoi(PoiDto.CarSharing carSharing, MapPoiType mapPoiType, Composer composer, final int i) {
        // getClass() acts as a null check: a null carSharing throws NullPointerException here,
        // before any group is opened.
        carSharing.getClass();
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(306846738);
        int i2;
        // (i & 6) == 0 means the caller sent no verdict for carSharing, so it is compared here, by
        // identity when bit 8 is set and by equality otherwise; when the caller did send one,
        // those bits are kept as they are.
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composerImpl.changed(carSharing) : composerImpl.changedInstance(carSharing)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Same rule for mapPoiType in the second slot: 48 masks the caller's verdict, 64 selects
        // identity comparison, and the result adds 32 for changed or 16 for the same.
        if ((i & 48) == 0) {
            i2 |= ((i & 64) == 0 ? composerImpl.changed(mapPoiType) : composerImpl.changedInstance(mapPoiType)) ? 32 : 16;
        }
        if (composerImpl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            Modifier modifierFillMaxWidth = SizeModifiers.defaultSize;
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int compressBits = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierRemember = ComposedModifierKt.materializeModifier(composerImpl, modifierFillMaxWidth);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = UiNodeSetters.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, UiNodeSetters.setMeasurePolicy, columnMeasurePolicy);
            Updater.set(composerImpl, UiNodeSetters.setLocalMap, currentCompositionLocalMap);
            Updater.setHash(composerImpl, compressBits, UiNodeSetters.setKeyHash);
            Function1 initAction = UiNodeSetters.assertion;
            Updater.init(composerImpl, initAction);
            Updater.set(composerImpl, UiNodeSetters.setModifier, modifierRemember);
            // Both children take carSharing and mapPoiType in the same order, so the first slot
            // (i2 & 14, ORed with the class's $stable bits) and the second slot (i2 & 112) reach
            // them unchanged as i4.
            int i3 = PoiDto.CarSharing.$stable | i2 & 14;
            MapPoiType.Companion mapPoiTypeCompanion = MapPoiType.Companion;
            int i4 = i2 & 112 | i3;
            CarSharingContent(carSharing, mapPoiType, composerImpl, i4);
            TripComposables.showPoiAttributes(carSharing, mapPoiType, composerImpl, i4);
            TripComposables.showGuaranteeInfo(false, composerImpl, 0, 1);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope composerRecordEndRestartGroup = composerImpl.endRestartGroup();
        if (composerRecordEndRestartGroup != null) {
            composerRecordEndRestartGroup.updateScope((restartComposer, restartForce) -> {
                CarSharingPoi(carSharing, mapPoiType, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Hands the POI's sections to a single SectionCards.sectionCard: the category list when
     * getCategoryAvailabilities is non-null and non-empty, the hint when getHintText is non-null,
     * and the provider action when getProviderActionLink is non-null. Change bits are derived the
     * same way as in CarSharingPoi.
     */
    public static final void CarSharingContent(PoiDto.CarSharing carSharing, final MapPoiType mapPoiType, Composer composer, final int i) {
        Function2 categoriesContent;
        Function2 hintContent;
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(297945876);
        int i2;
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composerImpl.changed(carSharing) : composerImpl.changedInstance(carSharing)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= ((i & 64) == 0 ? composerImpl.changed(mapPoiType) : composerImpl.changedInstance(mapPoiType)) ? 32 : 16;
        }
        if (composerImpl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            // consume needs the composer, so the Context is read here during composition and then
            // captured by the action section's lambda.
            Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            final List<CarSharingCategoryAvailabilityDto> categoryAvailabilities = carSharing.getCategoryAvailabilities();
            // An empty list counts as absent, so a provider with zero categories gets no
            // categories section rather than an empty one.
            boolean hasCategories = (categoryAvailabilities != null && !categoryAvailabilities.isEmpty());
            Function2 actionContent = null;
            if (hasCategories) {
                // Each present branch and its absent twin open replace groups with different keys,
                // and the absent branch still opens an empty group, so the slot table tells the
                // two shapes apart when data flips between present and absent.
                composerImpl.startReplaceGroup(-1591562991);
                // rememberComposableLambda keeps one lambda object for this key across
                // recompositions and swaps in the new body, which captures the current list.
                categoriesContent = (Function2) ComposableLambdaKt.rememberComposableLambda(-568119202, true, new ListContentLambda(categoryAvailabilities, 2), composerImpl, 54);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1591406039);
                composerImpl.endReplaceGroup();
                categoriesContent = null;
            }
            final String hintText = carSharing.getHintText();
            // Only null removes the hint section; an empty string still produces one, drawing
            // empty text.
            if (hintText == null) {
                composerImpl.startReplaceGroup(-1591368808);
                composerImpl.endReplaceGroup();
                hintContent = null;
            } else {
                composerImpl.startReplaceGroup(-1591368807);
                // the hint section: the hint text (HintTextLambda kind 0 stands in no version)
                hintContent = (Function2) ComposableLambdaKt.rememberComposableLambda(-1682303879, true, (Function2) (hintComposer, hintChanged) -> {
                    Composer c = (Composer) hintComposer;
                    // The hint lambda applies the one-slot skip rule: it redraws the text unless
                    // its flags report the same value with no force bit.
                    if (c.shouldExecute((((Integer) hintChanged) & 3) != 2, ((Integer) hintChanged) & 1)) {
                        TextComposables.text(hintText, TextStyle2.TEXT_SMALL, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, c, 48, 0, 65532);
                    } else {
                        c.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }, composerImpl, 54);
                composerImpl.endReplaceGroup();
            }
            ProviderActionLinkDto providerActionLink = carSharing.getProviderActionLink();
            // The action section exists only when a provider link is present; its lambda receives
            // the context, the POI type, the POI and the link.
            if (providerActionLink == null) {
                composerImpl.startReplaceGroup(-1591143097);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1591143096);
                actionContent = (Function2) ComposableLambdaKt.rememberComposableLambda(-489448675, true, new PoiActionLambda(context, mapPoiType, carSharing, providerActionLink), composerImpl, 54);
                composerImpl.endReplaceGroup();
            }
            // The order is fixed: categories, hint, action. A null entry stands for an absent
            // section.
            // OutlinedSurface.OutlinedSurface(sections) stands in no version: the sections are shown in order in the app's
            // section card (SectionCards.sectionCard), an absent one skipped
            Function2[] sections = new Function2[]{categoriesContent, hintContent, actionContent};
            // Each section is invoked with 0 as its flags; for the hint lambda (0 & 3) != 2 is
            // true, so the hint text is redrawn every time the card body runs.
            SectionCards.sectionCard(null, null, null, (Function2) (cardComposer, cardChanged) -> {
                for (Function2 section : sections) {
                    if (section != null) {
                        section.invoke(cardComposer, 0);
                    }
                }
                return Unit.INSTANCE;
            }, composerImpl, 3072, 7);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope composerRecordEndRestartGroup = composerImpl.endRestartGroup();
        if (composerRecordEndRestartGroup != null) {
            composerRecordEndRestartGroup.updateScope((restartComposer, restartForce) -> {
                // Reruns the whole card for the same POI and type, forced by i | 1.
                CarSharingContent(carSharing, mapPoiType, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
