/*
 * Coroutine body that deletes rows from the ticket repository by an id and returns the deleted
 * count boxed as an Integer. The mode field selects which column the id is matched against. create
 * copies the repository and id into a fresh instance, and invoke runs that instance's body at once
 * with Unit as its input.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class CountByIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final int mode;
  public final TicketRepository database;
  public final long id;

  public CountByIdCoroutine(TicketRepository ticketRepository, long j, Continuation continuation, int i) {
    super(2, continuation);
    this.mode = i;
    this.database = ticketRepository;
    this.id = j;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    switch (this.mode) {
      case 0:
        TicketRepository ticketRepository = this.database;
        long j = this.id;
        // create only ever produces mode 0 or mode 1, so any mode other than 0 becomes 1 in the
        // copy; the outcome is the same because invokeSuspend treats all non-zero modes alike.
        return new CountByIdCoroutine(ticketRepository, j, continuation, 0);
      default:
        TicketRepository ticketRepository2 = this.database;
        long j2 = this.id;
        return new CountByIdCoroutine(ticketRepository2, j2, continuation, 1);
    }
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Unit unit = Unit.INSTANCE;
    switch (this.mode) {
      case 0:
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return ((CountByIdCoroutine) create(coroutineScope, continuation))
            .invokeSuspend(unit);
      default:
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        return ((CountByIdCoroutine) create(coroutineScope2, continuation2))
            .invokeSuspend(unit);
    }
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Mode 0 deletes by row id, any other mode by traveler id.
    switch (this.mode) {
      case 0:
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed input result is rethrown before the delete runs. The body never suspends, so it
        // returns the count directly.
        ResultKt.throwOnFailure(obj);
        // The id is bound as a string argument for the placeholder, so id 42 becomes "42".
        return new Integer(
            this.database.deleteRows(
                "_id = ?", new String[]{String.valueOf(this.id)}));
      default:
        CoroutineSingletons suspendState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return new Integer(
            this.database.deleteRows(
                "traveler_id = ?", new String[]{String.valueOf(this.id)}));
    }
  }
}
