/*
 * Static helpers that share no state. toCheckoutPrebooked turns a prebooked-booking response into
 * checkout models, calling toRouteOffer, toReservationList and toTicketDetails for the nested
 * parts. distance gives a flat-plane distance between map points. lookAheadTest keeps running
 * per-mode costs and passes them to findMinimums to choose one of six encodation modes, using the
 * character-class tests below. toTripEntity decodes one cursor row's JSON columns with Moshi and
 * returns null when a required one decodes to null.
 */
package com.cyletec;

import android.database.Cursor;
import com.squareup.moshi.Moshi;

import ch.sbb.mobile.android.vnext.common.backend.adapters.BigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigIntegerAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.InstantAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.PriceBigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.ZonedDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.dto.NotificationDto;
import ch.sbb.mobile.android.vnext.common.dto.NotificationWithTitleDto;
import ch.sbb.mobile.android.vnext.common.dto.TripPriceInfoDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedJourneyDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedOfferDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedReservationGroupDetailDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedReservationGroupDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedResponseDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedTicketDetailsGroupDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedTravelerTicketDetailsDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedTravelersDetailsDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDetailListDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDetailMapDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripHeaderDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryDto;
import ch.sbb.mobile.android.vnext.common.model.NotificationModel;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutPrebooked;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutPrebookedJourney;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutReservationGroup;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutReservationList;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutRouteOffer;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutTicketDetails;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutTicketGroup;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutTravelerDetails;

import com.squareup.moshi._MoshiKotlinExtensionsKt;
import java.time.Instant;
import kotlin.jvm.internal.Reflection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;

import org.maplibre.geojson.Point;
import kotlin.collections.CollectionsKt;

public abstract class TicketUtils {
    public static final int DEFAULT_FLAGS = 0;
    public static final long UNSET_TIMESTAMP = Long.MIN_VALUE;

    /**
     * Each nested list keeps its first element as a required part and its second, if there is one,
     * as an optional part. Anything after the second is dropped, and an empty list throws at
     * get(0). Example: offers [A, B, C] become route offers A and B, and C is ignored.
     */
    public static CheckoutPrebooked toCheckoutPrebooked(PrebookedResponseDto dto) {
        PriceModel priceModel = dto.getTotalPrice().toPriceModel();
        // The prebooked response is named by its purchase token (no id field stands in this DTO).
        String str = dto.getPurchaseToken();
        PrebookedJourneyDto prebookedJourneyDto = dto.getJourney();
        String str2 = prebookedJourneyDto.getTitle();
        String str3 = prebookedJourneyDto.getSubtitle();
        List<PrebookedOfferDto> list = prebookedJourneyDto.getOffers();
        CheckoutRouteOffer checkoutRouteOffer = toRouteOffer(list.get(0));
        Object object = CollectionsKt.getOrNull(list, 1);
        CheckoutRouteOffer checkoutRouteOffer2 = object != null ? toRouteOffer((PrebookedOfferDto) object) : null;
        // The journey's price is the same total price as the checkout's first argument, converted
        // by a second toPriceModel call.
        PriceModel standardPrice = dto.getTotalPrice().toPriceModel();
        CheckoutPrebookedJourney checkoutPrebookedJourney = new CheckoutPrebookedJourney(str2, str3, checkoutRouteOffer, checkoutRouteOffer2, standardPrice);
        PrebookedReservationGroupDto prebookedReservationGroupDto = dto.getReservationGroup();
        CheckoutReservationGroup reservationGroup;
        // A missing reservation group maps to null; a present one must hold at least one group
        // detail.
        if (prebookedReservationGroupDto != null) {
            List<PrebookedReservationGroupDetailDto> list2 = prebookedReservationGroupDto.getGroupDetails();
            String str4 = prebookedReservationGroupDto.getTitle();
            NotificationDto notificationDto = prebookedReservationGroupDto.getNotification();
            String str5 = notificationDto != null ? notificationDto.getMessage() : null;
            CheckoutReservationList outbound = toReservationList(list2.get(0));
            Object object2 = CollectionsKt.getOrNull(list2, 1);
            CheckoutReservationList checkoutReservationList = object2 != null ? toReservationList((PrebookedReservationGroupDetailDto) object2) : null;
            reservationGroup = new CheckoutReservationGroup(str4, str5, outbound, checkoutReservationList);
        } else {
            reservationGroup = null;
        }
        PrebookedTicketDetailsGroupDto prebookedTicketDetailsGroupDto = dto.getTicketDetailsGroup();
        String str6 = prebookedTicketDetailsGroupDto.getTitle();
        List<PrebookedTravelersDetailsDto> list3 = prebookedTicketDetailsGroupDto.getTravelersDetails();
        // Sized to the traveler count, because list3 is a collection.
        ArrayList checkoutTravelerDetailsList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
        for (PrebookedTravelersDetailsDto prebookedTravelersDetailsDto : list3) {
            String str7 = prebookedTravelersDetailsDto.getTitle();
            String str8 = prebookedTravelersDetailsDto.getSubtitle();
            List<PrebookedTravelerTicketDetailsDto> list4 = prebookedTravelersDetailsDto.getTicketDetails();
            CheckoutTicketDetails d = toTicketDetails(list4.get(0));
            Object object3 = CollectionsKt.getOrNull(list4, 1);
            CheckoutTicketDetails secondDetails = object3 != null ? toTicketDetails((PrebookedTravelerTicketDetailsDto) object3) : null;
            checkoutTravelerDetailsList.add(new CheckoutTravelerDetails(str7, str8, d, secondDetails));
        }
        CheckoutTicketGroup checkoutTicketGroup = new CheckoutTicketGroup(str6, checkoutTravelerDetailsList);
        NotificationWithTitleDto notificationWithTitleDto = dto.getNotification();
        // The notification is optional. When present, its title and message are wrapped in Text
        // and its severity chooses the status box type.
        return new CheckoutPrebooked(priceModel, str, checkoutPrebookedJourney, reservationGroup, checkoutTicketGroup, notificationWithTitleDto != null ? new NotificationModel(new Text(notificationWithTitleDto.getTitle(), 6, null), new Text(notificationWithTitleDto.getMessage(), 6, null), null, notificationWithTitleDto.getSeverity().toStatusBoxType()) : null);
    }

