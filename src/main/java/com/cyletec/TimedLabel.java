/*
 * A label with two readings of the same moment, a nanosecond counter and a wall-clock Instant;
 * durationUntil compares two labels using whichever reading the rule below picks.
 */
package com.cyletec;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

public class TimedLabel {

  private final String label;
  private final long nanos;
  private final Instant instant;

  public TimedLabel(String label, long nanos, Instant instant) {
    this.label = label;
    this.nanos = nanos;
    this.instant = instant;
  }

  public long getNanos() {
    return nanos;
  }

  public Duration durationUntil(TimedLabel target) {
    Duration clockDuration = Duration.between(instant, target.instant);
    Duration nanosDuration = Duration.ofNanos(target.nanos - nanos);
    // If both differences agree once truncated to whole minutes, the finer counter difference is
    // returned, otherwise the clock difference: clock 90 s and counter 95 s both truncate to 1
    // min, giving 95 s; clock 3 h and counter 10 s disagree, giving 3 h. Durations are negative
    // when the target is earlier.
    return clockDuration.truncatedTo(ChronoUnit.MINUTES).equals(nanosDuration.truncatedTo(ChronoUnit.MINUTES))
        ? nanosDuration : clockDuration;
  }

  public Instant getInstant() {
    return instant;
  }

  public String getLabel() {
    return label;
  }
}
