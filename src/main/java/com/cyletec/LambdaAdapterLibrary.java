package com.cyletec;

import com.cyletec.internal.SessionManager;
import com.cyletec.model.domain.place.GeoPosition;

import java.time.Instant;
import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Emitter;

/**
 * The kinds of LambdaAdapter that no file of the set or the build builds (0, 1, 3, 5), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class LambdaAdapterLibrary implements  ValueTransform, io.reactivex.rxjava3.core.FlowableOnSubscribe, SubscriberAdapter, Combiner {
  public final Object first;
  public final int kind;
  public final Object second;
  public final Object third;

  @Override
  public final Object apply(Object param) {
    // Kinds not listed, such as 2 and 4, fall through to the subscription update. The field types
    // must match the kind, or a cast throws ClassCastException.
    switch (kind) {
      case 0:
        FusedLocationSource locationSource = (FusedLocationSource) first;
        return FusedLocationSource.permissionGatedRequestStatic((DisposableSet) second, (Emitter) third, locationSource, (Boolean) param);
      case 1:
        return InstantListHandler.handleList((InstantListHandler) first, (Instant) second, (ValueHolder7) third, (List) param);
      case 3:
        return EntityHelpers.handleRange((EntityHelpers) first, (Instant) second, (Instant) third, (LocationConfig) param);
      case 5:
        return InstantRangeHandler.handleRange((InstantRangeHandler) first, (Instant) second, (Instant) third, (List) param);
      default:
      	throw new IllegalArgumentException("kind " + kind);
    }
  }

  @Override
  public final void consume(MultiModeDisposable param) {
    PrefixFilter prefixFilter = (PrefixFilter) first;
    GeoPosition position = (GeoPosition) third;
    PrefixFilter.notifyLocation(prefixFilter, second, position, param);
  }

  @Override
  public final Object apply(Object param, Object param2) {
    return SessionManager.buildCheckOutCopyDelegate((SessionManager) first, (DeactivationReason) second, (Map) third, (DependencyHolder) param, (DependencyHolder) param2);
  }

  @Override
  public final void subscribe(FlowableEmitter param) {
    BatteryStateMonitor.subscribeStateOf((BatteryStateMonitor) first, (Boolean) second, (PowerStateProvider) third, param);
  }

  LambdaAdapterLibrary(Object obj, Object obj2, Object obj3, int kind) {
    this.kind = kind;
    this.first = obj;
    this.second = obj2;
    this.third = obj3;
  }
}
