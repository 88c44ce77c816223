package com.cyletec;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.Sensor;
import android.hardware.SensorEventListener2;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.HorizontalScrollView;

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto;
import ch.sbb.mobile.android.vnext.common.views.picker.SbbTimeRangePicker;
import ch.sbb.mobile.android.vnext.main.plan.explore.connectionoverview.ExploreTimeChipHeaderView;

import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.UserPlace;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.chip.ChipGroup;
import com.shawnlin.numberpicker.NumberPicker;

import java.time.Instant;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function2;
import io.reactivex.rxjava3.core.CompletableEmitter;
import kotlin.collections.CollectionsKt;

/*
   Holds up to three captured objects and, depending on the tag, forwards each
   callback to the matching handler.
*/
public final class DispatchAdapter2
        implements Runnable, ValueConsumer, ValueMapper,
                io.reactivex.rxjava3.functions.Function, ChipCheckListener, PickerValueListener,
                EventConsumer, EmissionSource, CompletionSource, RangingCallback {

    public final int tag;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchAdapter2(Object first, Object second, Object third, int tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        PaymentMethodsAdapter adapter = (PaymentMethodsAdapter) first;
        PaymentMethodDto.StandardPaymentMethodDto standardPaymentMethodDto = (PaymentMethodDto.StandardPaymentMethodDto) second;
        WalletPaymentMethodsItem walletPaymentMethodsItem = (WalletPaymentMethodsItem) third;
        adapter.selectionListener.onPaymentMethodSelected(standardPaymentMethodDto, walletPaymentMethodsItem.roleId);
    }

    @Override
    public void accept(Object obj) {
        switch (tag) {
            case 0:
                SensorEventSource2.SensorSubscription.flushWith((SensorEventSource2.SensorSubscription) first, (Sensor) second, (SensorEventListener2) third, (Instant) obj);
                break;

            case 17:
                NudgeRepository3.dispatchRedeem((NudgeRepository3) first, (NudgeTarget) second, (NudgeState) third, (NudgeAction) obj);
                break;
            default:
                ActivityMetricsService.record((ActivityMetricsService) first, (VibeContext) second, (Instant) third, (ResultObserver2) obj);
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (tag) {
            case 23:
                return JourneyFactRepository.accessStoreIntents((JourneyFactRepository) first, (UserDataType) second, (Instant) third, (List) obj);
            case 20:
                return NudgeRepository3.accessLaunchAndTrack((NudgeRepository3) first, (Uri) second, (String) third, (Activity) obj);
            case 27:
                return JourneyRepository.fetchJourneys((VibeContext) first, (JourneyQuery) second, (CallOptions) third, (ApiResponse) obj);
            default: {
                TripRepository tripRepository = (TripRepository) first;
                return TripRepository.handleResponse((VibeContext) second, (CallOptions) third, (ApiResponse) obj, tripRepository);
            }
        }
    }

    @Override
    public void onEvent(RangingObserver observer) {
        BeaconRangingEvents.subscribeRanging((BeaconRangingEvents) first, (SessionGateway) second, (AccountManager2) third, observer);
    }

    @Override
    public void onValueChanged(int i) {
        switch (tag) {
            case 11: {
                Object[] args = new Object[1];
                NumberPicker numberPicker = (NumberPicker) first;
                SbbTimeRangePicker sbbTimeRangePicker = (SbbTimeRangePicker) second;
                ValueHandler valueHandler = (ValueHandler) third;
                String[] minuteOptions = SbbTimeRangePicker.MINUTE_OPTIONS;
                Context context = numberPicker.getContext();
                int wasSelectedText = Strings.accessibility_was_selected;
                args[0] = sbbTimeRangePicker.accessibilityHourFormatter.format(numberPicker.getValue());
                String announcement = context.getString(wasSelectedText, args);
                Context pickerContext = numberPicker.getContext();
                if (AccessibilityUtils.isAccessibilityEnabled(pickerContext)) {
                    AccessibilityManager manager = AccessibilityUtils.getAccessibilityManager(pickerContext);
                    numberPicker.post(new AccessibilityAnnouncer(true, manager, numberPicker, pickerContext, announcement));
                }
                valueHandler.invoke(numberPicker.getValue());
                numberPicker.performHapticFeedback(27);
                break;
            }
            case 12: {
                Object[] args = new Object[1];
                NumberPicker numberPicker = (NumberPicker) first;
                SbbTimeRangePicker sbbTimeRangePicker = (SbbTimeRangePicker) second;
                ValueHandler valueHandler = (ValueHandler) third;
                String[] minuteOptions = SbbTimeRangePicker.MINUTE_OPTIONS;
                Context context = numberPicker.getContext();
                int wasSelectedText = Strings.accessibility_was_selected;
                args[0] = sbbTimeRangePicker.accessibilityMinuteFormatter.format(numberPicker.getValue());
                String announcement = context.getString(wasSelectedText, args);
                Context pickerContext = numberPicker.getContext();
                if (AccessibilityUtils.isAccessibilityEnabled(pickerContext)) {
                    AccessibilityManager manager = AccessibilityUtils.getAccessibilityManager(pickerContext);
                    numberPicker.post(new AccessibilityAnnouncer(true, manager, numberPicker, pickerContext, announcement));
                }
                valueHandler.invoke(numberPicker.getValue() * SbbTimeRangePicker.MINUTE_STEP);
                numberPicker.performHapticFeedback(27);
                break;
            }
            default: {
                NumberPicker numberPicker = (NumberPicker) first;
                Object[] args = new Object[1];
                SbbTimeRangePicker sbbTimeRangePicker = (SbbTimeRangePicker) second;
                ValueHandler valueHandler = (ValueHandler) third;
                String[] minuteOptions = SbbTimeRangePicker.MINUTE_OPTIONS;
                Context context = numberPicker.getContext();
                int wasSelectedText = Strings.accessibility_was_selected;
                args[0] = sbbTimeRangePicker.durationFormatter.format(i);
                String announcement = context.getString(wasSelectedText, args);
                Context pickerContext = numberPicker.getContext();
                if (AccessibilityUtils.isAccessibilityEnabled(pickerContext)) {
                    AccessibilityManager manager = AccessibilityUtils.getAccessibilityManager(pickerContext);
                    numberPicker.post(new AccessibilityAnnouncer(true, manager, numberPicker, pickerContext, announcement));
                }
                valueHandler.invoke(sbbTimeRangePicker.durationAt(i));
                numberPicker.performHapticFeedback(27);
                break;
            }
        }
    }

    @Override
    public void onCheckedChipsChanged(ChipGroup group, ArrayList ids) {
        ExploreTimeChipHeaderView header = (ExploreTimeChipHeaderView) first;
        ChipHeaderBinding states = (ChipHeaderBinding) second;
        TimeSelectionCallback timeCallback = (TimeSelectionCallback) third;
        int stability = ExploreTimeChipHeaderView.STABILITY;

        if (ids.isEmpty()) {
            Number number = header.cachedIndex;
            if (number != null) {
                group.check(number.intValue());
            }
            return;
        }
        header.cachedIndex = (Integer) CollectionsKt.firstOrNull(ids);
        int radiusPx = header.spacingPx;
        int selectedIndex = -1;
        int i = 0;
        for (int i2 = 0; i2 < group.getChildCount(); i2++) {
            View children = group.getChildAt(i2);
            if (children == null) {
                Logger4.reportMissingChild();
                return;
            }
            if (i >= 0) {
                int id = children.getId();
                Integer num = (Integer) CollectionsKt.firstOrNull(ids);
                if (num != null && id == num) {
                    selectedIndex = i;
                    break;
                }
                i++;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }


        List chips;
        if (group.getChildCount() > 0) {
            View firstChip = group.getChildAt(0);
            if (firstChip == null) {
                Logger4.reportMissingChild();
                return;
            }
            if (1 < group.getChildCount()) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(firstChip);
                for (int i3 = 1; i3 < group.getChildCount(); i3++) {
                    View view = group.getChildAt(i3);
                    if (view == null) {
                        Logger4.reportMissingChild();
                        return;
                    }
                    arrayList.add(view);
                }
                chips = arrayList;
            } else {
                chips = CollectionsKt.listOf(firstChip);
            }
        } else {
            chips = kotlin.collections.CollectionsKt.emptyList();
        }
        int checkedIndex = selectedIndex;
        View checkedChip = (View) chips.get(checkedIndex);
        LocalTime localTime = (LocalTime) header.timeSlots.get(checkedIndex);
        HorizontalScrollView chipScroller = states.scrollView;
        int visibleStart = chipScroller.getScrollX();
        int visibleEnd = chipScroller.getWidth() + visibleStart;
        int chipStart = checkedChip.getLeft() - radiusPx;
        int chipEnd = checkedChip.getRight() + radiusPx;
        if (chipStart < chipScroller.getScrollX()) {
            chipScroller.smoothScrollTo(chipStart, 0);
        } else if (chipEnd > visibleEnd) {
            chipScroller.smoothScrollTo(chipEnd - chipScroller.getWidth(), 0);
        }
        boolean skip = header.selectionPending;
        if (skip) {
            header.selectionPending = false;
            return;
        }
        localTime.getClass();
        timeCallback.onTimeSelected(localTime);
    }

    @Override
    public void onFailure(CompletableEmitter emitter) {
        NudgeRepository3.emitCapture((CaptureRecord) first, (String) second, (String) third, emitter);
    }

    @Override
    public void dispatch(ValueEmitter emitter) {
        switch (tag) {
            case 16:
                NudgeRepository3.emitCapturePosition((CaptureRecord) first, (String) second, (GeoPosition) third, emitter);
                break;
            default:
                NudgeRepository3.emitPositionError((com.cyletec.internal.ContentItem) first, (Throwable) second, (GeoPosition) third, emitter);
                break;
        }
    }

}
