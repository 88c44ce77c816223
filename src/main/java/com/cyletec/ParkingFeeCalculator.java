/*
 * Prices a parking duration from a facility's pricing and rounds clock times up to booking
 * intervals. computeParkingFee clamps the duration to the allowed range, sums segmentPrice once
 * for each interval step, and caps the total by the daily maximum per started day. segmentPrice
 * picks the segment that applies at a given offset.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.model.ParkingFacilityPricing;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.List;
import java.util.ListIterator;
import kotlin.collections.CollectionsKt;

public abstract class ParkingFeeCalculator {
    public static int computeParkingFee(int durationMinutes, ParkingFacilityPricing pricing) {
        int dailyMaxPrice = pricing.getMaximumDayPrice();
        int interval = pricing.getViableIncrement();
        int clamp = kotlin.ranges.RangesKt.coerceIn(durationMinutes, pricing.getMinimumDuration(), pricing.getMaximumDuration());
        int start = 0;
        int firstSegmentPrice = segmentPrice(0, pricing);
        int minDuration = pricing.getMinimumDuration();
        // When the clamped duration equals a minimum shorter than one interval, it is charged pro
        // rata: minimum 30, interval 60 and a first segment of 400 give round(400 * 30 / 60) =
        // 200.
        if (clamp == minDuration && minDuration < interval) {
            return (int) Math.round((double) firstSegmentPrice * ((((double) (clamp * 1)) * 1.0d) / ((double) interval)));
        }
        // An interval of 0 or less counts as 1, which avoids both division by zero and a loop that
        // never advances.
        int max = Math.max(1, interval);
        // Duration rounded up to whole intervals.
        int roundedDuration = ((clamp + max) - 1) / max * max;
        int total = 0;
        // Each step is priced by the segment active at its start offset: 100 minutes at interval
        // 60 rounds to 120 and sums the segments at offsets 0 and 60.
        while (start < roundedDuration) {
            total += segmentPrice(start, pricing);
            start += max;
        }
        if (dailyMaxPrice > 0) {
            // The cap is the daily maximum times the number of started 1440-minute days, at least
            // one; 1500 rounded minutes count as 2 days.
            return Math.min(total, dailyMaxPrice * Math.max(1, (int) Math.ceil(((double) roundedDuration) / 1440.0d)));
        }
        return total;
    }

    /**
     * Scans from the end of the list for the last segment, in list order, that starts at or before
     * the offset; an empty segment list yields 0.
     */
    public static int segmentPrice(int fromDurationMinutes, ParkingFacilityPricing pricing) {
        List list = pricing.getPriceSegments();
        ListIterator listIterator = list.listIterator(list.size());
        Object obj;
        while (true) {
            if (listIterator.hasPrevious()) {
                obj = listIterator.previous();
                if (((ParkingFacilityPricing.PriceSegment) obj).getStartingFrom() <= fromDurationMinutes) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        ParkingFacilityPricing.PriceSegment findLast = (ParkingFacilityPricing.PriceSegment) obj;
        if (findLast == null) {
            // No segment starts early enough: fall back to the last one.
            findLast = (ParkingFacilityPricing.PriceSegment) CollectionsKt.lastOrNull(list);
        }
        if (findLast != null) {
            return (int) findLast.getPriceRawCents();
        }
        return 0;
    }

    /**
     * Rounds the time of day up to a multiple of the interval counted from midnight, dropping
     * seconds and carrying into the next day: 23:50 with interval 30 is 1430, becomes 1440 and
     * gives 00:00 the next day.
     */
    public static LocalDateTime roundUpToInterval(LocalDateTime localDateTime, int intervalMinutes) {
        int max = Math.max(1, intervalMinutes);
        long minutes = (((long) localDateTime.getHour()) * 60) + ((long) localDateTime.getMinute());
        long interval = (long) max;
        long remainder = minutes % interval;
        if (remainder != 0) {
            minutes += interval - remainder;
        }
        int days = (int) (minutes / 1440);
        int minuteOfDay = (int) (minutes % 1440);
        LocalDateTime of = LocalDateTime.of(localDateTime.toLocalDate().plusDays(days), LocalTime.of(minuteOfDay / 60, minuteOfDay % 60));
        of.getClass();
        return of;
    }
}
