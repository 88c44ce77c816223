/*
 * Serves FusedLocationSource as an RxJava consumer, mapping function and flowable source, with
 * kind choosing which FusedLocationSource helper each callback calls. Each method switches on kind
 * on its own and sends unlisted values to its default branch, so a kind selects a specific helper
 * only in the methods that name it. Inputs are cast per branch to Location, Boolean or Optional,
 * so the stream feeding an instance must carry the type its kind expects.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import android.location.Location;

import java.util.Optional;

public final class LocationDispatcher implements ValueTransform, io.reactivex.rxjava3.functions.Consumer, FlowableOnSubscribe {
    public final int kind;
    public final FusedLocationSource owner;

    /**
     * kind is fixed here, and this same owner is passed to every helper.
     */
    public LocationDispatcher(FusedLocationSource fusedLocationSource, int i) {
        this.kind = i;
        this.owner = fusedLocationSource;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 2:
                FusedLocationSource.callPublishLocation(this.owner, (Location) obj);
                return;
            case 3:
                FusedLocationSource.callEmitLocation(this.owner, (Location) obj);
                return;
            default:
                // Kinds other than 2 and 3 push the location.
                FusedLocationSource.callPushLocation(this.owner, (Location) obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return FusedLocationSource.callStoreLocation(this.owner, (Location) obj);
            case 5:
                return FusedLocationSource.callCreateFallbackLocation(this.owner, (Boolean) obj);
            case 6:
                return FusedLocationSource.callResolveRequest(this.owner, (Optional) obj);
            default:
                // Kinds other than 0, 5 and 6 end up here with a Boolean input.
                return FusedLocationSource.callGetLocationIfEnabled(this.owner, (Boolean) obj);
        }
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        switch (this.kind) {
            case 1:
                FusedLocationSource.callObserveAvailabilityChanges(this.owner, emitter);
                return;
            default:
                // Every kind except 1 starts the request stream with this emitter.
                FusedLocationSource.callStartRequestStream(this.owner, emitter);
                return;
        }
    }
}
