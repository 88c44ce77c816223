/*
 * Extends Place with source identifiers, display and contact details, and three collections,
 * keeping the Place JSON and Parcel mechanics. The JSON type name "POI" resolves further through
 * the "type" property to the listed subclasses, falling back to Poi. In the parcel, the Poi fields
 * are appended after the Place fields in one fixed order shared by writeToParcel and the Parcel
 * constructor. The nested generic Builder collects the same fields with fluent setters that return
 * the concrete builder type.
 */
package com.cyletec.model.domain.place;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ParcelUtils;
import com.cyletec.PlaceType2;
import com.cyletec.Category;
import com.cyletec.UriDeserializer;
import com.cyletec.UriSerializer;
import com.cyletec.model.domain.mobility.MobilityServicePoint;
import com.cyletec.model.domain.parking.CarPark;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Point Of Interest - basic
 * It contains :
 * </p>
 * - Id of the place
 * - Origin, the external source it was taken from
 * - Origin id, place Id for the external source
 * - Coordinate, position of the place
 * - Name
 * - Address, can be a complete address or null
 * - List of openings (open day, open time, close day, close time) as multiple timetable can be defined for one place
 * - A set of categories
 * - A set of attributes stored in a map
 *
 */
@SuppressWarnings("rawtypes,RedundantSuppression")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type", defaultImpl = Poi.class)
@JsonTypeName(value = "POI")
@JsonSubTypes({
        @JsonSubTypes.Type(value = BusinessLocation.class),
        @JsonSubTypes.Type(value = CarPark.class),
        @JsonSubTypes.Type(value = MobilityServicePoint.class),
        @JsonSubTypes.Type(value = Stop.class),
})
public class Poi extends Place {

    @JsonProperty("sourceId")
    private final String sourceId;

    @JsonProperty("sourceName")
    private final String sourceName;

    @JsonProperty("shortName")
    private final String shortName;

    @JsonProperty("parentPoi")
    private final ParentPoi parentPoi;

    @JsonProperty("description")
    private final String description;

    @JsonProperty("icon")
    @JsonSerialize(using = UriSerializer.class)
    @JsonDeserialize(using = UriDeserializer.class)
    private final Uri icon;

    @JsonProperty("url")
    @JsonSerialize(using = UriSerializer.class)
    @JsonDeserialize(using = UriDeserializer.class)
    private final Uri url;

    @JsonProperty("phone")
    private final String phone;

    // The collections are created here and filled by copying in the constructors, so a Poi never
    // holds the caller's collection objects.
    @JsonProperty("openPeriods")
    private final List<OpenPeriod> openPeriods = new ArrayList<>();

    @JsonProperty("categories")
    private final Set<Category> categories = EnumSet.noneOf(Category.class);

    @JsonProperty("attributes")
    private final Map<String, String> attributes = new HashMap<>();

    public Poi(
            PlaceType2 type,
            String id,
            String sourceName,
            String sourceId,
            GeoPosition pos,
            String name,
            String shortName,
            ParentPoi parentPoi,
            String shortDescription,
            Uri icon,
            Uri url,
            Address address,
            String phone,
            Collection<OpenPeriod> times,
            Collection<Category> categories,
            Map<String, String> attributes) {
        super(type, id, pos, name, address);
        this.sourceName = sourceName;
        this.sourceId = sourceId;
        this.shortName = shortName;
        this.parentPoi = parentPoi;
        this.description = shortDescription;
        this.icon = icon;
        this.url = url;
        this.phone = phone;
        // Each null collection argument simply leaves the matching field empty.
        if (times != null) {
            this.openPeriods.addAll(times);
        }
        if (categories != null) {
            this.categories.addAll(categories);
        }
        if (attributes != null) {
            this.attributes.putAll(attributes);
        }
    }

    // With class-level NON_DEFAULT, fields equal to these values are left out of the JSON: empty
    // id, source fields and name, EMPTY position, nulls and empty collections.
    private Poi() {
        this(PlaceType2.POI, "", "", "", GeoPosition.EMPTY, "", null, null,
                null, null, null, null, null, null, null, null);
    }

