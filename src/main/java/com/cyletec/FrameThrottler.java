/*
 * Rate-limits frame notifications. Any frame at least the configured interval from the last
 * accepted one posts a HostNotifier of kind 3 to ErrorSink.handler; closer frames are dropped.
 */
package com.cyletec;

import android.graphics.SurfaceTexture;

import java.util.concurrent.TimeUnit;

public final class FrameThrottler {
  public final long minIntervalNs;
  public boolean firstFrame;
  public long lastTimestamp;

  public FrameThrottler() {
    ConfigKey intervalKey = Flags.FRAME_INTERVAL_MS;
    long intervalMs = (long)(((Long)ClientFlags.INSTANCE.registry.get(intervalKey)));
    // The flag is read once in milliseconds and kept in nanoseconds to match SurfaceTexture
    // timestamps, so 16 ms becomes 16,000,000 ns.
    this.minIntervalNs = TimeUnit.MILLISECONDS.toNanos(intervalMs);
    this.firstFrame = true;
  }

  public final void onFrameAvailable(SurfaceTexture texture, WindowStateHost windowStateHost) {
    // A null host drops the frame without updating any state.
    if(windowStateHost != null) {
      long timestamp = texture.getTimestamp();
      if(!this.firstFrame) {
        long elapsed = timestamp - this.lastTimestamp;
        // Math.abs lets a timestamp that jumps back by a full interval pass as well.
        if(Math.abs(elapsed) < this.minIntervalNs) {
          return;
        }
      }

      this.firstFrame = false;
      this.lastTimestamp = timestamp;
      ErrorSink.handler.post(new HostNotifier(windowStateHost, 3));
    }
  }
}
