/*
 * Implements NotificationApi over a NotificationSource. Most methods return deferred Rx sources,
 * so nothing reaches the source until someone subscribes. Each deferred source is built from a
 * call object that receives this bridge or the source, plus an integer kind. Three observers are
 * tied to a LifecycleHandle through LifecycleBinding.bind. The public static access methods
 * forward their arguments unchanged to the private helpers. The only state is the source
 * reference, which is fixed at construction.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import android.app.Notification;
import android.content.Context;

import com.cyletec.model.domain.place.Stop;
import com.cyletec.service.VibeService;

import java.util.Map;
import io.reactivex.rxjava3.core.Single;

public class NotificationBridge implements NotificationApi {
    private final NotificationSource source;

    public NotificationBridge(NotificationSource source) {
        this.source = source;
    }

    public static Single accessStopName(NotificationBridge bridge, Stop stop, Map map) {
        return bridge.stopName(stop, map);
    }

    public static Completable accessFetchWithMap(NotificationBridge bridge, Map map) {
        return bridge.fetchWithMap(map);
    }

    public static Completable accessCreateWhenContextReady(Notification notification) {
        return createWhenContextReady(notification);
    }

    public static Single accessCurrentName(NotificationBridge bridge) {
        return bridge.currentName();
    }

    public static void accessStartVibeService(Notification notification, Context context) {
        startVibeService(context, notification);
    }

    public static Completable accessStartServiceAsync(Notification notification, Context context) {
        return startServiceAsync(notification, context);
    }

    public static Completable accessResolveMapped(NotificationBridge bridge, Map map) {
        return bridge.resolveMapped(map);
    }

    private static Completable createWhenContextReady(Notification notification) {
        // Builds an error Single that carries an application-context-unavailable message. It is
        // passed, together with a start function for the notification, to SingleThenCompletion.
        Single single = ErrorSingles.create("Application context not (yet) available", ErrorCodes.notAvailable());
        NotificationStartFunction startFunction = new NotificationStartFunction(notification, 0);
        return new SingleThenCompletion(6, single, startFunction);
    }

    private static Completable startServiceAsync(Notification notification, Context context) {
        // Completable.fromAction defers the start until subscription and runs the action again on
        // every subscription.
        return Completable.fromAction(new NotificationStartAction(context, notification, 0));
    }

    private Completable resolveMapped(Map map) {
        return source.requestWithMapAsync(map);
    }

    private Single currentName() {
        // Passes null for both the stop and the map.
        return source.stopNameFor(null, null);
    }

    private Single stopName(Stop stop, Map map) {
        return source.stopNameFor(stop, map);
    }

    private static void startVibeService(Context context, Notification notification) {
        VibeService.startWithNotification(context, notification);
    }

    private Completable fetchWithMap(Map map) {
        return source.requestWithMap(map);
    }

    @Override
    public Flowable<TypedTimestamp> observeStops(LifecycleHandle handle) {
        return LifecycleBinding.bind(new BridgeCall(this, 0), handle);
    }

    @Override
    public Flowable<TimedState> observeRoutes() {
        // Completable.defer and Flowable.defer build a fresh source for each subscriber, so every
        // subscription reaches the source again.
        return Flowable.defer(new SourceCall(source, 4));
    }

    @Override
    public Completable loadSettings() {
        return Completable.defer(new SourceCall(source, 0));
    }

    @Override
    public Completable requestWithMap(Map<String, String> map) {
        // Differs from requestWithMapAsync only in the kind given to MapRequestCall, 1 here
        // against 0 there.
        return Completable.defer(new MapRequestCall(this, map, 1));
    }

    @Override
    public Completable observeStatus() {
        return Completable.defer(new SourceCall(source, 1));
    }

    @Override
    public Single<String> stopNameFor(Stop stop, Map<String, String> map) {
        // The call happens once per subscription, not when this method runs.
        return Single.defer(new ThreeArgCall(this, stop, map, 18));
    }

    @Override
    public Flowable<TypedTimestamp> observeVehicles() {
        return Flowable.defer(new SourceCall(source, 3));
    }

    @Override
    public Single<String> fetchStopName() {
        return Single.defer(new BridgeCall(this, 2));
    }

    @Override
    public Completable requestWithMapAsync(Map<String, String> map) {
        return Completable.defer(new MapRequestCall(this, map, 0));
    }

    @Override
    public Completable postNotification(Notification notification) {
        // Does not use the source; the call object receives only the notification.
        return Completable.defer(new NotificationStartCall(notification, 0));
    }

    @Override
    public Flowable<TrafficEvent> observeTraffic() {
        return Flowable.defer(new SourceCall(source, 2));
    }

    @Override
    public Flowable<TimedState> observeSearch(LifecycleHandle handle) {
        return LifecycleBinding.bind(new BridgeCall(this, 3), handle);
    }

    @Override
    public Flowable<TrafficEvent> observeUpdates(LifecycleHandle handle) {
        return LifecycleBinding.bind(new BridgeCall(this, 1), handle);
    }
}
