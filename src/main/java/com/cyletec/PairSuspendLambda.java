/*
 * A three-argument suspend lambda that pairs its first two arguments into a ValuePair. invoke
 * creates a fresh instance with the same variant and stores the two values in first and second. It
 * then runs invokeSuspend on that instance with Unit. Both variants follow identical steps.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class PairSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public final int variant;
   public Object first;
   public Object second;

   /**
    * invoke always passes arity 3 here.
    */
   public PairSuspendLambda(int arity, Continuation completion, int variant) {
      super(arity, completion);
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object firstValue, Object secondValue, Object completion) {
      int currentVariant = this.variant;
      Unit unit = Unit.INSTANCE;
      Continuation continuation = (Continuation)completion;
      PairSuspendLambda lambda;
      Object result;
      switch(currentVariant) {
      case 0:
         // A new instance per call keeps each call's first and second values separate from other
         // calls.
         lambda = new PairSuspendLambda(3, continuation, 0);
         lambda.first = firstValue;
         lambda.second = secondValue;
         result = lambda.invokeSuspend(unit);
         break;
      default:
         lambda = new PairSuspendLambda(3, continuation, 1);
         lambda.first = firstValue;
         lambda.second = secondValue;
         result = lambda.invokeSuspend(unit);
      }

      return result;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch(this.variant) {
      case 0: {
         Object firstValue = this.first;
         Object secondValue = this.second;
         CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
         // throwOnFailure rethrows only if the result passed in is a failure; invoke passes Unit,
         // so this returns normally.
         ResultKt.throwOnFailure(result);
         // Completes without suspending and returns the pair as the lambda's result.
         return new ValuePair(firstValue, secondValue);
      }
      default: {
         Object firstValue = this.first;
         Object secondValue = this.second;
         CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         return new ValuePair(firstValue, secondValue);
      }
      }
   }
}