    /**
     * A prebooked offer as the checkout's route card shows it (CheckoutTripOverviewView.bindOffer):
     * the optional heading = the offer title, the route line = the title line ("A -> B"), one line
     * per subtitle line, the price, and one discount row per discount. The other version's mapper
     * (FocusSearch.toRouteOffer) stands nowhere; written from the card's reads.
     */
    private static CheckoutRouteOffer toRouteOffer(PrebookedOfferDto offer) {
        List<ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketDiscountDto> discounts = offer.getDiscounts();
        ArrayList extras = null;
        // Null discounts give null extras, while an empty discount list gives an empty extras
        // list, so callers see the difference.
        if (discounts != null) {
            extras = new ArrayList(discounts.size());
            for (ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketDiscountDto discount : discounts) {
                extras.add(new ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationSummaryDiscountModel(
                        discount.getPrice().toPriceModel(), discount.getTitle(), discount.getSubtitle()));
            }
        }
        return new CheckoutRouteOffer(offer.getTitle(), offer.getTitleLine().toString(), offer.getSubtitleLines(), offer.getPrice().toPriceModel(), extras);
    }

    /**
     * A traveler's prebooked ticket details: the ticket named by its title, one leg per item (the
     * item's title and its subtitle lines). The other version's mapper (TicketDetailsMapper)
     * stands nowhere.
     */
    private static CheckoutTicketDetails toTicketDetails(PrebookedTravelerTicketDetailsDto details) {
        // One leg per item, in the DTO's order; the list is presized to the item count.
        ArrayList legs = new ArrayList(details.getItems().size());
        for (ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedTravelersDetailItemDto item : details.getItems()) {
            legs.add(new ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutLegDetails(item.getTitle(), item.getSubtitleLines()));
        }
        return new CheckoutTicketDetails(details.getTitle(), legs);
    }

