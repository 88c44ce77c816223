package com.cyletec.model.domain.place.command;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.Logger2;
import com.cyletec.ParcelUtils;
import com.cyletec.PlaceType2;
import com.cyletec.StringUtils;
import com.cyletec.model.domain.place.BoundingBox;
import com.cyletec.model.domain.place.GeoPosition;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Base places query model. Places can be filtered by place types, a bounding box, a nearby
 * position and a maximum count of returned places.
 */
public abstract class PlaceRequest implements Parcelable {

    /**
     * EnumSet keeps place types unique and in enum declaration order. It is filled only by copying
     * in the constructors.
     */
    @JsonProperty("placeTypes")
    private final Set<PlaceType2> placeTypes = EnumSet.noneOf(PlaceType2.class);

    /**
     * On input, "nearBy" and "userPosition" are also accepted. Output always uses "nearby".
     */
    @JsonAlias({"nearBy", "userPosition"})
    @JsonProperty("nearby")
    private final GeoPosition nearby;

    @JsonProperty("boundingBox")
    private final BoundingBox boundingBox;

    @JsonProperty("limit")
    private final Integer limit;

    /**
     * Simple place query constructor for places request. That's possible to specify on which
     * position to query or filter returned places list.
     *
     * @param placeTypes       place types for places filtering
     * @param boundingBox      set bounding box for places query
     * @param nearByPosition   place request that returned places will be near to specific position
     * @param limitCount       maximum count of places that will be received as response
     */
    public PlaceRequest(final Set<PlaceType2> placeTypes, final BoundingBox boundingBox, final GeoPosition nearByPosition, final Integer limitCount) {
        // Null place types produce an empty set, never a null field.
        this.nearby = nearByPosition;
        this.boundingBox = boundingBox;
        this.limit = limitCount;
        if (placeTypes != null) this.placeTypes.addAll(placeTypes);
    }

    /**
     * Simple place query constructor for places request. That's possible to specify on which
     * position to query or filter returned places list. Defined place type will allow filter
     * returned places and specify places of interest.
     *
     * @param placeType        place request only for specific type of places
     * @param boundingBox      set bounding box for places query
     * @param nearByPosition   place request that returned places will be near to specific position
     * @param limitCount       maximum count of places that will be received as response
     */
    public PlaceRequest(final PlaceType2 placeType, final BoundingBox boundingBox, final GeoPosition nearByPosition, final Integer limitCount) {
        // The single place type must be non-null; a null value makes singletonSet throw
        // NullPointerException.
        this(singletonSet(placeType), boundingBox, nearByPosition, limitCount);
    }

    /**
     * Reads in exactly the order writeToParcel writes: nearby, bounding box, limit, place types.
     * Subclasses read their own fields after these, so this sequence is fixed for every subclass
     * parcel.
     */
    public PlaceRequest(final Parcel source) {
        nearby = ParcelUtils.readParcelable(source, GeoPosition.CREATOR);
        boundingBox = ParcelUtils.readParcelable(source, BoundingBox.CREATOR);
        limit = ParcelUtils.readInteger(source);
        placeTypes.addAll(ParcelUtils.readEnumSet(source, PlaceType2.class));
    }

    /**
     * Builds an unmodifiable set holding only the given, non-null place type.
     */
    private static Set<PlaceType2> singletonSet(final PlaceType2 element) {
        final HashSet<PlaceType2> set = new HashSet<>(1);
        Objects.requireNonNull(element);
        if (!set.add(element)) {
            Logger2.warn(StringUtils.prefixed(element, "duplicate element: "));
            throw null;
        }
        return Collections.unmodifiableSet(set);
    }

    /**
     * Get bounding box for places query.
     *
     * @return place's area where can be place searched
     */
    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    /**
     * Get amount of places to return as response.
     *
     * @return how much places should be returned
     */
    public Integer getLimit() {
        return limit;
    }

    /**
     * Get places near by specific geo position.
     *
     * @return position on which place request is focused
     */
    public GeoPosition getNearby() {
        return nearby;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This is a read-only view over the live set, not a copy.
     */
    public Set<PlaceType2> getPlaceTypes() {
        return Collections.unmodifiableSet(placeTypes);
    }

    /**
     * Subclasses call this first and then append their own fields. Reordering these four writes
     * breaks every subclass parcel.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ParcelUtils.writeParcelable(dest, flags, nearby);
        ParcelUtils.writeParcelable(dest, flags, boundingBox);
        ParcelUtils.writeInteger(dest, limit);
        ParcelUtils.writeEnumSet(dest, placeTypes);
    }

    /**
     * Place query builder is used to configure place request model with selected parameters,
     * either with a {@link #Builder(BoundingBox) bounding box} or a {@link #Builder(GeoPosition)
     * places circle center}.
     */
    public abstract static class Builder<T extends Builder<T>> {

        /**
         * These fields are protected so subclass builders can read them in build(). The self-typed
         * parameter T lets a subclass builder return its own type.
         */
        protected BoundingBox boundingBox;
        protected GeoPosition nearby;
        protected Integer limit;

        /**
         * Place query builder with which can be searched places inside bounding box.
         *
         * @param boundingBox bounding box for places query
         */
        public Builder(final BoundingBox boundingBox) {
            this(boundingBox, null, null);
        }

        /**
         * Place query builder with a predefined position.
         *
         * @param nearby Query for places around this point
         */
        public Builder(final GeoPosition nearby) {
            this(null, nearby, null);
        }

        /**
         * Place query builder with a predefined position and places response limit.
         *
         * @param nearby Query for places around this point
         * @param limit  Maximum amount of returned places
         */
        public Builder(final GeoPosition nearby, final int limit) {
            // The int is boxed here, so this path always sets a non-null limit. Whether the limit
            // is valid is checked only in a subclass build().
            this(null, nearby, limit);
        }

        public Builder() {
            this(null, null, null);
        }

        /**
         * All public constructors end up here. Any of the three values may be null; the builder
         * requires neither a bounding box nor a position.
         */
        private Builder(final BoundingBox boundingBox, final GeoPosition nearby, final Integer limit) {
            this.boundingBox = boundingBox;
            this.nearby = nearby;
            this.limit = limit;
        }

    }
}
