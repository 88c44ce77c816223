/*
 * Always reports itself seekable and answers each seek with a single point, computing a position
 * for the requested time.
 */
package com.cyletec;

public final class TimelineSeekMap implements SeekableMap {
  public final LongTransform timeConverter;
  public final long durationUs;
  public final long upperTime;
  public final long lowerPosition;
  public final long upperPosition;
  public final long frameSize;

  public TimelineSeekMap(LongTransform timeConverter, long durationUs, long upperTime, long lowerPosition, long upperPosition, long frameSize) {
    this.timeConverter = timeConverter;
    this.durationUs = durationUs;
    this.upperTime = upperTime;
    this.lowerPosition = lowerPosition;
    this.upperPosition = upperPosition;
    this.frameSize = frameSize;
  }

  @Override
  public final long getDurationUs() {
    return this.durationUs;
  }

  @Override
  public final SeekPointPair getSeekPoints(long timeUs) {
    // timeConverter adjusts the requested time first. SeekPositionCalculator then maps it from the
    // range 0 to upperTime onto lowerPosition to upperPosition, using frameSize.
    long convertedTime = this.timeConverter.transform(timeUs);
    long position = SeekPositionCalculator.calculate(convertedTime, 0L, this.upperTime, this.lowerPosition, this.upperPosition, this.frameSize);
    TimedPosition seekPoint = new TimedPosition(timeUs, position);
    // One point serves as both neighbours, and it keeps the unconverted timeUs as its time.
    return new SeekPointPair(seekPoint, seekPoint);
  }

  @Override
  public final boolean isSeekable() {
    return true;
  }
}
