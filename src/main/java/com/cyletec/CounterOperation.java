package com.cyletec;

/**
 * Suspend lambda with two behaviours chosen by kind. Kind 0 reads the shared counter. Any other
 * kind increments it and returns the new value.
 */
public final class CounterOperation extends AbstractSuspendFunction implements BinaryFunction {
  public final int kind;
  public final CounterHolder counterHolder;

  public CounterOperation(CounterHolder counterHolder, dk1 c, int kind) {
    super(2, c);
    this.kind = kind;
    this.counterHolder = counterHolder;
  }

  @Override
  public final dk1 create(Object value, dk1 continuation) {
    // A copy made here keeps this instance's operation and takes only the new continuation. Every
    // non-zero kind maps to 1, which behaves the same.
    switch (kind) {
      case 0:
        {
          return new CounterOperation(counterHolder, continuation, 0);
        }
      default:
        {
          return new CounterOperation(counterHolder, continuation, 1);
        }
    }
  }

  @Override
  public final Object invoke(Object value, Object value1) {
    switch (kind) {
      case 0:
        {
          return ((CounterOperation) create((ql1) value, (dk1) value1))
              .invokeSuspend(gca.a);
        }
      default:
        {
          return ((CounterOperation) create((ql1) value, (dk1) value1))
              .invokeSuspend(gca.a);
        }
    }
  }

  @Override
  public final Object invokeSuspend(Object value) {
    switch (kind) {
      case 0:
        {
          SuspendState op = SuspendState.COROUTINE_SUSPENDED;
          ResultUtils.f(value);
          SharedCounterHolder holder =
              (SharedCounterHolder) (SharedConstants2) counterHolder.counterLazy.getValue();
          // Neither branch suspends. The counter is reached through the lazily created holder at
          // holder.offset, and the Integer is returned directly.
          return new Integer(holder.counter.nativeGetCounterValue(holder.offset));
        }
      default:
        {
          SuspendState op2 = SuspendState.COROUTINE_SUSPENDED;
          ResultUtils.f(value);
          SharedCounterHolder holder =
              (SharedCounterHolder) (SharedConstants2) counterHolder.counterLazy.getValue();
          return new Integer(holder.counter.nativeIncrementAndGetCounterValue(holder.offset));
        }
    }
  }
}
