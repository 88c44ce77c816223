package com.cyletec;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoi;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.room.util.DBUtil;
import kotlin.collections.CollectionsKt;

/**
 * The map POI sheet and the POI icon layout of MapPoiComposables, moved here as they stand: the
 * sheet of another version of the map tab (over MapHolder, SheetAnchor, DpValue, SelectionHeight and
 * the popup content MapPoiPopupContent, which stand nowhere or only for it) that no file of the tree
 * calls; the icon layout is called only by that popup content and its own restart lambda
 * (MapPoiFunction). Out of the build; MapPoiComposables keeps PoiDetails, which the map tab's
 * bottom sheet (TimetableBottomSheet) draws.
 */
final class MapPoiComposablesLibrary {

    private MapPoiComposablesLibrary() {
    }

    public static void PoiSheet(
            State mapState,
            State selectedPoi,
            State userClearedSelection,
            MapHolder mapHolder,
            Composer composer,
            int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1208063128);

        int i2 = changed | (composerImpl.changed(false) ? 32 : 16);
        if (composerImpl.changed(mapState)) {
            i2 |= 256;
        } else {
            i2 |= 128;
        }
        if (composerImpl.changed(selectedPoi)) {
            i2 |= 2048;
        } else {
            i2 |= 1024;
        }
        if (composerImpl.changed(userClearedSelection)) {
            i2 |= 16384;
        } else {
            i2 |= 8192;
        }
        if (composerImpl.changed(mapHolder)) {
            i2 |= 131072;
        } else {
            i2 |= 65536;
        }
        if (composerImpl.shouldExecute((74899 & i2) != 74898, i2 & 1)) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            float bottomSheetHeight = TypeFactory2.dimension(composerImpl, DimenResources2.fancy_tablayout_height);
            Object offsetValue = composerImpl.rememberedValue();
            if (offsetValue == Composer.Companion.getEmpty()) {
                offsetValue = SnapshotStateKt.mutableStateOf(new DpValue(0.0F), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(offsetValue);
            }
            MutableState offset = (MutableState) offsetValue;
            Object midAnchorDistanceValue = composerImpl.rememberedValue();
            if (midAnchorDistanceValue == Composer.Companion.getEmpty()) {
                midAnchorDistanceValue = SnapshotStateKt.mutableStateOf(new DpValue(0.0F), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(midAnchorDistanceValue);
            }
            MutableState midAnchorDistancePx = (MutableState) midAnchorDistanceValue;
            Object selectionHeightValue = composerImpl.rememberedValue();
            if (selectionHeightValue == Composer.Companion.getEmpty()) {
                selectionHeightValue = SnapshotStateKt.mutableStateOf(new SelectionHeight(new DpValue(0.0F)), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(selectionHeightValue);
            }
            MutableState selectionHeightState = (MutableState) selectionHeightValue;
            PoiSelection sel = (PoiSelection) selectedPoi.getValue();
            MapPoi selectedPoiValue = sel != null ? sel.poi() : null;
            boolean sheetVisible = selectedPoiValue != null;
            MapPoiType poiType = selectedPoiValue != null ? selectedPoiValue.type : null;
            boolean isParkingOrSharing = selectedPoiValue != null && selectedPoiValue.isParkingOrSharing();
            boolean isPark = poiType instanceof MapPoiType.Poi.ParkAndRail;
            boolean isCarPark = poiType instanceof MapPoiType.Poi.CarParking;
            Object halfExpandedValue = composerImpl.rememberedValue();
            if (halfExpandedValue == Composer.Companion.getEmpty()) {
                halfExpandedValue = new SheetAnchor("halfExpanded", new MapPoiFunction(bottomSheetHeight, offset, midAnchorDistancePx, selectionHeightState));
                composerImpl.updateRememberedValue(halfExpandedValue);
            }
            SheetAnchor halfExpanded = (SheetAnchor) halfExpandedValue;
            boolean isParkingOrSharingValue = composerImpl.changed(isParkingOrSharing);
            Object collapsedValue = composerImpl.rememberedValue();
            if (isParkingOrSharingValue || collapsedValue == Composer.Companion.getEmpty()) {
                collapsedValue = new SheetAnchor("collapsed", new CollapsedAnchorOffset(bottomSheetHeight, offset));
                composerImpl.updateRememberedValue(collapsedValue);
            }
            SheetAnchor collapsed = (SheetAnchor) collapsedValue;
            List anchors = CollectionsKt.listOf(SheetAnchor.HIDDEN, collapsed, halfExpanded, SheetAnchor.EXPANDED);
            SheetAnchor.EXPANDED.getClass();
            androidx.compose.animation.core.TweenSpec animationSpec = androidx.compose.animation.core.AnimationSpecKt.tween(300, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing());
            Object settleValue = composerImpl.rememberedValue();
            if (settleValue == Composer.Companion.getEmpty()) {
                settleValue = new AnchorLambda(6);
                composerImpl.updateRememberedValue(settleValue);
            }
            Function1 settleValueCallback = (Function1) settleValue;
            DecaySpec density = DecaySpecs.remember(composerImpl);
            Object positionalThreshold = composerImpl.rememberedValue();
            if (positionalThreshold == Composer.Companion.getEmpty()) {
                positionalThreshold = new IntProvider(3);
                composerImpl.updateRememberedValue(positionalThreshold);
            }
            Function0 positionalThresholdCallback = (Function0) positionalThreshold;
            Object velocityThreshold = composerImpl.rememberedValue();
            if (velocityThreshold == Composer.Companion.getEmpty()) {
                velocityThreshold = new AnchorLambda(7);
                composerImpl.updateRememberedValue(velocityThreshold);
            }
            Function1 velocityThresholdCallback = (Function1) velocityThreshold;
            Density configuration = (Density) composerImpl.consume(UiLocals.density);
            Object scopeValue = composerImpl.rememberedValue();
            if (scopeValue == Composer.Companion.getEmpty()) {
                scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            Object[] inputs = new Object[0];
            boolean pressedInteractionValue = composerImpl.changed(configuration) | composerImpl.changed(positionalThresholdCallback);
            Object positionalThresholdValue = composerImpl.rememberedValue();
            if (pressedInteractionValue || positionalThresholdValue == Composer.Companion.getEmpty()) {
                positionalThresholdValue = new ScaledThresholdProvider(configuration, positionalThresholdCallback, 1);
                composerImpl.updateRememberedValue(positionalThresholdValue);
            }
            Function0 positionalThreshold2 = (Function0) positionalThresholdValue;
            boolean cancelableValue = composerImpl.changed(configuration) | composerImpl.changed(velocityThresholdCallback);
            Object cancelableThresholdValue = composerImpl.rememberedValue();
            if (cancelableValue || cancelableThresholdValue == Composer.Companion.getEmpty()) {
                cancelableThresholdValue = new ScaledThresholdFunction(configuration, velocityThresholdCallback, 1);
                composerImpl.updateRememberedValue(cancelableThresholdValue);
            }
            Function1 cancelableThreshold = (Function1) cancelableThresholdValue;
            SaverLambda saverLambda = new SaverLambda((byte) 0, 2);
            DecaySpec decaySpec = density;
            Function1 positionSettleCallback = settleValueCallback;
            DetentSelector detentSelector = new DetentSelector(anchors, scope, animationSpec, positionalThreshold2, cancelableThreshold, decaySpec, positionSettleCallback);
            GoalVariableHolder saver = PearlCordMapper.create(new CallbackDispatcher(saverLambda, 20), new SwitchCallback(detentSelector, 29));

            boolean anchorsKeyValue = composerImpl.changedInstance(anchors) | composerImpl.changedInstance(scope) | composerImpl.changedInstance(animationSpec) | composerImpl.changed(configuration) | composerImpl.changed(positionalThresholdCallback) | composerImpl.changed(velocityThresholdCallback) | composerImpl.changedInstance(decaySpec) | composerImpl.changed(positionSettleCallback);
            Object stateFactory = composerImpl.rememberedValue();
            if (anchorsKeyValue || stateFactory == Composer.Companion.getEmpty()) {
                stateFactory = new AnchorStateFactory(
                        SheetAnchor.EXPANDED,
                        anchors,
                        scope,
                        animationSpec,
                        decaySpec,
                        positionSettleCallback,
                        configuration,
                        positionalThresholdCallback,
                        velocityThresholdCallback);
                composerImpl.updateRememberedValue(stateFactory);
            }
            NodeState state = (NodeState) Saveables.remember(inputs, saver, (Function0) stateFactory, composerImpl, 0);
            boolean sheetVisibleValue = composerImpl.changed(sheetVisible) | composerImpl.changedInstance(state);
            Object visibilityEffect = composerImpl.rememberedValue();
            if (sheetVisibleValue || visibilityEffect == Composer.Companion.getEmpty()) {
                visibilityEffect = new SheetVisibilityEffect(sheetVisible, state, halfExpanded, selectionHeightState, null);
                composerImpl.updateRememberedValue(visibilityEffect);
            }
            EffectsKt.LaunchedEffect(selectedPoiValue, (Function2) visibilityEffect, composerImpl, 0);

            SelectionHeight selectionHeight = (SelectionHeight) selectionHeightState.getValue();
            boolean onVehicleScreenValue = composerImpl.changed(isParkingOrSharing);
            int mapHolderFlags = i2 & 458752;
            boolean heightEffectChanged = onVehicleScreenValue | (mapHolderFlags == 131072) | composerImpl.changedInstance(context);
            Object heightEffect = composerImpl.rememberedValue();
            if (heightEffectChanged || heightEffect == Composer.Companion.getEmpty()) {
                heightEffect = new SelectionHeightEffect(isParkingOrSharing, mapHolder, context, selectionHeightState, offset, null);
                composerImpl.updateRememberedValue(heightEffect);
            }
            EffectsKt.LaunchedEffect(selectionHeight, (Function2) heightEffect, composerImpl, 0);

            SheetAnchor anchor = state.currentAnchor();

            boolean inFlightValueChanged = composerImpl.changedInstance(state) | (mapHolderFlags == 131072);
            Object anchorEffect = composerImpl.rememberedValue();
            if (inFlightValueChanged || anchorEffect == Composer.Companion.getEmpty()) {
                anchorEffect = new SuspendUiAction(state, mapHolder, null, 29);
                composerImpl.updateRememberedValue(anchorEffect);
            }
            EffectsKt.LaunchedEffect(anchor, (Function2) anchorEffect, composerImpl, 0);

            if (selectedPoiValue == null) {
                ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateScope(new PressKeyAction(mapState, selectedPoi, userClearedSelection, mapHolder, changed, 0));
                    return;
                }
                return;
            }
            if (poiType == null) {
                ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateScope(new PressKeyAction(mapState, selectedPoi, userClearedSelection, mapHolder, changed, 1));
                    return;
                }
                return;
            }
            CornerShape shape = Shapes.rounded();
            Modifier applyPaddingAllDefaults = Paddings.padding(Modifier.Companion, 0f, 8f, 0f, 0f, 13);
            long color = ThemeColor.WHITE_OR_CHARCOAL.asColor_WaAFU9c(composerImpl, 6);
            Modifier requiredSizeIn = Clips.clip(Backgrounds.background(Shadows.shadow(applyPaddingAllDefaults, 8f, shape, Colors.copyWithAlpha(0.7f, Colors.BASE_COLOR), 8), color, shape), shape).then(SizeModifiers.fillMaxWidth);
            DBUtil.render(state, requiredSizeIn, false, null, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(-36629676, true, new MapPoiPopupContent(selectedPoiValue, poiType, isParkingOrSharing, false, mapState, userClearedSelection, bottomSheetHeight, mapHolder, offset, context, midAnchorDistancePx), composerImpl, 54), composerImpl, 12582912);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        restartScope.updateScope(new PressKeyAction(mapState, selectedPoi, userClearedSelection, mapHolder, changed, 2));
    }

    public static void PoiIconLayout(State poi, MapPoiType poiType, float topPadding, Function0 onCrowdLevelClicked, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1277914749);
        int i4 = i | (composerImpl.changed(poi) ? 4 : 2) | (composerImpl.changed(poiType) ? 32 : 16);
        if (composerImpl.changed(topPadding)) {
            i4 |= 256;
        } else {
            i4 |= 128;
        }
        if (composerImpl.changedInstance(onCrowdLevelClicked)) {
            i4 |= 2048;
        } else {
            i4 |= 1024;
        }
        if (composerImpl.shouldExecute((i4 & 1171) != 1170, i4 & 1)) {
            Modifier size = FillModifiers.sized(SizeModifiers.fillMaxWidth, topPadding, 1);
            MeasurePolicy boxMeasurePolicy = Boxes.measurePolicy(Alignment.Companion.getBottomStart(), false);
            int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier composedModifierValue = ComposedModifierKt.materializeModifier(composerImpl, size);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = UiNodeSetters.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, UiNodeSetters.setMeasurePolicy, boxMeasurePolicy);
            Updater.set(composerImpl, UiNodeSetters.setLocalMap, compositionLocalMap);
            Updater.setHash(composerImpl, compositeKeyHash, UiNodeSetters.setKeyHash);
            Updater.init(composerImpl, UiNodeSetters.assertion);
            Updater.set(composerImpl, UiNodeSetters.setModifier, composedModifierValue);
            ContentTransitions.animate(poi.getValue(), null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(1520569184, true, new PoiIconContent(poiType, onCrowdLevelClicked), composerImpl, 54), composerImpl, 1572864, 62);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        restartScope.updateScope(new MapPoiFunction(poi, poiType, topPadding, onCrowdLevelClicked, i));
    }
}
