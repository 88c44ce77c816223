/*
 * Draws a park-and-rail time range pricing block in Compose: a column with the duration and price,
 * an animated status message, then either a fixed start-time row or an optional duration picker
 * and hour/day toggle above start and end time rows. The shared hour-mode state decides whether
 * the duration is shown as hours and minutes or as days with one decimal. Clicks, duration picks
 * and toggles reach the handler through lambdas remembered per handler instance, and every opened
 * layout node and replace group is closed in reverse order.
 */
package com.cyletec;
import kotlin.reflect.KFunction;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.text.StringsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.AlignmentLineKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.ParkAndRailOfferViewModel;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.model.ParkingFacilityPricing;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Composable body shared by two call sites: mode 0 renders the time range pricing content,
 * mode 1 forwards its captured states to the offer screen content.
 */
public final class ParkAndRailOfferContent implements Function2 {
    /**
     * 0 selects the inline rendering branch of invoke; 1, and any other value, selects the
     * forwarding branch. Each constructor sets it to a fixed value.
     */
    public final int mode;

    /**
     * Typed Object because the same slot holds a plain value in mode 0 and a State wrapper in mode
     * 1; invoke casts it according to mode, and the four fields below follow the same rule.
     */
    public final Object statusMessage;
    public final Object pricingState;
    public final Object startTimeText;
    public final Object facilityPricing;
    public final Object endTimeText;
    /**
     * Read through getValue as a Boolean: true shows the duration in hours and minutes and puts
     * the picker in hour mode, false shows days.
     */
    public final State hourModeState;
    /**
     * Receives start and end time clicks, duration selections and hour/day toggles; every
     * remembered callback is rebuilt when this instance changes.
     */
    public final TimeRangeClickHandler handler;

    /**
     * Builds the forwarding variant: every captured value stays a State so the offer screen
     * content reads current values itself; the trailing int is not stored.
     */
    public ParkAndRailOfferContent(State hourModeState, State statusMessage, State pricingState, State startTimeText,
            State endTimeText, State facilityPricing, TimeRangeClickHandler handler, int flags) {
        this.mode = 1;
        this.hourModeState = hourModeState;
        this.statusMessage = statusMessage;
        this.pricingState = pricingState;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.facilityPricing = facilityPricing;
        this.handler = handler;
    }