    public Poi(Parcel in) {
        // Place fields come first in the parcel; the remaining reads must follow the exact order
        // in which writeToParcel appends them.
        super(in);
        // sourceName and sourceId must have been written non-null, or these reads throw.
        this.sourceName = Objects.requireNonNull(in.readString());
        this.sourceId = Objects.requireNonNull(in.readString());
        shortName = in.readString();
        parentPoi = ParcelUtils.readNullableParcelable(in, ParentPoi.CREATOR);
        description = in.readString();
        icon = ParcelUtils.readNullableParcelable(in, Uri.CREATOR);
        url = ParcelUtils.readNullableParcelable(in, Uri.CREATOR);
        phone = in.readString();
        // Fills the already-created list in place, since the field is final.
        in.readTypedList(openPeriods, OpenPeriod.CREATOR);
        // Categories and attributes are read with ParcelUtils helpers paired with writeEnumSet and
        // writeStringMap.
        categories.addAll(ParcelUtils.readEnumSet(in, Category.class));
        attributes.putAll(ParcelUtils.readStringMap(in));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Poi poi)) return false;
        // super.equals checks the Place fields first. sourceName and sourceId must be non-null
        // because equals is called on them directly. openPeriods equality depends on order, while
        // categories and attributes are compared by content only.
        return super.equals(o) && sourceName.equals(poi.sourceName)
                && sourceId.equals(poi.sourceId) && Objects.equals(shortName, poi.shortName)
                && Objects.equals(description, poi.description)
                && Objects.equals(icon, poi.icon) && Objects.equals(url, poi.url)
                && Objects.equals(phone, poi.phone) && Objects.equals(parentPoi, poi.parentPoi)
                && openPeriods.equals(poi.openPeriods)
                && categories.equals(poi.categories) && attributes.equals(poi.attributes);
    }

    @Override
    public int hashCode() {
        // Mixes in the Place hash, so two Pois that are equal by equals also share this value.
        return Objects.hash(super.hashCode(), sourceName, sourceId, shortName, description, icon,
                url, phone, parentPoi, openPeriods, categories, attributes);
    }

    public static final Parcelable.Creator<Poi> CREATOR =
            new Creator<>() {
                @Override
                public Poi createFromParcel(Parcel in) {
                    return new Poi(in);
                }

                @Override
                public Poi[] newArray(int size) {
                    return new Poi[size];
                }
            };

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Place fields go first, so Poi(Parcel) can hand the same parcel to super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(sourceName);
        dest.writeString(sourceId);
        dest.writeString(shortName);
        ParcelUtils.writeNullableParcelable(dest, flags, parentPoi);
        dest.writeString(description);
        ParcelUtils.writeNullableParcelable(dest, flags, icon);
        ParcelUtils.writeNullableParcelable(dest, flags, url);
        dest.writeString(phone);
        // Written as a typed list without class names; Poi(Parcel) reads it back with
        // OpenPeriod.CREATOR.
        dest.writeTypedList(openPeriods);
        ParcelUtils.writeEnumSet(dest, categories);
        ParcelUtils.writeStringMap(dest, attributes);
    }

    // Self-typed builder: each subclass passes its own type as T and implements self(), so chained
    // setters keep returning the subclass builder.
    public abstract static class Builder<T extends Builder<T>> {

        protected final Set<Category> categories = new HashSet<>();

        protected final List<OpenPeriod> openPeriods = new ArrayList<>();

        protected String id = "";

        protected String name = "";

        /**
         * sourceName starts null, unlike id, name, sourceId and shortName, which start empty.
         */
        protected String sourceName;

        protected String sourceId = "";

        protected String shortName = "";

        protected ParentPoi parentPoi;

        protected GeoPosition position;

        protected Address address;

        protected String description;

        protected Uri icon;

        protected Uri url;

        protected String phone;

        protected Map<String, String> attributes;

        /**
         * Must return this builder as T; every setter returns its result for chaining.
         */
        public abstract T self();

        public T setPosition(GeoPosition position) {
            this.position = position;
            return self();
        }

        @SuppressWarnings("SameParameterValue")
        public T setId(String id) {
            this.id = id;
            return self();
        }

        @SuppressWarnings("SameParameterValue")
        public T setShortName(String shortName) {
            // Also resets sourceName to null, because it delegates with null as the source name.
            return setShortNameAndSourceName(shortName, null);
        }

        @SuppressWarnings("SameParameterValue")
        public T setShortNameAndSourceName(String shortName, String sourceName) {
            this.shortName = shortName;
            this.sourceName = sourceName;
            return self();
        }

        public T setNameAndSourceId(String name, String sourceId) {
            this.name = name;
            this.sourceId = sourceId;
            return self();
        }
    }
}