    /**
     * A prebooked reservation group detail as the checkout's reservation overview shows it: the list
     * named by the detail's title, one leg per reservation (its title line "A -> B", one coach per
     * accommodation, the reservation's notification as the leg message). The coach values follow
     * the wagon rows CheckoutReservationCoachView fills (wagon number, window seats, seats, bike
     * places, berths, beds): the labels of the COACH, WINDOW_SEAT, SEAT, BIKE, BERTH and BED type
     * infos, several of one type joined by ", "; the accommodation's text info is the sub-area line.
     * The other version's mapper (GeometryUtils.toReservationList) stands nowhere.
     */
    private static CheckoutReservationList toReservationList(PrebookedReservationGroupDetailDto detail) {
        ArrayList legs = new ArrayList(detail.getReservations().size());
        for (ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedReservationItemDto reservation : detail.getReservations()) {
            ArrayList coaches = new ArrayList(reservation.getAccommodations().size());
            for (ch.sbb.mobile.android.vnext.common.dto.ticketing.AccommodationItemDto accommodation : reservation.getAccommodations()) {
                // A new map is built for each accommodation, so labels never carry over from one
                // coach to the next; the EnumMap holds one slot per icon type.
                java.util.EnumMap<ch.sbb.mobile.android.vnext.common.model.AccommodationIcon, String> labels =
                        new java.util.EnumMap<>(ch.sbb.mobile.android.vnext.common.model.AccommodationIcon.class);
                for (ch.sbb.mobile.android.vnext.common.dto.ticketing.AccommodationTypeInfoDto info : accommodation.getTypeInfos()) {
                    // Labels of a repeated type are appended in arrival order. Example: SEAT infos
                    // "12" then "14" give "12, 14". A type that never appears reads back as null
                    // below.
                    String known = labels.get(info.getType());
                    labels.put(info.getType(), known == null ? info.getLabel() : known + ", " + info.getLabel());
                }
                // Only the six listed types reach the coach; labels of any other AccommodationIcon
                // are collected but not passed on.
                coaches.add(new ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutReservationCoach(
                        labels.get(ch.sbb.mobile.android.vnext.common.model.AccommodationIcon.COACH),
                        labels.get(ch.sbb.mobile.android.vnext.common.model.AccommodationIcon.WINDOW_SEAT),
                        labels.get(ch.sbb.mobile.android.vnext.common.model.AccommodationIcon.SEAT),
                        labels.get(ch.sbb.mobile.android.vnext.common.model.AccommodationIcon.BIKE),
                        labels.get(ch.sbb.mobile.android.vnext.common.model.AccommodationIcon.BERTH),
                        labels.get(ch.sbb.mobile.android.vnext.common.model.AccommodationIcon.BED),
                        accommodation.getTextInfo()));
            }
            // A missing notification leaves the leg's message null.
            NotificationDto notification = reservation.getNotification();
            legs.add(new ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutReservationLeg(
                    reservation.getTitleLine().toString(), coaches, notification != null ? notification.getMessage() : null));
        }
        return new CheckoutReservationList(detail.getTitle(), legs);
    }

    // Approximate distance in metres between two points.
    public static final double distance(Point point, Point other) {
        // Treats the area as flat. The longitude difference is scaled by a fixed factor that does
        // not depend on the points' latitude, the latitude difference by 111320 metres per degree,
        // and the two are combined with Pythagoras. Example: a 0.001-degree latitude difference
        // alone gives 111.32 m; a 0.001-degree longitude difference alone gives 76.204 m.
        double degreesPerLongitude = 76204.0d;
        double qx = (point.longitude() - other.longitude()) * degreesPerLongitude;

        double qz = (point.latitude() - other.latitude()) * 111320.0d;
        return Math.sqrt(Math.pow(qx, 2.0d) + Math.pow(qz, 2.0d));
    }

