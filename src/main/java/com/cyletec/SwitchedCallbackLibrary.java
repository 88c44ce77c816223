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
 * The kinds of SwitchedCallback that no file of the tree builds (3, 5 to 16, 19 to 27: SDK-engine
 * campaign, location, journey, probability and storage callbacks), moved out of it as they stand;
 * nothing in the app builds these kinds, so this file stays out of the build.
 */
final class SwitchedCallbackLibrary implements io.reactivex.rxjava3.core.FlowableOnSubscribe, SubscriberAdapter, io.reactivex.rxjava3.functions.Function, Predicate {
    /**
     * kind picks the branch in apply, subscribe and test. target and argument must have the types
     * that branch casts them to, or the call fails with ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    SwitchedCallbackLibrary(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public Object apply(Object obj) {
        // Each case casts the stored target and argument to what its static helper expects, and
        // passes the call's own input as the remaining parameter.
        Object object = this.target;
        Object object2 = this.argument;
        int n = this.kind;
        switch (n) {
            case 3: {
                com.cyletec.internal.CampaignNotificationHandler campaignNotificationHandler = (com.cyletec.internal.CampaignNotificationHandler)object;
                Map map = (Map)object2;
                return com.cyletec.internal.CampaignNotificationHandler.createCampaignSingle(campaignNotificationHandler, (com.cyletec.internal.Notification2)obj, map);
            }
            case 5: {
                return com.cyletec.internal.LocationProvider.bridgeRequestUpdates((com.cyletec.internal.LocationProvider)object, (RequestMode)object2, (LocationConfig)obj);
            }
            case 6: {
                return ProbabilityScorer.scoreEntry((ProbabilityReport)object, (Instant)object2, (ProbabilityReport.ProbabilityEntry)obj);
            }
            case 7: {
                return com.cyletec.internal.JourneyNotificationController.journeysCompletable((com.cyletec.internal.JourneyNotificationController)object, (LocalDateTime)object2, (List)obj);
            }
            case 9: {
                return com.cyletec.internal.MonitoringController.callRecordFailure((com.cyletec.internal.MonitoringController)object, (Instant)object2, (Throwable)obj);
            }
            case 10: {
                return com.cyletec.internal.MonitoringController.emitSampleOf((com.cyletec.internal.MonitoringController)object, (ScalarSupplier)object2, (MonitoringMode)obj);
            }
            case 12: {
                return com.cyletec.internal.JourneyInteractor.journeysAtStatic((com.cyletec.internal.JourneyInteractor)object, (Poi)object2, (Boolean)obj);
            }
            case 13: {
                return com.cyletec.internal.JourneyInteractor.routingRemoteStatic((com.cyletec.internal.JourneyInteractor)object, (RoutingRequest)object2, (Boolean)obj);
            }
            case 14: {
                return com.cyletec.internal.JourneyInteractor.departuresResult((com.cyletec.internal.JourneyInteractor)object, (DeparturesRequest)object2, (Boolean)obj);
            }
            case 19: {
                return ProbabilityRepository.mapEntry((ProbabilityRepository)object, (ProbabilityReport)object2, (ProbabilityReport.ProbabilityEntry)obj);
            }
            case 20: {
                return ContextFlagHandler.applyFlag((ContextFlagHandler)object, (Context)object2, (Boolean)obj);
            }
            case 21: {
                return com.cyletec.internal.WaypointRepository.runCreateSingle((com.cyletec.internal.WaypointRepository)object, (com.cyletec.internal.WaypointInput)object2, (Boolean)obj);
            }
            case 22: {
                // In this case target is a VibeJourneyIntent, not a repository, and the call input
                // is the journey.
                return com.cyletec.internal.RoutingRepository.alternativeResponseOf((VibeJourneyIntent)object, (com.cyletec.internal.AlternativeJourneysResponse)object2, (VibeJourney)obj);
            }
            case 23: {
                return com.cyletec.internal.RoutingRepository.alternativesOf((com.cyletec.internal.RoutingRepository)object, (VibeJourney)object2, (com.cyletec.internal.AlternativeJourneysResponse)obj);
            }
            case 24: {
                return com.cyletec.internal.SessionRepository.verifySessionTag((com.cyletec.internal.SessionRepository)object, (String)object2, (Session2)obj);
            }
            case 25: {
                // The parameter order differs here: the Boolean call input comes before the stored
                // Instant.
                return com.cyletec.internal.SessionRepository.onRegionChange((com.cyletec.internal.SessionRepository)object, (Boolean)obj, (Instant)object2);
            }
            case 26: {
                return com.cyletec.internal.RegionController.onRegionState((com.cyletec.internal.RegionController)object, (Map)object2, (RegionState)obj);
            }
            case 27: {
                return com.cyletec.internal.RegionController.onLocationConfig((com.cyletec.internal.RegionController)object, (com.cyletec.internal.RegionConfig)object2, (LocationConfig)obj);
            }
            default:
                throw new IllegalArgumentException("kind " + n);
        }
    }

    @Override
    public void subscribe(MultiModeDisposable multiModeDisposable) {
        Object object = this.target;
        Object object2 = this.argument;
        int n = this.kind;
        switch (n) {
            // This covers every kind other than 1, 2, 8, 11 and 15, and expects a ValidationState
            // target.
            case 15: {
                com.cyletec.internal.BaseUrlInterceptor.proceedAndNotifyOf((Interceptor.Chain)object, (Request)object2, multiModeDisposable);
                break;
            }
            case 11: {
                ScanResult scanResult = (ScanResult)object2;
                com.cyletec.internal.BeaconScanner.parseScanResultInto((com.cyletec.internal.BeaconScanner)object, scanResult, multiModeDisposable);
                break;
            }
            case 8: {
                CheckInState checkInState = (CheckInState)object2;
                com.cyletec.internal.JourneyNotificationController.emitWaypointFor((com.cyletec.internal.JourneyNotificationController)object, checkInState, multiModeDisposable);
                break;
            }
            default:
                throw new IllegalArgumentException("kind " + n);
        }
    }

    @Override
    public void subscribe(FlowableEmitter iterable) {
        // onSubscribe ignores kind and always reads target and argument as LocalDatabaseSource and
        // QueryRequest.
        LocalDatabaseSource.disposeSubscription((LocalDatabaseSource)this.target, (QueryRequest)this.argument, iterable);
    }

    @Override
    public boolean test(Object object) {
        Object object2 = this.argument;
        // target is cast before kind is checked, so every kind used with test must carry a
        // JourneyTracker.
        JourneyTracker journeyTracker = (JourneyTracker)this.target;
        int n = this.kind;
        switch (n) {
            case 16: 
                break;
            default:
                throw new IllegalArgumentException("kind " + n);
        }
        return JourneyTracker.isActiveFor(journeyTracker, (LocalDateTime)object2, (VibeJourneyIntent)object);
    }
}
