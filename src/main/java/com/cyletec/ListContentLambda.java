/*
 * Renders one of four Compose list sections from a stored list. The kind chosen at construction
 * picks the section, and the items list supplies one row or badge per element. invoke receives the
 * Composer and the changed flags. It either skips the group or emits a title, a layout node or
 * two, and a keyed group that loops over the items. Kinds 0, 6 and 7 open their own layout nodes
 * and close each one with endNode before returning. Kind 2 emits straight into the caller's
 * layout. Any other kind throws instead of drawing.
 */
package com.cyletec;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;

import ch.sbb.mobile.android.vnext.common.dto.timetable.CapacitiesDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.CarSharingCategoryAvailabilityDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.CategoryAvailabilityDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.HoursEntryDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkingOccupancyDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Raw Function2 that acts as a composable body: the first argument is the Composer and the second
 * is the boxed changed bitmask. It always returns Unit.INSTANCE unless the kind is unsupported.
 */
public final class ListContentLambda implements Function2 {
    /**
     * Branch selector for invoke; only 0, 2, 6 and 7 draw anything, and any other value reaches
     * the throwing default branch.
     */
    public final int kind;
    /**
     * Element type must match kind: CategoryAvailabilityDto for 0,
     * CarSharingCategoryAvailabilityDto for 2, CapacitiesDto for 6, HoursEntryDto for 7. A
     * mismatched element fails with ClassCastException when its loop reaches it, after earlier
     * rows are already emitted. An empty list still draws the title or header with no rows.
     */
    public final List items;

