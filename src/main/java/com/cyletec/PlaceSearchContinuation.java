/*
 * Resumption state for DepartureTableViewModel.loadPlaces. When resumed, it records the result,
 * sets the sign bit of labelBits and calls loadPlaces again with itself as the continuation. The
 * set bit lets loadPlaces tell a resumed call apart from a fresh one.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.Place;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaceSearchContinuation extends ContinuationImpl {
  public Place startPlace;
  public Place endPlace;
  public Object suspendResult;
  public int labelBits;

  public final DepartureTableViewModel owner;

  public PlaceSearchContinuation(DepartureTableViewModel owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.suspendResult = result;
    this.labelBits |= Integer.MIN_VALUE;
    return DepartureTableViewModel.loadPlaces(this.owner, null, this);
  }
}
