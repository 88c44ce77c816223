/*
 * Finds seek points for a time across lsc periods. Each period carries an ssc index whose f array
 * holds times and whose c array holds positions. When periodIndex is not -1, that period's index
 * sets the target time and at most one later time. Every other period can then only lower each
 * point's position to the smallest position it has for that time.
 */
package com.cyletec;

public final class SegmentedSeekMap implements poc {

  public final long durationUs;
  public final lsc[] periods;
  public final int periodIndex;

  public SegmentedSeekMap(long durationUs, lsc[] periods, int periodIndex) {
    this.durationUs = durationUs;
    this.periods = periods;
    this.periodIndex = periodIndex;
  }

  @Override
  public boolean zzb() {
    return true;
  }

  @Override
  public long zza() {
    return durationUs;
  }

  @Override
  public koc b(long timeUs) {
    // With no periods, both points are qoc.c.
    if (periods.length == 0) {
      return new koc(qoc.c, qoc.c);
    }
    long targetUs;
    long firstSeekTimeUs = Long.MAX_VALUE;
    long firstSeekPosition = firstSeekTimeUs;
    // -9223372036854775807L marks an unset time, -1 an unset index or position.
    long secondSeekTimeUs = -9223372036854775807L;
    long secondSeekPosition = -1;
    if (periodIndex != -1) {
      lsc period = periods[periodIndex];
      ssc index = period.b;
      // Each lookup tries a() and falls back to b(). If both return -1, the primary period yields
      // no point and qoc.c is returned twice.
      int firstSampleIndex = index.a(timeUs);
      if (firstSampleIndex == -1) {
        firstSampleIndex = index.b(timeUs);
      }
      if (firstSampleIndex == -1) {
        return new koc(qoc.c, qoc.c);
      }
      targetUs = index.f[firstSampleIndex];
      firstSeekTimeUs = targetUs;
      firstSeekPosition = index.c[firstSampleIndex];

      int secondSampleIndex;
      // A second point is taken only when the first is before timeUs, the first is below index.b -
      // 1, and b(timeUs) gives a different entry. For example, if a returns entry 1 at 1000 and b
      // returns entry 2 at 2000, the points are 1000 and 2000.
      if (firstSeekTimeUs < timeUs
          && firstSampleIndex < index.b - 1
          && (secondSampleIndex = index.b(timeUs)) != -1
          && secondSampleIndex != firstSampleIndex) {
        secondSeekTimeUs = index.f[secondSampleIndex];
        secondSeekPosition = index.c[secondSampleIndex];
      }
    } else {
      targetUs = timeUs;
    }
    for (int i = 0; i < periods.length; i++) {
      if (i == periodIndex) {
        continue;
      }
      ssc index = periods[i].b;
      long[] positions = index.c;
      int indexFloorIndex = index.a(targetUs);
      if (indexFloorIndex == -1) {
        indexFloorIndex = index.b(targetUs);
      }
      if (indexFloorIndex != -1) {
        // The position starts at Long.MAX_VALUE, so the first position found always replaces it.
        firstSeekPosition = Math.min(positions[indexFloorIndex], firstSeekPosition);
      }
      if (secondSeekTimeUs != -9223372036854775807L) {
        indexFloorIndex = index.a(secondSeekTimeUs);
        if (indexFloorIndex == -1) {
          indexFloorIndex = index.b(secondSeekTimeUs);
        }
        if (indexFloorIndex != -1) {
          secondSeekPosition = Math.min(positions[indexFloorIndex], secondSeekPosition);
        }
      }
    }
    qoc firstSeekPoint = new qoc(targetUs, firstSeekPosition);
    if (secondSeekTimeUs == -9223372036854775807L) {
      return new koc(firstSeekPoint, firstSeekPoint);
    } else {
      qoc secondSeekPoint = new qoc(secondSeekTimeUs, secondSeekPosition);
      return new koc(firstSeekPoint, secondSeekPoint);
    }
  }
}
