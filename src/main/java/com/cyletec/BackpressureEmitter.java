/*
 * Builds an emitter for a subscriber based on the chosen backpressure strategy, then hands that
 * emitter to the source. MISSING, ERROR, DROP and LATEST each map to their own emitter. ERROR and
 * DROP share one class, told apart by flag 1 or 0. Any other strategy gets a LatestEmitter sized
 * by Flowable.bufferSize().
 */
package com.cyletec;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;

public final class BackpressureEmitter extends Flowable {

  public final BackpressureStrategy strategy;
  public final io.reactivex.rxjava3.core.FlowableOnSubscribe source;

  public BackpressureEmitter(io.reactivex.rxjava3.core.FlowableOnSubscribe source, BackpressureStrategy backpressureStrategy) {
    this.source = source;
    this.strategy = backpressureStrategy;
  }

  @Override
  public final void subscribeActual(org.reactivestreams.Subscriber flowSubscriber) {
    FlowableEmitter emitter;
    switch (strategy) {
      case MISSING:
        emitter = new BoundedSubscriber(flowSubscriber);
        break;
      case ERROR:
        emitter = new ErrorDropEmitter(flowSubscriber, 1);
        break;
      case DROP:
        emitter = new ErrorDropEmitter(flowSubscriber, 0);
        break;
      case LATEST:
        emitter = new LatestEmitter(flowSubscriber);
        break;
      default:
        emitter = new LatestEmitter(flowSubscriber, Flowable.bufferSize());
        break;
    }
    // The subscriber receives the emitter before the source starts, so requests and cancellation
    // are in place before the first emission.
    flowSubscriber.onSubscribe(emitter);
    try {
      this.source.subscribe(emitter);
    } catch (Throwable e) {
      // Fatal errors are rethrown by throwIfFatal; anything else the source throws is routed to
      // the subscriber through the emitter's onError.
      Exceptions.throwIfFatal(e);
      emitter.onError(e);
    }
  }
}
