/*
 * Holds one saved trip's identifiers and sync flags, plus a trip and companion state attached
 * after construction. appId and tripId must be non-null, and the other constructor values may be
 * null. isCurrent and isArrivingNow read the attached trip's companion cards and arrival anchor
 * and compare them with the current time. withOrderItemIds copies every constructor value but
 * swaps in a new order-item set. equals and hashCode cover exactly the ten constructor fields,
 * leaving trip and companionState out.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionCardDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDetailMapDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryArrivalAnchorDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryDto;

import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SavedTrip {
    public final String appId;
    public final boolean alternativeSelected;
    public final Boolean anonymous;
    /**
     * Not set by the constructor, so it starts null and is excluded from equality.
     */
    public PolylineModel companionState;
    public final boolean deleted;
    public final String lastChangeTimestamp;
    public final String myJourneyId;
    public final boolean needsRefresh;
    public final Set orderItemIds;
    public final String subscriptionId;
    /**
     * Starts null. While it is null, isCurrent returns true and isArrivingNow returns false.
     */
    public TripDto trip;
    public final String tripId;

    public SavedTrip(String appId, String tripId, String subscriptionId, Set orderItemIds, String lastChangeTimestamp, boolean deleted, String myJourneyId, Boolean anonymous, boolean needsRefresh, boolean alternativeSelected) {
        // Throws NullPointerException with the field name as its message when either identifier is
        // missing.
        Objects.requireNonNull(appId, "appId");
        Objects.requireNonNull(tripId, "tripId");
        this.appId = appId;
        this.tripId = tripId;
        this.subscriptionId = subscriptionId;
        this.orderItemIds = orderItemIds;
        this.lastChangeTimestamp = lastChangeTimestamp;
        this.deleted = deleted;
        this.myJourneyId = myJourneyId;
        this.anonymous = anonymous;
        this.needsRefresh = needsRefresh;
        this.alternativeSelected = alternativeSelected;
    }

    // A trip is current when its first companion card is not in the future and its last one is not past.
    public final boolean isCurrent() {
        DateTimeUtils dateFormatter = DateTimeUtils.INSTANCE;
        ZonedDateTime now = ZonedDateTime.now(DateTimeUtils.ZURICH_ZONE);
        TripDto tripDto = this.trip;
        JourneyCompanionCardDto lastCard = null;
        TripDetailMapDto companion;
        List cards;
        JourneyCompanionCardDto firstCard;
        // Each link in the chain may be null. Any null leaves firstCard null rather than throwing.
        if (tripDto != null && (companion = tripDto.getCompanion()) != null && (cards = companion.getCards()) != null) {
            firstCard = (JourneyCompanionCardDto) CollectionsKt.firstOrNull(cards);
        } else {
            firstCard = null;
        }
        TripDto tripDto2 = this.trip;
        if (tripDto2 != null) {
            TripDetailMapDto companion2 = tripDto2.getCompanion();
            if (companion2 != null) {
                List cards2 = companion2.getCards();
                if (cards2 != null) {
                    // With a single card, the same card serves as both first and last.
                    lastCard = (JourneyCompanionCardDto) CollectionsKt.lastOrNull(cards2);
                }
            }
        }
        // A missing trip, companion or card list, or an empty card list, leaves both checks false,
        // so such a trip counts as current.
        boolean inFuture = firstCard != null ? firstCard.isInFuture(now) : false;
        boolean past = lastCard != null ? lastCard.isPast(now) : false;
        // Example: first card already started and last card not yet past gives false and false, so
        // the method returns true. A first card still in the future makes it false.
        if (!inFuture && !past) {
            return true;
        }
        return false;
    }

    public final boolean isArrivingNow() {
        DateTimeUtils dateFormatter = DateTimeUtils.INSTANCE;
        // Uses DateTimeUtils.now() as a LocalDateTime, whereas isCurrent uses a ZonedDateTime in
        // the Zurich zone.
        LocalDateTime now = DateTimeUtils.now();
        TripDto tripDto = this.trip;
        TripSummaryDto summary;
        TripSummaryArrivalAnchorDto arrivalAnchor;
        LocalDateTime arrivalTime = (tripDto == null || (summary = tripDto.getSummary()) == null || (arrivalAnchor = summary.getArrivalAnchor()) == null) ? null : arrivalAnchor.getTimeExpected();
        // Both bounds are strict. With an expected arrival of 10:00, a time of 10:15 gives true,
        // while exactly 10:00 or 10:30 gives false. A missing trip, summary, anchor or expected
        // time gives false.
        if (arrivalTime != null && now.isAfter(arrivalTime) && now.isBefore(arrivalTime.plusMinutes(30L))) {
            return true;
        }
        return false;
    }

    /**
     * Builds the copy through the constructor, so trip and companionState are null on the result
     * even if set on savedTrip.
     */
    public static SavedTrip withOrderItemIds(SavedTrip savedTrip, Set orderItemSet) {
        String appId = savedTrip.appId;
        String tripId = savedTrip.tripId;
        String subscriptionId = savedTrip.subscriptionId;
        String lastChangeTimestamp = savedTrip.lastChangeTimestamp;
        boolean deleted = savedTrip.deleted;
        String myJourneyId = savedTrip.myJourneyId;
        Boolean anonymous = savedTrip.anonymous;
        boolean needsRefresh = savedTrip.needsRefresh;
        boolean alternativeSelected = savedTrip.alternativeSelected;
        return new SavedTrip(appId, tripId, subscriptionId, orderItemSet, lastChangeTimestamp, deleted, myJourneyId, anonymous, needsRefresh, alternativeSelected);
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal, so optional fields compare safely.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedTrip)) {
            return false;
        }
        SavedTrip savedTrip = (SavedTrip) obj;
        return Intrinsics.areEqual(this.appId, savedTrip.appId) && Intrinsics.areEqual(this.tripId, savedTrip.tripId) && Intrinsics.areEqual(this.subscriptionId, savedTrip.subscriptionId) && Intrinsics.areEqual(this.orderItemIds, savedTrip.orderItemIds) && Intrinsics.areEqual(this.lastChangeTimestamp, savedTrip.lastChangeTimestamp) && this.deleted == savedTrip.deleted && Intrinsics.areEqual(this.myJourneyId, savedTrip.myJourneyId) && Intrinsics.areEqual(this.anonymous, savedTrip.anonymous) && this.needsRefresh == savedTrip.needsRefresh && this.alternativeSelected == savedTrip.alternativeSelected;
    }

    public final int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 between steps. Null
        // optional fields contribute 0, and alternativeSelected is added last without a further
        // multiply.
        int combineStringHash = Utils.combineStringHash(this.appId.hashCode() * 31, 31, this.tripId);
        String subscription = this.subscriptionId;
        int hashCode = (combineStringHash + (subscription == null ? 0 : subscription.hashCode())) * 31;
        Set orderItems = this.orderItemIds;
        int hashCode2 = (hashCode + (orderItems == null ? 0 : orderItems.hashCode())) * 31;
        String timestamp = this.lastChangeTimestamp;
        int combineBoolHash = Utils.combineBoolHash((hashCode2 + (timestamp == null ? 0 : timestamp.hashCode())) * 31, 31, this.deleted);
        String journeyId = this.myJourneyId;
        int hashCode3 = (combineBoolHash + (journeyId == null ? 0 : journeyId.hashCode())) * 31;
        Boolean isAnonymous = this.anonymous;
        return Boolean.hashCode(this.alternativeSelected) + Utils.combineBoolHash((hashCode3 + (isAnonymous != null ? isAnonymous.hashCode() : 0)) * 31, 31, this.needsRefresh);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SavedTrip(appId=");
        sb.append(this.appId);
        sb.append(", tripId=");
        sb.append(this.tripId);
        sb.append(", subscriptionId=");
        sb.append(this.subscriptionId);
        sb.append(", orderItemIds=");
        sb.append(this.orderItemIds);
        sb.append(", lastChangeTimestamp=");
        PrimitiveHelpers.appendWithBoolean(sb, this.lastChangeTimestamp, ", deleted=", this.deleted, ", myJourneyId=");
        sb.append(this.myJourneyId);
        sb.append(", anonymous=");
        sb.append(this.anonymous);
        sb.append(", needsRefresh=");
        sb.append(this.needsRefresh);
        sb.append(", alternativeSelected=");
        sb.append(this.alternativeSelected);
        sb.append(")");
        return sb.toString();
    }
}
