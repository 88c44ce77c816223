package com.cyletec;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.locks.LockSupport;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletedExceptionally;
import org.reactivestreams.Subscriber;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineStart;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.subscriptions.EmptySubscription;
import io.reactivex.rxjava3.internal.subscriptions.ScalarSubscription;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The library half of CoroutineLauncher (kotlinx-coroutines launch/async/launch-with-mask/runBlocking/withContext
 * internals, an RxJava scalar-subscription helper, a kotlin-reflect key and a main-thread check), moved
 * out of it as it stands; no file calls these members, so this file stays out of the build.
 */
abstract class CoroutineLauncherLibrary extends CoroutineLauncher {
   public static Boolean mainThreadEnabled;
   public static final NamedKey resolutionAnchorProvider = new NamedKey("ResolutionAnchorProvider", 6);

   /**
    * This works like async without the mask defaults: a lazy start gets a CoroutineRunner holding
    * the block, and any other start gets a plain ExceptionFuture.
    */
   public static final ExceptionFuture launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
      CoroutineContext newContext = kotlinx.coroutines.CoroutineContextKt.newCoroutineContext(scope, context);
      ExceptionFuture job;
      if (start.isLazy()) {
         job = new CoroutineRunner(newContext, block);
      } else {
         job = new ExceptionFuture(newContext, true);
      }

