/*
 * RxJava Supplier that stores a target, three untyped argument slots and a kind, and on get()
 * passes them to one static call picked by kind: kind 3 builds a permission flow, kind 21 creates
 * an activity provider, and every other kind runs the access-token refresh. The slots are plain
 * Objects, so their types are checked only by the casts in get(), and a mismatch throws
 * ClassCastException at that point rather than at construction.
 */
package com.cyletec;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.content.Context;
import android.os.Bundle;

import com.cyletec.internal.AccessTokenInterceptor;
import com.cyletec.internal.AccountManager;
import com.cyletec.internal.AuthManager;
import com.cyletec.internal.BeaconScanner;
import com.cyletec.internal.ContentItem;
import com.cyletec.internal.HttpResponseMapper;
import com.cyletec.internal.JourneyInteractor;
import com.cyletec.internal.SessionRepository;
import com.cyletec.internal.VisitController;
import com.cyletec.internal.WaypointRepository;
import com.cyletec.internal.work.DelegatingWorker;
import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.place.Stop;
import com.cyletec.model.domain.timeline.Waypoint;

import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.functions.Supplier;

public final class TaskSupplier implements Supplier {
    public final int kind;
    public final Object target, argument, argument2, argument3;

    public TaskSupplier(Object target, Object argument, Object argument2, Object argument3, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.argument2 = argument2;
        this.argument3 = argument3;
    }

    /**
     * Fills the same fields as the other constructor, but kind comes first, argument3 comes before
     * argument2, and argument2 must be a String.
     */
    public TaskSupplier(int kind, Object target, Object argument, Object argument3, String argument2) {
        this.kind = kind;
        this.target = target;
        this.argument2 = argument2;
        this.argument = argument;
        this.argument3 = argument3;
    }

    @Override
    public final Object get() {
    final int kind = this.kind;
    final Object argument3 = this.argument3;
    final Object argument2 = this.argument2;
    final Object argument = this.argument;
    final Object target = this.target;
    switch (kind) {
    case 3:
     // Kind 3 reorders the slots: argument goes first as the Emitter and target goes last as the
     // ScanState.
     return LocalDatabaseSource.permissionFlow((Emitter)argument, (PermissionQuery)argument2, (CompositeDisposable)argument3, (ScanState)target);
    case 21:
     return ActivityPermissions.createActivityProvider((ActivitySourceFactory)target, (DevicePermissionState)argument, (SessionGateway)argument2, (SensorEventSource3)argument3);
    default:
     // Any kind other than 3 and 21 lands here, so for those kinds the slots must hold the
     // interceptor, chain, request and response.
     return AccessTokenInterceptor.callRefreshAccessToken((AccessTokenInterceptor)target, (Interceptor.Chain)argument, (Request)argument2, (Response)argument3);
    }
  }
}
