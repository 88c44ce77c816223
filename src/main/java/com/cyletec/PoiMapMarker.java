package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;

import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PoiMapMarker implements Function2 {
    public final LayoutTracker stop;
    public final ScrollCallbacks viewModel;
    public final boolean cloudy;
    public final boolean hasParking;
    public final boolean parkAndRide;
    public final boolean bookable;
    public final String title;
    public final MapPoiType poiType;
    public final ValueSource3 labelText;
    public final ValueSource3 parkingState;

    public PoiMapMarker(LayoutTracker stop, ScrollCallbacks viewModel, boolean cloudy, boolean hasParking, boolean parkAndRide, boolean bookable, String title, MapPoiType poiType, ValueSource3 labelText, ValueSource3 parkingState) {
        this.stop = stop;
        this.viewModel = viewModel;
        this.cloudy = cloudy;
        this.hasParking = hasParking;
        this.parkAndRide = parkAndRide;
        this.bookable = bookable;
        this.title = title;
        this.poiType = poiType;
        this.labelText = labelText;
        this.parkingState = parkingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer uiComposer = (UiComposer) obj;
        int changedFlags = (Integer) obj2;
        boolean shouldRun = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        if (composer.shouldExecute(forceFlag, shouldRun)) {
            // outer column
            VerticalArrangement columnTop = Arrangements.columnTop;
            HorizontalAlignment start = Alignments.start;
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(columnTop, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
            NodeFactory nodeConstructor = UiNodeOps.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            Updaters.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = UiNodeOps.setLocalMap;
            Updaters.set(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
            Updaters.setIfChanged(composer, keyHashValue, setKeyHash);
            NodeUpdater applyHook = UiNodeOps.applyHook;
            Updaters.apply(composer, applyHook);
            NodeSetter setModifier = UiNodeOps.setModifier;
            Updaters.set(composer, setModifier, materialized);

            LayoutTracker stop = this.stop;
            boolean stopChanged = composer.changedObject(stop);
            ScrollCallbacks viewModel = this.viewModel;
            boolean callbackChanged = stopChanged | composer.changedInstance(viewModel);
            Object sizeCallback = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (callbackChanged || sizeCallback == empty) {
                sizeCallback = new PanelCallback(2, stop, viewModel);
                composer.updateRememberedValue(sizeCallback);
            }

            // content column
            UiModifier contentModifier = Paddings.padding(LayoutModifiers.withCallback(modifier, (Callback1) sizeCallback), 16.0F, 2.0F, 16.0F, 16.0F);
            ColumnPolicy contentPolicy = ColumnLayout.measurePolicy(columnTop, start, composer, 0);
            int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap contentLocalMap = composer.currentLocalMap();
            UiModifier contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, contentPolicy);
            Updaters.set(composer, setLocalMap, contentLocalMap);
            ComposeHelpers.applyKeyHash(contentKeyHash, composer, setKeyHash, composer, applyHook);
            Updaters.set(composer, setModifier, contentMaterialized);

            // drag handle
            BoxAlignment center = Alignments.center;
            FillModifier fillWidth = SizeModifiers.FILL_WIDTH;
            BoxPolicy boxPolicy = BoxLayout.measurePolicy(center, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap boxLocalMap = composer.currentLocalMap();
            UiModifier boxMaterialized = ModifierMaterializer.materialize(composer, fillWidth);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, boxPolicy);
            Updaters.set(composer, setLocalMap, boxLocalMap);
            ComposeHelpers.applyKeyHash(boxKeyHash, composer, setKeyHash, composer, applyHook);
            Updaters.set(composer, setModifier, boxMaterialized);
            RoundedShape handleShape = ShapeFactory.rounded(2.0F);
            long handleColor = ThemeColor.CEMENT_OR_ANTHRACITE.asColor_WaAFU9c(composer, 6);
            Surfaces.draw(SizeModifiers.width(SizeModifiers.height(Paddings.paddingDefault(modifier, 0.0F, 10.0F, 0.0F, 0.0F, 13), 4.0F), 32.0F), handleShape, handleColor, 0L, 0.0F,
                    SurfaceDefaults.DEFAULT, composer, 12582918, 120);
            composer.end(true);

            // header row
            HorizontalArrangement rowStart = Arrangements.rowStart;
            VerticalAlignment rowTop = Alignments.top;
            RowPolicy headerPolicy = RowLayout.measurePolicy(rowStart, rowTop, composer, 0);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap headerLocalMap = composer.currentLocalMap();
            UiModifier headerMaterialized = ModifierMaterializer.materialize(composer, modifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, headerPolicy);
            Updaters.set(composer, setLocalMap, headerLocalMap);
            ComposeHelpers.applyKeyHash(headerKeyHash, composer, setKeyHash, composer, applyHook);
            Updaters.set(composer, setModifier, headerMaterialized);

            UiModifier titleColumnModifier = WeightModifiers.weight(Paddings.paddingDefault(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13));
            ColumnPolicy titlePolicy = ColumnLayout.measurePolicy(columnTop, start, composer, 0);
            int titleKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap titleLocalMap = composer.currentLocalMap();
            UiModifier titleMaterialized = ModifierMaterializer.materialize(composer, titleColumnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, titlePolicy);
            Updaters.set(composer, setLocalMap, titleLocalMap);
            ComposeHelpers.applyKeyHash(titleKeyHash, composer, setKeyHash, composer, applyHook);
            Updaters.set(composer, setModifier, titleMaterialized);
            TextStyleType titleStyle = TextStyleType.TEXT_BOLD_LARGE;
            UiModifier titleModifier = TestTags.tag(modifier, "title", composer);
            TextViews.text(this.title, titleStyle, titleModifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composer, 48, 0, 65528);
            MapPoiTypeCompanion poiTypeCompanion = MapPoiType.Companion;
            ComposeContent.poiTypeBadge(this.poiType, composer, 0);
            composer.end(true);

            UiModifier closeModifier = TestTags.tag(modifier, "close", composer);
            boolean closeChanged = composer.changedInstance(viewModel);
            Object closeAction = composer.rememberedValue();
            if (closeChanged || closeAction == empty) {
                closeAction = new FunctionRef(0, viewModel, ScrollCallbacks.class, "onClose", "onClose()V", 0, 7);
                composer.updateRememberedValue(closeAction);
            }
            UiComponents.closeButton(closeModifier, (Action0) (FunctionHandle) closeAction, composer, 0);
            composer.end(true);

            // distance row
            RowPolicy distancePolicy = RowLayout.measurePolicy(rowStart, Alignments.centerVertically, composer, 48);
            int distanceKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap distanceLocalMap = composer.currentLocalMap();
            UiModifier distanceMaterialized = ModifierMaterializer.materialize(composer, modifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, distancePolicy);
            Updaters.set(composer, setLocalMap, distanceLocalMap);
            ComposeHelpers.applyKeyHash(distanceKeyHash, composer, setKeyHash, composer, applyHook);
            Updaters.set(composer, setModifier, distanceMaterialized);
            String distance = (String) this.labelText.getValue();
            if (distance == null) {
                composer.startReplaceGroup(1629278317);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1629278318);
                TextViews.text(ComposeHelpers.concat(StringResources.stringResource(composer, StringResourceIds3.label_distance), ":"), TextStyleType.TEXT_MEDIUM, null, 0L, 0L, 0L, null, null, 0L, 0,
                        false, 0, 0, false, composer, 48, 0, 65532);
                TextViews.text(distance, TextStyleType.TEXT_BOLD_MEDIUM, Paddings.paddingDefault(TestTags.tag(modifier, "distance", composer), 4.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L,
                        0L, null, null, 0L, 0, false, 0, 0, false, composer, 48, 0, 65528);
                composer.end(false);
            }
            boolean hasParking = this.hasParking;
            boolean parkAndRide = this.parkAndRide;
            boolean bookable = this.bookable;
            if (hasParking) {
                composer.startReplaceGroup(1629636926);
                if (!parkAndRide && !bookable) {
                    composer.startReplaceGroup(1629686681);
                    Spacers.spacer(composer, WeightModifiers.weight(modifier));
                    boolean actionChanged = composer.changedInstance(viewModel);
                    Object action = composer.rememberedValue();
                    if (actionChanged || action == empty) {
                        action = new LambdaRef(viewModel, 1);
                        composer.updateRememberedValue(action);
                    }
                    ComposeContent.DestinationButton(false, (Action0) action, null, composer, 6);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1629900023);
                    composer.end(false);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(1629906967);
                composer.end(false);
            }
            composer.end(true);
            if (hasParking) {
                composer.startReplaceGroup(-49506823);
                if (parkAndRide) {
                    composer.startReplaceGroup(-49521269);
                    boolean firstChanged = composer.changedInstance(viewModel);
                    Object firstAction = composer.rememberedValue();
                    if (firstChanged || firstAction == empty) {
                        firstAction = new LambdaRef(viewModel, 2);
                        composer.updateRememberedValue(firstAction);
                    }
                    Action0 first = (Action0) firstAction;
                    boolean secondChanged = composer.changedInstance(viewModel);
                    Object secondAction = composer.rememberedValue();
                    if (secondChanged || secondAction == empty) {
                        secondAction = new LambdaRef(viewModel, 3);
                        composer.updateRememberedValue(secondAction);
                    }
                    AnimationCopy.show(first, (Action0) secondAction, composer, 0);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-49360782);
                    composer.end(false);
                }
                if (bookable) {
                    composer.startReplaceGroup(-49301386);
                    UiModifier bookingModifier = Paddings.paddingDefault(modifier, 0.0F, 14.0F, 0.0F, 0.0F, 13);
                    RowPolicy bookingPolicy = RowLayout.measurePolicy(new SpacedBy(8.0F, true, new SpacingAlignment((byte) 0, 1)), rowTop, composer, 6);
                    int bookingKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap bookingLocalMap = composer.currentLocalMap();
                    UiModifier bookingMaterialized = ModifierMaterializer.materialize(composer, bookingModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(composer, setMeasurePolicy, bookingPolicy);
                    Updaters.set(composer, setLocalMap, bookingLocalMap);
                    ComposeHelpers.applyKeyHash(bookingKeyHash, composer, setKeyHash, composer, applyHook);
                    Updaters.set(composer, setModifier, bookingMaterialized);
                    DepartureTableState departureTableState = (DepartureTableState) this.parkingState.getValue();
                    LoadableState bookingState;
                    if (!(departureTableState instanceof DepartureTableLoading) && departureTableState != null) {
                        Object data = departureTableState.getData();
                        PoiDto.ParkRail parkRail;
                        if (data instanceof PoiDto.ParkRail) {
                            parkRail = (PoiDto.ParkRail) data;
                        } else {
                            parkRail = null;
                        }
                        if ((parkRail != null ? parkRail.getParkingFacilityId() : null) != null) {
                            bookingState = LoadableState.Bookable;
                        } else {
                            bookingState = LoadableState.NotBookable;
                        }
                    } else {
                        bookingState = LoadableState.Loading;
                    }
                    boolean isBookable = bookingState == LoadableState.Bookable;
                    EnterSpec fadeIn = Transitions.fadeIn(null, 3);
                    Map emptyMap = EmptyMaps.EMPTY;
                    SpringConfig spring = AnimationSpecs.spring(1, new IntSizeValue(4294967297L));
                    Alignment2D expandAnchor = Alignment2D.EXPAND_ANCHOR;
                    ExpandLambda expand = new ExpandLambda(2, expandAnchor);
                    AnimatedVisibilityComposables.animatedVisibility(isBookable, null, fadeIn.plus(new EnterSpec(new TransitionParams(null, new SizeChange(expand, spring), null, null, null, 125))),
                            Transitions.fadeOut(null, 3), null, ComposableLambdas.lambda(2077860601, new ContentLambda(viewModel, 2), composer), composer, 1600518);
                    boolean isLoading = bookingState == LoadableState.Loading;
                    boolean loadingChanged = composer.changedInstance(viewModel);
                    Object loadingAction = composer.rememberedValue();
                    if (loadingChanged || loadingAction == empty) {
                        loadingAction = new LambdaRef(viewModel, 4);
                        composer.updateRememberedValue(loadingAction);
                    }
                    ComposeContent.DestinationButton(isLoading, (Action0) loadingAction, null, composer, 0);
                    composer.end(true);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-48228910);
                    composer.end(false);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(-48221966);
                composer.end(false);
            }
            composer.end(true);
            if (this.cloudy) {
                composer.startReplaceGroup(1875353742);
                Dividers.divider(null, 1.0F, ThemeColor.CLOUD_OR_IRON.asColor_WaAFU9c(composer, 6), composer, 48, 1);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1875440232);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
