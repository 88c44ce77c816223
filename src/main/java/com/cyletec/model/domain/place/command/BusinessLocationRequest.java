package com.cyletec.model.domain.place.command;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.Logger2;
import com.cyletec.PlaceType2;
import com.cyletec.Utils;
import com.cyletec.model.domain.place.BoundingBox;
import com.cyletec.model.domain.place.GeoPosition;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Places query for business locations, optionally restricted to a set of communities.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class BusinessLocationRequest extends PlaceRequest implements Parcelable {

    /**
     * Instances are rebuilt through the Parcel constructor, so its read order must match the write
     * order in writeToParcel.
     */
    public static final Creator<BusinessLocationRequest> CREATOR = new Creator<>() {
        @Override
        public BusinessLocationRequest createFromParcel(final Parcel source) {
            return new BusinessLocationRequest(source);
        }

        @Override
        public BusinessLocationRequest[] newArray(final int size) {
            return new BusinessLocationRequest[size];
        }
    };

    /**
     * Each request owns this set, and callers only ever get an unmodifiable view of it. Because of
     * NON_EMPTY, an empty set is left out of the JSON entirely.
     */
    @JsonProperty("communityIds")
    private final Set<String> communityIds = new HashSet<>();

    /**
     * The PlaceRequest fields are read first and the community list last, matching the order
     * writeToParcel uses.
     */
    public BusinessLocationRequest(final Parcel parcel) {
        super(parcel);
        communityIds.addAll(parcel.createStringArrayList());
    }

    /**
     * Create places query model with all parameters what filter for places.
     *
     * @param boundingBox      for search
     * @param nearByPosition   specific position for search
     * @param limitCount       result list limitCount
     * @param communityIds     Defines on which community place is targeted
     */
    @JsonCreator
    public BusinessLocationRequest(@JsonProperty("boundingBox") final BoundingBox boundingBox,
                                   @JsonProperty("nearby") final GeoPosition nearByPosition,
                                   @JsonProperty("limit") final Integer limitCount,
                                   @JsonProperty("communityIds") final Set<String> communityIds) {
        // The place type is always BUSINESS_LOCATION, so callers of this class cannot choose other
        // place types.
        super(PlaceType2.BUSINESS_LOCATION, boundingBox, nearByPosition, limitCount);
        // The ids are copied into this instance's own set, so later changes to the caller's or
        // builder's set do not reach the request. Null means no community filter.
        if (communityIds != null) this.communityIds.addAll(communityIds);
    }

    /**
     * Gets Defines on which community place is targeted.
     *
     * @return Defines on which community place is targeted
     */
    public Set<String> getCommunityIds() {
        return Collections.unmodifiableSet(communityIds);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // The set is flattened into a list because the parcel stores a string list. The list
        // follows the set's iteration order, which carries no meaning.
        final ArrayList<String> list = new ArrayList<>(communityIds.size());
        final Iterator<String> iterator = communityIds.iterator();
        while (iterator.hasNext()) {
            Utils.addNext(iterator, list);
        }
        dest.writeStringList(Collections.unmodifiableList(list));
    }

    /**
     * This class helps to construct configured places query via methods and {@link
     * #build()}.
     */
    public static class Builder extends PlaceRequest.Builder<Builder> {

        private final Set<String> communityIds = new HashSet<>();

        /**
         * Initiate places query builder. Places query will be searched around the given position.
         */
        public Builder(final GeoPosition point) {
            super(point);
        }

        /**
         * Initiate places query builder. Places query will be searched around the given position
         * with the given limitCount.
         */
        public Builder(final GeoPosition point, final int limitCount) {
            super(point, limitCount);
        }

        @Deprecated(forRemoval = true)
        public Builder() {
            super();
        }

        /**
         * Create places request with configures parameters. If a defined limit is not greater
         * than zero, null is returned as a result.
         *
         * @return built places request according to configured parameters
         */
        public BusinessLocationRequest build() {
            // A null limit passes through as "no limit". Only an explicit value of zero or less is
            // rejected: 0 and -5 both make build() return null instead of a request.
            if (limit != null && limit <= 0) {
                Logger2.warn("Defined limit must be greater than zero");
                return null;
            }
            return new BusinessLocationRequest(boundingBox, nearby, limit, communityIds);
        }

        /**
         * Add Defines on which community place is targeted.
         */
        public Builder setCommunityIds(final Collection<String> communityIds) {
            // This replaces rather than appends, so a second call drops the earlier ids. Passing
            // null leaves the set empty.
            this.communityIds.clear();
            if (communityIds != null) this.communityIds.addAll(communityIds);
            return this;
        }
    }

}
