/*
 * Builds the graphical seat-reservation screen with Jetpack Compose. Content lays out a column
 * with a deck area on top and a coach formation row below, each backed by its own LazyListState,
 * and adds a top shadow while the deck list scrolls. The availabilities response and the selected
 * places flow down through DeckArea, Formation, Coach, Deck and PlaceSeat, and user actions flow
 * back up through the function parameters. Content keeps two nullable scroll-target states, and
 * each list writes the other list's target. Every composable here opens a restart group and
 * registers a scope that calls the method again with the same arguments when it has to recompose.
 */
package com.cyletec;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.PressInteractionKt;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.CoachDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.CoachPlaceDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.DeckDimensionsDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.DeckDto.BookableDeckDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PlaceCoordinatesDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationAvailabilitiesResponseDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.RoundedEnds;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ServiceAttributeDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TrainFormationType;
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute;
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibGraphicalReservation;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Stateless holder of the composables. Content calls DeckArea, Formation and TopShadow through
 * INSTANCE rather than through this.
 */
public final class GraphicalReservationContent {

    /**
     * Shared instance. The class has no fields besides this one, so every call works only from its
     * arguments and the Composer's slot table.
     */
    public static final GraphicalReservationContent INSTANCE = new GraphicalReservationContent();

    /**
     * Renders nothing visible. It only launches an effect that runs the block built by
     * scrollToSelection from the deck list state, the selected places and the availabilities.
     */
    public final void ReservationContent(ReservationAvailabilitiesResponseDto availabilities, Set selectedPlaces,
            LocationType2 locationType, long containerSize, LazyListState deckListState, Composer composer, int changed) {
        Composer e = composer;
        e.startRestartGroup(951350933);
        // Each parameter owns a pair of bits: the upper one is set when the Composer reports a
        // change and the lower one otherwise. For example, availabilities sets 4 or 2 and
        // deckListState sets 131072 or 65536. The caller's changed flags are ORed in first.
        int dirty = changed | (e.changedInstance(availabilities) ? 4 : 2) | (e.changedInstance(selectedPlaces) ? 32 : 16)
                | (e.changed(locationType.ordinal()) ? 256 : 128) | (e.changed(containerSize) ? 2048 : 1024)
                | (e.changed(deckListState) ? 131072 : 65536);
        // The body is skipped only when the masked flags match the all-unchanged pattern. Bit 0 of
        // dirty is the force flag that the restart lambda below sets.
        if (e.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            Density density = e.consume(CompositionLocalsKt.getLocalDensity());
            // Combines the deckListState bit test with a fresh identity check of selectedPlaces.
            // Both feed the invalidation of the remembered effect block.
            boolean stateChanged = (0x70000 & dirty) == 131072 | e.changedInstance(selectedPlaces);
            // The block is rebuilt when availabilities, selectedPlaces, deckListState,
            // locationType, the current Density or containerSize changes. This holds even for
            // values that scrollToSelection does not receive.
            boolean invalid = ((dirty & 0xe) == 4 || e.changedInstance(availabilities)) | stateChanged | (dirty & 0x380) == 256
                    | e.changed(density) | (dirty & 0x1c00) == 2048;
            // On first composition the slot holds Composer's Empty marker, so the block is always
            // created once before it is reused.
            Object effect = e.rememberedValue();
            if (invalid || effect == Composer.Companion.getEmpty()) {
                Function2 block = GraphicalReservationBlocks.scrollToSelection(deckListState, selectedPlaces, availabilities);
                e.updateRememberedValue(block);
                effect = block;
            }
            // The key is Unit, so LaunchedEffect starts the block once when this call enters the
            // composition. A later rebuilt block is stored but does not restart the running
            // coroutine.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) effect, e, 0);
        } else {
            e.skipToGroupEnd();
        }
        // endRestartGroup returns null when the body read no state that could invalidate it. Only
        // a non-null scope gets a restart lambda.
        ScopeUpdateScope scope = e.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, restartForce) -> {
                // On restart the same arguments are replayed with bit 0 of changed set, so
                // shouldExecute is forced to run the body.
                this.ReservationContent(availabilities, selectedPlaces, locationType, containerSize, deckListState, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Sizes one deck to its declared dimensions and delegates the drawing of places, labels and
     * actions to CoachDeckContent inside a BoxWithConstraints.
     */
    public final void Deck(String deckKey, DeckDimensionsDto dimensions, String label, List places, Set selectedPlaces,
            LocationType2 locationType, boolean accessibilityFocused, Function0 onAccessibilityFocus, Function1 onPlaceClick,
            Function0 onGoToSummary, Function0 onGoToFormation, Composer composer, int changed) {
        Composer e = composer;
        e.startRestartGroup(-1364022002);
        // Unlike the other composables, locationType may be null here. Null is mapped to ordinal
        // -1 before the change check, so no dereference happens.
        int dirty = changed | (e.changed(deckKey) ? 4 : 2) | (e.changed(dimensions) ? 32 : 16) | (e.changed(label) ? 256 : 128)
                | (e.changedInstance(places) ? 2048 : 1024) | (e.changedInstance(selectedPlaces) ? 16384 : 8192)
                | (e.changed(locationType == null ? -1 : locationType.ordinal()) ? 131072 : 65536)
                | (e.changed(accessibilityFocused) ? 1048576 : 524288) | (e.changedInstance(onAccessibilityFocus) ? 8388608 : 4194304)
                | (e.changedInstance(onPlaceClick) ? 67108864 : 33554432) | (e.changedInstance(onGoToSummary) ? 536870912 : 268435456);
        // Only onGoToFormation is tracked in this second word. The 0x30 bits are always set on top
        // of its 4 or 2.
        int dirty1 = (!e.changedInstance(onGoToFormation) ? 2 : 4) | 0x30;
        // Besides the main flags, the body also runs when the onGoToFormation check set 4 in dirty1.
        // dirty1 & 3 equals 2 only when that check returned false.
        if (e.shouldExecute((0x12492493 & dirty) != 306783378 || (dirty1 & 3) != 2, dirty & 1)) {
            // Context and Density are read from composition locals and passed to the content
            // lambda, which converts deck units and resolves resources with them.
            Context context = e.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Density density = e.consume(CompositionLocalsKt.getLocalDensity());
            // The width-filling modifier is chained with an aspect ratio, so the deck's height
            // follows the available width.
            Modifier fillMaxSize = SizeModifiers.fillMaxWidth;
            // Float division of the two dimensions. A deck 400 wide and 100 high gives 4.0, so the
            // box height is a quarter of its width. The height must be non-zero for the ratio to
            // be finite.
            float aspectRatio = (float) dimensions.getWidth() / dimensions.getHeight();
            // The content lambda is remembered under a fixed key and updated with the current
            // CoachDeckContent. The BoxWithConstraints scope then hands it the measured
            // constraints.
            BoxWithConstraintsKt.BoxWithConstraints(fillMaxSize.then(AspectRatioKt.aspectRatio(Modifier.Companion, aspectRatio, false)), null, false,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1233201160, true, new CoachDeckContent(density, dimensions, label, places, context, deckKey, locationType,
                            selectedPlaces, accessibilityFocused, onAccessibilityFocus, onPlaceClick, onGoToSummary,
                            onGoToFormation), e, 54),
                    e, 3072, 6);
        } else {
            e.skipToGroupEnd();
        }
        ScopeUpdateScope scope = e.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, restartForce) -> {
                this.Deck(deckKey, dimensions, label, places, selectedPlaces, locationType, accessibilityFocused, onAccessibilityFocus, onPlaceClick, onGoToSummary, onGoToFormation, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws one place as an icon inside an absolutely positioned box. A place that is enabled can
     * be clicked, and certain icons also show the place number.
     */
    public final void PlaceSeat(CoachPlaceDto place, boolean selected, float scale, int index, boolean accessibilityFocused,
            Function0 onAccessibilityFocus, Function0 onClick, Function0 onGoToSummary, Function0 onGoToFormation, Composer composer,
            int changed) {
        Composer e = composer;
        e.startRestartGroup(716497419);
        int dirty = changed | (e.changedInstance(place) ? 4 : 2) | (e.changed(selected) ? 32 : 16) | (e.changed(scale) ? 256 : 128)
                | (e.changed(index) ? 2048 : 1024) | (e.changed(accessibilityFocused) ? 16384 : 8192)
                | (e.changedInstance(onAccessibilityFocus) ? 131072 : 65536) | (e.changedInstance(onClick) ? 1048576 : 524288)
                | (e.changedInstance(onGoToSummary) ? 8388608 : 4194304) | (e.changedInstance(onGoToFormation) ? 67108864 : 33554432);
        // The body is skipped only when every parameter check in dirty reports no change and the
        // force bit is clear.
        if (e.shouldExecute((dirty & 0x2492493) != 38347922, dirty & 1)) {
            PlaceCoordinatesDto coordinates = place.getCoordinates();
            IconLibGraphicalReservation icon = place.getIconPrefix();
            TextStyle baseStyle = TextStyle2.TEXT_MEDIUM.getStyle();
            // font size and line height scale with the deck and with the place width (36 = reference width)
            long fontSize = TextUnits.sp(12);
            TextUnits.checkArithmetic(fontSize);
            // Scales 12 sp by the deck scale while keeping the unit bits of the original value.
            // With scale 0.5 this gives 6 sp.
            long scaledFontSize = TextUnits.pack(TextUnitValues.value(fontSize) * scale, fontSize & 0xff00000000L);
            double fontSizeRatio = coordinates.getWidth() / 36.0;
            TextUnits.checkArithmetic(scaledFontSize);
            // Multiplies by place width over 36. Continuing the example, a place 72 wide gives
            // ratio 2, so the font ends at 12 sp again.
            long placeFontSize = TextUnits.pack((float) (TextUnitValues.value(scaledFontSize) * fontSizeRatio),
                    scaledFontSize & 0xff00000000L);
            long lineHeight = TextUnits.sp(16);
            TextUnits.checkArithmetic(lineHeight);
            // The line height follows the same path from 16 sp. With scale 0.5 and width 72 it
            // becomes 16 × 0.5 × 2 = 16 sp.
            long scaledLineHeight = TextUnits.pack(TextUnitValues.value(lineHeight) * scale, lineHeight & 0xff00000000L);
            double lineHeightRatio = coordinates.getWidth() / 36.0;
            TextUnits.checkArithmetic(scaledLineHeight);
            // Only the font size and line height are replaced. Every other attribute comes from
            // the medium text style.
            TextStyle textStyle = TextStyleCopies.copy(baseStyle, placeFontSize,
                    TextUnits.pack((float) (TextUnitValues.value(scaledLineHeight) * lineHeightRatio), scaledLineHeight & 0xff00000000L));
            Object interactionSourceValue = e.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Remembered without keys, so one interaction source survives for the lifetime of this
            // place. The clickable modifier and the pressed-state collector share it.
            if (interactionSourceValue == empty) {
                interactionSourceValue = InteractionSourceKt.MutableInteractionSource();
                e.updateRememberedValue(interactionSourceValue);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) interactionSourceValue;
            // Collecting the pressed state recomposes this place whenever a press starts or ends,
            // which swaps the icon below.
            State pressed = PressInteractionKt.collectIsPressedAsState(interactionSource, e, 0);
            IconLibGraphicalReservation reservation;
            // When the place is selected, the five "available" icon prefixes switch to their
            // matching "selected" variants. Any other prefix is drawn as given.
            if (selected) {
                switch (icon) {
                    case PLACE_SEAT_AVAILABLE_UP:
                        reservation = IconLibGraphicalReservation.PLACE_SEAT_SELECTED_UP;
                        break;
                    case PLACE_SEAT_AVAILABLE_DOWN:
                        reservation = IconLibGraphicalReservation.PLACE_SEAT_SELECTED_DOWN;
                        break;
                    case PLACE_BIKE_AVAILABLE:
                        reservation = IconLibGraphicalReservation.PLACE_BIKE_SELECTED;
                        break;
                    case PLACE_SEAT_AVAILABLE_LEFT:
                        reservation = IconLibGraphicalReservation.PLACE_SEAT_SELECTED_LEFT;
                        break;
                    case PLACE_SEAT_AVAILABLE_RIGHT:
                        reservation = IconLibGraphicalReservation.PLACE_SEAT_SELECTED_RIGHT;
                        break;
                    default:
                        reservation = icon;
                        break;
                }
            } else {
                reservation = icon;
            }
            if ((Boolean) pressed.getValue()) {
                // pressed variants, chosen by ordinal
                int ordinal = reservation.ordinal();
                // Ordinals that neither this switch nor the nested one matches keep the icon
                // chosen above, so those places look the same while pressed.
                switch (ordinal) {
                    case 13:
                        reservation = IconLibGraphicalReservation.PLACE_SEAT_AVAILABLE_PRESSED_UP;
                        break;
                    case 6:
                        reservation = IconLibGraphicalReservation.PLACE_SEAT_AVAILABLE_PRESSED_DOWN;
                        break;
                    case 0:
                        reservation = IconLibGraphicalReservation.PLACE_BIKE_AVAILABLE_PRESSED;
                        break;
                    case 7:
                        reservation = IconLibGraphicalReservation.PLACE_SEAT_AVAILABLE_PRESSED_LEFT;
                        break;
                    case 12:
                        reservation = IconLibGraphicalReservation.PLACE_SEAT_AVAILABLE_PRESSED_RIGHT;
                        break;
                    default:
                        switch (ordinal) {
                            case 25:
                                reservation = IconLibGraphicalReservation.PLACE_SEAT_SELECTED_PRESSED_UP;
                                break;
                            case 18:
                                reservation = IconLibGraphicalReservation.PLACE_SEAT_SELECTED_PRESSED_DOWN;
                                break;
                            case 19:
                                reservation = IconLibGraphicalReservation.PLACE_SEAT_SELECTED_PRESSED_LEFT;
                                break;
                            case 24:
                                reservation = IconLibGraphicalReservation.PLACE_SEAT_SELECTED_PRESSED_RIGHT;
                                break;
                            case 3:
                                reservation = IconLibGraphicalReservation.PLACE_BIKE_SELECTED_PRESSED;
                                break;
                            default:
                                break;
                        }
                        break;
                }
            }
            // Shifting dirty right by 12 and masking with 0x7e moves accessibilityFocused from
            // 16384/8192 to 4/2 and onAccessibilityFocus from 131072/65536 to 32/16. These are the
            // first two slots of rememberState.
            // (AccessibilityFocus.rememberState(accessibilityFocused, onAccessibilityFocus), which moved the accessibility focus here, stands in no version: the state only holds the flag)
            MutableState focusState = SnapshotStateKt.mutableStateOf(accessibilityFocused, SnapshotStateKt.structuralEqualityPolicy());
            // Labels for the two custom accessibility actions. They are resolved from resources on
            // each composition and handed to placeSemantics together with their callbacks.
            String goToFormation = StringResources_androidKt.stringResource(StringResourceIds.accessibility_action_graphical_reservation_go_to_formation, e, 0);
            String goToSummary = StringResources_androidKt.stringResource(StringResourceIds.accessibility_action_graphical_reservation_go_to_summary, e, 0);
            // Coordinates are in deck units and are multiplied by scale. A place at (10, 20),
            // sized 36 by 40 with scale 1.5, is placed at (15, 30) and sized 54 by 60.
            float x = coordinates.getX() * scale;
            float y = coordinates.getY() * scale;
            Modifier placeModifier = SizeModifiers.sized(OffsetModifiers.absoluteOffset(Modifier.Companion, x, y), coordinates.getWidth() * scale, coordinates.getHeight() * scale);
            // The semantics block is rebuilt when the place, the focus state, either action label,
            // onGoToFormation (bits 0xe000000) or onGoToSummary (bits 0x1c00000) changes.
            boolean semanticsInvalid = ((dirty & 0xe) == 4 || e.changedInstance(place)) | e.changed(focusState) | e.changed(goToFormation)
                    | (dirty & 0xe000000) == 67108864 | e.changed(goToSummary) | (dirty & 0x1c00000) == 8388608;
            Object semanticsValue = e.rememberedValue();
            if (semanticsInvalid || semanticsValue == empty) {
                Object semantics = GraphicalReservationBlocks.placeSemantics(place, goToFormation, onGoToFormation, goToSummary, onGoToSummary);
                e.updateRememberedValue(semantics);
                semanticsValue = semantics;
            }
            Function1 semanticsBlock = (Function1) semanticsValue;
            // The semantics are added with mergeDescendants set to true, so the place and its
            // content form one accessibility node.
            Modifier semanticsModifier = placeModifier.then(SemanticsModifierKt.semantics(Modifier.Companion, true, semanticsBlock));
            boolean available = place.getEnabled();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier clickModifier;
            // Only an enabled place gets a click handler, a ripple and a test tag. A disabled
            // place neither reacts to touch nor shows a pressed state.
            if (available) {
                e.startReplaceGroup(-810936912);
                IndicationNodeFactory shape = Ripples.defaultRipple(6);
                // The click wrapper is recreated only when the onClick slot (bits 0x380000)
                // reports a change.
                boolean clickChanged = (dirty & 0x380000) == 1048576;
                Object clickValue = e.rememberedValue();
                if (clickChanged || clickValue == empty) {
                    clickValue = (Function0) () -> {
                        onClick.invoke();
                        return Unit.INSTANCE;
                    };
                    e.updateRememberedValue(clickValue);
                }
                // The test tag carries the position index. Index 3 yields
                // "graphical_seat_selection_place_3".
                clickModifier = TestTagModifiers.testTag(ClickableModifiers.clickable(modifier, interactionSource, shape, false, null, (Function0) clickValue, 28),
                        "graphical_seat_selection_place_" + index, e);
                e.endReplaceGroup();
            } else {
                // The empty replace group keeps the group structure the same in both branches, so
                // switching between enabled and disabled does not disturb the slots that follow.
                e.startReplaceGroup(-810708318);
                e.endReplaceGroup();
                clickModifier = modifier;
            }
            Modifier boxModifier = semanticsModifier.then(clickModifier);
            // The Box node is built by hand and centers its children. startReusableNode must be
            // paired with the endNode after the text block.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compoundKeyHash = Long.hashCode(e.getCompositeKeyHashCode());
            CompositionLocalMap localMap = e.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(e, boxModifier);
            Function0 nodeFactory = ComposeUiNodeValues.constructor;
            e.startReusableNode();
            // A new layout node is created only while inserting. On recomposition the existing
            // node is reused and only the changed properties are applied.
            if (e.getInserting()) {
                e.createNode(nodeFactory);
            } else {
                e.useNode();
            }
            Updater.set(e, ComposeUiNodeValues.setMeasurePolicy, measurePolicy);
            Updater.set(e, ComposeUiNodeValues.setResolvedCompositionLocals, localMap);
            Updater.setHash(e, compoundKeyHash, ComposeUiNodeValues.setCompositeKeyHash);
            Updater.init(e, ComposeUiNodeValues.nodeHook);
            Updater.set(e, ComposeUiNodeValues.setModifier, materializedModifier);
            // The icon fills the whole box and uses the final variant after the selection and
            // pressed mapping.
            ImageKt.Image(PainterResources_androidKt.painterResource(reservation.getIconRes(), e, 0), null, SizeModifiers.fillMaxSize, null, null, 0.0F, null, e, 440, 120);
            int[] switchMap = IconLibGraphicalReservationOrdinals.$SwitchMap$ch$sbb$mobile$android$vnext$common$model$iconlib$IconLibGraphicalReservation;
            // The switch map turns the enum ordinal into a case number. Cases 1–8 and 10–15 draw
            // the place number, and every other value draws nothing besides the icon.
            switch (switchMap[reservation.ordinal()]) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    {
                        e.startReplaceGroup(1706644610);
                        ThemeColor textColor;
                        // The text color is chosen from the place's original icon prefix, not from
                        // the selected or pressed variant. Cases 2, 5, 8, 12 and 13 get
                        // SMOKE_OR_METAL and all others BLACK_OR_WHITE.
                        switch (switchMap[icon.ordinal()]) {
                            case 2:
                            case 5:
                            case 8:
                            case 12:
                            case 13:
                                textColor = ThemeColor.SMOKE_OR_METAL;
                                break;
                            default:
                                textColor = ThemeColor.BLACK_OR_WHITE;
                                break;
                        }
                        String number = place.getPlaceNumber();
                        long color = textColor.asColor_WaAFU9c(e, 0);
                        float offsetY;
                        // The vertical nudge depends on the displayed variant and is then scaled.
                        // A case-4 variant at scale 2 moves the number by -1.5 × 2 = -3 dp.
                        switch (switchMap[reservation.ordinal()]) {
                            case 1:
                            case 2:
                            case 3:
                                offsetY = 1.0F;
                                break;
                            case 4:
                            case 5:
                            case 6:
                                offsetY = -1.5F;
                                break;
                            case 7:
                            case 8:
                            case 9:
                                offsetY = 5.0F;
                                break;
                            default:
                                offsetY = 0.0F;
                                break;
                        }
                        Modifier textModifier = OffsetModifiers.offset(modifier, 0.0F, offsetY * scale, 1);
                        Object textSemanticsValue = e.rememberedValue();
                        // The number's semantics block is remembered once with no keys, because it
                        // depends on nothing from this call.
                        if (textSemanticsValue == empty) {
                            textSemanticsValue = new SwitchFunction2(9);
                            e.updateRememberedValue(textSemanticsValue);
                        }
                        MaterialTexts.text(number, SemanticsModifierKt.semantics(textModifier, false, (Function1) textSemanticsValue), color, textStyle, e, 0);
                        e.endReplaceGroup();
                        break;
                    }
                default:
                    e.startReplaceGroup(1707008829);
                    e.endReplaceGroup();
                    break;
            }
            e.endNode();
        } else {
            e.skipToGroupEnd();
        }
        ScopeUpdateScope scope = e.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, restartForce) -> {
                this.PlaceSeat(place, selected, scale, index, accessibilityFocused, onAccessibilityFocus, onClick, onGoToSummary, onGoToFormation, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Screen root. It wires the deck list and the formation row to each other through two
     * scroll-target states and reports scrolling and the visible coach upward.
     */
    public final void Content(ReservationAvailabilitiesResponseDto availabilities, LocationType2 locationType,
            Set selectedPlaces, int selectedCoachIndex, Function1 onPlaceSelected, Function1 onVisibleCoachChanged,
            Function0 onSummary, Function1 onScrollingChanged, Composer composer, int changed) {
        Composer e = composer;
        e.startRestartGroup(414222044);
        int dirty = changed | (e.changedInstance(availabilities) ? 4 : 2) | (e.changed(locationType.ordinal()) ? 32 : 16)
                | (e.changedInstance(selectedPlaces) ? 256 : 128) | (e.changed(selectedCoachIndex) ? 2048 : 1024)
                | (e.changedInstance(onPlaceSelected) ? 16384 : 8192) | (e.changedInstance(onVisibleCoachChanged) ? 131072 : 65536)
                | (e.changedInstance(onSummary) ? 1048576 : 524288) | (e.changedInstance(onScrollingChanged) ? 8388608 : 4194304);
        if (e.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            // A coroutine scope bound to this composition, remembered once. Its identity is one of
            // the keys for the two coach callbacks below.
            Object scopeValue = e.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scopeValue == empty) {
                scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, e);
                e.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            // Two independent list states, one for the deck list and one for the formation row.
            // Both are kept across recompositions and start at item 0 with offset 0.
            LazyListState deckListState = LazyListStateKt.rememberLazyListState(0, 0, e, 0, 3);
            LazyListState formationListState = LazyListStateKt.rememberLazyListState(0, 0, e, 0, 3);
            // Pending scroll target for the formation row, in the same form as the deck target
            // below. Null means no scroll is pending.
            Object formationTargetValue = e.rememberedValue();
            if (formationTargetValue == empty) {
                formationTargetValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                e.updateRememberedValue(formationTargetValue);
            }
            MutableState formationTarget = (MutableState) formationTargetValue;
            Object deckTargetValue = e.rememberedValue();
            if (deckTargetValue == empty) {
                // Pending scroll target for the deck list. The formation's coach click writes it
                // and the deck side clears it through onDeckScrolled.
                deckTargetValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                e.updateRememberedValue(deckTargetValue);
            }
            MutableState deckTarget = (MutableState) deckTargetValue;
            Object scrollingValue = e.rememberedValue();
            if (scrollingValue == empty) {
                // A derived state, so readers recompose only when scrolling starts or stops, not
                // on every scroll frame.
                scrollingValue = SnapshotStateKt.derivedStateOf(() -> deckListState.isScrollInProgress());
                e.updateRememberedValue(scrollingValue);
            }
            State scrollingState = (State) scrollingValue;
            Boolean scrolling = (Boolean) scrollingState.getValue();
            boolean scrollingCallbackChanged = (dirty & 0x1c00000) == 8388608;
            Object scrollingEffect = e.rememberedValue();
            if (scrollingCallbackChanged || scrollingEffect == empty) {
                // Reports the current scrolling flag upward. Disposal does nothing, because the
                // next key change simply reports the new value.
                scrollingEffect = (Function1) effectScope -> {
                    onScrollingChanged.invoke(scrollingState.getValue());
                    return new DisposableEffectResult() {
                        @Override
                        public void dispose() {
                        }
                    };
                };
                e.updateRememberedValue(scrollingEffect);
            }
            // Keyed on the scrolling flag, so each flip from false to true or back runs the effect
            // once more. A rebuilt lambda alone does not re-run it.
            EffectsKt.DisposableEffect(scrolling, (Function1) scrollingEffect, e, 0);
            Object visibleCoachValue = e.rememberedValue();
            if (visibleCoachValue == empty) {
                // Derived from the first visible item index, so only a change of index, not of
                // pixel offset, invalidates readers.
                visibleCoachValue = SnapshotStateKt.derivedStateOf(() -> deckListState.getFirstVisibleItemIndex());
                e.updateRememberedValue(visibleCoachValue);
            }
            State visibleCoachState = (State) visibleCoachValue;
            Integer visibleCoach = (Integer) visibleCoachState.getValue();
            boolean visibleCoachInvalid = (dirty & 0x70000) == 131072 | e.changed(formationListState);
            Object visibleCoachEffect = e.rememberedValue();
            if (visibleCoachInvalid || visibleCoachEffect == empty) {
                // This effect is keyed on the visible coach index. It is rebuilt when
                // onVisibleCoachChanged or formationListState changes, and it receives
                // formationListState so the deck can drive the formation row.
                // reports the coach now visible in the deck (d0 kind 14 stands in no version)
                visibleCoachEffect = (Function2) (effectScope, continuation) -> {
                    onVisibleCoachChanged.invoke(visibleCoachState.getValue());
                    return Unit.INSTANCE;
                };
                e.updateRememberedValue(visibleCoachEffect);
            }
            // LaunchedEffect cancels the previous run and starts again whenever the first visible
            // index differs from the last composition. One callback is fired per change of index.
            EffectsKt.LaunchedEffect(visibleCoach, (Function2) visibleCoachEffect, e, 0);
            // Whether accessibility services are enabled is read from the Context on each
            // composition and passed to DeckArea.
            boolean accessibilityActive = extensions.ViewExtensionsKt.isAccessibilityEnabled(e.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
            Modifier fillMaxSize = SizeModifiers.fillMaxSize;
            Object rootSemanticsValue = e.rememberedValue();
            if (rootSemanticsValue == empty) {
                rootSemanticsValue = new SwitchFunction2(10);
                e.updateRememberedValue(rootSemanticsValue);
            }
            // The root box fills the screen and aligns its children top-start. It holds the column
            // and, while scrolling, the shadow drawn after it.
            Modifier rootModifier = SemanticsModifierKt.semantics(fillMaxSize, false, (Function1) rootSemanticsValue);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int rootKeyHash = Long.hashCode(e.getCompositeKeyHashCode());
            CompositionLocalMap rootLocalMap = e.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifierKt.materializeModifier(e, rootModifier);
            Function0 nodeFactory = ComposeUiNodeValues.constructor;
            e.startReusableNode();
            if (e.getInserting()) {
                e.createNode(nodeFactory);
            } else {
                e.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNodeValues.setMeasurePolicy;
            Updater.set(e, setMeasurePolicy, rootPolicy);
            Function2 setLocalMap = ComposeUiNodeValues.setResolvedCompositionLocals;
            Updater.set(e, setLocalMap, rootLocalMap);
            Integer rootKeyHashValue = rootKeyHash;
            Function2 setKeyHash = ComposeUiNodeValues.setCompositeKeyHash;
            Updater.setHash(e, rootKeyHashValue, setKeyHash);
            kotlin.jvm.functions.Function1 applyNode = ComposeUiNodeValues.nodeHook;
            Updater.init(e, applyNode);
            Function2 setModifier = ComposeUiNodeValues.setModifier;
            Updater.set(e, setModifier, rootMaterialized);
            // The column stacks the deck box over the formation box from the top, aligned to the
            // start.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), e, 0);
            int columnKeyHash = Long.hashCode(e.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = e.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(e, fillMaxSize);
            e.startReusableNode();
            if (e.getInserting()) {
                e.createNode(nodeFactory);
            } else {
                e.useNode();
            }
            Updater.set(e, setMeasurePolicy, columnPolicy);
            Updater.set(e, setLocalMap, columnLocalMap);
            // Performs in one call the key-hash and node-init steps that the root box ran
            // separately.
            Updater.setKeyHashAndInit(columnKeyHash, e, setKeyHash, e, applyNode);
            Updater.set(e, setModifier, columnMaterialized);
            // With weight 1 and fill set, the deck box takes all the height that the formation row
            // leaves free.
            Modifier weightedModifier = SizeKt.fillMaxWidth(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), 1.0F);
            Object deckSemanticsValue = e.rememberedValue();
            if (deckSemanticsValue == empty) {
                deckSemanticsValue = new SwitchFunction2(11);
                e.updateRememberedValue(deckSemanticsValue);
            }
            Modifier deckModifier = SemanticsModifierKt.semantics(weightedModifier, false, (Function1) deckSemanticsValue);
            MeasurePolicy deckPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int deckKeyHash = Long.hashCode(e.getCompositeKeyHashCode());
            CompositionLocalMap deckLocalMap = e.getCurrentCompositionLocalMap();
            Modifier deckMaterialized = ComposedModifierKt.materializeModifier(e, deckModifier);
            e.startReusableNode();
            if (e.getInserting()) {
                e.createNode(nodeFactory);
            } else {
                e.useNode();
            }
            Updater.set(e, setMeasurePolicy, deckPolicy);
            Updater.set(e, setLocalMap, deckLocalMap);
            Updater.setKeyHashAndInit(deckKeyHash, e, setKeyHash, e, applyNode);
            Updater.set(e, setModifier, deckMaterialized);
            // Reading the target during composition makes every write to deckTarget recompose
            // Content and pass the new value down.
            Integer deckScrollTarget = (Integer) deckTarget.getValue();
            Object deckScrolledValue = e.rememberedValue();
            if (deckScrolledValue == empty) {
                // Remembered without keys, because it only resets deckTarget to null after the
                // deck has scrolled.
                deckScrolledValue = (Function0) () -> {
                    deckTarget.setValue(null);
                    return Unit.INSTANCE;
                };
                e.updateRememberedValue(deckScrolledValue);
            }
            Function0 onDeckScrolled = (Function0) deckScrolledValue;
            // The callback is recreated when the coroutine scope instance or formationListState
            // changes. It then writes the reported index into formationTarget.
            boolean coachVisibleInvalid = e.changedInstance(coroutineScope) | e.changed(formationListState);
            Object coachVisibleValue = e.rememberedValue();
            if (coachVisibleInvalid || coachVisibleValue == empty) {
                // In the deck-to-formation direction, a coach reported visible in the deck acts on
                // the formation list and formationTarget.
                // (n61 stands in no version: the coach becomes the formation's scroll target)
                coachVisibleValue = (Function1) index -> {
                    formationTarget.setValue(index);
                    return Unit.INSTANCE;
                };
                e.updateRememberedValue(coachVisibleValue);
            }
            Function1 onCoachVisible = (Function1) coachVisibleValue;
            // Moves Content's flag pairs into DeckArea's parameter slots. For example, a changed
            // locationType sets 32 here, and 32 << 9 = 16384 lands in DeckArea's locationType
            // slot, so DeckArea skips its own check for that slot.
            int availabilitiesBits = dirty & 0xe;
            int shiftedBy9 = dirty << 9;
            int shiftedBy6 = dirty << 6;
            GraphicalReservationContent content = INSTANCE;
            content.DeckArea(availabilities, selectedPlaces, deckListState, accessibilityActive, locationType,
                    deckScrollTarget, onDeckScrolled, onPlaceSelected, onSummary, onCoachVisible, e,
                    0x180008 | availabilitiesBits | dirty >> 3 & 0x70 | shiftedBy9 & 0xe000 | shiftedBy9 & 0x1c00000
                            | shiftedBy6 & 0xe000000);
            // Closes the deck box. The formation box that follows becomes the column's second
            // child.
            e.endNode();
            // The formation row spans the full width with 16 dp of horizontal padding and no
            // vertical padding.
            Modifier formationSize = Paddings.symmetric(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 16.0F, 0.0F, 2);
            Object formationSemanticsValue = e.rememberedValue();
            if (formationSemanticsValue == empty) {
                formationSemanticsValue = new SwitchFunction2(7);
                e.updateRememberedValue(formationSemanticsValue);
            }
            Modifier formationModifier = SemanticsModifierKt.semantics(formationSize, false, (Function1) formationSemanticsValue);
            MeasurePolicy formationPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int formationKeyHash = Long.hashCode(e.getCompositeKeyHashCode());
            CompositionLocalMap formationLocalMap = e.getCurrentCompositionLocalMap();
            Modifier formationMaterialized = ComposedModifierKt.materializeModifier(e, formationModifier);
            e.startReusableNode();
            if (e.getInserting()) {
                e.createNode(nodeFactory);
            } else {
                e.useNode();
            }
            Updater.set(e, setMeasurePolicy, formationPolicy);
            Updater.set(e, setLocalMap, formationLocalMap);
            Updater.setKeyHashAndInit(formationKeyHash, e, setKeyHash, e, applyNode);
            Updater.set(e, setModifier, formationMaterialized);
            // Read here so that setting formationTarget from the deck side recomposes Content and
            // forwards the index to Formation.
            Integer formationScrollTarget = (Integer) formationTarget.getValue();
            boolean coachClickInvalid = e.changedInstance(coroutineScope) | e.changed(deckListState);
            Object coachClickValue = e.rememberedValue();
            if (coachClickInvalid || coachClickValue == empty) {
                // In the formation-to-deck direction, a coach clicked in the formation acts on the
                // deck list and deckTarget. Each direction writes the other side's target.
                // (n61 stands in no version: the coach becomes the deck's scroll target)
                coachClickValue = (Function1) index -> {
                    deckTarget.setValue(index);
                    return Unit.INSTANCE;
                };
                e.updateRememberedValue(coachClickValue);
            }
            Function1 onCoachClick = (Function1) coachClickValue;
            Object formationScrolledValue = e.rememberedValue();
            if (formationScrolledValue == empty) {
                // Resets the formation target once the row has scrolled. Like onDeckScrolled, it
                // is remembered without keys.
                formationScrolledValue = (Function0) () -> {
                    formationTarget.setValue(null);
                    return Unit.INSTANCE;
                };
                e.updateRememberedValue(formationScrolledValue);
            }
            // Flag remapping for Formation: selectedCoachIndex moves from 2048/1024 down by 6 to
            // 32/16, and locationType from 32/16 up by 6 to 2048/1024.
            content.Formation(availabilities, selectedCoachIndex, formationScrollTarget, locationType,
                    formationListState, onCoachClick, (Function0) formationScrolledValue, e,
                    0xd80008 | availabilitiesBits | dirty >> 6 & 0x70 | shiftedBy6 & 0x1c00);
            // The first endNode closes the formation box and the second closes the column. The
            // shadow is then added as the last child of the root box.
            e.endNode();
            e.endNode();
            // The shadow appears only while the deck list is scrolling. The empty group in the
            // other branch keeps the slot layout stable.
            if ((Boolean) scrollingState.getValue()) {
                e.startReplaceGroup(-746451661);
                content.TopShadow(e, 6);
                e.endReplaceGroup();
            } else {
                e.startReplaceGroup(-746427636);
                e.endReplaceGroup();
            }
            e.endNode();
        } else {
            e.skipToGroupEnd();
        }
        ScopeUpdateScope scope = e.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, restartForce) -> {
                this.Content(availabilities, locationType, selectedPlaces, selectedCoachIndex, onPlaceSelected, onVisibleCoachChanged, onSummary, onScrollingChanged, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Shows the coaches as a horizontal lazy row. The item content comes from formationItems,
     * which receives the selection, the pending scroll target and both callbacks.
     */
    public final void Formation(ReservationAvailabilitiesResponseDto availabilities, int selectedCoachIndex,
            Integer scrollTarget, LocationType2 locationType, LazyListState listState, Function1 onCoachClick, Function0 onScrolled,
            Composer composer, int changed) {
        Composer e = composer;
        e.startRestartGroup(667457893);
        int dirty = (e.changedInstance(availabilities) ? 4 : 2) | changed;
        // selectedCoachIndex and locationType are compared only when the caller left their slots
        // empty. Content fills both, so in that path their bits come from Content.
        int dirty1 = ((changed & 0x30) == 0 ? dirty | (e.changed(selectedCoachIndex) ? 32 : 16) : dirty)
                | (e.changed(scrollTarget) ? 256 : 128);
        int dirty2 = ((changed & 0xc00) == 0 ? dirty1 | (e.changed(locationType.ordinal()) ? 2048 : 1024) : dirty1)
                | (e.changed(listState) ? 16384 : 8192);
        int dirty3 = (e.changedInstance(onCoachClick) ? 131072 : 65536) | dirty2;
        if (e.shouldExecute((0x92493 & dirty3) != 599186, dirty3 & 1)) {
            Modifier rowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            PaddingValues contentPadding = SymmetricPaddings.paddingValues(1, 16.0F);
            // The item block is rebuilt when availabilities, locationType, selectedCoachIndex,
            // scrollTarget or onCoachClick changes.
            boolean invalid = ((dirty3 & 0xe) == 4 || e.changedInstance(availabilities)) | (dirty3 & 0x1c00) == 2048
                    | (dirty3 & 0x70) == 32 | (dirty3 & 0x380) == 256 | (0x70000 & dirty3) == 131072;
            Object content = e.rememberedValue();
            if (invalid || content == Composer.Companion.getEmpty()) {
                Object items = GraphicalReservationBlocks.formationItems(availabilities, locationType, selectedCoachIndex, scrollTarget, onScrolled,
                        onCoachClick);
                e.updateRememberedValue(items);
                content = items;
            }
            // Shifting right by 9 moves listState's pair from 16384/8192 to 32/16, the state slot
            // of LazyRow, so the row can skip rechecking its state.
            LazyDslKt.LazyRow(rowModifier, listState, contentPadding, false, null, null, null, true, null, (Function1) content, e,
                    dirty3 >> 9 & 0x70 | 0x186, 504);
        } else {
            e.skipToGroupEnd();
        }
        ScopeUpdateScope scope = e.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, restartForce) -> {
                this.Formation(availabilities, selectedCoachIndex, scrollTarget, locationType, listState, onCoachClick, onScrolled, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws one coach of the formation as a row: a formation icon followed by a narrow column with
     * the coach number and up to two service icons.
     */
    public final void Coach(CoachDto coach, List places, LocationType2 locationType, boolean selected,
            boolean accessibilityFocused, Function0 onAccessibilityFocus, Function0 onClick, Composer composer, int changed) {
        Composer e = composer;
        e.startRestartGroup(-2120720982);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of the caller's flags chooses the comparison. When it is clear, coach is
            // compared by equality, and when it is set, by identity.
            dirty = (((changed & 8) == 0 ? e.changed(coach) : e.changedInstance(coach)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= e.changedInstance(places) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= e.changed(locationType.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= e.changed(selected) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= e.changed(accessibilityFocused) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= e.changedInstance(onAccessibilityFocus) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= e.changedInstance(onClick) ? 1048576 : 524288;
        }
        if (e.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            RoundedEnds roundedEnds = coach.getRoundedEnds();
            TrainFormationType trainFormationType = coach.getTrainFormationType();
            // The service attributes are derived from the coach and the places passed in. Only the
            // first two are shown further down.
            List<ServiceAttributeDto> serviceAttributes = coach.getServiceAttributes(places);
            Object interactionSourceValue = e.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (interactionSourceValue == empty) {
                interactionSourceValue = InteractionSourceKt.MutableInteractionSource();
                e.updateRememberedValue(interactionSourceValue);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) interactionSourceValue;
            State pressed = PressInteractionKt.collectIsPressedAsState(interactionSource, e, 0);
            boolean bookable = coach instanceof CoachDto.BookableCoach;
            // a bookable coach without any available place on the chosen deck is shown disabled
            boolean noPlaceAvailable = false;
            // A missing deck or a null place list counts as "no place available", the same as an
            // empty list. In the list [disabled, enabled], the loop stops at the second place and
            // the coach stays enabled.
            if (bookable) {
                BookableDeckDto deck = ((CoachDto.BookableCoach) coach).getDeck(locationType);
                noPlaceAvailable = true;
                if (deck != null) {
                    List deckPlaces = deck.getPlaces();
                    if (deckPlaces != null) {
                        Iterator iterator = deckPlaces.iterator();
                        while (iterator.hasNext()) {
                            if (((CoachPlaceDto) iterator.next()).getEnabled()) {
                                noPlaceAvailable = false;
                                break;
                            }
                        }
                    }
                }
            }
            // The same shift as in Place applies, since both focus parameters sit at the same bit
            // positions here.
            // (AccessibilityFocus.rememberState(accessibilityFocused, onAccessibilityFocus), which moved the accessibility focus here, stands in no version: the state only holds the flag)
            MutableState focusState = SnapshotStateKt.mutableStateOf(accessibilityFocused, SnapshotStateKt.structuralEqualityPolicy());
            // Vertical alignment for the row, so the icon and the label column are centered
            // against each other.
            Alignment.Vertical centerHorizontally = Alignment.Companion.getCenterVertically();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier coachModifier;
            // Only a bookable coach gets semantics and a click handler. The null indication means
            // no ripple, but presses still reach the interaction source.
            if (bookable) {
                e.startReplaceGroup(571102154);
                // The semantics block depends on the coach and the focus state. The identity check
                // on coach runs only when bit 8 allows it.
                boolean semanticsInvalid = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && e.changedInstance(coach)) | e.changed(focusState);
                Object semanticsValue = e.rememberedValue();
                if (semanticsInvalid || semanticsValue == empty) {
                    semanticsValue = GraphicalReservationBlocks.coachSemantics(coach);
                    e.updateRememberedValue(semanticsValue);
                }
                Function1 semanticsBlock = (Function1) semanticsValue;
                coachModifier = ClickableModifiers.clickable(SemanticsModifierKt.semantics(Modifier.Companion, true, semanticsBlock), interactionSource, null, false, null, onClick, 28);
                e.endReplaceGroup();
            } else {
                e.startReplaceGroup(571368165);
                e.endReplaceGroup();
                coachModifier = modifier;
            }
            MeasurePolicy columnPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerHorizontally, e, 48);
            int columnKeyHash = Long.hashCode(e.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = e.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(e, coachModifier);
            Function0 nodeFactory = ComposeUiNodeValues.constructor;
            e.startReusableNode();
            if (e.getInserting()) {
                e.createNode(nodeFactory);
            } else {
                e.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNodeValues.setMeasurePolicy;
            Updater.set(e, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNodeValues.setResolvedCompositionLocals;
            Updater.set(e, setLocalMap, columnLocalMap);
            Integer columnKeyHashValue = columnKeyHash;
            Function2 setKeyHash = ComposeUiNodeValues.setCompositeKeyHash;
            Updater.setHash(e, columnKeyHashValue, setKeyHash);
            kotlin.jvm.functions.Function1 applyNode = ComposeUiNodeValues.nodeHook;
            Updater.init(e, applyNode);
            Function2 setModifier = ComposeUiNodeValues.setModifier;
            Updater.set(e, setModifier, columnMaterialized);
            FormationState iconState;
            // The order sets precedence. A non-bookable coach is always DISABLED. Otherwise
            // pressed wins over selected, and selected wins over "no place available", so a
            // selected coach with no free place still shows SELECTED.
            if (!bookable) {
                iconState = FormationState.DISABLED;
            } else if ((Boolean) pressed.getValue()) {
                iconState = FormationState.PRESSED;
            } else if (selected) {
                iconState = FormationState.SELECTED;
            } else if (noPlaceAvailable) {
                iconState = FormationState.DISABLED;
            } else {
                iconState = FormationState.DEFAULT;
            }
            Map icons = FormationIcons.ICONS;
            // The icon is looked up by formation type, rounded ends and state.
            Integer iconResValue = (Integer) icons.get(new FormationKey(trainFormationType, roundedEnds, iconState));
            int iconRes;
            // If no entry matches, a generic disabled middle-coach icon is used. The three
            // toString calls throw if the type or the rounded ends is null.
            if (iconResValue == null) {
                trainFormationType.toString();
                roundedEnds.toString();
                iconState.toString();
                iconRes = DrawableResources2.ic_graphical_reservation_formation_unknown_middle_disabled;
            } else {
                iconRes = iconResValue;
            }
            // The formation icon has a fixed width of 37 dp.
            ImageKt.Image(PainterResources_androidKt.painterResource(iconRes, e, 0), null, SizeModifiers.width(modifier, 37.0F), null, null, 0.0F, null, e, 440, 120);
            // The label column is as wide as 32 sp converted through the current Density, so it
            // follows the text size rather than a fixed dp value.
            Modifier labelModifier = SizeModifiers.width(modifier, DensityConversions.toDp(e.consume(CompositionLocalsKt.getLocalDensity()), TextUnits.sp(32)));
            Alignment.Horizontal centerVertically = Alignment.Companion.getCenterHorizontally();
            // The number and the service icons are stacked with 4 dp between them and centered
            // horizontally.
            MeasurePolicy labelPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(4.0F), centerVertically, e, 54);
            int labelKeyHash = Long.hashCode(e.getCompositeKeyHashCode());
            CompositionLocalMap labelLocalMap = e.getCurrentCompositionLocalMap();
            Modifier labelMaterialized = ComposedModifierKt.materializeModifier(e, labelModifier);
            e.startReusableNode();
            if (e.getInserting()) {
                e.createNode(nodeFactory);
            } else {
                e.useNode();
            }
            Updater.set(e, setMeasurePolicy, labelPolicy);
            Updater.set(e, setLocalMap, labelLocalMap);
            Updater.setKeyHashAndInit(labelKeyHash, e, setKeyHash, e, applyNode);
            Updater.set(e, setModifier, labelMaterialized);
            String coachNumber = coach.getCoachNumber();
            // The number, the divider and the service icons are drawn only when the coach has a
            // number. Without one, the label column stays empty.
            if (coachNumber != null) {
                e.startReplaceGroup(774579440);
                TextStyle2 textToken = TextStyle2.TEXT_X_SMALL;
                Object numberSemanticsValue = e.rememberedValue();
                if (numberSemanticsValue == empty) {
                    numberSemanticsValue = new SwitchFunction2(8);
                    e.updateRememberedValue(numberSemanticsValue);
                }
                TextComposables.text(coachNumber, textToken, SemanticsModifierKt.semantics(modifier, false, (Function1) numberSemanticsValue), 0L, 0L, 0L, null,
                        null, 0L, 0, false, 0, 0, false, e, 48, 0, 65528);
                // The 12 dp divider separates the number from the icons and appears only when at
                // least one service attribute exists.
                if (!serviceAttributes.isEmpty()) {
                    e.startReplaceGroup(774756853);
                    v3d.horizontalDivider(SizeModifiers.width(modifier, 12.0F), 1.0F, ColorResources_androidKt.colorResource(DesignColors.graphite_or_granite, e, 0), e, 54, 0);
                    e.endReplaceGroup();
                } else {
                    e.startReplaceGroup(774857758);
                    e.endReplaceGroup();
                }
                // at most two service attribute icons
                int size = serviceAttributes.size();
                // The list is cut to the first two attributes. Sizes 0, 1 and 5 give 0, 1 and 2
                // entries.
                Iterator<ServiceAttributeDto> iterator = serviceAttributes.subList(0, 2 > size ? size : 2).iterator();
                while (iterator.hasNext()) {
                    IconLibAttribute attributeIcon = iterator.next().getIcon();
                    Number attributeIconRes;
                    if (attributeIcon != null) {
                        attributeIconRes = attributeIcon.getIconRes();
                    } else {
                        attributeIconRes = null;
                    }
                    // An attribute without an icon still uses one of the two places. For [no-icon,
                    // A, B], only A is drawn.
                    if (attributeIconRes == null) {
                        e.startReplaceGroup(1893770381);
                        e.endReplaceGroup();
                        continue;
                    }
                    e.startReplaceGroup(1893770382);
                    ImageKt.Image(PainterResources_androidKt.painterResource(attributeIconRes.intValue(), e, 0), null, SizeModifiers.sized(modifier, 24.0F, 16.0F), null, null, 0.0F, null, e,
                            56, 120);
                    e.endReplaceGroup();
                }
                e.endReplaceGroup();
            } else {
                e.startReplaceGroup(775177182);
                e.endReplaceGroup();
            }
            // Closes the label column first and then the row node.
            e.endNode();
            e.endNode();
        } else {
            e.skipToGroupEnd();
        }
        ScopeUpdateScope scope = e.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, restartForce) -> {
                this.Coach(coach, places, locationType, selected, accessibilityFocused, onAccessibilityFocus, onClick, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Hosts the deck list in a full-width BoxWithConstraints. CoachLayoutContent receives every
     * parameter together with the measured constraints.
     */
    public final void DeckArea(ReservationAvailabilitiesResponseDto availabilities, Set selectedPlaces, LazyListState listState,
            boolean accessibilityActive, LocationType2 locationType, Integer scrollTarget, Function0 onScrolled,
            Function1 onPlaceSelected, Function0 onSummary, Function1 onCoachVisible, Composer composer, int changed) {
        Composer e = composer;
        e.startRestartGroup(-1738852881);
        // availabilities is always compared. The slots that Content pre-fills, such as
        // selectedPlaces, locationType, onPlaceSelected and onSummary, are compared only when the
        // caller left their bits at zero.
        int dirty = (e.changedInstance(availabilities) ? 4 : 2) | changed;
        int dirty1 = ((changed & 0x30) == 0 ? dirty | (e.changedInstance(selectedPlaces) ? 32 : 16) : dirty)
                | (e.changed(listState) ? 256 : 128) | (e.changed(accessibilityActive) ? 2048 : 1024);
        int dirty2 = ((changed & 0x6000) == 0 ? dirty1 | (e.changed(locationType.ordinal()) ? 16384 : 8192) : dirty1)
                | (e.changed(scrollTarget) ? 131072 : 65536);
        if ((0xc00000 & changed) == 0) {
            dirty2 |= e.changedInstance(onPlaceSelected) ? 8388608 : 4194304;
        }
        int dirty3 = ((0x6000000 & changed) == 0 ? dirty2 | (e.changedInstance(onSummary) ? 67108864 : 33554432) : dirty2)
                | (e.changedInstance(onCoachVisible) ? 536870912 : 268435456);
        // The body is skipped only when all ten parameter pairs report no change and the force bit
        // is clear.
        if (e.shouldExecute((0x12492493 & dirty3) != 306783378, dirty3 & 1)) {
            BoxWithConstraintsKt.BoxWithConstraints(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), null, false,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(2069203141, true, new CoachLayoutContent(availabilities, selectedPlaces, locationType, listState,
                            accessibilityActive, scrollTarget, onScrolled, onPlaceSelected, onSummary, onCoachVisible),
                            e, 54),
                    e, 3078, 6);
        } else {
            e.skipToGroupEnd();
        }
        ScopeUpdateScope scope = e.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, restartForce) -> {
                this.DeckArea(availabilities, selectedPlaces, listState, accessibilityActive, locationType, scrollTarget, onScrolled, onPlaceSelected, onSummary, onCoachVisible, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws a 4 dp white strip with a 4 dp rectangular shadow. The strip is moved up by its own
     * height so that it sits just above the top edge of its parent box.
     */
    public final void TopShadow(Composer composer, int changed) {
        Composer e = composer;
        e.startRestartGroup(-1892107451);
        int changedBit = changed & 1;
        // There are no parameters, so only the force bit from changed counts as a change.
        if (e.shouldExecute(changedBit != 0, changedBit)) {
            Modifier shadowModifier = OffsetModifiers.offset(SizeModifiers.height(SizeModifiers.fillMaxWidth, 4.0F), 0.0F, -4.0F, 1);
            Shape shape = RectangleShapeKt.getRectangleShape();
            BoxKt.Box(BackgroundModifiers.background(ShadowModifiers.shadow(shadowModifier, 4.0F, shape, 0L, 24), ColorKt.Color(0xFFFFFFFF), shape), e, 6);
        } else {
            e.skipToGroupEnd();
        }
        ScopeUpdateScope scope = e.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, restartForce) -> {
                this.TopShadow(restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
