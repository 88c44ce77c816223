/*
 * Gives one class three roles selected by a small integer: a value-mapping function, a Completable
 * source and a Flowable source. Each role switches on that integer and hands the two captured
 * objects to a static helper on another class. The fields are set once in the constructor, so an
 * instance always routes to the same helper. Every branch casts first, second and the incoming
 * value to the types its helper expects, so an instance built with a kind and mismatched objects
 * fails with ClassCastException when it is invoked.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenResponseDto;

import com.cyletec.model.domain.account.UserProfile;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.UserPlace;
import com.cyletec.model.domain.place.UserPlaceEntryState;

import java.time.Instant;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.functions.Cancellable;

/**
 * Shared callback implementation; {@code kind} selects which target is invoked
 * with the two captured values.
 */
public final class CallbackAdapter2 implements ValueTransform, io.reactivex.rxjava3.core.FlowableOnSubscribe, io.reactivex.rxjava3.core.CompletableOnSubscribe {
    /**
     * Each interface method accepts its own set of kinds. For example, 9 is valid only for apply
     * and 8 only for the Completable subscribe.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackAdapter2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Calls the helper chosen by kind with the captured pair and the incoming value. The incoming
     * value comes last in every case except 23, where it sits between the captured repository and
     * the captured list.
     */
    @Override
    public Object apply(Object o) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 4:
                return NudgeRepository3.accessRedeemedEventSingle((CaptureRecord) first, (String) second, (GeoPosition) o);
            case 5:
                return NudgeRepository3.accessFindActionAndTrack((NudgeRepository3) first, (ActionResult) second, (FeedWithNudges) o);
            case 7:
                return NudgeRepository3.accessRedeemFailedEventSingle((com.cyletec.internal.ContentItem) first, (Throwable) second, (GeoPosition) o);
            case 9:
                return NudgeRepository3.accessDeferExpiryTimer((NudgeRepository3) first, (Instant) second, (Instant) o);
            case 23:
                {
                    BeaconRangingEvents repository = (BeaconRangingEvents) first;
                    List list = (List) second;
                    return BeaconRangingEvents.createFromList(repository, (Instant) o, list);
                }
            default:
                // Kinds that belong to the subscribe methods, such as 8 or 6, land here and throw.
                throw new IllegalStateException("CallbackAdapter2 kind " + kind + " is not built by the app");
        }
    }

    /**
     * Hands the emitter to the helper chosen by kind, after the captured pair, and returns at
     * once. Kinds other than 8, 10 and 11 throw instead.
     */
    @Override
    public void subscribe(CompletableEmitter emitter) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 8:
                NudgeRepository3.accessShowDetailsFragment((FragmentActivity) first, (String) second, emitter);
                return;
            case 10:
                NudgeRepository3.accessLaunchDeepLink((Uri) first, (Activity) second, emitter);
                return;
            case 11:
                JourneyFactRepository.accessVerifyFactType((UserDataType) first, (EntityType) second, emitter);
                return;
            default:
                throw new IllegalStateException("CallbackAdapter2 kind " + kind + " is not built by the app");
        }
    }

    /**
     * Unlike the other two methods there is no throwing branch. Every kind except 6 and 20,
     * including kinds meant for apply, is taken as the wake-up sensor case and casts first and
     * second to those types.
     */
    @Override
    public void subscribe(io.reactivex.rxjava3.core.FlowableEmitter emitter) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 6:
                NudgeRepository3.accessForwardTriggers((Options) first, (TriggerSource) second, emitter);
                return;
            case 20:
                TableChangeSource.c((TableChangeSource) first, (String[]) second, emitter);
                return;
            default:
                WakeUpSensorSource.startSubscription((WakeUpSensorSource) first, (SensorEventSource2) second, emitter);
                return;
        }
    }
}
