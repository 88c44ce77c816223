/*
 * Interface for time scales that convert long values between local time and UTC and relate
 * themselves to another TimeScale; implementations define the arithmetic.
 */
package com.cyletec;

public interface TimeScale {
   TimeScale toUtc();

   FocusTarget intervalTo(TimeScale other, boolean inclusive);

   long localToUtc(long value);

   long differenceTo(TimeScale other, long value);

   boolean isUtc();

   long getOffsetMillis();

   long utcToLocal(long value);

   long plusFrom(TimeScale other, long value);
}
