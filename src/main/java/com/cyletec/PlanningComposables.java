/*
 * Compose functions that emit a rotated circular chevron, a stacked hours-or-days toggle and a
 * duration selector sit next to plain helpers that copy a uri's content into a file, turn minute
 * values into labelled tick fractions, pack fragment arguments, move a packed offset and clamp a
 * fraction into an array. Each composable opens a restart group and folds its parameter change
 * checks into a bit mask. When nothing changed it skips to the group end; otherwise it emits
 * layout nodes, and at the end it registers a lambda that reruns it with the same arguments.
 * DurationSelector passes both minute lists through buildTickLabels and keeps each result in a
 * remembered slot keyed on its list. Every start call on the composer has to be closed by its
 * matching end call, in reverse order of opening, in every branch.
 */
package com.cyletec;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.io.CloseableKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.draw.RotateKt;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel;


import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract only for setStep and applyTypeface; every other member is static and is called without
 * an instance.
 */
public abstract class PlanningComposables {

    /**
     * Emits a 24 dp circle with a shadow of 4, a 1 dp smoke border and a white_or_charcoal fill,
     * turned by f degrees, with a chevron icon picked from z and z2. z alone, with z2 false, draws
     * the same plain chevron as when both are false.
     */
    public static final void drawChevron(float f, boolean z, boolean z2, Composer composer, int i) {
        Composer startRestartGroup = composer;
        startRestartGroup.startRestartGroup(-582443191);
        // Two bits per parameter record whether the composer saw it change: f uses 4 or 2, z uses
        // 32 or 16, z2 uses 256 or 128, all merged with the caller's flags in i.
        int changed = (startRestartGroup.changed(f) ? 4 : 2) | i | (startRestartGroup.changed(z) ? 32 : 16) | (startRestartGroup.changed(z2) ? 256 : 128);
        // The body runs unless the masked bits read as all unchanged (146); shouldExecute also
        // gets bit 0 of the flags, which the restart lambda sets through i | 1.
        if (startRestartGroup.shouldExecute((changed & 147) != 146, changed & 1)) {
            RoundedCornerShape circleShape = RoundedShapes.circle;
            Modifier.Companion companion = Modifier.Companion;
            // The chain order is shadow, size 24, border, background, then rotate by f; reordering
            // these changes what the rotation and the shadow apply to.
            Modifier size = SizeModifiers.size(ShadowModifiers.shadow(companion, 4.0f, circleShape, 0L, 28), 24.0f);
            long smokeColor = ColorResources_androidKt.colorResource(ColorResources.smoke, startRestartGroup, 0);
            Brush borderBrush = SolidColorBrushes.solidColor(smokeColor);
            Modifier modifier = RotateKt.rotate(BackgroundModifiers.background(size.then(BorderModifiers.border(1.0f, borderBrush, circleShape)), ColorResources_androidKt.colorResource(ColorResources.white_or_charcoal, startRestartGroup, 0), circleShape), f);
            // The box policy centres its single icon child.
            MeasurePolicy rememberBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int hashCode = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap currentLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier rememberCachedValueWithKey = ComposedModifierKt.materializeModifier(startRestartGroup, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNodeValues.constructor;
            // On recomposition the layout node already in the slot table is reused, and a new one
            // is created only while inserting; the Updater calls then push the measure policy,
            // composition locals, key hash and modifier into it.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            Updater.set(startRestartGroup, ComposeUiNodeValues.setMeasurePolicy, rememberBoxMeasurePolicy);
            Updater.set(startRestartGroup, ComposeUiNodeValues.setResolvedCompositionLocals, currentLocalMap);
            Updater.setHash(startRestartGroup, hashCode, ComposeUiNodeValues.setCompositeKeyHash);
            Updater.init(startRestartGroup, ComposeUiNodeValues.nodeHook);
            Updater.set(startRestartGroup, ComposeUiNodeValues.setModifier, rememberCachedValueWithKey);
            // Three exclusive replace groups with distinct keys let the composer swap icons when z
            // or z2 flips. Example: z false and z2 true picks ic_chevron_right turned 180 degrees.
            if (z && z2) {
                startRestartGroup.startReplaceGroup(1554641478);
                TintedIcons.icon(PainterResources_androidKt.painterResource(DrawableResources2.ic_chevron_small_left_right, startRestartGroup, 0), null, null, 0L, startRestartGroup, 56, 12);
                startRestartGroup.endReplaceGroup();
            } else if (z2) {
                startRestartGroup.startReplaceGroup(1554644445);
                TintedIcons.icon(PainterResources_androidKt.painterResource(DrawableResources2.ic_chevron_right, startRestartGroup, 0), null, RotateKt.rotate(companion, 180.0f), 0L, startRestartGroup, 440, 8);
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(1554647675);
                TintedIcons.icon(PainterResources_androidKt.painterResource(DrawableResources2.ic_chevron_right, startRestartGroup, 0), null, null, 0L, startRestartGroup, 56, 12);
                startRestartGroup.endReplaceGroup();
            }
            // Closes the node opened by startReusableNode, after its icon child.
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup may return null; only a non-null scope gets the lambda that recomposes
        // with the same f, z and z2.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((restartComposer, restartForce) -> {
                drawChevron(f, z, z2, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Emits a column of two 124 by 62 boxes, hours above days, where z true marks hours as the
     * active choice. The first box shows the range i to i2 with the hour abbreviation and the
     * second shows num to num2, and a tap on the inactive box calls toggleOption.
     */
    public static final void HourDayToggle(boolean z, Function0 toggleOption, int i, int i2, Integer num, Integer num2, Composer composer, int i3) {
        Composer startRestartGroup = composer;
        startRestartGroup.startRestartGroup(-1146902652);
        // The parameter bit pairs start at 16 and 32 here, and each of the six parameters takes
        // the next pair up, so num2 ends at 1048576 or 524288; i3 supplies the caller's own flags.
        int changed = i3 | (startRestartGroup.changed(z) ? 32 : 16) | (startRestartGroup.changedInstance(toggleOption) ? 256 : 128) | (startRestartGroup.changed(i) ? 2048 : 1024) | (startRestartGroup.changed(i2) ? 16384 : 8192) | (startRestartGroup.changed(num) ? 131072 : 65536) | (startRestartGroup.changed(num2) ? 1048576 : 524288);
        if (startRestartGroup.shouldExecute((599185 & changed) != 599184, changed & 1)) {
            MeasurePolicy rememberLayoutPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(4.0f), Alignment.Companion.getStart(), startRestartGroup, 6);
            int hashCode = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap currentLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rememberCachedValueWithKey = ComposedModifierKt.materializeModifier(startRestartGroup, modifierCompanion);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNodeValues.constructor;
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNodeValues.setMeasurePolicy;
            Updater.set(startRestartGroup, setMeasurePolicy, rememberLayoutPolicy);
            Function2 setLocalMap = ComposeUiNodeValues.setResolvedCompositionLocals;
            Updater.set(startRestartGroup, setLocalMap, currentLocalMap);
            Function2 setKeyHash = ComposeUiNodeValues.setCompositeKeyHash;
            Updater.setHash(startRestartGroup, hashCode, setKeyHash);
            kotlin.jvm.functions.Function1 initNode = ComposeUiNodeValues.nodeHook;
            Updater.init(startRestartGroup, initNode);
            Function2 setModifier = ComposeUiNodeValues.setModifier;
            Updater.set(startRestartGroup, setModifier, rememberCachedValueWithKey);
            // The six colour picks below share one pattern: z chooses a resource inside its own
            // replace group, the colour is resolved inside that group, and endReplaceGroup closes
            // whichever branch ran. The active side gets a white_or_charcoal fill, a
            // granite_or_graphite border and black_or_white text; the other side gets
            // milk_or_black, silver_or_anthracite and granite_or_graphite.
            int hoursBackgroundRes;
            if (z) {
                startRestartGroup.startReplaceGroup(-1660632842);
                hoursBackgroundRes = ColorResources.white_or_charcoal;
            } else {
                startRestartGroup.startReplaceGroup(-1660631374);
                hoursBackgroundRes = ColorResources.milk_or_black;
            }
            long hoursBackgroundColor = ColorResources_androidKt.colorResource(hoursBackgroundRes, startRestartGroup, 0);
            // This call sits after the colour lookup so the lookup is recorded inside the branch's
            // group; both branches must reach it.
            startRestartGroup.endReplaceGroup();
            int daysBackgroundRes;
            if (z) {
                startRestartGroup.startReplaceGroup(-1660628686);
                daysBackgroundRes = ColorResources.milk_or_black;
            } else {
                startRestartGroup.startReplaceGroup(-1660627338);
                daysBackgroundRes = ColorResources.white_or_charcoal;
            }
            long daysBackgroundColor = ColorResources_androidKt.colorResource(daysBackgroundRes, startRestartGroup, 0);
            startRestartGroup.endReplaceGroup();
            int hoursBorderRes;
            if (z) {
                startRestartGroup.startReplaceGroup(-1660624712);
                hoursBorderRes = ColorResources.granite_or_graphite;
            } else {
                startRestartGroup.startReplaceGroup(-1660623175);
                hoursBorderRes = ColorResources.silver_or_anthracite;
            }
            long hoursBorderColor = ColorResources_androidKt.colorResource(hoursBorderRes, startRestartGroup, 0);
            startRestartGroup.endReplaceGroup();
            int daysBorderRes;
            if (z) {
                startRestartGroup.startReplaceGroup(-1660620391);
                daysBorderRes = ColorResources.silver_or_anthracite;
            } else {
                startRestartGroup.startReplaceGroup(-1660618824);
                daysBorderRes = ColorResources.granite_or_graphite;
            }
            long daysBorderColor = ColorResources_androidKt.colorResource(daysBorderRes, startRestartGroup, 0);
            startRestartGroup.endReplaceGroup();
            int hoursTextRes;
            if (z) {
                startRestartGroup.startReplaceGroup(-1660616301);
                hoursTextRes = ColorResources.black_or_white;
            } else {
                startRestartGroup.startReplaceGroup(-1660614920);
                hoursTextRes = ColorResources.granite_or_graphite;
            }
            long hoursTextColor = ColorResources_androidKt.colorResource(hoursTextRes, startRestartGroup, 0);
            startRestartGroup.endReplaceGroup();
            int daysTextRes;
            if (z) {
                startRestartGroup.startReplaceGroup(-1660612328);
                daysTextRes = ColorResources.granite_or_graphite;
            } else {
                startRestartGroup.startReplaceGroup(-1660610797);
                daysTextRes = ColorResources.black_or_white;
            }
            long daysTextColor = ColorResources_androidKt.colorResource(daysTextRes, startRestartGroup, 0);
            startRestartGroup.endReplaceGroup();
            // shape and shape2 use the same four values in swapped positions, so the hours and
            // days outlines mirror each other.
            RoundedCornerShape shape = RoundedShapes.rounded(62.0f, 62.0f, 4.0f, 4.0f);
            RoundedCornerShape shape2 = RoundedShapes.rounded(4.0f, 4.0f, 62.0f, 62.0f);
            Brush hoursBorderBrush = SolidColorBrushes.solidColor(hoursBorderColor);
            // The box is clickable only when z is false, so while hours is already active a tap on
            // it does nothing and only the days box reacts.
            Modifier hoursToggle = ClickableModifiers.clickable(ClipKt.clip(BorderModifiers.border(1.0f, hoursBorderBrush, shape), shape), !z, ClickableModifiers.role(2), toggleOption);
            Shape rectangleShape = RectangleShapeKt.getRectangleShape();
            // The background is drawn with a rectangle shape after the clip, so the fill takes the
            // rounded outline from the clip; the test tag lets UI tests find this box.
            Modifier testTag = TestTagModifiers.testTag(SizeModifiers.height(SizeModifiers.width(BackgroundModifiers.background(hoursToggle, hoursBackgroundColor, rectangleShape), 124.0f), 62.0f), "park_and_rail_offer_toggle_hours", startRestartGroup);
            // Bottom-centre alignment here and top-centre alignment for the days box place both
            // labels toward the edge the two boxes share.
            MeasurePolicy rememberBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getBottomCenter(), false);
            int hashCode2 = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap currentLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier rememberCachedValueWithKey2 = ComposedModifierKt.materializeModifier(startRestartGroup, testTag);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            Updater.set(startRestartGroup, setMeasurePolicy, rememberBoxMeasurePolicy);
            Updater.set(startRestartGroup, setLocalMap, currentLocalMap2);
            // Sets the composite key hash and runs the init hook in one call, the same work that
            // setHash and init did separately for the outer column.
            Updater.setKeyHashAndInit(hashCode2, startRestartGroup, setKeyHash, startRestartGroup, initNode);
            Updater.set(startRestartGroup, setModifier, rememberCachedValueWithKey2);
            Modifier hoursPadding = Paddings.padding(modifierCompanion, 0.0f, 0.0f, 0.0f, 8.0f, 7);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            MeasurePolicy rememberLayoutPolicy2 = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, startRestartGroup, 48);
            int hashCode3 = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap currentLocalMap3 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier rememberCachedValueWithKey3 = ComposedModifierKt.materializeModifier(startRestartGroup, hoursPadding);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            Updater.set(startRestartGroup, setMeasurePolicy, rememberLayoutPolicy2);
            Updater.set(startRestartGroup, setLocalMap, currentLocalMap3);
            Updater.setKeyHashAndInit(hashCode3, startRestartGroup, setKeyHash, startRestartGroup, initNode);
            Updater.set(startRestartGroup, setModifier, rememberCachedValueWithKey3);
            String hoursTitle = StringResources_androidKt.stringResource(ch.sbb.mobile.android.vnext.R.string.accessibility_hour_plural, startRestartGroup, 0);
            TextStyle2 boldStyle = TextStyle2.TEXT_BOLD_SMALL;
            TextComposables.text(hoursTitle, boldStyle, null, hoursTextColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, startRestartGroup, 48, 0, 65524);
            // Example: i 1 and i2 24 give "1 - 24 " followed by the label_hour_abbreviated text.
            String hoursRange = i + " - " + i2 + " " + StringResources_androidKt.stringResource(ch.sbb.mobile.android.vnext.R.string.label_hour_abbreviated, startRestartGroup, 0);
            TextStyle2 smallStyle = TextStyle2.TEXT_X_SMALL;
            TextComposables.text(hoursRange, smallStyle, null, hoursTextColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, startRestartGroup, 48, 0, 65524);
            // The first call closes the hours column and the second the hours box; the outer
            // column stays open for the days box.
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            Brush daysBorderBrush = SolidColorBrushes.solidColor(daysBorderColor);
            // Built like the hours box but with the mirrored shape, the days colours and clickable
            // only when z is true, so both boxes share toggleOption but exactly one of them
            // accepts taps at a time.
            Modifier testTag2 = TestTagModifiers.testTag(SizeModifiers.height(SizeModifiers.width(BackgroundModifiers.background(ClickableModifiers.clickable(ClipKt.clip(BorderModifiers.border(1.0f, daysBorderBrush, shape2), shape2), z, ClickableModifiers.role(2), toggleOption), daysBackgroundColor, rectangleShape), 124.0f), 62.0f), "park_and_rail_offer_toggle_days", startRestartGroup);
            MeasurePolicy rememberBoxMeasurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopCenter(), false);
            int hashCode4 = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap currentLocalMap4 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier rememberCachedValueWithKey4 = ComposedModifierKt.materializeModifier(startRestartGroup, testTag2);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            Updater.set(startRestartGroup, setMeasurePolicy, rememberBoxMeasurePolicy2);
            Updater.set(startRestartGroup, setLocalMap, currentLocalMap4);
            Updater.setKeyHashAndInit(hashCode4, startRestartGroup, setKeyHash, startRestartGroup, initNode);
            Updater.set(startRestartGroup, setModifier, rememberCachedValueWithKey4);
            Modifier daysPadding = Paddings.padding(modifierCompanion, 0.0f, 8.0f, 0.0f, 0.0f, 13);
            MeasurePolicy rememberLayoutPolicy3 = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, startRestartGroup, 48);
            int hashCode5 = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap currentLocalMap5 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier rememberCachedValueWithKey5 = ComposedModifierKt.materializeModifier(startRestartGroup, daysPadding);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            Updater.set(startRestartGroup, setMeasurePolicy, rememberLayoutPolicy3);
            Updater.set(startRestartGroup, setLocalMap, currentLocalMap5);
            Updater.setKeyHashAndInit(hashCode5, startRestartGroup, setKeyHash, startRestartGroup, initNode);
            Updater.set(startRestartGroup, setModifier, rememberCachedValueWithKey5);
            TextComposables.text(StringResources_androidKt.stringResource(ch.sbb.mobile.android.vnext.R.string.accessibility_day_plural, startRestartGroup, 0), boldStyle, null, daysTextColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, startRestartGroup, 48, 0, 65524);
            String daysLabel = StringResources_androidKt.stringResource(ch.sbb.mobile.android.vnext.R.string.accessibility_day_plural, startRestartGroup, 0);
            // num and num2 are joined by string concatenation, so a null Integer appears as the
            // text null.
            TextComposables.text(num + " - " + num2 + " " + daysLabel, smallStyle, null, daysTextColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, startRestartGroup, 48, 0, 65524);
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            // Closes the outer column opened at the start, after both boxes.
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final int iFinal = i;
            final int i2Final = i2;
            endRestartGroup.updateScope((restartComposer, restartForce) -> {
                // Reruns with the same arguments, with bit 0 added to the caller's flags.
                HourDayToggle(z, toggleOption, iFinal, i2Final, num, num2, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Picks list (z true) or list2 as the current minute scale, clamps i into that scale's
     * first-to-last range and derives its fraction of the last value. Both lists are turned into
     * tick labels once each and cached, and the current scale's labels are then selected. Haptic
     * feedback, density and context are read from composition locals at the same point.
     */
    public static final void DurationSelector(List<Integer> list, List<Integer> list2, boolean z, int i, Function1 onMinutesChange, Composer composer, int i2) {
        Composer startRestartGroup = composer;
        startRestartGroup.startRestartGroup(880569275);
        int changed = i2 | (startRestartGroup.changedInstance(list) ? 32 : 16) | (startRestartGroup.changedInstance(list2) ? 256 : 128) | (startRestartGroup.changed(z) ? 2048 : 1024) | (startRestartGroup.changed(i) ? 16384 : 8192) | (startRestartGroup.changedInstance(onMinutesChange) ? 131072 : 65536);
        if (startRestartGroup.shouldExecute((74897 & changed) != 74896, changed & 1)) {
            // z picks list, otherwise list2; everything below works on this choice.
            List<Integer> list3 = z ? list : list2;
            // An empty scale has no last value to clamp against, so the group is closed here, the
            // restart lambda is still registered, and nothing is emitted.
            if (list3.isEmpty()) {
                ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope((restartComposer, restartForce) -> {
                        DurationSelector(list, list2, z, i, onMinutesChange, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                        return Unit.INSTANCE;
                    });
                    return;
                }
                return;
            }
            // The scale is read as ascending, with last as the maximum and first as the minimum;
            // coerceIn throws IllegalArgumentException when the first value exceeds the last.
            // Example: on [60, 120, 180], i 200 clamps to 180 and i 30 clamps to 60.
            int intValue = ((Number) CollectionsKt.last(list3)).intValue();
            Integer num = CollectionsKt.firstOrNull(list3);
            int clamp = RangesKt.coerceIn(i, num != null ? num.intValue() : 0, intValue);
            // The clamp and the fraction are wrapped in State so that longer-lived lambdas read
            // the newest values without being recreated.
            State clamp2 = SnapshotStateKt.rememberUpdatedState(clamp, startRestartGroup, 0);
            // This is a fraction of the scale's last value, not of its span: on [60, 120, 180],
            // clamp 60 gives 0.333 and clamp 180 gives 1.0.
            float f = (float) clamp / intValue;
            State clamp3 = SnapshotStateKt.rememberUpdatedState(f, startRestartGroup, 0);
            // Context is needed below, where buildTickLabels resolves its string resources.
            HapticFeedback indexCallback = startRestartGroup.consume(CompositionLocalsKt.getLocalHapticFeedback());
            Density density = startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            Context context = startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Labels for list are rebuilt only when list changed or on the first pass, when the
            // slot still holds the Empty marker; otherwise the remembered list is reused. Example:
            // list [60, 120] builds labels with 120 as the scale maximum.
            boolean listChanged = startRestartGroup.changed(list);
            Object rememberedValue = startRestartGroup.rememberedValue();
            Object emptyList = CollectionsKt.emptyList();
            Object empty = Composer.Companion.getEmpty();
            if (listChanged || rememberedValue == empty) {
                rememberedValue = list.isEmpty() ? emptyList : buildTickLabels(context, true, list, ((Number) CollectionsKt.last(list)).intValue());
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            List list4 = (List) rememberedValue;
            // list2 gets the same caching in the next slot; the two remember blocks must keep this
            // order because slots are matched by position.
            boolean list2Changed = startRestartGroup.changed(list2);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (list2Changed || rememberedValue2 == empty) {
                rememberedValue2 = list2.isEmpty() ? emptyList : buildTickLabels(context, false, list2, ((Number) CollectionsKt.last(list2)).intValue());
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            List list5 = (List) rememberedValue2;
            // Labels of the scale chosen by z.
            List list6 = z ? list4 : list5;
            // (the dial itself stood here: BoxWithConstraints(testTag "park_and_rail_offer_rodli") over OfferBarsContent(list6,
            // density, list4, list5, f, list3, intValue, clamp, clamp3, clamp2, indexCallback, onMinutesChange), the drawn
            // duration dial with its tick labels, haptics and onMinutesChange; OfferBarsContent stands in no version and
            // nothing tells how it draws or is dragged. The start and end rows below it still set the duration.)
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup2 = startRestartGroup.endRestartGroup();
        if (endRestartGroup2 != null) {
            endRestartGroup2.updateScope((restartComposer, restartForce) -> {
                DurationSelector(list, list2, z, i, onMinutesChange, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /** Copies the content behind the uri into the file, unless the uri already points at that file. */
    public static void copyUriToFile(Context context, Uri uri, File file) {
        try {
            // Parent directories are created first; mkdirs returns false without throwing when
            // they already exist, and its result is ignored.
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            // When the uri names the target file itself the method returns, because opening a
            // FileOutputStream on the target empties it before anything could be read from it. The
            // check compares path strings and requires that file to exist.
            if (Intrinsics.areEqual(uri.getScheme(), "file")) {
                String path = uri.getPath();
                if (path != null) {
                    File file2 = new File(path);
                    if (file2.exists() && Intrinsics.areEqual(file2.getPath(), file.getPath())) {
                        return;
                    }
                }
            }
            // A null stream from the resolver skips the copy, and no output file is opened.
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            if (openInputStream != null) {
                try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    // Copies in 8192-byte chunks; read returns -1 at the end of the stream, which
                    // the <= 0 test stops on.
                    byte[] bArr = new byte[8192];
                    while (true) {
                        int read = openInputStream.read(bArr);
                        if (read <= 0) {
                            break;
                        }
                        fileOutputStream.write(bArr, 0, read);
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(fileOutputStream, e);
                    }
                }
                // Reached only after the loop ends normally; the catch path closes the stream
                // itself.
                fileOutputStream.close();
                } finally {
                    // Once opened, the input stream is closed on every path, including failures
                    // inside the copy.
                    openInputStream.close();
                }
            }
        } catch (Throwable throwable) {
            // Rethrows anything, checked IOException included, without wrapping and without a
            // throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Turns each minute value in list into a label paired with its fraction of i, keeping only
     * whole hours when z is true and only whole days otherwise. Example: z true, list [120, 150,
     * 180] and i 180 yield the label_at_least text for 2 plus the hour abbreviation at 0.667, skip
     * 150, and yield "3 " plus the abbreviation at 1.0.
     */
    public static final ArrayList buildTickLabels(Context context, boolean z, List<Integer> list, int i) {
        ArrayList arrayList = new ArrayList<>();
        int i2 = 0;
        for (Object obj : list) {
            int i3 = i2 + 1;
            Pair levelGroup = null;
            // Guards the running index against wrapping past Integer.MAX_VALUE; throwIndexOverflow
            // throws, so the throw null after it is never reached.
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            int intValue = ((Number) obj).intValue();
            // i is the caller's maximum, so a value equal to it gives 1.0.
            float f = (float) intValue / i;
            String string;
            if (z) {
                int hours = intValue / 60;
                // Only the first entry gets the at-least wording, and only when it is above one
                // hour; a first entry of 60 reads "1 " plus the abbreviation.
                if (hours > 1 && i2 == 0) {
                    string = context.getString(ch.sbb.mobile.android.vnext.R.string.label_at_least, String.valueOf(hours)) + " "
                            + context.getString(ch.sbb.mobile.android.vnext.R.string.label_hour_abbreviated);
                } else {
                    string = hours + " " + context.getString(ch.sbb.mobile.android.vnext.R.string.label_hour_abbreviated);
                }
            } else {
                // Whole days come from integer division, so 2000 minutes gives 1. 2880 gives 2 and
                // the plural string, while 0 and 1 both use the singular.
                int days = intValue / 1440;
                if (days > 1) {
                    string = days + " " + context.getString(ch.sbb.mobile.android.vnext.R.string.accessibility_day_plural);
                } else {
                    string = days + " " + context.getString(ch.sbb.mobile.android.vnext.R.string.accessibility_day_singular);
                }
            }
            // only whole hours (or whole days) get a label
            if (z && intValue % 60 == 0) {
                levelGroup = new Pair(string, Float.valueOf(f));
            } else if (!z && intValue % 1440 == 0) {
                levelGroup = new Pair(string, Float.valueOf(f));
            }
            // Values that are not whole units produce no pair, so the result can be shorter than
            // list.
            if (levelGroup != null) {
                arrayList.add(levelGroup);
            }
            i2 = i3;
        }
        return arrayList;
    }

    /**
     * Builds the fragment with four arguments: the request code, numberPlateModel, the existing
     * plates and the login flag, each under a key string that readers of the arguments must match.
     */
    public static NumberPlateDetailFragment2 newInstance(String str, NumberPlateModel numberPlateModel, List<NumberPlateModel> list, boolean z) {
        NumberPlateDetailFragment2 numberPlateDetailFragment2 = new NumberPlateDetailFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("ARG_REQUEST_CODE", str);
        bundle.putParcelable("ARG_NUMBER_PLATE_DETAIL", numberPlateModel);
        // Copies list into a new ArrayList, since putParcelableArrayList accepts only an
        // ArrayList.
        bundle.putParcelableArrayList("ARG_EXISTING_NUMBER_PLATES", new ArrayList<>(list));
        bundle.putBoolean("ARG_IS_LOGGED_IN", z);
        numberPlateDetailFragment2.setArguments(bundle);
        return numberPlateDetailFragment2;
    }

    /** Moves the packed offset by the distance f in the direction of the angle f2 (degrees, 0 pointing up). */
    public static final long rotateOffset(float f, float f2, long j) {
        // f2 is in degrees; sin drives the x change and cos the y change.
        double radians = Math.toRadians(f2);
        // The packed long holds x's float bits in its upper 32 bits and y's in the lower 32.
        float x = Float.intBitsToFloat((int) (j >> 32));
        float newX = (float) Math.sin(radians) * f + x;
        // y is reduced by f times cos, so at angle 0 the point moves toward smaller y. Example:
        // offset (10, 10) with f 5 gives about (15, 10) at angle 90 and (10, 5) at angle 0.
        float newY = Float.intBitsToFloat((int) (j & 4294967295L)) - f * (float) Math.cos(radians);
        // The low-32-bit mask keeps a negative y from sign-extending over the x half when the two
        // halves are OR-ed together.
        return (long) Float.floatToRawIntBits(newX) << 32 | Float.floatToRawIntBits(newY) & 4294967295L;
    }

    /** Stores f clamped to [0, 1], or NaN if it lies clearly outside that range; returns 1 if the stored value is valid. */
    public static final int clampAndStore(float f, float[] fArr, int i) {
        float m = 0.0f;
        // Written as !(f < 0) so that a NaN input passes through as NaN: every comparison with NaN
        // is false, including the tolerance test, so NaN is stored and 0 is returned.
        if (!(f < 0.0f)) {
            m = f;
        }
        if (m > 1.0f) {
            m = 1.0f;
        }
        // The tolerance allows rounding noise: 1.0000005 stores 1 and returns 1, while 1.1 or -0.2
        // store NaN and return 0.
        if (Math.abs(m - f) > 1.05E-6f) {
            m = Float.NaN;
        }
        // i must be a valid index of fArr; an index out of range throws
        // ArrayIndexOutOfBoundsException.
        fArr[i] = m;
        return !Float.isNaN(m) ? 1 : 0;
    }

    public abstract void setStep(int i);

    public abstract void applyTypeface(Typeface typeface, boolean z);

    /**
     * Generic erasure makes the cast a no-op, so the original throwable, checked or not, is thrown
     * as it is. The method never returns, and its RuntimeException return type lets callers write
     * throw sneakyThrow(...) to end a path.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
