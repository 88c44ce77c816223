/*
 * One Comparator class whose kind field selects among many orderings of different element types.
 * Each kind casts both arguments to its own type, so using a kind with the wrong elements throws
 * ClassCastException. Most kinds compare a single field with Kotlin's compareValues, which puts
 * null before non-null. A few kinds swap the arguments to get a descending order.
 */
package com.cyletec;

import android.view.View;

import ch.sbb.mobile.android.vnext.common.dto.TicketDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryDepartureAnchorDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryDto;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace;
import ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassTravelCardModel;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.model.ParkingFacilityPricing;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.list.NumberPlateItem;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel;

import java.lang.reflect.Method;
import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.comparisons.ComparisonsKt;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

public final class SortComparator implements Comparator {
    /**
     * Fixed at construction. Any value not matched below, such as 0, 13 or 20, falls into the
     * final default and orders travel cards by type rank, the same as kind 28.
     */
    public final int kind;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = 0;
        // Kind 17 skips every branch here and is handled after the switch by the departure-time
        // comparison at the end.
        if (i != 17) {
            if (i == 24) {
                // Kind 24 orders pairs by the validFrom of the first ticket in each pair's list;
                // CollectionsKt.first throws on an empty list.
                Pair checkboxEntry = (Pair) obj;
                Pair checkboxEntry2 = (Pair) obj2;
                return ComparisonsKt.compareValues(((TicketDto) CollectionsKt.first((List) checkboxEntry.getSecond())).getValidFrom(), ((TicketDto) CollectionsKt.first((List) checkboxEntry2.getSecond())).getValidFrom());
            }
            switch (i) {
                case 5:
                    // Kinds 5 and 6 use the elements' natural order.
                    return ((Comparable) obj).compareTo((Comparable) obj2);
                case 6:
                    return ((Comparable) obj).compareTo((Comparable) obj2);
                case 7:
                    // Kind 7 orders snapshots by validUntil, with null first.
                    return ComparisonsKt.compareValues(((ScheduleSnapshot) obj).validUntil, ((ScheduleSnapshot) obj2).validUntil);
                case 8:
                    return ComparisonsKt.compareValues(((NumberPlateItem) obj).getModel().getNumberPlate(), ((NumberPlateItem) obj2).getModel().getNumberPlate());
                case 9:
                    return ComparisonsKt.compareValues(((NumberPlateModel) obj).getNumberPlate(), ((NumberPlateModel) obj2).getNumberPlate());
                case 10:
                    return ComparisonsKt.compareValues(((ParkingFacilityPricing.PriceSegment) obj).getStartingFrom(), ((ParkingFacilityPricing.PriceSegment) obj2).getStartingFrom());
                case 11:
                    SwissPassTravelCardModel swissPassTravelCardModel = (SwissPassTravelCardModel) obj2;
                    LocalDateTime now = LocalDateTime.now();
                    // Kind 11 passes obj2 first, so cards valid now sort ahead of invalid ones.
                    // Example: obj valid and obj2 not gives compareValues(false, true) = -1, so
                    // obj comes first. The current time is read separately for each side.
                    return ComparisonsKt.compareValues(swissPassTravelCardModel.isValidAt(now), ((SwissPassTravelCardModel) obj).isValidAt(LocalDateTime.now()));
                case 12:
                    return ComparisonsKt.compareValues(((CardNameMapper) obj).getDataVersion(), ((CardNameMapper) obj2).getDataVersion());
                // Kind 15 treats all elements as equal; the getClass calls only make a null
                // element throw NullPointerException.
                case 15:
                    ((EmptyMarker13) obj2).getClass();
                    ((EmptyMarker13) obj).getClass();
                    return ComparisonsKt.compareValues(0, 0);
                case 16:
                    // Kind 16 compares place numbers through StringExtensions.naturalKey, not as
                    // raw strings.
                    return ComparisonsKt.compareValues(StringExtensions.naturalKey(((SelectedPlace) obj).getPlaceNumber()), StringExtensions.naturalKey(((SelectedPlace) obj2).getPlaceNumber()));
                default:
                    switch (i) {
                        case 18:
                        case 19:
                            // Kinds 18 and 19 order map entries by their Integer keys.
                            return ComparisonsKt.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
                        case 22:
                            return ComparisonsKt.compareValues(((TicketItem2) obj).validFrom, ((TicketItem2) obj2).validFrom);
                        case 23:
                            // Kind 22 sorts by validFrom ascending; kind 23 swaps the arguments to
                            // sort by validUntil descending.
                            return ComparisonsKt.compareValues(((TicketItem2) obj2).validUntil, ((TicketItem2) obj).validUntil);
                        default:
                            switch (i) {
                                case 25:
                                    // Kind 25 sorts views by top edge, ascending.
                                    return ((View) obj).getTop() - ((View) obj2).getTop();
                                case 26:
                                    return ComparisonsKt.compareValues(((FareNetworkTravelCardModel) obj).getDisplayName(), ((FareNetworkTravelCardModel) obj2).getDisplayName());
                                case 27:
                                    return ComparisonsKt.compareValues(((InternationalTravelcardModel) obj).getName(), ((InternationalTravelcardModel) obj2).getName());
                                case 28:
                                    return ComparisonsKt.compareValues(((SwissPassTravelCardModel) obj).getType().getRank(), ((SwissPassTravelCardModel) obj2).getType().getRank());
                                default:
                                    // The default shares kind 28's rank ordering.
                                    return ComparisonsKt.compareValues(((SwissPassTravelCardModel) obj).getType().getRank(), ((SwissPassTravelCardModel) obj2).getType().getRank());
                            }
                    }
            }
        }
        // For kind 17, a missing trip, summary or departure anchor gives a null time, which sorts
        // before trips that have a time.
        SavedTrip savedTrip = (SavedTrip) obj;
        SavedTrip savedTrip2 = (SavedTrip) obj2;
        TripDto tripDto = savedTrip.trip;
        LocalDateTime localDateTime = null;
        TripSummaryDto tripSummaryDto;
        TripSummaryDepartureAnchorDto tripSummaryDepartureAnchorDto;
        LocalDateTime localDateTime2 = (tripDto == null || (tripSummaryDto = tripDto.getSummary()) == null || (tripSummaryDepartureAnchorDto = tripSummaryDto.getDepartureAnchor()) == null) ? null : tripSummaryDepartureAnchorDto.getTimeExpected();
        TripDto tripDto2 = savedTrip2.trip;
        TripSummaryDto tripSummaryDto2;
        TripSummaryDepartureAnchorDto tripSummaryDepartureAnchorDto2;
        if (tripDto2 != null && (tripSummaryDto2 = tripDto2.getSummary()) != null && (tripSummaryDepartureAnchorDto2 = tripSummaryDto2.getDepartureAnchor()) != null) {
            localDateTime = tripSummaryDepartureAnchorDto2.getTimeExpected();
        }
        return ComparisonsKt.compareValues(localDateTime2, localDateTime);
    }

    public SortComparator(int i) {
        this.kind = i;
    }
}
