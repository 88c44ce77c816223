package com.cyletec;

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

public abstract class MapPoiComposables {

    public static void PoiSheet(
            ValueSource3 mapState,
            ValueSource3 selectedPoi,
            ValueSource3 userClearedSelection,
            MapHolder mapHolder,
            Observer4 composer,
            int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Y(-1208063128);

        int i2 = changed | (composerImpl.g(false) ? 32 : 16);
        if (composerImpl.f(mapState)) {
            i2 |= 256;
        } else {
            i2 |= 128;
        }
        if (composerImpl.f(selectedPoi)) {
            i2 |= 2048;
        } else {
            i2 |= 1024;
        }
        if (composerImpl.f(userClearedSelection)) {
            i2 |= 16384;
        } else {
            i2 |= 8192;
        }
        if (composerImpl.f(mapHolder)) {
            i2 |= 131072;
        } else {
            i2 |= 65536;
        }
        if (composerImpl.O(i2 & 1, (74899 & i2) != 74898)) {
            Context context = (Context) composerImpl.j(AndroidLocals.localContext);
            float bottomSheetHeight = TypeFactory2.dimension(composerImpl, DimenResources2.fancy_tablayout_height);
            Object offsetValue = composerImpl.L();
            if (offsetValue == Defaults9.CONFIG) {
                offsetValue = androidx.compose.runtime.d.i(new DpValue(0.0F));
                composerImpl.g0(offsetValue);
            }
            WritableValue offset = (WritableValue) offsetValue;
            Object midAnchorDistanceValue = composerImpl.L();
            if (midAnchorDistanceValue == Defaults9.CONFIG) {
                midAnchorDistanceValue = androidx.compose.runtime.d.i(new DpValue(0.0F));
                composerImpl.g0(midAnchorDistanceValue);
            }
            WritableValue midAnchorDistancePx = (WritableValue) midAnchorDistanceValue;
            Object selectionHeightValue = composerImpl.L();
            if (selectionHeightValue == Defaults9.CONFIG) {
                selectionHeightValue = androidx.compose.runtime.d.i(new SelectionHeight(new DpValue(0.0F)));
                composerImpl.g0(selectionHeightValue);
            }
            WritableValue selectionHeightState = (WritableValue) selectionHeightValue;
            PoiSelection sel = (PoiSelection) selectedPoi.getValue();
            MapPoi selectedPoiValue = sel != null ? sel.poi() : null;
            boolean sheetVisible = selectedPoiValue != null;
            MapPoiType poiType = selectedPoiValue != null ? selectedPoiValue.type : null;
            boolean isParkingOrSharing = selectedPoiValue != null && selectedPoiValue.isParkingOrSharing();
            boolean isPark = poiType instanceof MapPoiType.Poi.ParkAndRail;
            boolean isCarPark = poiType instanceof MapPoiType.Poi.CarParking;
            Object halfExpandedValue = composerImpl.L();
            if (halfExpandedValue == Defaults9.CONFIG) {
                halfExpandedValue = new SheetAnchor("halfExpanded", new MapPoiFunction(bottomSheetHeight, offset, midAnchorDistancePx, selectionHeightState));
                composerImpl.g0(halfExpandedValue);
            }
            SheetAnchor halfExpanded = (SheetAnchor) halfExpandedValue;
            boolean isParkingOrSharingValue = composerImpl.g(isParkingOrSharing);
            Object collapsedValue = composerImpl.L();
            if (isParkingOrSharingValue || collapsedValue == Defaults9.CONFIG) {
                collapsedValue = new SheetAnchor("collapsed", new CollapsedAnchorOffset(bottomSheetHeight, offset));
                composerImpl.g0(collapsedValue);
            }
            SheetAnchor collapsed = (SheetAnchor) collapsedValue;
            List anchors = CollectionsKt.listOf(SheetAnchor.HIDDEN, collapsed, halfExpanded, SheetAnchor.EXPANDED);
            SheetAnchor.EXPANDED.getClass();
            TweenAnimation animationSpec = WorkManagerUtils.createTweenSpec$default(0, 0, null, 7);
            Object settleValue = composerImpl.L();
            if (settleValue == Defaults9.CONFIG) {
                settleValue = new AnchorLambda(6);
                composerImpl.g0(settleValue);
            }
            Function1 settleValueCallback = (Function1) settleValue;
            DecaySpec density = DecaySpecs.remember(composerImpl);
            Object positionalThreshold = composerImpl.L();
            if (positionalThreshold == Defaults9.CONFIG) {
                positionalThreshold = new IntProvider(3);
                composerImpl.g0(positionalThreshold);
            }
            Function0 positionalThresholdCallback = (Function0) positionalThreshold;
            Object velocityThreshold = composerImpl.L();
            if (velocityThreshold == Defaults9.CONFIG) {
                velocityThreshold = new AnchorLambda(7);
                composerImpl.g0(velocityThreshold);
            }
            Function1 velocityThresholdCallback = (Function1) velocityThreshold;
            ScreenDensity configuration = (ScreenDensity) composerImpl.j(UiLocals.density);
            Object scopeValue = composerImpl.L();
            if (scopeValue == Defaults9.CONFIG) {
                scopeValue = Effects.createScope(composerImpl);
                composerImpl.g0(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            Object[] inputs = new Object[0];
            boolean pressedInteractionValue = composerImpl.f(configuration) | composerImpl.f(positionalThresholdCallback);
            Object positionalThresholdValue = composerImpl.L();
            if (pressedInteractionValue || positionalThresholdValue == Defaults9.CONFIG) {
                positionalThresholdValue = new ScaledThresholdProvider(configuration, positionalThresholdCallback, 1);
                composerImpl.g0(positionalThresholdValue);
            }
            Function0 positionalThreshold2 = (Function0) positionalThresholdValue;
            boolean cancelableValue = composerImpl.f(configuration) | composerImpl.f(velocityThresholdCallback);
            Object cancelableThresholdValue = composerImpl.L();
            if (cancelableValue || cancelableThresholdValue == Defaults9.CONFIG) {
                cancelableThresholdValue = new ScaledThresholdFunction(configuration, velocityThresholdCallback, 1);
                composerImpl.g0(cancelableThresholdValue);
            }
            Function1 cancelableThreshold = (Function1) cancelableThresholdValue;
            SaverLambda saverLambda = new SaverLambda((byte) 0, 2);
            DecaySpec decaySpec = density;
            Function1 positionSettleCallback = settleValueCallback;
            DetentSelector detentSelector = new DetentSelector(anchors, scope, animationSpec, positionalThreshold2, cancelableThreshold, decaySpec, positionSettleCallback);
            GoalVariableHolder saver = PearlCordMapper.create(new CallbackDispatcher(saverLambda, 20), new SwitchCallback(detentSelector, 29));

            boolean anchorsKeyValue = composerImpl.h(anchors) | composerImpl.h(scope) | composerImpl.h(animationSpec) | composerImpl.f(configuration) | composerImpl.f(positionalThresholdCallback) | composerImpl.f(velocityThresholdCallback) | composerImpl.h(decaySpec) | composerImpl.f(positionSettleCallback);
            Object stateFactory = composerImpl.L();
            if (anchorsKeyValue || stateFactory == Defaults9.CONFIG) {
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
                composerImpl.g0(stateFactory);
            }
            NodeState state = (NodeState) Saveables.remember(inputs, saver, (Function0) stateFactory, composerImpl, 0);
            boolean sheetVisibleValue = composerImpl.g(sheetVisible) | composerImpl.h(state);
            Object visibilityEffect = composerImpl.L();
            if (sheetVisibleValue || visibilityEffect == Defaults9.CONFIG) {
                visibilityEffect = new SheetVisibilityEffect(sheetVisible, state, halfExpanded, selectionHeightState, null);
                composerImpl.g0(visibilityEffect);
            }
            Effects.launch(composerImpl, (Function2) visibilityEffect, selectedPoiValue);

            SelectionHeight selectionHeight = (SelectionHeight) selectionHeightState.getValue();
            boolean onVehicleScreenValue = composerImpl.g(isParkingOrSharing);
            int mapHolderFlags = i2 & 458752;
            boolean heightEffectChanged = onVehicleScreenValue | (mapHolderFlags == 131072) | composerImpl.h(context);
            Object heightEffect = composerImpl.L();
            if (heightEffectChanged || heightEffect == Defaults9.CONFIG) {
                heightEffect = new SelectionHeightEffect(isParkingOrSharing, mapHolder, context, selectionHeightState, offset, null);
                composerImpl.g0(heightEffect);
            }
            Effects.launch(composerImpl, (Function2) heightEffect, selectionHeight);

            SheetAnchor anchor = state.currentAnchor();

            boolean inFlightValueChanged = composerImpl.h(state) | (mapHolderFlags == 131072);
            Object anchorEffect = composerImpl.L();
            if (inFlightValueChanged || anchorEffect == Defaults9.CONFIG) {
                anchorEffect = new SuspendUiAction(state, mapHolder, null, 29);
                composerImpl.g0(anchorEffect);
            }
            Effects.launch(composerImpl, (Function2) anchorEffect, anchor);

            if (selectedPoiValue == null) {
                ComposerRecord restartScope = composerImpl.r();
                if (restartScope != null) {
                    restartScope.updateBlock = new PressKeyAction(mapState, selectedPoi, userClearedSelection, mapHolder, changed, 0);
                    return;
                }
                return;
            }
            if (poiType == null) {
                ComposerRecord restartScope = composerImpl.r();
                if (restartScope != null) {
                    restartScope.updateBlock = new PressKeyAction(mapState, selectedPoi, userClearedSelection, mapHolder, changed, 1);
                    return;
                }
                return;
            }
            CornerShape shape = Shapes.rounded();
            Modifier2 applyPaddingAllDefaults = CommonUtilsKt.applyPaddingAllDefaults(ModifierCompanion.INSTANCE, 0f, 8f, 0f, 0f, 13);
            long color = ThemeColor.WHITE_OR_CHARCOAL.asColor_WaAFU9c(composerImpl, 6);
            Modifier2 requiredSizeIn = Clips.clip(Backgrounds.background(Shadows.shadow(applyPaddingAllDefaults, 8f, shape, Colors.copyWithAlpha(0.7f, Colors.BASE_COLOR), 8), color, shape), shape).then(FillModifiers.FILL_MAX_WIDTH);
            DBUtil.render(state, requiredSizeIn, false, null, 0L, 0L, null, ComposableLambdas.remember(-36629676, new MapPoiPopupContent(selectedPoiValue, poiType, isParkingOrSharing, false, mapState, userClearedSelection, bottomSheetHeight, mapHolder, offset, context, midAnchorDistancePx), composerImpl), composerImpl, 12582912);
        } else {
            composerImpl.R();
        }
        ComposerRecord restartScope = composerImpl.r();
        if (restartScope == null) {
            return;
        }
        restartScope.updateBlock = new PressKeyAction(mapState, selectedPoi, userClearedSelection, mapHolder, changed, 2);
    }

    public static void PoiIconLayout(ValueSource3 poi, MapPoiType poiType, float topPadding, Function0 onCrowdLevelClicked, Observer4 composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Y(1277914749);
        int i4 = i | (composerImpl.f(poi) ? 4 : 2) | (composerImpl.f(poiType) ? 32 : 16);
        if (composerImpl.c(topPadding)) {
            i4 |= 256;
        } else {
            i4 |= 128;
        }
        if (composerImpl.h(onCrowdLevelClicked)) {
            i4 |= 2048;
        } else {
            i4 |= 1024;
        }
        if (composerImpl.O(i4 & 1, (i4 & 1171) != 1170)) {
            Modifier2 size = FillModifiers.sized(FillModifiers.FILL_MAX_WIDTH, topPadding, 1);
            BoxMeasurePolicy boxMeasurePolicy = Boxes.measurePolicy(Alignments.BOTTOM_LEFT, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            LocalValueMap compositionLocalMap = composerImpl.l();
            Modifier2 composedModifierValue = ModifierMaterializer.materialize(composerImpl, size);
            UiNodeType.COMPANION.getClass();
            NodeConstructor constructor = SharedConstants.journeyStyle;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.j0();
            }
            NodeUpdater.set(composerImpl, SharedConstants.tertiaryStyle, boxMeasurePolicy);
            NodeUpdater.set(composerImpl, SharedConstants.secondaryStyle, compositionLocalMap);
            NodeUpdater.setHash(composerImpl, compositeKeyHash, SharedConstants.quaternaryStyle);
            NodeUpdater.apply(composerImpl, SharedConstants.defaultStyle);
            NodeUpdater.set(composerImpl, SharedConstants.primaryStyle, composedModifierValue);
            ContentTransitions.animate(poi.getValue(), null, null, null, null, null, ComposableLambdas.remember(1520569184, new PoiIconContent(poiType, onCrowdLevelClicked), composerImpl), composerImpl, 1572864, 62);
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        ComposerRecord restartScope = composerImpl.r();
        if (restartScope == null) {
            return;
        }
        restartScope.updateBlock = new MapPoiFunction(poi, poiType, topPadding, onCrowdLevelClicked, i);
    }

    public static void PoiDetails(PoiDto poiDto, MapPoiType poiType, Observer4 composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Y(2091072784);
        int i2 = i;
        if ((i & 6) == 0) {
            i2 |= ((i & 8) == 0 ? composerImpl.f(poiDto) : composerImpl.h(poiDto)) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= ((64 & i & 64) == 0 ? composerImpl.f(poiType) : composerImpl.h(poiType)) ? 32 : 16;
        }
        if (composerImpl.O(i2 & 1, (i2 & 19) != 18)) {
            Modifier2 modifierFillMaxWidth = FillModifiers.FILL_MAX_WIDTH;
            Modifier2 applyPaddingAllDefaults = CommonUtilsKt.applyPaddingAllDefaults(modifierFillMaxWidth, 0.0f, 2.0f, 0.0f, 0.0f, 13);
            Modifier2 applySymmetricPaddingDefaults = CommonUtilsKt.applySymmetricPaddingDefaults(applyPaddingAllDefaults, 8f, 0.0f, 2);
            BoxMeasurePolicy boxMeasurePolicy = Boxes.measurePolicy(Alignments.BOTTOM_LEFT, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            LocalValueMap compositionLocalMap = composerImpl.l();
            Modifier2 composedModifierValue = ModifierMaterializer.materialize(composerImpl, applySymmetricPaddingDefaults);
            UiNodeType.COMPANION.getClass();
            NodeConstructor constructor = SharedConstants.journeyStyle;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.j0();
            }
            NodeUpdater.set(composerImpl, SharedConstants.tertiaryStyle, boxMeasurePolicy);
            NodeUpdater.set(composerImpl, SharedConstants.secondaryStyle, compositionLocalMap);
            NodeUpdater.setHash(composerImpl, compositeKeyHash, SharedConstants.quaternaryStyle);
            NodeUpdater.apply(composerImpl, SharedConstants.defaultStyle);
            NodeUpdater.set(composerImpl, SharedConstants.primaryStyle, composedModifierValue);
            if (poiDto instanceof PoiDto.BikeParking) {
                composerImpl.X(809702489);
                PoiDto.BikeParking poiDto2 = (PoiDto.BikeParking) poiDto;
                BikeParkingComposables.content(
                        poiDto2,
                        poiType,
                        composerImpl,
                        (i2 & 112) | (PoiDto.$stable | (i2 & 14)));
                composerImpl.p(false);
            } else {
                if (poiDto instanceof PoiDto.BikeSharing) {
                    composerImpl.X(809704537);
                    PoiDto.BikeSharing bikeSharing = (PoiDto.BikeSharing) poiDto;
                    BikeSharingComposablesKt.content(bikeSharing, poiType, composerImpl, (i2 & 112) | (PoiDto.$stable | (i2 & 14)));
                    composerImpl.p(false);
                } else {
                    if (poiDto instanceof PoiDto.CarSharing) {
                        composerImpl.X(809706552);
                        PoiDto.CarSharing carSharing = (PoiDto.CarSharing) poiDto;
                        CarSharingComposables.content(carSharing, poiType, composerImpl, (i2 & 112) | (PoiDto.$stable | (i2 & 14)));
                        composerImpl.p(false);
                    } else {
                        if (poiDto instanceof PoiDto.ParkRail) {
                            composerImpl.X(-668831811);
                            Context context = (Context) composerImpl.j(AndroidLocals.localContext);
                            AccessibilityUtils.check(context);
                            composerImpl.X(-668599404);
                            PoiDto.ParkRail parkRail = (PoiDto.ParkRail) poiDto;
                            ParkRailComposables.content(parkRail, poiType, composerImpl, ((i2 << 3) & 896) | ((PoiDto.$stable << 3) | 6 | ((i2 << 3) & 112)));
                            composerImpl.p(false);
                            composerImpl.p(false);
                        } else {
                            if (poiDto instanceof PoiDto.OnDemand) {
                                composerImpl.X(809720022);
                                PoiDto.OnDemand onDemand = (PoiDto.OnDemand) poiDto;
                                OnDemandComposables.content(onDemand, poiType, composerImpl, (i2 & 112) | (PoiDto.$stable | (i2 & 14)));
                                composerImpl.p(false);
                            } else {
                                if (poiDto instanceof PoiDto.Insa) {
                                    composerImpl.X(809721746);
                                    PoiDto.Insa insa = (PoiDto.Insa) poiDto;
                                    PoiInsaComposable.content(insa, poiType, composerImpl, (i2 & 112) | (PoiDto.$stable | (i2 & 14)));
                                    composerImpl.p(false);
                                } else {
                                    if (poiDto instanceof PoiDto.Osm) {
                                        composerImpl.X(809723313);
                                        PoiDto.Osm osm = (PoiDto.Osm) poiDto;
                                        OsmComposables.content(osm, poiType, composerImpl, (i2 & 112) | (PoiDto.$stable | (i2 & 14)));
                                        composerImpl.p(false);
                                    } else {
                                        if (poiDto instanceof PoiDto.Generic) {
                                            composerImpl.X(809724981);
                                            PoiDto.Generic generic = (PoiDto.Generic) poiDto;
                                            GenericPoiComposables.content(generic, poiType, composerImpl, (i2 & 112) | (PoiDto.$stable | (i2 & 14)));
                                            composerImpl.p(false);
                                        } else {
                                            composerImpl.X(809701921);
                                            composerImpl.p(false);
                                            Assertions.unreachable();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        ComposerRecord restartScope = composerImpl.r();
        if (restartScope == null) {
            return;
        }
        restartScope.updateBlock = new PoiComposableLambda(poiDto, poiType, i, 0);
    }
}
