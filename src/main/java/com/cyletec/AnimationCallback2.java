/*
 * Callback interface for animation start, per-iteration progress and end events.
 */
package com.cyletec;

public interface AnimationCallback2 {
  void onEnd(int totalDuration);

  void onStart(int startDelay);

  void onUpdate(int iteration, float progress);

}
