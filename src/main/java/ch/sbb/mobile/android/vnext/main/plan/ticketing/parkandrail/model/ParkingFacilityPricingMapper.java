/*
 * Turns a ParkingFacilityDto into a ParkingFacilityPricing. Each price segment's ISO-8601 start
 * text becomes whole minutes and its amount text becomes a long, the segments are sorted, and the
 * four duration texts become minute counts.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.model;

import ch.sbb.mobile.android.vnext.common.dto.parkandrail.ParkingFacilityDto;
import ch.sbb.mobile.android.vnext.common.dto.parkandrail.ParkingFacilityPriceSegmentDto;

import com.cyletec.SortComparator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class ParkingFacilityPricingMapper {

    public static final ParkingFacilityPricing fromDto(ParkingFacilityDto dto) {
        Duration duration;
        Iterable<ParkingFacilityPriceSegmentDto> priceSegments = dto.getPriceSegments();
        Collection priceSegments2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(priceSegments, 10));
        Iterator<ParkingFacilityPriceSegmentDto> it = priceSegments.iterator();
        while (it.hasNext()) {
            ParkingFacilityPriceSegmentDto next = it.next();
            // toMinutes truncates, so PT90S gives 1. Long.parseLong throws NumberFormatException
            // on text such as 12.50, and Duration.parse throws DateTimeParseException on malformed
            // duration text.
            priceSegments2.add(new ParkingFacilityPricing.PriceSegment((int) Duration.parse(next.getStartingFrom()).toMinutes(), Long.parseLong(next.getPrice().getAmount())));
        }
        List priceSegments3 = CollectionsKt.sortedWith(priceSegments2, new SortComparator(10));
        int minutes = (int) Duration.parse(dto.getMinimumDuration()).toMinutes();
        int minutes2 = (int) Duration.parse(dto.getMaximumDuration()).toMinutes();
        int i = dto.getMaximumDayPrice();
        duration = Duration.parse(dto.getSelectableIncrement());
        // This is clamped to at least 1, so an increment of PT0S or PT30S, which truncates to 0,
        // becomes 1 minute; the viable increment below gets the same clamp.
        int max = Math.max(1, (int) duration.toMinutes());
        duration = Duration.parse(dto.getViableIncrement());
        return new ParkingFacilityPricing(minutes, minutes2, i, max, Math.max(1, (int) duration.toMinutes()), priceSegments3);
    }
}