    /**
     * Builds the inline variant from values already read; only hourModeState stays a State and is
     * read through getValue during drawing.
     */
    public ParkAndRailOfferContent(StatusMessageDto statusMessage,
            ParkAndRailOfferViewModel.TimeRangePricingUiState pricingState, TimeRangeClickHandler handler,
            String startTimeText, ParkingFacilityPricing facilityPricing, String endTimeText, State hourModeState) {
        this.mode = 0;
        this.statusMessage = statusMessage;
        this.pricingState = pricingState;
        this.handler = handler;
        this.startTimeText = startTimeText;
        this.facilityPricing = facilityPricing;
        this.endTimeText = endTimeText;
        this.hourModeState = hourModeState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object facilityPricing = this.facilityPricing;
        Object endTimeText = this.endTimeText;
        Object startTimeText = this.startTimeText;
        Object pricingState = this.pricingState;
        Object statusMessage = this.statusMessage;
        switch (mode) {
            case 0:
                {
                    StatusMessageDto statusMessageDto = (StatusMessageDto) statusMessage;
                    ParkAndRailOfferViewModel.TimeRangePricingUiState uiState = (ParkAndRailOfferViewModel.TimeRangePricingUiState) pricingState;
                    String startText = (String) startTimeText;
                    ParkingFacilityPricing pricing = (ParkingFacilityPricing) facilityPricing;
                    String endText = (String) endTimeText;
                    Composer composerArg = (Composer) p1;
                    int changedFlags = (Integer) p2;
                    // When the low two bits equal 2 the caller reports no changed parameters,
                    // letting shouldExecute skip the body; bit 0 is passed on as the force flag.
                    boolean shouldRun = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    Composer composer = composerArg;
                    // If execution is refused, the else branch skips to the group end and the
                    // previously emitted UI stays as it was.
                    if (composer.shouldExecute(shouldRun, forceFlag)) {
                        Modifier.Companion modifier = Modifier.Companion;
                        Modifier columnModifier = Paddings.padding(modifier, 0.0F, 12.0F, 0.0F, 16.0F, 5);
                        // Children of the column are spaced 16 apart and aligned to the start
                        // edge.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(16.0F), Alignment.Companion.getStart(), composer, 6);
                        // The composite key hash, current locals and materialized modifier are
                        // captured before the node starts, then written into it by the Updater
                        // calls that follow.
                        int columnKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        Function0 nodeFactory = ComposeUiNodeValues.constructor;
                        // Each startReusableNode opens a layout node that needs a matching
                        // endNode; this column stays open until the last endNode of the branch, so
                        // every child emitted below belongs to it.
                        composer.startReusableNode();
                        // On first composition a new node is built with the factory; on
                        // recomposition the existing node is reused and the Updater calls apply
                        // the values to it.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNodeValues.setMeasurePolicy;
                        Updater.set(composer, setMeasurePolicy, columnPolicy);
                        Function2 setLocals = ComposeUiNodeValues.setResolvedCompositionLocals;
                        Updater.set(composer, setLocals, columnLocals);
                        Integer columnKeyValue = columnKey;
                        Function2 setCompositeKey = ComposeUiNodeValues.setCompositeKeyHash;
                        // Later nodes pass the same key setter and attach hook together through
                        // setKeyHashAndInit instead of these two separate calls.
                        Updater.setHash(composer, columnKeyValue, setCompositeKey);
                        Function1 onAttach = ComposeUiNodeValues.nodeHook;
                        Updater.init(composer, onAttach);
                        Function2 setModifier = ComposeUiNodeValues.setModifier;
                        Updater.set(composer, setModifier, columnMaterialized);
                        // A full-width row, padded through Paddings.symmetric with 16, holds the
                        // duration text and the price row side by side.
                        Modifier rowModifier = Paddings.symmetric(SizeModifiers.fillMaxWidth, 16.0F, 0.0F, 2);
                        // Centered horizontally and bottom-aligned, so the duration text and the
                        // price row share a bottom edge.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getBottom(), composer, 54);
                        int rowKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, rowPolicy);
                        Updater.set(composer, setLocals, rowLocals);
                        Updater.setKeyHashAndInit(rowKey, composer, setCompositeKey, composer, onAttach);
                        Updater.set(composer, setModifier, rowMaterialized);
                        // The duration is read once and clamped so a negative value displays as
                        // zero, e.g. -30 becomes 0 and renders through the zero-minutes fallback
                        // or as 0 days.
                        int durationMinutes = uiState.getDurationMinutes();
                        State hourModeState = this.hourModeState;
                        boolean showHours = (Boolean) hourModeState.getValue();
                        if (durationMinutes < 0) {
                            durationMinutes = 0;
                        }
                        // 1440 minutes per day
                        float days = durationMinutes / 1440.0F;
                        // Integer split of the minutes, e.g. 135 gives 2 hours and 15 minutes,
                        // while days keeps the fraction, so 2160 minutes gives 1.5.
                        int hours = durationMinutes / 60;
                        int minutes = durationMinutes % 60;
                        String durationText;
                        if (showHours) {
                            // Hour mode: each non-zero part becomes its number plus its
                            // abbreviated label, and a zero part turns into null and is dropped.
                            composer.startReplaceGroup(1708336612);
                            Number hoursValue = hours;
                            // Zero hours, as for 45 minutes, drops the hour part so only the
                            // minute text remains.
                            if (hours <= 0) {
                                hoursValue = null;
                            }
                            String hoursText;
                            if (hoursValue == null) {
                                // Both arms of each null check open a replace group with its own
                                // key, so the slot table stays matched when a part appears or
                                // disappears between recompositions.
                                composer.startReplaceGroup(1708371238);
                                composer.endReplaceGroup();
                                hoursText = null;
                            } else {
                                composer.startReplaceGroup(1708371239);
                                hoursText = hoursValue.intValue() + " "
                                        + StringResources_androidKt.stringResource(ch.sbb.mobile.android.vnext.R.string.label_hour_abbreviated, composer, 0);
                                composer.endReplaceGroup();
                            }
                            Number minutesValue = minutes;
                            if (minutes <= 0) {
                                minutesValue = null;
                            }
                            String minutesText;
                            if (minutesValue == null) {
                                composer.startReplaceGroup(1708481257);
                                composer.endReplaceGroup();
                                minutesText = null;
                            } else {
                                composer.startReplaceGroup(1708481258);
                                minutesText = minutesValue.intValue() + " "
                                        + StringResources_androidKt.stringResource(ch.sbb.mobile.android.vnext.R.string.label_minutes_short, composer, 0);
                                composer.endReplaceGroup();
                            }
                            // Non-null parts are joined with one space and no limit, e.g. 135
                            // minutes gives "2 <hour label> 15 <minute label>" and 60 gives "1
                            // <hour label>".
                            durationText = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{hoursText, minutesText}), " ", "", "", -1, "...", null);
                            // The text is blank only when both parts are null, that is for a
                            // duration of 0, and it then falls back to 0 with the minute label.
                            if (StringsKt.isBlank(durationText)) {
                                durationText = "0 " + StringResources_androidKt.stringResource(ch.sbb.mobile.android.vnext.R.string.label_minutes_short, composer, 0);
                            }
                            composer.endReplaceGroup();
                        } else {
                            // Day mode: the label is singular only for exactly 1.0 days, 1440
                            // minutes; 720 or 2160 minutes take the plural label.
                            composer.startReplaceGroup(1708693608);
                            int dayLabel;
                            if (days == 1.0F) {
                                composer.startReplaceGroup(1579140622);
                                dayLabel = ch.sbb.mobile.android.vnext.R.string.accessibility_day_singular;
                            } else {
                                composer.startReplaceGroup(1579142444);
                                dayLabel = ch.sbb.mobile.android.vnext.R.string.accessibility_day_plural;
                            }
                            String dayText = StringResources_androidKt.stringResource(dayLabel, composer, 0);
                            // Closes whichever of the two label groups was opened above, so both
                            // branches share this end.
                            composer.endReplaceGroup();
                            // Tenths are truncated, not rounded: 2160 minutes shows 1.5, 2000
                            // minutes (1.388 days) shows 1.3, and a whole value such as 2880 shows
                            // 2 with no decimal.
                            int tenths = (int) (days % 1.0F * 10.0F);
                            durationText = (tenths == 0 ? String.valueOf((int) days) : (int) days + "." + tenths) + " "
                                    + dayText;
                            composer.endReplaceGroup();
                        }
                        TextStyle2 boldXxLarge = TextStyle2.TEXT_BOLD_XX_LARGE;
                        // The duration text carries a test tag so UI tests can find it.
                        TextComposables.text(durationText, boldXxLarge,
                                TestTagModifiers.testTag(modifier, "park_and_rail_offer_duration", composer), 0L, 0L, 0L,
                                null, null, 0L, 0, false, 0, 0, false, composer, 48, 3072, 57336);
                        // The price row spaces currency and amount 4 apart; its plain modifier
                        // adds no padding.
                        MeasurePolicy priceRowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(4.0F), Alignment.Companion.getTop(), composer, 6);
                        int priceRowKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap priceRowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier priceRowMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, priceRowPolicy);
                        Updater.set(composer, setLocals, priceRowLocals);
                        Updater.setKeyHashAndInit(priceRowKey, composer, setCompositeKey, composer, onAttach);
                        Updater.set(composer, setModifier, priceRowMaterialized);
                        String currency = uiState.getCurrency();
                        TextStyle2 boldLarge = TextStyle2.TEXT_BOLD_LARGE;
                        // Both texts align by their last baseline, so the large currency and the
                        // extra-large amount sit on one text line despite their different heights.
                        HorizontalAlignmentLine textAlignment = AlignmentLineKt.getLastBaseline();
                        TextComposables.text(currency, boldLarge,
                                TestTagModifiers.testTag(RowScopeInstance.INSTANCE.alignBy(Modifier.Companion, textAlignment), "park_and_rail_offer_currency", composer),
                                0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composer, 48, 3072, 57336);
                        TextComposables.text(MoneyFormatter.format(uiState.getPrice()), boldXxLarge,
                                TestTagModifiers.testTag(RowScopeInstance.INSTANCE.alignBy(Modifier.Companion, textAlignment), "park_and_rail_offer_price", composer),
                                0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composer, 48, 3072, 57336);
                        // Closes the price row and then the outer duration row, in reverse of
                        // their opening; the column is still open.
                        composer.endNode();
                        composer.endNode();
                        // Remembered slots are read in call order, so the sequence of
                        // rememberedValue calls here and below must stay the same on every
                        // recomposition.
                        Object rememberedState = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (rememberedState == empty) {
                            // Created once from the first status message, so later messages do not
                            // reset it here; structural equality keeps writes of an equal value
                            // from triggering recomposition.
                            rememberedState = SnapshotStateKt.mutableStateOf(statusMessageDto, SnapshotStateKt.structuralEqualityPolicy());
                            composer.updateRememberedValue(rememberedState);
                        }
                        MutableState statusState = (MutableState) rememberedState;
                        boolean statusChanged = composer.changedInstance(statusMessageDto);
                        Object rememberedEffect = composer.rememberedValue();
                        // The effect block is rebuilt on first composition or when the status
                        // message instance changes, so it always captures the current message
                        // together with the held state.
                        if (statusChanged || rememberedEffect == empty) {
                            rememberedEffect = new TicketingCoroutine(statusMessageDto, statusState, null, 7);
                            composer.updateRememberedValue(rememberedEffect);
                        }
                        // Keyed on the message, the effect is cancelled and relaunched whenever
                        // the message changes.
                        EffectsKt.LaunchedEffect(statusMessageDto, (Function2) rememberedEffect, composer, 0);
                        // Visibility follows whether a message is present, while the content draws
                        // from the remembered state and shows nothing while that state holds null.
                        AnimatedVisibilityKt.AnimatedVisibility(ColumnScopeInstance.INSTANCE, statusMessageDto != null, null, null, null, null,
                                (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(2118104075, true, (kotlin.jvm.functions.Function3) (visibilityScope, statusComposer, statusChanged2) -> {
                                    // the status box of the held message (LambdaAdapter2 kind 5 stands in no version)
                                    StatusMessageDto shown = (StatusMessageDto) statusState.getValue();
                                    if (shown != null) {
                                        StatusMessageComposables.statusMessage(shown.toStatusMessageModel(), null, 0, null, (Composer) statusComposer, 0, 126);
                                    }
                                    return Unit.INSTANCE;
                                }, composer, 54), composer, 1572870, 30);
                        // In FIXED mode only the start time row is shown; every other mode gets
                        // the optional picker and both the start and end rows.
                        LayoutSizeMode durationMode = uiState.getDurationMode();
                        LayoutSizeMode fixedMode = LayoutSizeMode.FIXED;
                        TimeRangeClickHandler handler = this.handler;
                        if (durationMode == fixedMode) {
                            composer.startReplaceGroup(-988784809);
                            String startLabel = StringResources_androidKt.stringResource(ch.sbb.mobile.android.vnext.R.string.label_start_time, composer, 0);
                            // Click lambdas are cached in the slot table and rebuilt only when the
                            // handler instance changes, so recomposition passes the same lambda
                            // instance on.
                            boolean handlerChanged = composer.changedInstance(handler);
                            Object onStartClick = composer.rememberedValue();
                            if (handlerChanged || onStartClick == empty) {
                                onStartClick = (Function0) () -> {
                                    handler.onStartTimeClicked();
                                    return Unit.INSTANCE;
                                };
                                composer.updateRememberedValue(onStartClick);
                            }
                            Function0 startReference = (Function0) onStartClick;
                            TimeRangePricingSections.TimeRow(startLabel, startText,
                                    Paddings.symmetric(TestTagModifiers.testTag(modifier, "park_and_rail_offer_fixed_start_time",
                                            composer), 16.0F, 0.0F, 2),
                                    startReference, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-988481350);
                            boolean showPicker;
                            // The picker needs pricing data and is hidden while accessibility is
                            // enabled; with no pricing showPicker stays false, so pricing is
                            // non-null inside the picker block.
                            if (pricing != null) {
                                composer.startReplaceGroup(-863169992);
                                showPicker = !extensions.ViewExtensionsKt.isAccessibilityEnabled(composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-988464739);
                                composer.endReplaceGroup();
                                showPicker = false;
                            }
                            if (showPicker) {
                                composer.startReplaceGroup(-988413801);
                                Alignment center = Alignment.Companion.getCenter();
                                // The box is sized to its content, with the picker centered in it.
                                Modifier wrapContent = SizeKt.wrapContentSize(Modifier.Companion, center, false);
                                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                                int boxKey = Long.hashCode(composer.getCompositeKeyHashCode());
                                CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                                Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, wrapContent);
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                Updater.set(composer, setMeasurePolicy, boxPolicy);
                                Updater.set(composer, setLocals, boxLocals);
                                Updater.setKeyHashAndInit(boxKey, composer, setCompositeKey, composer, onAttach);
                                Updater.set(composer, setModifier, boxMaterialized);
                                List longOptions = pricing.getLongDurationOptions();
                                // Day mode with long options passes those options directly;
                                // otherwise the second arm passes the long options, or an empty
                                // list in place of null. Each arm remembers its own callback under
                                // its own group key.
                                if (!(Boolean) hourModeState.getValue() && (longOptions != null && !longOptions.isEmpty())) {
                                    composer.startReplaceGroup(-1958513831);
                                    List selectableDurations = pricing.getSelectableDurations();
                                    int currentDuration = uiState.getDurationMinutes();
                                    boolean handlerChanged = composer.changedInstance(handler);
                                    Object onDurationChanged = composer.rememberedValue();
                                    if (handlerChanged || onDurationChanged == empty) {
                                        onDurationChanged = (Function1) selectedMinutes -> {
                                            // Forwards the picked minutes value to the handler
                                            // unchanged.
                                            handler.onDurationChanged((Integer) selectedMinutes);
                                            return Unit.INSTANCE;
                                        };
                                        composer.updateRememberedValue(onDurationChanged);
                                    }
                                    Function1 durationReference = (Function1) onDurationChanged;
                                    PlanningComposables.DurationSelector(selectableDurations, longOptions,
                                            (Boolean) hourModeState.getValue(), currentDuration, durationReference,
                                            composer, 6);
                                    composer.endReplaceGroup();
                                } else {
                                    composer.startReplaceGroup(-1958183185);
                                    List options = longOptions == null ? CollectionsKt.emptyList() : longOptions;
                                    List selectableDurations = pricing.getSelectableDurations();
                                    int currentDuration = uiState.getDurationMinutes();
                                    boolean handlerChanged = composer.changedInstance(handler);
                                    Object onDurationChanged = composer.rememberedValue();
                                    if (handlerChanged || onDurationChanged == empty) {
                                        onDurationChanged = (Function1) selectedMinutes -> {
                                            handler.onDurationChanged((Integer) selectedMinutes);
                                            return Unit.INSTANCE;
                                        };
                                        composer.updateRememberedValue(onDurationChanged);
                                    }
                                    Function1 durationReference = (Function1) onDurationChanged;
                                    PlanningComposables.DurationSelector(selectableDurations, options,
                                            (Boolean) hourModeState.getValue(), currentDuration, durationReference,
                                            composer, 6);
                                    composer.endReplaceGroup();
                                }
                                // The hour/day toggle appears only when long options exist; its
                                // ranges come from the first and last entries of each list.
                                if (longOptions != null && !longOptions.isEmpty()) {
                                    composer.startReplaceGroup(-1957794321);
                                    boolean showHoursNow = (Boolean) hourModeState.getValue();
                                    Number firstSelectable = CollectionsKt.firstOrNull(pricing.getSelectableDurations());
                                    // Integer division by 60, e.g. selectable durations running
                                    // from 60 to 720 give hours 1 to 12; an empty list falls back
                                    // to 1 and 24.
                                    int minHours = firstSelectable != null ? firstSelectable.intValue() / 60 : 1;
                                    Number lastSelectable = CollectionsKt.lastOrNull(pricing.getSelectableDurations());
                                    int maxHours = lastSelectable != null ? lastSelectable.intValue() / 60 : 24;
                                    List longOptionsForMin = pricing.getLongDurationOptions();
                                    Number firstLong;
                                    Integer minDays;
                                    if (longOptionsForMin != null && (firstLong = (Integer) CollectionsKt.firstOrNull(longOptionsForMin)) != null) {
                                        // Minutes become whole days, truncated: 1440 gives 1,
                                        // 10080 gives 7 and 2000 gives 1; the value is null when
                                        // the list is null or empty.
                                        minDays = firstLong.intValue() / 60 / 24;
                                    } else {
                                        minDays = null;
                                    }
                                    List longOptionsForMax = pricing.getLongDurationOptions();
                                    Number lastLong;
                                    Integer maxDays;
                                    if (longOptionsForMax != null && (lastLong = (Integer) CollectionsKt.lastOrNull(longOptionsForMax)) != null) {
                                        maxDays = lastLong.intValue() / 60 / 24;
                                    } else {
                                        maxDays = null;
                                    }
                                    boolean handlerChanged = composer.changedInstance(handler);
                                    Object onToggle = composer.rememberedValue();
                                    if (handlerChanged || onToggle == empty) {
                                        // The toggle callback is cached per handler instance, like
                                        // the click callbacks.
                                        onToggle = (Function0) () -> {
                                    handler.onHourDayToggled();
                                    return Unit.INSTANCE;
                                };
                                        composer.updateRememberedValue(onToggle);
                                    }
                                    PlanningComposables.HourDayToggle(showHoursNow, (Function0) onToggle, minHours, maxHours,
                                            minDays, maxDays, composer, 6);
                                    composer.endReplaceGroup();
                                } else {
                                    composer.startReplaceGroup(-1957360662);
                                    composer.endReplaceGroup();
                                }
                                // Closes the picker box first and then the picker's replace group.
                                composer.endNode();
                                composer.endReplaceGroup();
                            } else {
                                // Without the picker an empty group keeps the slot structure
                                // matched.
                                composer.startReplaceGroup(-987006897);
                                composer.endReplaceGroup();
                            }
                            // The start and end callbacks are remembered in two separate slots,
                            // and each is rebuilt when the handler changes.
                            boolean startChanged = composer.changedInstance(handler);
                            Object onStartClick = composer.rememberedValue();
                            if (startChanged || onStartClick == empty) {
                                onStartClick = (Function0) () -> {
                                    handler.onStartTimeClicked();
                                    return Unit.INSTANCE;
                                };
                                composer.updateRememberedValue(onStartClick);
                            }
                            Function0 startTime = (Function0) onStartClick;
                            boolean endChanged = composer.changedInstance(handler);
                            Object onEndClick = composer.rememberedValue();
                            if (endChanged || onEndClick == empty) {
                                onEndClick = (Function0) () -> {
                                    handler.onEndTimeClicked();
                                    return Unit.INSTANCE;
                                };
                                composer.updateRememberedValue(onEndClick);
                            }
                            // Shows both time texts with their click callbacks.
                            TimeRangePricingSections.StartEndTimeRows(startText, endText, startTime, (Function0) onEndClick,
                                    composer, 0);
                            composer.endReplaceGroup();
                        }
                        // Closes the outer column opened at the start of the branch, after all its
                        // children.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Mode 1 casts each captured field to State and hands them, with the handler
                    // and the hour-mode state, to the offer screen content.
                    State statusState = (State) statusMessage;
                    State pricingStateValue = (State) pricingState;
                    State startState = (State) startTimeText;
                    State endState = (State) endTimeText;
                    State pricingValue = (State) facilityPricing;
                    Composer composer = (Composer) p1;
                    // p2 is not read here; the flags passed on come from updateChangedFlags(7).
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                    TimeRangePricingSections.OfferScreenContent(this.hourModeState, statusState, pricingStateValue,
                            startState, endState, pricingValue, this.handler, composer, updatedFlags);
                    return unit;
                }
        }
    }
}
