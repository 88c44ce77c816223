/*
 * Holds one trip's route-offer data for a list, covering times, track, transport, display strings,
 * price and two option lists. The type is fixed to CONNECTION_ROUTE_OFFERS. The id hash comes from
 * the trip id and the list hash from the joined cordOptions, and both are computed once in the
 * constructor. equals and hashCode cover the twelve constructor values but not the derived type
 * and hash fields.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal;
import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier;

import java.time.LocalDateTime;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RouteOfferItem implements ConnectionItem3 {
    @Override
    public ScreenEventType getType() {
        return this.type;
    }

    @Override
    public int getIdHash() {
        return this.idHash;
    }

    @Override
    public Long getListHash() {
        // Boxes the stored long into a Long on each call.
        return this.listHash;
    }

    @Override
    public String getTripId() {
        return this.tripId;
    }

    @Override
    public LocalDateTime getDepartureTime() {
        return this.departureTime;
    }

    /**
     * Must be non-null because its hash is taken for idHash and in hashCode.
     */
    public final String tripId;

    public final String direction;

    public final LocalDateTime departureTime;

    public final String departureTrack;

    /**
     * Compared with its own equals and hashed directly, so it must be non-null.
     */
    public final TransportIdentifier transportType;

    public final LocalDateTime arrivalTime;

    @Override
    public LocalDateTime getArrivalTime() {
        return this.arrivalTime;
    }

    public final String departureDisplayTime;

    public final String destinationDisplayTime;

    public final String duration;

    public final PriceBigDecimal cheapestPrice;

    public final List pearlOptions;

    /**
     * Must be non-null: it is joined in the constructor and compared and hashed directly.
     */
    public final List cordOptions;

    public final ScreenEventType type;

    public final int idHash;

    /**
     * Changes whenever the joined text of cordOptions changes, independent of every other field.
     */
    public final long listHash;

    /**
     * The parameters departureLocalDateTime and destinationLocalDateTime are stored as
     * departureTime and arrivalTime.
     */
    public RouteOfferItem(
        String tripId,
        String direction,
        LocalDateTime departureLocalDateTime,
        String departureTrack,
        TransportIdentifier transportType,
        LocalDateTime destinationLocalDateTime,
        String departureDisplayTime,
        String destinationDisplayTime,
        String duration,
        PriceBigDecimal cheapestPrice,
        List pearlOptions,
        List cordOptions
    ) {
        this.tripId = tripId;
        this.direction = direction;
        this.departureTime = departureLocalDateTime;
        this.departureTrack = departureTrack;
        this.transportType = transportType;
        this.arrivalTime = destinationLocalDateTime;
        this.departureDisplayTime = departureDisplayTime;
        this.destinationDisplayTime = destinationDisplayTime;
        this.duration = duration;
        this.cheapestPrice = cheapestPrice;
        this.pearlOptions = pearlOptions;
        this.cordOptions = cordOptions;
        // Set to the same type for every instance, whatever the arguments are.
        this.type = ScreenEventType.CONNECTION_ROUTE_OFFERS;
        // Trips with equal tripId strings share this value even when their other fields differ.
        this.idHash = tripId.hashCode();
        // Joins cordOptions with ", " and no prefix or suffix; a limit of -1 means no truncation,
        // so "..." is never used. Each element is rendered by the transform, and the resulting
        // text is hashed to a long. For example, two options render as "x, y".
        this.listHash = StringHelpers.javaStyleHash(
            CollectionsKt.joinToString(
                cordOptions,
                ", ",
                "",
                "",
                -1,
                "...",
                new DispatchFunction(17)
            )
        );
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof RouteOfferItem) {
                RouteOfferItem routeOfferItem = (RouteOfferItem) object;
                // transportType and cordOptions use their own equals; all other fields are
                // compared null-safely.
                if (Intrinsics.areEqual(this.tripId, routeOfferItem.tripId) &&
                    Intrinsics.areEqual(this.direction, routeOfferItem.direction) &&
                    Intrinsics.areEqual(
                        this.departureTime,
                        routeOfferItem.departureTime
                    ) &&
                    Intrinsics.areEqual(
                        this.departureTrack,
                        routeOfferItem.departureTrack
                    ) &&
                    this.transportType.equals(routeOfferItem.transportType) &&
                    Intrinsics.areEqual(
                        this.arrivalTime,
                        routeOfferItem.arrivalTime
                    ) &&
                    Intrinsics.areEqual(
                        this.departureDisplayTime,
                        routeOfferItem.departureDisplayTime
                    ) &&
                    Intrinsics.areEqual(
                        this.destinationDisplayTime,
                        routeOfferItem.destinationDisplayTime
                    ) &&
                    Intrinsics.areEqual(
                        this.duration,
                        routeOfferItem.duration
                    ) &&
                    Intrinsics.areEqual(
                        this.cheapestPrice,
                        routeOfferItem.cheapestPrice
                    ) &&
                    Intrinsics.areEqual(
                        this.pearlOptions,
                        routeOfferItem.pearlOptions
                    ) &&
                    this.cordOptions.equals(routeOfferItem.cordOptions)
                ) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean isRouteOffer() {
        return true;
    }

    @Override
    public String getDescription() {
        // Always returns null for this item type.
        return null;
    }

    @Override
    public int hashCode() {
        // Builds a 31-multiplier chain in the same field order that equals uses. departureTrack,
        // duration and cheapestPrice each contribute 0 when they are null.
        int directionHash = Utils.combineStringHash(this.tripId.hashCode() * 31, 31, this.direction);
        int departureHash = TextUtils2.hashDateTime(this.departureTime, directionHash, 31);
        int trackHash = (departureHash + (this.departureTrack == null ? 0 : this.departureTrack.hashCode())) * 31;
        int transportHash = (this.transportType.hashCode() + trackHash) * 31;
        int displayHash = Utils.combineStringHash(
            Utils.combineStringHash(
                TextUtils2.hashDateTime(this.arrivalTime, transportHash, 31),
                31,
                this.departureDisplayTime
            ),
            31,
            this.destinationDisplayTime
        );
        int durationHash = (displayHash + (this.duration == null ? 0 : this.duration.hashCode())) * 31;
        int optionsHash = Utils.combineListHash(
            (durationHash + (this.cheapestPrice != null ? this.cheapestPrice.hashCode() : 0)) * 31,
            31,
            this.pearlOptions
        );
        // The cordOptions hash is added last, without a further multiply by 31.
        return this.cordOptions.hashCode() + optionsHash;
    }

    @Override
    public String toString() {
        // The times are printed under the constructor's names departureLocalDateTime and
        // destinationLocalDateTime, not under the field names.
        StringBuilder builder = Utils.buildFive("RouteOfferItem(tripId=", this.tripId, ", direction=", this.direction, ", departureLocalDateTime=");
        builder.append(this.departureTime);
        builder.append(", departureTrack=");
        builder.append(this.departureTrack);
        builder.append(", transportType=");
        builder.append(this.transportType);
        builder.append(", destinationLocalDateTime=");
        builder.append(this.arrivalTime);
        builder.append(", departureDisplayTime=");
        StringBuilders.appendAll(builder, this.departureDisplayTime, ", destinationDisplayTime=", this.destinationDisplayTime, ", duration=");
        return builder.append(this.duration).append(", cheapestPrice=").append(this.cheapestPrice).append(", pearlOptions=").append(this.pearlOptions)
                .append(", cordOptions=").append(this.cordOptions).append(")").toString();
    }
}
