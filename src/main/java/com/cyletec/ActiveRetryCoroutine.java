/*
 * Hands a state update for a PaymentRequest to that object's queue from inside a coroutine body.
 * The constructor captures the view model and two flags. `create` copies them into a fresh
 * instance bound to a new continuation, and `invoke` goes through `create` before running the
 * body. The body enqueues a StateUpdateTask and returns at once without suspending.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ActiveRetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PaymentRequest viewModel;
   public final boolean active;
   public final boolean retry;

   public ActiveRetryCoroutine(PaymentRequest viewModel, boolean active, boolean retry, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.active = active;
      this.retry = retry;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ActiveRetryCoroutine(this.viewModel, this.active, this.retry, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The scope argument is cast to ScopeRef, so any other scope type fails here with
      // ClassCastException.
      return ((ActiveRetryCoroutine)this.create((ScopeRef)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure, before any work is queued.
      ResultKt.throwOnFailure(result);
      MutableItemList items = ItemListBuilder.newList();
      PaymentRequest viewModel = this.viewModel;
      // The task and the returned value share the same items instance created just above.
      viewModel.queue.enqueue(new StateUpdateTask(this.active, viewModel, this.retry, items));
      return ItemListBuilder.build(items);
   }
}
