/*
 * Suspend lambda taking four arguments that merges a trip, a detail item type and a ticket state
 * into ConnectionDetailScreenData. Each invoke builds a fresh instance bound to the same
 * view-model, stores the arguments in its fields and runs invokeSuspend at once. The result is
 * therefore returned directly rather than through suspension.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import ch.sbb.mobile.android.vnext.common.model.DidComeFrom;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class DetailsCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

  public DetailItemType itemType;
  public TicketState arrivalState;
  public TripDto trip;
  public final ConnectionDetailViewModel owner;

  public DetailsCoroutine(ConnectionDetailViewModel connectionDetailViewModel, Continuation continuation) {
    this.owner = connectionDetailViewModel;
    super(4, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TripDto trip = this.trip;
    DetailItemType itemType = this.itemType;
    TicketState state = this.arrivalState;
    // Fields are read into locals first; a failed result passed in is rethrown here before any
    // screen data is built.
    ResultKt.throwOnFailure(obj);
    ConnectionDetailViewModel connectionDetailViewModel = this.owner;
    DidComeFrom didComeFrom = connectionDetailViewModel.didComeFrom;
    boolean preview = connectionDetailViewModel.isPreview;
    // Saved is true only for TicketState.SAVED; every other state, including null, gives false.
    boolean saved = state == TicketState.SAVED;
    String atiString = ((OnDemandMode) trip.onDemandMode.getValue()).getAtiString();

    return new ConnectionDetailScreenData(didComeFrom, preview, saved, atiString, itemType);
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
    DetailItemType itemType = (DetailItemType) obj2;
    TicketState arrivalState = (TicketState) obj3;
    Continuation continuation = (Continuation) obj4;

    // A new instance per call keeps the three stored fields from being shared between concurrent
    // invocations.
    DetailsCoroutine coroutine = new DetailsCoroutine(this.owner, continuation);

    coroutine.trip = (TripDto) obj;
    coroutine.itemType = itemType;
    coroutine.arrivalState = arrivalState;

    return coroutine.invokeSuspend(Unit.INSTANCE);
  }
}
