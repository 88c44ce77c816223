/*
 * Lets one object serve as an RxJava Function, Predicate, FlowableOnSubscribe and
 * SubscriberAdapter. Each entry point reads target and argument and calls a static helper. The
 * helper takes target first, argument second and the call's own input third. apply, test and the
 * MultiModeDisposable subscribe switch on kind. The FlowableEmitter subscribe ignores kind.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.journey.VibeJourneyIntent;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.Poi;
import com.cyletec.model.domain.place.UserPlace;
import com.cyletec.model.domain.routing.DeparturesRequest;
import com.cyletec.model.domain.routing.RoutingRequest;

import java.time.Instant;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shared callback object; {@code kind} selects which target method each call is forwarded to.
 */
public final class SwitchedCallback implements io.reactivex.rxjava3.core.FlowableOnSubscribe, SubscriberAdapter, io.reactivex.rxjava3.functions.Function, Predicate {
    /**
     * kind picks the branch in apply, subscribe and test. target and argument must have the types
     * that branch casts them to, or the call fails with ClassCastException. The kinds that no file
     * of the tree builds stand in SwitchedCallbackLibrary, out of the build.
     */
    public final int kind;
    /**
     * Always passed as the first argument of the chosen helper.
     */
    public final Object target;
    /**
     * Always passed as the second argument of the chosen helper.
     */
    public final Object argument;

    public SwitchedCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public Object apply(Object obj) {
        Object object = this.target;
        Object object2 = this.argument;
        int n = this.kind;
        // Kind 4 checks a rule and kind 28 resolves config. Every other kind schedules work. For
        // example, kind 28 with a ConfigProvider target and a Context argument calls
        // resolveConfig(provider, context, list).
        switch (n) {
            case 4: {
                return JourneyPoiResolver.checkRuleOf((JourneyPoiResolver)object, (ChargeItem)object2, (JourneyGraph)obj);
            }
            case 28: {
                return ConfigProvider.resolveConfig((ConfigProvider)object, (Context)object2, (List)obj);
            }
            default: {
                return WorkScheduler.scheduleAction((Bundle)object, (Context)object2, (Action)obj);
            }
        }
    }

    @Override
    public void subscribe(MultiModeDisposable multiModeDisposable) {
        Object object = this.target;
        Object object2 = this.argument;
        int n = this.kind;
        switch (n) {
            // Cases 1 and 2 still match even though default is written first. Any other kind
            // reaches emitIfNotValidated, which needs a ValidationState target and a
            // VibeJourneyIntent argument.
            default: {
                JourneyTracker.emitIfNotValidated((ValidationState)object, (VibeJourneyIntent)object2, multiModeDisposable);
                break;
            }
            case 2: {
                Uri uri = (Uri)object2;
                BitmapLoader.loadUriInto((BitmapLoader)object, uri, multiModeDisposable);
                break;
            }
            // This is the last case, so it needs no break.
            case 1: {
                ValueSource2 valueSource2 = (ValueSource2)object2;
                FeatureStatusProvider.access$notifyState((FeatureStatusProvider)object, valueSource2, multiModeDisposable);
            }
        }
    }

    @Override
    public void subscribe(FlowableEmitter iterable) {
        // Ignores kind, so any instance subscribed this way must hold a LocalDatabaseSource target
        // and a QueryRequest argument.
        LocalDatabaseSource.disposeSubscription((LocalDatabaseSource)this.target, (QueryRequest)this.argument, iterable);
    }

    @Override
    public boolean test(Object object) {
        Object object2 = this.argument;
        // The target is cast before the switch, so every test call needs a JourneyTracker target,
        // whatever the kind.
        JourneyTracker journeyTracker = (JourneyTracker)this.target;
        int n = this.kind;
        switch (n) {
            // Kind 16 breaks out of the switch to the isActiveFor check below. Every other kind
            // tests whether the position is near the given UserPlace.
            case 16: {
                break;
            }
            default: {
                return JourneyTracker.isNearPlaceFor(journeyTracker, (GeoPosition)object2, (UserPlace)object);
            }
        }
        return JourneyTracker.isActiveFor(journeyTracker, (LocalDateTime)object2, (VibeJourneyIntent)object);
    }
}
