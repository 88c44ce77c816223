/*
 * Adapter forwarding several RxJava and callback interfaces to static helpers of TimedOperators,
 * always passing the held service. apply picks its mapper from kind: 0, 2, 5, 6 and 8 select a
 * typed mapper, and any other value treats the input as a List. execute, fetch, subscribe and test
 * ignore kind and each forward to one fixed helper.
 */
package com.cyletec;

import com.cyletec.internal.TimedOperators;

import java.time.Duration;
import java.util.List;

import org.altbeacon.beacon.Beacon;

import retrofit2.Response;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.functions.Consumer;

public final class ServiceBridge implements io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.core.FlowableOnSubscribe, com.cyletec.internal.HttpResponseMapper.CachedFetch, com.cyletec.internal.HttpResponseMapper.DurationAction, Interface {

   public final int kind;
   public final TimedOperators service;

    public ServiceBridge(TimedOperators service, int kind) {
        this.kind = kind;
      this.service = service;
    }


    @Override
    public Completable execute(Duration duration) {
        return TimedOperators.completeWithin(service, duration);
    }

    /**
     * The input is cast to the type that kind selects, so an instance must be built with the kind
     * matching the data it will map, or apply throws ClassCastException.
     */
    @Override
    public Object apply(Object t) {
        Object svc = service;
        switch (kind) {
            case 5:
                return TimedOperators.mapSighting((TimedOperators) svc, (BeaconSighting) t);
            case 2:
                return TimedOperators.mapResponse((TimedOperators) svc, (Response) t);
            case 0:
                return TimedOperators.mapString((TimedOperators) svc, (String) t);
            case 6:
                return TimedOperators.mapDuration((TimedOperators) svc, (Duration) t);
            case 8:
                return TimedOperators.mapBeacon((TimedOperators) svc, (Beacon) t);
            default:
                return TimedOperators.mapList((TimedOperators) svc, (List) t);
        }
    }

    @Override
    public Completable fetch(Object t, String u, Duration duration) {
        return TimedOperators.fetchBeacons(service, (BeaconList) t, u, duration);
    }

    @Override
    public void subscribe(FlowableEmitter d) {
        TimedOperators.bindEmitter(service, d);
    }

    @Override
    public boolean test(Object t) {
        // Expects a Beacon whatever kind is set.
        return TimedOperators.isBeaconAccepted(service, (Beacon) t);
    }


}
