/*
 * Compose content for a marker's detail panel, run with a Composer and a changed mask. It emits an
 * outer column holding a padded content column (drag handle, header row, distance row, optional
 * park-and-ride and booking sections) and an optional divider. Button actions and the size
 * callback are remembered in composer slots and rebuilt only when the stop or view model they
 * capture changes. The distance text and booking row read labelText and parkingState, so changes
 * to those states recompose this content. Each conditional branch opens its own replace group,
 * even when empty, to keep slot positions stable.
 */
package com.cyletec;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;

import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PoiMapMarker implements Function2 {
    public final LayoutTracker stop;
    public final ScrollCallbacks viewModel;
    /**
     * When true, a divider is drawn below the content column.
     */
    public final boolean cloudy;
    /**
     * Gates the distance-row button and both the park-and-ride and booking sections.
     */
    public final boolean hasParking;
    public final boolean parkAndRide;
    public final boolean bookable;
    public final String title;
    public final MapPoiType poiType;
    /**
     * State holding a nullable String; null hides the distance label and value.
     */
    public final State labelText;
    /**
     * State holding a DepartureTableState; null or DepartureTableLoading counts as loading.
     */
    public final State parkingState;

    public PoiMapMarker(LayoutTracker stop, ScrollCallbacks viewModel, boolean cloudy, boolean hasParking, boolean parkAndRide, boolean bookable, String title, MapPoiType poiType, State labelText, State parkingState) {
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

    /**
     * The composer matches nodes, groups and remembered values by position, so these calls must
     * keep their order and may vary only inside replace groups.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer uiComposer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        // Low two bits equal to 2 allow skipping: a mask of 2 gives shouldRun false, while 0 or 1
        // gives true; the low bit also goes in as forceFlag.
        boolean shouldRun = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        Composer composer = (Composer) uiComposer;
        if (composer.shouldExecute(shouldRun, forceFlag)) {
            // outer column
            Arrangement.Vertical columnTop = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnTop, start, composer, 0);
            // Composite key hash of this position, folded from long to int for the node.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 nodeConstructor = UiNodeOps.constructor;
            composer.startNode();
            // While inserting, as on first composition, a node is built from
            // UiNodeOps.constructor; otherwise the node already at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            Updaters.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = UiNodeOps.setLocalMap;
            Updaters.set(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = UiNodeOps.setCompositeKeyHash;
            // The key hash is written only when it differs from the stored one, and the apply hook
            // then runs on the node.
            Updaters.setIfChanged(composer, keyHashValue, setKeyHash);
            NodeUpdater applyHook = UiNodeOps.applyHook;
            Updaters.apply(composer, applyHook);
            Function2 setModifier = UiNodeOps.setModifier;
            Updaters.set(composer, setModifier, materialized);

            LayoutTracker stop = this.stop;
            // changed compares stop by equality and changedInstance compares viewModel by
            // identity; the non-short-circuit | makes both calls run so each records its value.
            boolean stopChanged = composer.changed(stop);
            ScrollCallbacks viewModel = this.viewModel;
            boolean callbackChanged = stopChanged | composer.changedInstance(viewModel);
            Object sizeCallback = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Empty means nothing is remembered yet; otherwise the cached PanelCallback is reused
            // until stop or viewModel changes.
            if (callbackChanged || sizeCallback == empty) {
                sizeCallback = new PanelCallback(2, stop, viewModel);
                composer.updateRememberedValue(sizeCallback);
            }

            // content column
            Modifier contentModifier = Paddings.padding(LayoutModifiers.withCallback(modifier, (Callback1) sizeCallback), 16.0F, 2.0F, 16.0F, 16.0F);
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(columnTop, start, composer, 0);
            int contentKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, contentPolicy);
            Updaters.set(composer, setLocalMap, contentLocalMap);
            // Hands the same key-hash setter and apply hook as the outer node to
            // Updater.setKeyHashAndInit.
            Updater.setKeyHashAndInit(contentKeyHash, composer, setKeyHash, composer, applyHook);
            Updaters.set(composer, setModifier, contentMaterialized);

            // drag handle
            Alignment center = Alignment.Companion.getCenter();
            Modifier fillWidth = SizeModifiers.FILL_WIDTH;
            // Box filling the width and centering the handle inside it.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, fillWidth);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, boxPolicy);
            Updaters.set(composer, setLocalMap, boxLocalMap);
            Updater.setKeyHashAndInit(boxKeyHash, composer, setKeyHash, composer, applyHook);
            Updaters.set(composer, setModifier, boxMaterialized);
            RoundedShape handleShape = ShapeFactory.rounded(2.0F);
            long handleColor = ThemeColor.CEMENT_OR_ANTHRACITE.asColor_WaAFU9c(composer, 6);
            // The handle is a 32 by 4 surface with a rounded shape of 2 and padding (0, 10, 0, 0),
            // colored by ThemeColor.CEMENT_OR_ANTHRACITE.
            Surfaces.draw(SizeModifiers.width(SizeModifiers.height(Paddings.paddingDefault(modifier, 0.0F, 10.0F, 0.0F, 0.0F, 13), 4.0F), 32.0F), handleShape, handleColor, 0L, 0.0F,
                    SurfaceDefaults.DEFAULT, composer, 12582918, 120);
            // Closes the handle box before the header row opens.
            composer.endNode();

            // header row
            Arrangement.Horizontal rowStart = Arrangement.INSTANCE.getStart();
            Alignment.Vertical rowTop = Alignment.Companion.getTop();
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(rowStart, rowTop, composer, 0);
            int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, headerPolicy);
            Updaters.set(composer, setLocalMap, headerLocalMap);
            Updater.setKeyHashAndInit(headerKeyHash, composer, setKeyHash, composer, applyHook);
            Updaters.set(composer, setModifier, headerMaterialized);

            // The weight lets the title column take the row's free width, which leaves the close
            // button at the row's end.
            Modifier titleColumnModifier = WeightModifiers.weight(Paddings.paddingDefault(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13));
            MeasurePolicy titlePolicy = ColumnKt.columnMeasurePolicy(columnTop, start, composer, 0);
            int titleKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap titleLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier titleMaterialized = ComposedModifierKt.materializeModifier(composer, titleColumnModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, titlePolicy);
            Updaters.set(composer, setLocalMap, titleLocalMap);
            Updater.setKeyHashAndInit(titleKeyHash, composer, setKeyHash, composer, applyHook);
            Updaters.set(composer, setModifier, titleMaterialized);
            TextStyleType titleStyle = TextStyleType.TEXT_BOLD_LARGE;
            // Tagged "title" so tests can find the title text; the POI type badge follows it in
            // the same column.
            Modifier titleModifier = TestTagModifiers.testTag(modifier, "title", composer);
            TextViews.text(this.title, titleStyle, titleModifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composer, 48, 0, 65528);
            MapPoiTypeCompanion poiTypeCompanion = MapPoiType.Companion;
            ComposeContent.poiTypeBadge(this.poiType, composer, 0);
            // Closes the title column; the close button that follows sits directly in the header
            // row.
            composer.endNode();

            Modifier closeModifier = TestTagModifiers.testTag(modifier, "close", composer);
            boolean closeChanged = composer.changedInstance(viewModel);
            Object closeAction = composer.rememberedValue();
            if (closeChanged || closeAction == empty) {
                // Reference to ScrollCallbacks.onClose on viewModel, rebuilt only when the
                // viewModel instance changes.
                closeAction = new FunctionRef(0, viewModel, ScrollCallbacks.class, "onClose", "onClose()V", 0, 7);
                composer.updateRememberedValue(closeAction);
            }
            UiComponents.closeButton(closeModifier, (Action0) (FunctionHandle) closeAction, composer, 0);
            // Closes the header row.
            composer.endNode();

            // distance row
            MeasurePolicy distancePolicy = RowKt.rowMeasurePolicy(rowStart, Alignment.Companion.getCenterVertically(), composer, 48);
            int distanceKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap distanceLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier distanceMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, distancePolicy);
            Updaters.set(composer, setLocalMap, distanceLocalMap);
            Updater.setKeyHashAndInit(distanceKeyHash, composer, setKeyHash, composer, applyHook);
            Updaters.set(composer, setModifier, distanceMaterialized);
            // Reading the State here makes this content recompose when labelText changes.
            String distance = (String) this.labelText.getValue();
            // Null shows no label; the empty group with its own key keeps the slots lined up with
            // the other branch.
            if (distance == null) {
                composer.startReplaceGroup(1629278317);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1629278318);
                // Shows the label_distance string with ":" appended, then the bold distance value
                // tagged "distance" with padding (4, 0, 0, 0).
                TextViews.text(ComposeHelpers.concat(StringResources_androidKt.stringResource(StringResourceIds3.label_distance, composer, 0), ":"), TextStyleType.TEXT_MEDIUM, null, 0L, 0L, 0L, null, null, 0L, 0,
                        false, 0, 0, false, composer, 48, 0, 65532);
                TextViews.text(distance, TextStyleType.TEXT_BOLD_MEDIUM, Paddings.paddingDefault(TestTagModifiers.testTag(modifier, "distance", composer), 4.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L,
                        0L, null, null, 0L, 0, false, 0, 0, false, composer, 48, 0, 65528);
                composer.endReplaceGroup();
            }
            boolean hasParking = this.hasParking;
            boolean parkAndRide = this.parkAndRide;
            boolean bookable = this.bookable;
            if (hasParking) {
                composer.startReplaceGroup(1629636926);
                // The button sits in the distance row only when hasParking is true and neither
                // parkAndRide nor bookable is set, and the weighted spacer pushes it to the row
                // end. Example: hasParking true, others false puts the button here; with bookable
                // true it moves to the booking row.
                if (!parkAndRide && !bookable) {
                    composer.startReplaceGroup(1629686681);
                    SpacerKt.Spacer(WeightModifiers.weight(modifier), composer, 0);
                    boolean actionChanged = composer.changedInstance(viewModel);
                    Object action = composer.rememberedValue();
                    if (actionChanged || action == empty) {
                        action = new LambdaRef(viewModel, 1);
                        composer.updateRememberedValue(action);
                    }
                    // Passes false as the first argument, where the booking row passes isLoading.
                    ComposeContent.DestinationButton(false, (Action0) action, null, composer, 6);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1629900023);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1629906967);
                composer.endReplaceGroup();
            }
            // Closes the distance row; the sections below belong to the content column.
            composer.endNode();
            if (hasParking) {
                composer.startReplaceGroup(-49506823);
                // Park-and-ride content gets LambdaRef(viewModel, 2) and LambdaRef(viewModel, 3),
                // each held in its own remembered slot.
                if (parkAndRide) {
                    composer.startReplaceGroup(-49521269);
                    boolean firstChanged = composer.changedInstance(viewModel);
                    Object firstAction = composer.rememberedValue();
                    if (firstChanged || firstAction == empty) {
                        firstAction = new LambdaRef(viewModel, 2);
                        composer.updateRememberedValue(firstAction);
                    }
                    Action0 first = (Action0) firstAction;
                    // Checked again for the second slot, because each remembered slot holds one
                    // object and records its own change.
                    boolean secondChanged = composer.changedInstance(viewModel);
                    Object secondAction = composer.rememberedValue();
                    if (secondChanged || secondAction == empty) {
                        secondAction = new LambdaRef(viewModel, 3);
                        composer.updateRememberedValue(secondAction);
                    }
                    AnimationCopy.show(first, (Action0) secondAction, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-49360782);
                    composer.endReplaceGroup();
                }
                if (bookable) {
                    composer.startReplaceGroup(-49301386);
                    Modifier bookingModifier = Paddings.paddingDefault(modifier, 0.0F, 14.0F, 0.0F, 0.0F, 13);
                    // The booking row spaces its children 8 apart and has padding (0, 14, 0, 0).
                    MeasurePolicy bookingPolicy = RowKt.rowMeasurePolicy(new SpacedBy(8.0F, true, new SpacingAlignment((byte) 0, 1)), rowTop, composer, 6);
                    int bookingKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap bookingLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier bookingMaterialized = ComposedModifierKt.materializeModifier(composer, bookingModifier);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(composer, setMeasurePolicy, bookingPolicy);
                    Updaters.set(composer, setLocalMap, bookingLocalMap);
                    Updater.setKeyHashAndInit(bookingKeyHash, composer, setKeyHash, composer, applyHook);
                    Updaters.set(composer, setModifier, bookingMaterialized);
                    DepartureTableState departureTableState = (DepartureTableState) this.parkingState.getValue();
                    LoadableState bookingState;
                    // Null or DepartureTableLoading gives Loading; otherwise Bookable only when
                    // the data is a PoiDto.ParkRail with a non-null parking facility id, else
                    // NotBookable. Example: a loaded ParkRail without a facility id gives
                    // NotBookable, hiding the animated content and showing the button with
                    // isLoading false.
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
                    // The ContentLambda content shows only when Bookable, entering with a fade-in
                    // plus a spring-driven size expansion from Alignment2D.EXPAND_ANCHOR and
                    // leaving with a fade-out.
                    AnimatedVisibilityComposables.animatedVisibility(isBookable, null, fadeIn.plus(new EnterSpec(new TransitionParams(null, new SizeChange(expand, spring), null, null, null, 125))),
                            Transitions.fadeOut(null, 3), null, ComposableLambdas.lambda(2077860601, new ContentLambda(viewModel, 2), composer), composer, 1600518);
                    boolean isLoading = bookingState == LoadableState.Loading;
                    boolean loadingChanged = composer.changedInstance(viewModel);
                    Object loadingAction = composer.rememberedValue();
                    if (loadingChanged || loadingAction == empty) {
                        loadingAction = new LambdaRef(viewModel, 4);
                        composer.updateRememberedValue(loadingAction);
                    }
                    // The button stays in every state and gets isLoading true only while the state
                    // is Loading.
                    ComposeContent.DestinationButton(isLoading, (Action0) loadingAction, null, composer, 0);
                    // Closes the booking row.
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-48228910);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-48221966);
                composer.endReplaceGroup();
            }
            // Closes the content column, so the divider below sits in the outer column outside the
            // content padding.
            composer.endNode();
            if (this.cloudy) {
                composer.startReplaceGroup(1875353742);
                // Drawn in ThemeColor.CLOUD_OR_IRON only when cloudy is true.
                Dividers.divider(null, 1.0F, ThemeColor.CLOUD_OR_IRON.asColor_WaAFU9c(composer, 6), composer, 48, 1);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1875440232);
                composer.endReplaceGroup();
            }
            // Closes the outer column.
            composer.endNode();
        } else {
            // When skipped, the composer keeps the tree it emitted before.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
