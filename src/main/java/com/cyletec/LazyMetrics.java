/*
 * Holds a value range (min, max, step) and five values, each computed on first access by a
 * LazyInitializer2 given this object and an index from 0 to 4. SynchronizedLazy caches each result
 * after the first getValue, so later reads reuse it. getSecondValue and getThirdValue unbox their
 * results as floats, which throws ClassCastException if the computed value is not a Number.
 */
package com.cyletec;

public final class LazyMetrics {
    public final Dispatcher2 scope;
    public final float minValue;
    public final float maxValue;
    public final float stepSize;
    public final SynchronizedLazy firstValue;
    public final SynchronizedLazy secondValue;
    public final SynchronizedLazy thirdValue;
    public final SynchronizedLazy fourthValue;
    public final SynchronizedLazy fifthValue;

    public LazyMetrics(Dispatcher2 coroutineScope, float minValue, float maxValue, float stepSize) {
        this.scope = coroutineScope;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.stepSize = stepSize;
        this.firstValue = new SynchronizedLazy(new LazyInitializer2(this, 0));
        this.secondValue = new SynchronizedLazy(new LazyInitializer2(this, 1));
        this.thirdValue = new SynchronizedLazy(new LazyInitializer2(this, 2));
        this.fourthValue = new SynchronizedLazy(new LazyInitializer2(this, 3));
        this.fifthValue = new SynchronizedLazy(new LazyInitializer2(this, 4));
    }

    public final float getSecondValue() {
        return ((Number)this.secondValue.getValue()).floatValue();
    }

    public final float getThirdValue() {
        return ((Number)this.thirdValue.getValue()).floatValue();
    }
}
