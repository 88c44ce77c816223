/*
 * Abstract Flowable whose subclasses supply subscribeActual and onSubscriptionReady. autoConnect
 * checks its fixed arguments and then wraps this source in an AutoConnectFlowable that runs on the
 * trampoline scheduler.
 */
package com.cyletec;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class AbstractSubscriberSource extends Flowable {

  public abstract void onSubscriptionReady();

  /**
   * Wraps this source for a single subscriber on the trampoline scheduler
   */
  public final AutoConnectFlowable autoConnect() {
    TrampolineScheduler scheduler = Schedulers.trampoline();
    BufferSize.verifyPositive(1, "subscriberCount");
    Objects.requireNonNull(TimeUnit.NANOSECONDS, "unit is null");
    Objects.requireNonNull(scheduler, "scheduler is null");
    // Only this source and the scheduler are passed to the wrapper; the count and time unit
    // checked above are not passed on.
    return new AutoConnectFlowable(this, scheduler);
  }

  public abstract void subscribeActual(Function2 consumer);
}
