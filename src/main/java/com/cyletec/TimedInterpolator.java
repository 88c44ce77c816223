/*
 * Interpolation driven by elapsed time, start value, end value and initial velocity. valueFor
 * evaluates valueAt at the time durationFor returns, giving the value at the end of the run.
 * convert wraps the interpolator in a Builder.
 */
package com.cyletec;

public interface TimedInterpolator extends MapState {

    @Override
    default Interpolation convert(ValueConverter converter) {
        return new Builder(this);
    }

    default float valueFor(float start, float end, float velocity) {
        return valueAt(this.durationFor(start, end, velocity), start, end, velocity);
    }

    long durationFor(float start, float end, float velocity);

    float valueAt(long time, float start, float end, float velocity);

    float velocityAt(long time, float start, float end, float velocity);
}
