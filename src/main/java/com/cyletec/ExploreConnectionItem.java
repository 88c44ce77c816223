/*
 * Immutable list item for one connection on the explore screen, carrying stations, times,
 * duration, starting prices per class with loading flags, and several option and tag lists. The
 * constructor null-checks required references, fixes the screen event type and precomputes two
 * keys. One is an int from the trip id, returned by getHashCode; the other is a long content id
 * from the stations and cord options. copyWithStartingPrices rebuilds an item with new prices and
 * tags and clears both loading flags. equals and hashCode cover every constructor argument, while
 * the type and the two precomputed keys are derived from them.
 */
package com.cyletec;

import java.time.LocalDateTime;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ExploreConnectionItem implements ConnectionItem3 {
    public final String tripId;
    public final String departureStation;
    public final String arrivalStation;
    public final LocalDateTime departureLocalDateTime;
    public final LocalDateTime destinationLocalDateTime;
    public final String departureDisplayTime;
    public final String destinationDisplayTime;
    public final boolean isArrivalNotToday;
    public final String duration;
    /**
     * True while the first-class price is still loading. copyWithStartingPrices always sets this
     * flag and the second-class one to false.
     */
    public final boolean firstClassPriceStillLoading;
    public final boolean secondClassPriceStillLoading;
    /**
     * duration and both starting prices are not null-checked. equals and hashCode treat null as a
     * value for them, and a null hash counts as 0.
     */
    public final String firstClassStartingPrice;
    public final String secondClassStartingPrice;
    public final List pearlOptions;
    public final List cordOptions;
    public final List transportTypes;
    public final List exploreTags;
    public final ScreenEventType type;
    /**
     * Trip id hash returned by getHashCode. It is separate from hashCode, so two items with the
     * same trip id share it even when their prices or tags differ.
     */
    public final int cachedHashCode;
    /**
     * Java-style hash of departure station, arrival station and the joined cord options. It stays
     * the same when only times, prices, flags or tags change.
     */
    public final long contentId;

    /**
     * Calling getClass throws NullPointerException for a null trip id, station, date-time, display
     * time, pearl options or explore tags. The remaining arguments are stored without a check.
     */
    public ExploreConnectionItem(String tripId, String departureStation, String arrivalStation, LocalDateTime departureLocalDateTime, LocalDateTime destinationLocalDateTime, String departureDisplayTime, String destinationDisplayTime, boolean isArrivalNotToday, String duration, boolean firstClassPriceStillLoading, boolean secondClassPriceStillLoading, String firstClassStartingPrice, String secondClassStartingPrice, List pearlOptions, List cordOptions, List transportTypes, List exploreTags) {
        tripId.getClass();
        departureStation.getClass();
        arrivalStation.getClass();
        departureLocalDateTime.getClass();
        destinationLocalDateTime.getClass();
        departureDisplayTime.getClass();
        destinationDisplayTime.getClass();
        pearlOptions.getClass();
        exploreTags.getClass();
        this.tripId = tripId;
        this.departureStation = departureStation;
        this.arrivalStation = arrivalStation;
        this.departureLocalDateTime = departureLocalDateTime;
        this.destinationLocalDateTime = destinationLocalDateTime;
        this.departureDisplayTime = departureDisplayTime;
        this.destinationDisplayTime = destinationDisplayTime;
        this.isArrivalNotToday = isArrivalNotToday;
        this.duration = duration;
        this.firstClassPriceStillLoading = firstClassPriceStillLoading;
        this.secondClassPriceStillLoading = secondClassPriceStillLoading;
        this.firstClassStartingPrice = firstClassStartingPrice;
        this.secondClassStartingPrice = secondClassStartingPrice;
        this.pearlOptions = pearlOptions;
        this.cordOptions = cordOptions;
        this.transportTypes = transportTypes;
        this.exploreTags = exploreTags;
        // Every item of this class reports the same screen event type.
        this.type = ScreenEventType.EXPLORE_CONNECTION_ROUTE_OFFERS;
        this.cachedHashCode = this.tripId.hashCode();
        StringBuilder sb = new StringBuilder();
        sb.append(this.departureStation);
        sb.append(this.arrivalStation);
        // Joins the cord options with ", " and no prefix, suffix or limit (-1, so the "..." marker
        // never appears), rendering each option through DispatchFunction(17).
        sb.append(CollectionsKt.joinToString(this.cordOptions, ", ", "", "", -1, "...", new DispatchFunction(17)));
        // Example: stations "A" and "B" with an empty cord list hash the string "AB".
        this.contentId = StringHelpers.javaStyleHash(sb.toString());
    }

    /**
     * Returns a new item with the given prices and tags and both loading flags false. Every other
     * value, including the lists, is passed on as the same reference. exploreTags must be non-null
     * or the constructor throws, and null prices are accepted.
     */
    public static ExploreConnectionItem copyWithStartingPrices(ExploreConnectionItem item, String firstClassPrice, String secondClassPrice, List exploreTags) {
        String tripId = item.tripId;
        String departureStation = item.departureStation;
        String arrivalStation = item.arrivalStation;
        LocalDateTime departureLocalDateTime = item.departureLocalDateTime;
        LocalDateTime destinationLocalDateTime = item.destinationLocalDateTime;
        String departureDisplayTime = item.departureDisplayTime;
        String destinationDisplayTime = item.destinationDisplayTime;
        boolean isArrivalNotToday = item.isArrivalNotToday;
        String duration = item.duration;
        List pearlOptions = item.pearlOptions;
        List cordOptions = item.cordOptions;
        List transportTypes = item.transportTypes;
        tripId.getClass();
        departureStation.getClass();
        arrivalStation.getClass();
        departureLocalDateTime.getClass();
        destinationLocalDateTime.getClass();
        departureDisplayTime.getClass();
        destinationDisplayTime.getClass();
        pearlOptions.getClass();
        return new ExploreConnectionItem(tripId, departureStation, arrivalStation, departureLocalDateTime, destinationLocalDateTime, departureDisplayTime, destinationDisplayTime, isArrivalNotToday, duration, false, false, firstClassPrice, secondClassPrice, pearlOptions, cordOptions, transportTypes, exploreTags);
    }

    @Override
    public final ScreenEventType getType() {
        return this.type;
    }

    @Override
    public final int getHashCode() {
        return this.cachedHashCode;
    }

    @Override
    public final Long getContentId() {
        return Long.valueOf(this.contentId);
    }

    /**
     * Items of this class are always explorable, and getSubtitle always returns null.
     */
    @Override
    public final boolean isExplorable() {
        return true;
    }

    @Override
    public final String getSubtitle() {
        return null;
    }

    @Override
    public final String getTripId() {
        return this.tripId;
    }

    @Override
    public final LocalDateTime getDepartureLocalDateTime() {
        return this.departureLocalDateTime;
    }

    @Override
    public final LocalDateTime getDestinationLocalDateTime() {
        return this.destinationLocalDateTime;
    }

    /**
     * Compares all seventeen constructor values in declaration order; the type and the cached keys
     * follow from them and are not compared. Intrinsics.areEqual lets two nulls match, but
     * cordOptions and transportTypes have equals called on them directly, so both must be non-null
     * here.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExploreConnectionItem) {
                ExploreConnectionItem other = (ExploreConnectionItem) obj;
                if (Intrinsics.areEqual((Object) this.tripId, (Object) other.tripId) && Intrinsics.areEqual((Object) this.departureStation, (Object) other.departureStation) && Intrinsics.areEqual((Object) this.arrivalStation, (Object) other.arrivalStation) && Intrinsics.areEqual((Object) this.departureLocalDateTime, (Object) other.departureLocalDateTime) && Intrinsics.areEqual((Object) this.destinationLocalDateTime, (Object) other.destinationLocalDateTime) && Intrinsics.areEqual((Object) this.departureDisplayTime, (Object) other.departureDisplayTime) && Intrinsics.areEqual((Object) this.destinationDisplayTime, (Object) other.destinationDisplayTime) && this.isArrivalNotToday == other.isArrivalNotToday && Intrinsics.areEqual((Object) this.duration, (Object) other.duration) && this.firstClassPriceStillLoading == other.firstClassPriceStillLoading && this.secondClassPriceStillLoading == other.secondClassPriceStillLoading && Intrinsics.areEqual((Object) this.firstClassStartingPrice, (Object) other.firstClassStartingPrice) && Intrinsics.areEqual((Object) this.secondClassStartingPrice, (Object) other.secondClassStartingPrice) && Intrinsics.areEqual((Object) this.pearlOptions, (Object) other.pearlOptions) && this.cordOptions.equals(other.cordOptions) && this.transportTypes.equals(other.transportTypes) && Intrinsics.areEqual((Object) this.exploreTags, (Object) other.exploreTags)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the fields in declaration order with multiplier 31 through HashHelpers, and adds
     * exploreTags' hash last without a multiply. At the inline nullable steps, a running value of
     * 10 and a duration hash of 5 give (10 + 5) * 31 = 465, while a null duration would give 10 *
     * 31 = 310.
     */
    public final int hashCode() {
        int hash = HashHelpers.hashString(HashHelpers.hashString(this.tripId.hashCode() * 31, 31, this.departureStation), 31, this.arrivalStation);
        int hash1 = HashHelpers.hashObject(hash, 31, this.departureLocalDateTime);
        int hash2 = HashHelpers.hashBoolean(HashHelpers.hashString(HashHelpers.hashString(HashHelpers.hashObject(hash1, 31, this.destinationLocalDateTime), 31, this.departureDisplayTime), 31, this.destinationDisplayTime), 31, this.isArrivalNotToday);
        String duration = this.duration;
        int hash3 = HashHelpers.hashBoolean(HashHelpers.hashBoolean((hash2 + (duration == null ? 0 : duration.hashCode())) * 31, 31, this.firstClassPriceStillLoading), 31, this.secondClassPriceStillLoading);
        String firstClassStartingPrice = this.firstClassStartingPrice;
        int hash4 = (hash3 + (firstClassStartingPrice == null ? 0 : firstClassStartingPrice.hashCode())) * 31;
        String secondClassStartingPrice = this.secondClassStartingPrice;
        int hash5 = HashHelpers.hashObject(HashHelpers.hashObject(HashHelpers.hashObject((hash4 + (secondClassStartingPrice != null ? secondClassStartingPrice.hashCode() : 0)) * 31, 31, this.pearlOptions), 31, this.cordOptions), 31, this.transportTypes);
        return this.exploreTags.hashCode() + hash5;
    }

    /**
     * Prints all seventeen constructor values in declaration order as
     * ExploreConnectionItem(name=value, ...). A null field prints as "null".
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ExploreConnectionItem(tripId=");
        sb.append(this.tripId);
        sb.append(", departureStation=");
        sb.append(this.departureStation);
        sb.append(", arrivalStation=");
        sb.append(this.arrivalStation);
        sb.append(", departureLocalDateTime=");
        sb.append(this.departureLocalDateTime);
        sb.append(", destinationLocalDateTime=");
        sb.append(this.destinationLocalDateTime);
        sb.append(", departureDisplayTime=");
        sb.append(this.departureDisplayTime);
        sb.append(", destinationDisplayTime=");
        sb.append(this.destinationDisplayTime);
        sb.append(", isArrivalNotToday=");
        sb.append(this.isArrivalNotToday);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", firstClassPriceStillLoading=");
        sb.append(this.firstClassPriceStillLoading);
        sb.append(", secondClassPriceStillLoading=");
        sb.append(this.secondClassPriceStillLoading);
        sb.append(", firstClassStartingPrice=");
        sb.append(this.firstClassStartingPrice);
        sb.append(", secondClassStartingPrice=");
        sb.append(this.secondClassStartingPrice);
        sb.append(", pearlOptions=");
        sb.append(this.pearlOptions);
        sb.append(", cordOptions=");
        sb.append(this.cordOptions);
        sb.append(", transportTypes=");
        sb.append(this.transportTypes);
        sb.append(", exploreTags=");
        sb.append(this.exploreTags);
        sb.append(")");
        return sb.toString();
    }
}