    public ListContentLambda(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    /**
     * Same result as the other constructor with the arguments in a different order; the leading
     * int is never stored or read.
     */
    public ListContentLambda(int unused, int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    /**
     * Unpacks the Composer and changed flags inside each case and runs the selected section. Unit
     * is returned whether the section was emitted or skipped.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Modifier.Companion modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        List items = this.items;
        switch (kind) {
            case 0: {
                Composer observer = (Composer) first;
                int changed = (Integer) second;
                // The low two bits equal 2 (binary 10) only when the caller reports no changed
                // inputs, so shouldRender is false and the composer may skip. Values 0, 1 or 3
                // force the body to run. Bit 0 is passed separately to shouldExecute.
                boolean shouldRender = (changed & 3) != 2;
                Composer composer = observer;
                if (composer.shouldExecute(shouldRender, changed & 1)) {
                    TextComposables.text(StringResources_androidKt.stringResource(StringResourceIds3.map_poi_availability_title, composer, 0), TextStyle2.TEXT_SMALL, null,
                            ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(composer, 6), 0L, 0L, null, null, 0L, 0, false, 0, 0,
                            false, composer, 48, 0, 65524);
                    // Fixed 8-unit vertical gap between the title and the badge row.
                    SpacerKt.Spacer(SizeModifiers.height(modifier, 8.0F), composer, 0);
                    Modifier fillWidth = SizeModifiers.fillMaxWidth;
                    // Row policy spreads the badges evenly across the width and centres them
                    // vertically.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceEvenly(), Alignment.Companion.getCenterVertically(), composer, 54);
                    // Folds the 64-bit composite key hash into an int, which is the form stored on
                    // the node.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillWidth);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = UiNodeSetters.constructor;
                    // Opens the row node; startReusableNode must be paired with the endNode
                    // further down, or the composer's group structure breaks.
                    composer.startReusableNode();
                    // On first composition a fresh node is built from the constructor; on
                    // recomposition the existing node is reused in place.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, composition locals, key hash and modifier are written onto
                    // the node before any child is emitted, so the badges are laid out by this
                    // row.
                    Updater.set(composer, UiNodeSetters.setMeasurePolicy, rowPolicy);
                    Updater.set(composer, UiNodeSetters.setLocalMap, localMap);
                    Updater.setHash(composer, hashCode, UiNodeSetters.setKeyHash);
                    Updater.init(composer, UiNodeSetters.assertion);
                    Updater.set(composer, UiNodeSetters.setModifier, materialized);
                    // The loop sits in its own replace group so a changed item count replaces this
                    // group alone; it is closed before endNode to keep the nesting order.
                    composer.startReplaceGroup(-555704152);
                    for (CategoryAvailabilityDto dto : (Iterable<CategoryAvailabilityDto>) items) {
                        // Weight 1 with fill true gives every badge an equal share of the row;
                        // with four items each takes a quarter of the width.
                        BikeSharingComposablesKt.showCountBadge(dto.getAvailability(), dto.getName(), androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), composer, 0);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    // Nothing changed, so the previously emitted content for this group is kept as
                    // is.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer observer = (Composer) first;
                int changed = (Integer) second;
                boolean shouldRender = (changed & 3) != 2;
                int skipFlag = changed & 1;
                Composer composer = observer;
                if (composer.shouldExecute(shouldRender, changed & 1)) {
                    // No layout node is opened in this case, so the header, spacers and rows
                    // become children of whatever layout invokes the lambda.
                    CarSharingComposables.header(composer, 0);
                    SpacerKt.Spacer(SizeModifiers.height(modifier, 16.0F), composer, 0);
                    // Keyed group around the variable-length loop, closed before the trailing
                    // spacer.
                    composer.startReplaceGroup(-501704190);
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        CarSharingComposables.categoryRow((CarSharingCategoryAvailabilityDto) iterator.next(), composer, 0);
                    }
                    composer.endReplaceGroup();
                    // The 12-unit trailing gap is emitted even when the list is empty, so the
                    // header is still followed by 16 plus 12 units of space.
                    SpacerKt.Spacer(SizeModifiers.height(modifier, 12.0F), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer observer = (Composer) first;
                int changed = (Integer) second;
                boolean shouldRender = (changed & 3) != 2;
                Composer composer = observer;
                if (composer.shouldExecute(shouldRender, changed & 1)) {
                    Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
                    Alignment.Horizontal start = Alignment.Companion.getStart();
                    // Outer column: title above the item list, top-aligned and start-aligned with
                    // no spacing between children.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier.Companion baseModifier = Modifier.Companion;
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, baseModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = UiNodeSetters.constructor;
                    // First of two nested reusable nodes; the outer column opened here is closed
                    // by the second endNode at the end of this case.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                    Updater.set(composer, setMeasurePolicy, columnPolicy);
                    Function2 setLocalMap = UiNodeSetters.setLocalMap;
                    Updater.set(composer, setLocalMap, localMap);
                    Integer boxedHash = hashCode;
                    Function2 setKeyHash = UiNodeSetters.setKeyHash;
                    Updater.setHash(composer, boxedHash, setKeyHash);
                    Function1 applyNode = UiNodeSetters.assertion;
                    Updater.init(composer, applyNode);
                    Function2 setModifier = UiNodeSetters.setModifier;
                    Updater.set(composer, setModifier, materialized);
                    String title = StringResources_androidKt.stringResource(StringResourceIds3.label_capacity_parkandrail, composer, 0);
                    TextStyle2 textStyle = TextStyle2.TEXT_SMALL;
                    long titleColor = ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(composer, 6);
                    // Title is the first child of the outer column; the padding modifier sets its
                    // spacing from the list that follows.
                    TextComposables.text(title, textStyle, Paddings.padding(baseModifier, 0.0F, 0.0F, 0.0F, 8.0F, 7), titleColor, 0L, 0L, null, null, 0L, 0,
                            false, 0, 0, false, composer, 432, 0, 65520);
                    // Inner column places each row 8 units apart, so three rows give two 8-unit
                    // gaps.
                    MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(8.0F), start, composer, 6);
                    int listHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap listLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier listMaterialized = ComposedModifierKt.materializeModifier(composer, baseModifier);
                    // Second node, nested inside the outer column, that holds only the item rows;
                    // it reuses the constructor and setters taken for the outer node.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setMeasurePolicy, listPolicy);
                    Updater.set(composer, setLocalMap, listLocalMap);
                    // Key hash and init are applied in one call here, where the outer node used
                    // separate setHash and init calls.
                    Updater.setKeyHashAndInit(listHash, composer, setKeyHash, composer, applyNode);
                    Updater.set(composer, setModifier, listMaterialized);
                    // Replace group around the loop, ended before both endNode calls so groups and
                    // nodes close in reverse order of opening.
                    composer.startReplaceGroup(-746349530);
                    for (CapacitiesDto dto : (List<CapacitiesDto>) items) {
                        // Amount is turned into text with String.valueOf, so an amount of 120
                        // shows as "120"; the middle argument is left null for every row.
                        ParkRailComposables.PricingModelRow(dto.getCategoryDisplay(), null, String.valueOf(dto.getAmount()), composer, 48);
                    }
                    composer.endReplaceGroup();
                    // Closes the inner list column first, then the outer column; swapping or
                    // dropping either call would leave the node tree unbalanced.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer observer = (Composer) first;
                int changed = (Integer) second;
                boolean shouldRender = (changed & 3) != 2;
                int skipFlag = changed & 1;
                Composer composer = observer;
                if (composer.shouldExecute(shouldRender, changed & 1)) {
                    Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
                    Alignment.Horizontal start = Alignment.Companion.getStart();
                    // Same outer column layout as case 6, but with the opening-hours title and
                    // hours rows.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier.Companion baseModifier = Modifier.Companion;
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, baseModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = UiNodeSetters.constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                    Updater.set(composer, setMeasurePolicy, columnPolicy);
                    Function2 setLocalMap = UiNodeSetters.setLocalMap;
                    Updater.set(composer, setLocalMap, localMap);
                    Integer boxedHash = hashCode;
                    Function2 setKeyHash = UiNodeSetters.setKeyHash;
                    Updater.setHash(composer, boxedHash, setKeyHash);
                    Function1 applyNode = UiNodeSetters.assertion;
                    Updater.init(composer, applyNode);
                    Function2 setModifier = UiNodeSetters.setModifier;
                    Updater.set(composer, setModifier, materialized);
                    String title = StringResources_androidKt.stringResource(StringResourceIds3.map_poi_parkandrail_opening_hours, composer, 0);
                    TextStyle2 textStyle = TextStyle2.TEXT_SMALL;
                    long titleColor = ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(composer, 6);
                    TextComposables.text(title, textStyle, Paddings.padding(baseModifier, 0.0F, 0.0F, 0.0F, 8.0F, 7), titleColor, 0L, 0L, null, null, 0L, 0,
                            false, 0, 0, false, composer, 432, 0, 65520);
                    // Inner column with 8-unit spacing between the day rows.
                    MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(8.0F), start, composer, 6);
                    int listHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap listLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier listMaterialized = ComposedModifierKt.materializeModifier(composer, baseModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setMeasurePolicy, listPolicy);
                    Updater.set(composer, setLocalMap, listLocalMap);
                    // Combined key hash and init for the inner node, matching case 6.
                    Updater.setKeyHashAndInit(listHash, composer, setKeyHash, composer, applyNode);
                    Updater.set(composer, setModifier, listMaterialized);
                    // Distinct group key keeps this loop's group separate from the one in case 6.
                    composer.startReplaceGroup(-123579558);
                    for (HoursEntryDto dto : (List<HoursEntryDto>) items) {
                        // Only the first time string of each day is shown; CollectionsKt.first
                        // throws NoSuchElementException when a day's time list is empty, which
                        // aborts the rest of the rows.
                        ParkRailComposables.PricingModelRow(dto.getDay(), null, CollectionsKt.first(dto.getTime()), composer, 48);
                    }
                    composer.endReplaceGroup();
                    // Inner node closed before the outer one, in reverse order of opening.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
                // The other kinds (1: the P+R occupancy pager, 3-5: the invoice lists, the string search; built by
                // no file of the build or the whole set) stand in ListContentLambdaLibrary.
                throw new IllegalStateException("ListContentLambda kind " + kind + " is in ListContentLambdaLibrary");
        }
    }
}