    // Rounds the counts up and marks every index that holds the minimum.
    public static int findMinimums(float[] input, int[] output, byte[] remaining) {
        // All three arrays need at least six entries. A strictly lower count clears remaining;
        // then each index equal to the current minimum is marked. Example: input {1.2, 2.0, 1.0,
        // 3.5, 2.0, 1.25} gives output {2,2,1,4,2,2}. The marks on indices 0 and 1 are wiped at
        // index 2, so the method returns 1 and only remaining[2] is set.
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < 6; i++) {
            int ceil = (int) Math.ceil(input[i]);
            output[i] = ceil;
            if (min > ceil) {
                Arrays.fill(remaining, (byte) 0);
                min = ceil;
            }
            if (min == ceil) {
                remaining[i] = (byte) (remaining[i] + 1);
            }
        }
        return min;
    }

    /*
     * Picks the mode for the characters from startpos on.
     * Modes: 0 ASCII, 1 C40, 2 TEXT, 3 X12, 4 EDIFACT, 5 BASE256.
     */
    public static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
        int newMode;
        // At or past the end of the message the current mode is returned unchanged, since the
        // checks below then read no characters.
        if (startpos < msg.length()) {
            newMode = 5;
            float[] charCounts;
            // Starting costs: from ASCII, ASCII is 0, the C40, TEXT, X12 and EDIFACT modes are 1
            // and BASE256 is 1.25. From any other mode, ASCII is 1, the rest are 2, BASE256 is
            // 2.25, and the current mode's slot is then set to 0. currentMode must lie in 0..5.
            if (currentMode == 0) {
                charCounts = new float[]{0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f};
            } else {
                charCounts = new float[]{1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f};
                charCounts[currentMode] = 0.0f;
            }
            // mins marks the positions of the minimum and intCharCounts holds the rounded-up
            // costs; findMinimums fills both.
            byte[] mins = new byte[6];
            int[] intCharCounts = new int[6];
            int charsProcessed = 0;
            while (true) {
                // End of message: the lowest rounded cost wins. ASCII wins any tie it is part of.
                // BASE256, EDIFACT, TEXT or X12 win only as the single minimum, and every other
                // case, ties included, falls to C40.
                if (startpos + charsProcessed == msg.length()) {
                    Arrays.fill(mins, (byte) 0);
                    Arrays.fill(intCharCounts, 0);
                    int min = findMinimums(charCounts, intCharCounts, mins);
                    int minCount = 0;
                    for (int i = 0; i < 6; i++) {
                        minCount += mins[i];
                    }
                    if (intCharCounts[0] == min) {
                        newMode = 0;
                    } else if (minCount == 1 && mins[5] > 0) {
                        newMode = 5;
                    } else if (minCount == 1 && mins[4] > 0) {
                        newMode = 4;
                    } else if (minCount == 1 && mins[2] > 0) {
                        newMode = 2;
                    } else if (minCount == 1 && mins[3] > 0) {
                        newMode = 3;
                    } else {
                        newMode = 1;
                    }
                    break;
                }
                char c = msg.charAt(startpos + charsProcessed);
                charsProcessed++;
                // ASCII counts a digit as half a unit, so two digits cost one. Any other character
                // first rounds the running ASCII cost up, then adds 1, or 2 for codes 128 to 255.
                if (isDigit(c)) {
                    charCounts[0] += 0.5f;
                } else if (isExtendedAscii(c)) {
                    charCounts[0] = (float) Math.ceil(charCounts[0]) + 2.0f;
                } else {
                    charCounts[0] = (float) Math.ceil(charCounts[0]) + 1.0f;
                }
                // C40 and TEXT each cost 2/3 per native character, 4/3 per other character and 8/3
                // per code from 128 to 255.
                if (isNativeC40(c)) {
                    charCounts[1] += 0.6666667f;
                } else if (isExtendedAscii(c)) {
                    charCounts[1] += 2.6666667f;
                } else {
                    charCounts[1] += 1.3333334f;
                }
                if (isNativeText(c)) {
                    charCounts[2] += 0.6666667f;
                } else if (isExtendedAscii(c)) {
                    charCounts[2] += 2.6666667f;
                } else {
                    charCounts[2] += 1.3333334f;
                }
                // X12 costs 2/3 per native character, 10/3 per other character and 13/3 per code
                // from 128 to 255.
                if (isNativeX12(c)) {
                    charCounts[3] += 0.6666667f;
                } else if (isExtendedAscii(c)) {
                    charCounts[3] += 4.3333335f;
                } else {
                    charCounts[3] += 3.3333333f;
                }
                // EDIFACT costs 3/4 per native character, 13/4 per other character and 17/4 per
                // code from 128 to 255.
                if (isNativeEDIFACT(c)) {
                    charCounts[4] += 0.75f;
                } else if (isExtendedAscii(c)) {
                    charCounts[4] += 4.25f;
                } else {
                    charCounts[4] += 3.25f;
                }
                // BASE256 costs exactly one per character.
                charCounts[5] += 1.0f;
                // From the fourth character on, a mode that is clearly cheaper is chosen early.
                // ASCII must be strictly below every other mode. BASE256 wins if it is below
                // ASCII, or more than one below the C40, TEXT, X12 and EDIFACT costs. EDIFACT,
                // TEXT and X12 must beat every other mode by more than one. Example: "1234" from
                // ASCII gives {2,4,4,4,4,6} after four digits, so ASCII is returned.
                if (charsProcessed >= 4) {
                    Arrays.fill(mins, (byte) 0);
                    Arrays.fill(intCharCounts, 0);
                    findMinimums(charCounts, intCharCounts, mins);
                    if (intCharCounts[0] < Math.min(intCharCounts[5], Math.min(intCharCounts[1], Math.min(intCharCounts[2], Math.min(intCharCounts[3], intCharCounts[4]))))) {
                        newMode = 0;
                        break;
                    }
                    if (intCharCounts[5] < intCharCounts[0]
                            || intCharCounts[5] + 1 < Math.min(intCharCounts[1], Math.min(intCharCounts[2], Math.min(intCharCounts[3], intCharCounts[4])))) {
                        newMode = 5;
                        break;
                    }
                    if (intCharCounts[4] + 1 < Math.min(intCharCounts[5], Math.min(intCharCounts[1], Math.min(intCharCounts[2], Math.min(intCharCounts[3], intCharCounts[0]))))) {
                        newMode = 4;
                        break;
                    }
                    if (intCharCounts[2] + 1 < Math.min(intCharCounts[5], Math.min(intCharCounts[1], Math.min(intCharCounts[4], Math.min(intCharCounts[3], intCharCounts[0]))))) {
                        newMode = 2;
                        break;
                    }
                    if (intCharCounts[3] + 1 < Math.min(intCharCounts[5], Math.min(intCharCounts[1], Math.min(intCharCounts[4], Math.min(intCharCounts[2], intCharCounts[0]))))) {
                        newMode = 3;
                        break;
                    }
                    // C40 needs a lead of more than one over ASCII, BASE256, EDIFACT and TEXT, and
                    // must also be at or below X12. If it is above X12, counting goes on.
                    if (intCharCounts[1] + 1 < Math.min(intCharCounts[0], Math.min(intCharCounts[5], Math.min(intCharCounts[4], intCharCounts[2])))) {
                        if (intCharCounts[1] < intCharCounts[3]) {
                            newMode = 1;
                            break;
                        }
                        if (intCharCounts[1] == intCharCounts[3]) {
                            newMode = 1;
                            // On a C40/X12 tie the scan starts at the second unread character.
                            // Meeting CR, '*' or '>' before any non-X12 character chooses X12;
                            // otherwise C40 stays.
                            for (int p = startpos + charsProcessed + 1; p < msg.length(); p++) {
                                char tc = msg.charAt(p);
                                if (tc == '\r' || tc == '*' || tc == '>') {
                                    newMode = 3;
                                    break;
                                }
                                if (!isNativeX12(tc)) {
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
                // No early decision yet, so newMode holds BASE256 while the next character is
                // counted.
                newMode = 5;
            }
        } else {
            newMode = currentMode;
        }
        // Staying in X12 is allowed only if every character from startpos up to three on is native
        // X12; any other character drops to ASCII (0). Near the end fewer characters are checked.
        if (currentMode == 3 && newMode == 3) {
            int endpos = Math.min(startpos + 3, msg.length());
            for (int i = startpos; i < endpos; i++) {
                if (!isNativeX12(msg.charAt(i))) {
                    return 0;
                }
            }
            return newMode;
        }
        // The same rule for staying in EDIFACT checks up to four characters.
        if (currentMode == 4 && newMode == 4) {
            int endpos = Math.min(startpos + 4, msg.length());
            for (int i = startpos; i < endpos; i++) {
                if (!isNativeEDIFACT(msg.charAt(i))) {
                    return 0;
                }
            }
            return newMode;
        }
        return newMode;
    }

    /**
     * Always throws. The code is shown as four zero-padded lowercase hex digits, so the character
     * code 0xE9 reports "0x00e9"; a char never needs more than four hex digits.
     */
    public static void illegalCharacter(char c) {
        String hex = Integer.toHexString(c);
        String padded = "0000".substring(0, 4 - hex.length()).concat(hex);
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + padded + ")");
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    /**
     * Codes 128 to 255, which the cost tables above price highest.
     */
    public static final boolean isExtendedAscii(char c) {
        return c >= 128 && c <= 255;
    }

    /**
     * ':' and '[' follow '9' and 'Z', so this accepts digits, capitals A to Z and space.
     */
    public static final boolean isNativeC40(char c) {
        return ('0' <= c && c < ':') || ('A' <= c && c < '[') || c == ' ';
    }

    /**
     * Digits, lowercase a to z ('{' follows 'z') and space.
     */
    public static final boolean isNativeText(char c) {
        return ('0' <= c && c < ':') || ('a' <= c && c < '{') || c == ' ';
    }

    /**
     * Capitals, digits, space and the three characters CR, '*' and '>'.
     */
    public static boolean isNativeX12(char c) {
        return c == '\r' || c == '*' || c == '>' || c == ' ' || c >= '0' && c <= '9' || c >= 'A' && c <= 'Z';
    }

    /**
     * C40 characters, or '!' through '^'; together this is every code from space through '^'.
     */
    public static final boolean isNativeEDIFACT(char c) {
        boolean z;
        if (!isNativeC40(c)) {
            return '!' <= c && c < '_';
        }
        z = true;
        return z;
    }

    /**
     * Reads the row the cursor points at; the cursor must already be on a row. etag, geo_route_id
     * and price_info may be SQL NULL and then map to null. last_refreshed holds epoch seconds, and
     * is_temporary is true only for the value 1. summary, header, detail and companion are
     * required: a JSON null in any of them logs an error and returns null, while malformed JSON
     * throws from fromJson.
     */
    public static TripEntity toTripEntity(Cursor cursor) throws java.io.IOException {
        // A new Moshi is built on each call, registering the shared factories plus the decimal,
        // price and date/time adapters used to decode the trip DTOs.
        Moshi.Builder builder = new Moshi.Builder();
        builder.add(JsonAdapterFactories.standardFactory);
        builder.add(JsonAdapterFactories.enums);
        builder.add(JsonAdapterFactories.polymorphic);
        builder.add(BigDecimalAdapter.INSTANCE);
        builder.add(BigIntegerAdapter.INSTANCE);
        builder.add(InstantAdapter.INSTANCE);
        builder.add(LocalDateAdapter.INSTANCE);
        builder.add(LocalDateTimeAdapter.INSTANCE);
        builder.add(ZonedDateTimeAdapter.INSTANCE);
        Moshi moshi = builder.add(PriceBigDecimalAdapter.INSTANCE).build();
        String strI = StringUtils.getString(cursor, "app_id");
        String strI2 = StringUtils.getString(cursor, "trip_id");
        // getColumnIndexOrThrow throws if a column is absent, so the row must carry every column
        // read here.
        int columnIndexOrThrow = cursor.getColumnIndexOrThrow("etag");
        String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
        long j = cursor.getLong(cursor.getColumnIndexOrThrow("next_refresh"));
        Instant instantOfEpochSecond = Instant.ofEpochSecond(cursor.getLong(cursor.getColumnIndexOrThrow("last_refreshed")));
        int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("geo_route_id");
        String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
        String summaryJson = StringUtils.getString(cursor, "summary");
        Object objCH = _MoshiKotlinExtensionsKt.adapter(moshi, Reflection.typeOf(TripSummaryDto.class)).fromJson(summaryJson);
        if (objCH == null) {
            Logger2.error("Required value was null.");
            return null;
        }
        String headerJson = StringUtils.getString(cursor, "header");
        Object objB = _MoshiKotlinExtensionsKt.adapter(moshi, Reflection.typeOf(TripHeaderDto.class)).fromJson(headerJson);
        if (objB == null) {
            Logger2.error("Required value was null.");
            return null;
        }
        String detailJson = StringUtils.getString(cursor, "detail");
        Object objB2 = _MoshiKotlinExtensionsKt.adapter(moshi, Reflection.typeOf(TripDetailListDto.class)).fromJson(detailJson);
        if (objB2 == null) {
            Logger2.error("Required value was null.");
            return null;
        }
        String companionJson = StringUtils.getString(cursor, "companion");
        Object objB3 = _MoshiKotlinExtensionsKt.adapter(moshi, Reflection.typeOf(TripDetailMapDto.class)).fromJson(companionJson);
        if (objB3 == null) {
            Logger2.error("Required value was null.");
            return null;
        }
        boolean z = cursor.getInt(cursor.getColumnIndexOrThrow("is_temporary")) == 1;
        int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("price_info");
        String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
        // price_info is optional: SQL NULL skips decoding, and the nullable type lets a JSON null
        // decode to null as well.
        Object objB4 = null;
        if (string3 != null) {
            objB4 = _MoshiKotlinExtensionsKt.adapter(moshi, Reflection.nullableTypeOf(TripPriceInfoDto.class)).fromJson(string3);
        }
        // The constructor order differs from the read order: next_refresh comes before
        // geo_route_id, then last_refreshed, then etag.
        return new TripEntity(strI, strI2, j, string2, instantOfEpochSecond, string, (TripSummaryDto) objCH, (TripHeaderDto) objB, (TripDetailListDto) objB2, (TripDetailMapDto) objB3, z, (TripPriceInfoDto) objB4);
    }
}