      start.invoke(block, job, job);
      return job;
   }

   /**
    * Bit 1 of mask replaces context with EmptyContext and bit 2 replaces start with DEFAULT,
    * whatever was passed. For example, mask 3 ignores both arguments. A lazy start keeps the block
    * in a LazyDeferred to run later; any other start gets a plain DeferredTask.
    */
   public static DeferredTask async(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
      if ((mask & 1) != 0) {
         context = EmptyCoroutineContext.INSTANCE;
      }

      if ((mask & 2) != 0) {
         start = CoroutineStart.DEFAULT;
      }

      CoroutineContext newContext = kotlinx.coroutines.CoroutineContextKt.newCoroutineContext(scope, context);
      DeferredTask deferred;
      if (start.isLazy()) {
         deferred = new LazyDeferred(newContext, block);
      } else {
         deferred = new DeferredTask(newContext, true);
      }

      // The deferred is passed both as receiver and as completion, so the block's result completes
      // the returned task.
      start.invoke(block, deferred, deferred);
      return deferred;
   }

   /**
    * A null mainThreadEnabled means initialisation never ran, which is an IllegalStateException.
    * False turns the check off, and true requires the main looper.
    */
   public static void checkMainThread(String name) {
      Boolean enabled = mainThreadEnabled;
      if (enabled != null) {
         if (enabled && Looper.myLooper() != Looper.getMainLooper()) {
            throw new ThreadCheckException(name.concat(" interactions should happen on the UI thread."), 0);
         }
      } else {
         Logger2.throwIllegalState("ThreadUtils isn't correctly initialised");
      }
   }


   /**
    * The mask bits mean the same as in async: bit 1 uses EmptyContext and bit 2 uses
    * CoroutineStart.DEFAULT.
    */
   public static ExceptionFuture launchCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
      return launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
   }

   /**
    * Blocks the calling thread until the block completes, driving an event loop on this thread. It
    * returns the result or rethrows the failure unchecked.
    */
   public static final Object runBlocking(CoroutineContext context, Function2 block) {
      Thread currentThread = Thread.currentThread();
      ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
      CoroutineDispatcher dispatcher = (CoroutineDispatcher) context.get(key);
      EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
      TaskEventLoop eventLoop;
      CoroutineContext newContext;
      // With no dispatcher under Key4, the thread's event loop is added to the context. Otherwise
      // the context keeps its dispatcher, and the thread-local loop, possibly null, is only used
      // for pumping.
      if (dispatcher == null) {
         eventLoop = EventLoopHolder.getEventLoop();
         newContext = ComparableUtils.foldContexts(emptyContext, context.plus(eventLoop), true);
         CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
         // The identity check avoids adding primaryConfig to itself; any context still lacking a
         // dispatcher gets primaryConfig.
         if (newContext != defaultDispatcher && newContext.get(key) == null) {
            newContext = newContext.plus(defaultDispatcher);
         }
      } else {
         eventLoop = (TaskEventLoop) EventLoopHolder.threadLocal.get();
         newContext = ComparableUtils.foldContexts(emptyContext, context, true);
         CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
         if (newContext != defaultDispatcher && newContext.get(key) == null) {
            newContext = newContext.plus(defaultDispatcher);
         }
      }

      BlockingTask coroutine = new BlockingTask(newContext, currentThread, eventLoop);
      CoroutineStart.DEFAULT.invoke(block, coroutine, coroutine);
      TaskEventLoop loop = coroutine.eventLoop;
      // The use count is raised before pumping and lowered in the finally block, so it stays
      // balanced even when pumping throws.
      if (loop != null) {
         int flags = TaskEventLoop.flags;
         loop.incrementUseCount(false);
      }

      try {
         while (true) {
            // Without a loop the thread parks with no deadline until unparked. Otherwise
            // processNextEvent supplies the park time.
            long parkNanos = loop != null ? loop.processNextEvent() : Long.MAX_VALUE;
            if (coroutine.isCompleted()) {
               break;
            }

            LockSupport.parkNanos(coroutine, parkNanos);
            // Thread.interrupted clears the flag. An interrupt cancels the coroutine, but the loop
            // still waits for it to complete.
            if (Thread.interrupted()) {
               coroutine.cancelWith(new InterruptedException());
            }
         }
      } finally {
         if (loop != null) {
            int flags = TaskEventLoop.flags;
            loop.decrementUseCount(false);
         }
      }

      // Exceptional completion is rethrown unchecked; any other final state is returned as the
      // result.
      Object state = MatrixPoints.unboxState(coroutine.getState());
      CompletedExceptionally failure;
      if (state instanceof CompletedExceptionally) {
         failure = (CompletedExceptionally) state;
      } else {
         failure = null;
      }

      if (failure != null) {
         throw sneakyThrow(failure.cause);
      }
      return state;
   }

   public static Object runBlockingDefault(Function2 block) {
      return runBlocking(EmptyCoroutineContext.INSTANCE, block);
   }

   /**
    * Returns false only when source is not a Supplier2, leaving the caller to subscribe normally.
    * True means the subscriber was already served: a null value completes it, and a thrown error,
    * unless fatal, reaches it as an error.
    */
   public static boolean subscribeFromCallable(Subscription source, Subscriber subscriber, ValueTransform mapper) {
      if (!(source instanceof Supplier)) {
         return false;
      } else {
         Object value;
         try {
            value = ((Supplier) source).get();
         } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptySubscription.error(e, subscriber);
            return true;
         }

         if (value == null) {
            EmptySubscription.complete(subscriber);
            return true;
         } else {
            Subscription mapped;
            try {
               Object mappedValue = mapper.apply(value);
               Objects.requireNonNull(mappedValue, "The mapper returned a null Publisher");
               mapped = (Subscription) mappedValue;
            } catch (Throwable e) {
               Exceptions.throwIfFatal(e);
               EmptySubscription.error(e, subscriber);
               return true;
            }

            // A mapped Supplier2 is read right away and its single value is emitted directly,
            // instead of subscribing to it.
            if (mapped instanceof Supplier) {
               try {
                  value = ((Supplier) mapped).get();
               } catch (Throwable e) {
                  Exceptions.throwIfFatal(e);
                  EmptySubscription.error(e, subscriber);
                  return true;
               }

               if (value == null) {
                  EmptySubscription.complete(subscriber);
                  return true;
               } else {
                  ScalarSubscription subscription = new ScalarSubscription(subscriber, value);
                  subscriber.onSubscribe(subscription);
               }
            } else {
               mapped.subscribe(subscriber);
            }

            return true;
         }
      }
   }

   /**
    * There are three paths. An unchanged context runs the block in place. A different dispatcher
    * dispatches the block and may suspend. A different context on the same dispatcher runs in
    * place with the thread elements swapped.
    */
   public static final Object withCoroutineContext(CoroutineContext newContext, Function2 block, Continuation completion) {
      CoroutineContext oldContext = completion.getContext();
      Boolean initial = Boolean.FALSE;
      CoroutineContext context;
      // When the fold yields false, plain plus merges the contexts; otherwise foldContexts does.
      if (!(Boolean) newContext.fold(initial, new ElementPredicate((byte) 0, 15))) {
         context = oldContext.plus(newContext);
      } else {
         context = ComparableUtils.foldContexts(oldContext, newContext, false);
      }

      CoroutineActiveCheck.ensureActive(context);
      Object result;
      if (context == oldContext) {
         JobSupport coroutine = new JobSupport(completion, context);
         result = UndispatchedStarter.startUndispatched(coroutine, true, coroutine, block);
      } else {
         ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
         // Dispatchers are compared through Key4, the key runBlocking also reads its dispatcher
         // from.
         if (!Intrinsics.areEqual(context.get(key), oldContext.get(key))) {
            ResumableContinuation3 coroutine = new ResumableContinuation3(completion, context);
            try {
               CancellableResume.resumeCancellable(ContinuationFactory.intercepted(ContinuationFactory.create(block, coroutine, coroutine)), Unit.INSTANCE);
            } catch (Throwable e) {
               // A DispatchFailure is unwrapped so both the coroutine and the caller see the
               // underlying cause.
               Throwable cause = e;
               if (cause instanceof DispatchFailure) {
                  cause = ((DispatchFailure) cause).cause;
               }

               coroutine.resumeWith(ResultKt.createFailure(cause));
               throw sneakyThrow(cause);
            }

            AtomicIntegerFieldUpdater decisionUpdater = ResumableContinuation3.decisionUpdater;
            // Decision 0 means undecided. Winning the CAS from 0 to 1 records suspension. Decision
            // 2 means the block already finished, so its result is returned or rethrown. Any other
            // value is an illegal second suspension.
            do {
               int decision = decisionUpdater.get(coroutine);
               if (decision != 0) {
                  if (decision == 2) {
                     result = MatrixPoints.unboxState(coroutine.getState());
                     if (result instanceof CompletedExceptionally) {
                        throw sneakyThrow(((CompletedExceptionally) result).cause);
                     }
                     CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                     return result;
                  }

                  Logger2.throwIllegalState("Already suspended");
                  return null;
               }
            } while (!decisionUpdater.compareAndSet(coroutine, 0, 1));

            result = CoroutineSingletons.COROUTINE_SUSPENDED;
         } else {
            IOScheduler coroutine = new IOScheduler(completion, context);
            CoroutineContext threadContext = coroutine.context;
            // The thread elements are swapped only for this run and restored in finally, even if
            // the block throws.
            Object oldValue = ArchComponentTaskExecutor.swapThreadElement(threadContext, null);
            try {
               result = UndispatchedStarter.startUndispatched(coroutine, true, coroutine, block);
            } finally {
               ArchComponentTaskExecutor.restoreThreadElements(threadContext, oldValue);
            }
         }
      }

      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      return result;
   }

   // Rethrows any throwable without requiring it to be declared.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The RuntimeException return type lets callers write "throw sneakyThrow(...)", so the
      // compiler sees that the path ends.
      throw (T) thrown;
   }

   /**
    * The index may equal size, meaning the position after the last element. With size 3, 3 passes
    * and 4 fails.
    */
   public static void checkPositionIndex(int index, int size) {
      if (index >= 0 && index <= size) {
         return;
      }
      IndexErrors.outOfBounds(badPositionIndex(index, size, "index"));
   }
}
