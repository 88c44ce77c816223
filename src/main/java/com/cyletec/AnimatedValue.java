/*
 * Holds a type, a duration, an optional interpolator and a mutable progress. getInterpolatedValue
 * maps the progress set through setProgress with the interpolator.
 */
package com.cyletec;

import android.view.animation.Interpolator;

/** An animated value that contains type, interpolator and duration. */
public abstract class AnimatedValue {
  public final int type;
  public final long duration;
  public float progress;
  public final Interpolator interpolator;

  public AnimatedValue(int type, Interpolator interpolator, long duration) {
    this.type = type;
    this.interpolator = interpolator;
    this.duration = duration;
  }

  public int getType() {
    return type;
  }

  public float getScale() {
    return 1;
  }

  public long getDuration() {
    return duration;
  }

  /**
   * With no interpolator the progress comes back unchanged; for example, a progress of 0.25
   * returns 0.25.
   */
  public float getInterpolatedValue() {
    return interpolator != null ? interpolator.getInterpolation(progress) : progress;
  }

  public void setProgress(float progress) {
    this.progress = progress;
  }
}
