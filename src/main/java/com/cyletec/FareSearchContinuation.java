/*
 * Implements two unrelated five-argument suspend lambdas in one class, and variant chooses between
 * them. Variant 0 is built with the route fragment, and variant 1 is built with an explicit arity.
 * Each invoke call creates a fresh instance, copies its arguments into the shared fields query,
 * classes, useFirstClass and owner, and runs invokeSuspend at once on that instance. The same
 * fields hold different types per variant, so invokeSuspend must read them with the casts of the
 * variant that wrote them.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;

public final class FareSearchContinuation extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object>
  {
  public Object classes;
  public boolean useFirstClass;
  public Object query;
  public final /* synthetic */ int variant;
  public Object owner;

  /**
   * Sets variant 0, fixes the arity at 5 and keeps the fragment in owner for the later update
   * call.
   */
  public FareSearchContinuation(RouteFragment connectionDetailMapFragment, Continuation continuation) {
    super(5, continuation);
    this.variant = 0;
    this.owner = connectionDetailMapFragment;
  }

  public FareSearchContinuation(int i, Continuation continuation) {
    super(i, continuation);
    this.variant = 1;
  }

  @Override
  public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
    int i = this.variant;
    Unit unit = Unit.INSTANCE;
    switch (i) {
      case 0:
        LocalDateTime localDateTime = (LocalDateTime) first;
        ((Boolean) second).getClass();
        TripDto tripDto = (TripDto) third;
        boolean booleanValue = ((Boolean) fourth).booleanValue();
        Continuation continuation = (Continuation) fifth;
        FareSearchContinuation fareSearchContinuation = new FareSearchContinuation((RouteFragment) this.owner, continuation);
        fareSearchContinuation.query = localDateTime;
        fareSearchContinuation.classes = tripDto;
        fareSearchContinuation.useFirstClass = booleanValue;
        // The return value of invokeSuspend is dropped here, so variant 0 always yields Unit to
        // its caller.
        fareSearchContinuation.invokeSuspend(unit);
        return unit;
      default:
        String str = (String) first;
        boolean booleanValue2 = ((Boolean) second).booleanValue();
        Set set = (Set) third;
        TravelClass travelClass = (TravelClass) fourth;
        Continuation continuation2 = (Continuation) fifth;
        // The child is built through the arity constructor, so it runs as variant 1, and owner
        // carries the travel class instead of a fragment.
        FareSearchContinuation fareSearchContinuation2 = new FareSearchContinuation(5, continuation2);
        fareSearchContinuation2.query = str;
        fareSearchContinuation2.useFirstClass = booleanValue2;
        fareSearchContinuation2.classes = set;
        fareSearchContinuation2.owner = travelClass;
        return fareSearchContinuation2.invokeSuspend(unit);
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    switch (this.variant) {
      case 0:
        LocalDateTime localDateTime = (LocalDateTime) this.query;
        TripDto tripDto = (TripDto) this.classes;
        boolean dropTime = this.useFirstClass;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // When the flag is true the time is cleared, so the fragment receives the trip with a null
        // time.
        if (dropTime) {
          localDateTime = null;
        }
        RouteFragment connectionDetailMapFragment = (RouteFragment) this.owner;
        connectionDetailMapFragment.updateLocationTracking(tripDto, localDateTime);
        return Unit.INSTANCE;
      default:
        String str = (String) this.query;
        boolean firstClass = this.useFirstClass;
        Set set = (Set) this.classes;
        TravelClass travelClass = (TravelClass) this.owner;
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // True only for an empty query, a false flag, an empty set and second class. For example
        // "", false, {} and SECOND yield true, while "a" with the rest unchanged yields false.
        return Boolean.valueOf(str.length() == 0 && !firstClass && set.isEmpty() && travelClass == TravelClass.SECOND);
    }
  }
}
