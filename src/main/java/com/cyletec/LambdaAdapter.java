/*
 * Carries three captured objects and a kind code and serves as a ValueTransform,
 * FlowableOnSubscribe, SubscriberAdapter and Combiner. Each interface method casts the captured
 * objects to the types its static target takes and forwards them together with the call's own
 * arguments. Which target runs depends on the interface the object is used through, and a capture
 * of the wrong type fails with ClassCastException only when that method is called.
 */
package com.cyletec;

import com.cyletec.internal.SessionManager;
import com.cyletec.model.domain.place.GeoPosition;

import java.time.Instant;
import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Emitter;

public final class LambdaAdapter implements  ValueTransform, io.reactivex.rxjava3.core.FlowableOnSubscribe, SubscriberAdapter, Combiner {
  public final Object first;
  public final int kind;
  public final Object second;
  public final Object third;

  @Override
  public final Object apply(Object param) {
    switch (kind) {
      default:
        // The switch has only a default branch, so every kind forwards to updateSubscription with
        // the captured objects and the incoming MediaEntry.
        return CommunityRepository.updateSubscription((CommunityRepository) first, (CampaignStatus) second, (String) third, (MediaEntry) param);
    }
  }

  @Override
  public final void consume(MultiModeDisposable param) {
    PrefixFilter prefixFilter = (PrefixFilter) first;
    GeoPosition position = (GeoPosition) third;
    // The second capture is passed uncast, as a plain Object.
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

  public LambdaAdapter(Object obj, Object obj2, Object obj3, int kind) {
    this.kind = kind;
    this.first = obj;
    this.second = obj2;
    this.third = obj3;
  }
}
