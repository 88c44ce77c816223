package com.cyletec;

import io.reactivex.rxjava3.operators.ScalarSupplier;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.Function;
import android.app.Activity;
import android.content.SharedPreferences;
import android.location.Location;

import androidx.activity.result.ActivityResult;

import java.time.ZoneId;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.distance.DistanceCalculator;
import io.reactivex.rxjava3.core.FlowableEmitter;

/*
 * The kinds of DispatchingCallback3 that no file builds, moved out of it as they stand: accept 0
 * and its default (FlagSetter, BaseUrlInterceptor.handleResponses), apply 1, 4-8, 13, 14, 20-27
 * and its default (another version's notification, parameter, place-gate, routing, beacon, profile
 * and check-in calls) and the subscribe default (BooleanUtils.readBoolean).
 * No file in the tree builds DispatchingCallback3 with these kinds, so this file stays out of the
 * build.
 * With DispatchingCallback3.accept3 (the payment SDK's activity-result callbacks, kind 3 to its gg,
 * every other kind to its mb; annotated as ResultCallback8's, whose one method here is
 * dispatch(SingleEmitter)), moved out of it as it stands; nothing
 * in the app builds those kinds, so this file stays out of the build with the rest of that copy.
 */
/**
 * One class serves several callback interfaces. kind picks the call, and target is cast to the
 * type that kind expects. A kind paired with the wrong target fails with ClassCastException only
 * when the callback runs.
 */
final class DispatchingCallback3Library implements Function, ValueTransform, Callback4, io.reactivex.rxjava3.core.FlowableOnSubscribe, Predicate, CompletableObserverAdapter {
    public final int kind;
    public final Object target;

    public DispatchingCallback3Library(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.cyletec.CallbackConsumer
    public final void accept(Object obj) {
        // Only kind 0 has its own case. Every other kind is handled as the response pair, so kind
        // must match the interface this instance is used through.
        int i = this.kind;
        Object receiver = this.target;
        switch (i) {
            case 0:
                FlagSetter.setFlag((FlagSetter) receiver, ((Boolean) obj).booleanValue());
                break;
            default:
                com.cyletec.internal.BaseUrlInterceptor.handleResponses((Response) receiver, (Response) obj);
                break;
        }
    }

    @Override // com.cyletec.Callback4
    public final void dispatch(ValueEmitter valueEmitter) {
        // Ignores kind, so any instance used as a Callback4 needs an SdkConfigProvider as target.
        SdkConfigProvider.fetchComponents((SdkConfigProvider) this.target, valueEmitter);
    }

    @Override // com.cyletec.Function2
    public final Object apply(Object obj) {
        int i = this.kind;
        Object receiver = this.target;
        // Kinds without a case here, such as 0, 3, 9, 11 and 12, fall to the default branch. That
        // branch casts target to UserSettings.
        switch (i) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 16:
                return ((LocalStorage) receiver).get((String) obj);
            case 17:
                return com.cyletec.internal.SessionRepository.toRegionInfo((BeaconConfig) receiver, (RegionInfo) obj);
            case 1:
                return NotificationChannelManager.mapEnabled((NotificationChannelManager) receiver, (Boolean) obj);
            case 4:
                return com.cyletec.internal.ParameterRepository.findParameter((com.cyletec.internal.ParameterRepository) receiver, (String) obj);
            case 5:
                return ((DeviceDataSource) receiver).save((List) obj);
            case 6:
                return ((RecordDao) receiver).insert((TransitNode[]) obj);
            case 7:
                return PlaceEntryTracker.onLocation((PlaceEntryTracker) receiver, (Location) obj);
            case 8:
                return PlaceEntryTracker.onGateChanged((PlaceGate) receiver, (Boolean) obj);
            case 13:
                return ((com.cyletec.internal.TransportApi) receiver).planJourney((JourneyRequest) obj);
            case 14:
                return com.cyletec.internal.RoutingRepository.onSearchResult((com.cyletec.internal.RoutingRepository) receiver, (com.cyletec.internal.JourneySearchResult) obj);
            case 20:
                return com.cyletec.internal.TimedOperators.matchSighting((BeaconSighting) receiver, (StationBeacon) obj);
            case 21:
                return com.cyletec.internal.TimedOperators.computeDistance((Beacon) receiver, (DistanceCalculator) obj);
            case 22:
                return ((ProfileDaoProvider) receiver).get((List) obj);
            case 23:
                return com.cyletec.internal.CheckInController.applyConfig((RemoteConfig) receiver, (TimedState) obj);
            case 24:
                return ((LocationRequester) receiver).request((List) obj);
            case 25:
                return com.cyletec.internal.QrScannerLauncher.scanFromActivityOf((com.cyletec.internal.QrScannerLauncher) receiver, (Activity) obj);
            case 26:
                return UserProfileRepository.runCatching((ZoneId) receiver, (UserSettingsEdit) obj);
            case 27:
                return UserProfileRepository.applyBuilder((UserSettings.Builder) receiver, (UserSettingsEdit) obj);
            default:
                return UserProfileRepository.instance((UserSettings) receiver, (UserSettingsEdit) obj);
        }
    }

    @Override // com.cyletec.ObjectFilter
    public final boolean test(Object obj) {
        // Ignores kind. target must be the Request and obj the Throwable being tested for retry.
        return com.cyletec.internal.BaseUrlInterceptor.isRetryable((Request) this.target, (Throwable) obj);
    }

    @Override // com.cyletec.CompletableObserverAdapter
    public final void subscribe(FlowableEmitter emitter3) {
        int i = this.kind;
        Object receiver = this.target;
        // Kind 9 goes to the cache. Every other kind expects SharedPreferences as target.
        switch (i) {
            default:
                BooleanUtils.readBoolean((SharedPreferences) receiver, emitter3);
                return;
        }
    }

    @Override // com.cyletec.ValueTransform
    public final void consume(Element3 element3) {
        // Ignores kind, so target must be a ScheduleTarget.
        WorkScheduler.schedule((ScheduleTarget) this.target, element3);
    }

    @Override // com.cyletec.ResultCallback8
    public final void accept3(Object obj) {
        int i = this.kind;
        Object receiver = this.target;
        // Kind 3 goes to gg. Every other kind goes to mb.
        switch (i) {
            case 3:
                ch.datatrans.payment.gg.a((ch.datatrans.payment.gg) receiver, (ActivityResult) obj);
                return;
            default:
                ch.datatrans.payment.mb.a((ch.datatrans.payment.mb) receiver, (ActivityResult) obj);
                return;
        }
    }
}
