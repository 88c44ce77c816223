package com.cyletec;

public final class BackpressureEmitter extends Flowable {

  public final OverflowStrategy strategy;
  public final CallbackConsumer source;

  public BackpressureEmitter(CallbackConsumer source, OverflowStrategy backpressureStrategy) {
    this.source = source;
    this.strategy = backpressureStrategy;
  }

  @Override
  public final void subscribeActual(FlowSubscriber flowSubscriber) {
    Emitter3 emitter;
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
        emitter = new LatestEmitter(flowSubscriber, Flowable.BUFFER_SIZE);
        break;
    }
    flowSubscriber.onSubscribe(emitter);
    try {
      this.source.subscribe(emitter);
    } catch (Throwable e) {
      FatalErrors.throwIfFatal(e);
      emitter.onError(e);
    }
  }
}
