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
   callback to the matching handler. The roles and tags that no file of the tree builds (the
   payment-method runnable, accept 17, apply 20, the time-range picker's value listener 11 to 13,
   the time-chip listener and the nudge completable and emitter bodies) stand in
   DispatchAdapter2Library, out of the build.
*/
public final class DispatchAdapter2
        implements ValueConsumer, io.reactivex.rxjava3.functions.Function, RangingCallback {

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
    public void accept(Object obj) {
        switch (tag) {
            case 0:
                SensorEventSource2.SensorSubscription.flushWith((SensorEventSource2.SensorSubscription) first, (Sensor) second, (SensorEventListener2) third, (Instant) obj);
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (tag) {
            case 23:
                return JourneyFactRepository.accessStoreIntents((JourneyFactRepository) first, (UserDataType) second, (Instant) third, (List) obj);
            default:
                return JourneyRepository.fetchJourneys((VibeContext) first, (JourneyQuery) second, (CallOptions) third, (ApiResponse) obj);
        }
    }

    @Override
    public void onEvent(RangingObserver observer) {
        BeaconRangingEvents.subscribeRanging((BeaconRangingEvents) first, (SessionGateway) second, (AccountManager2) third, observer);
    }

}
