/*
 * Represents a transit stop as an immutable place record mapped to JSON by Jackson and passed
 * between Android components as a Parcelable. It covers identity, position, names, address,
 * source, opening periods, links, categories, attributes, stop type, platform, accessibility,
 * rank, and supported transit modes and services. Latitude and longitude are stored as two
 * doubles; the GeoCoordinates object is transient and is set only when reading from a Parcel. In
 * the parcel, categories and transit modes are a count followed by per-item entries; public static
 * wrappers expose the private per-item helpers outside the class. equals and the Parcel
 * constructor treat id, name, sourceName and sourceId as non-null.
 */
package com.cyletec.model.domain.routing;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.Accessibility;
import com.cyletec.ParcelUtils;
import com.cyletec.ParcelWriter;
import com.cyletec.PlaceType2;
import com.cyletec.Category;
import com.cyletec.StopIndexConsumer;
import com.cyletec.StationType;
import com.cyletec.TransportType;
import com.cyletec.UriDeserializer;
import com.cyletec.UriSerializer;
import com.cyletec.model.domain.place.Address;
import com.cyletec.model.domain.place.GeoCoordinates;
import com.cyletec.model.domain.place.OpenPeriod;
import com.cyletec.model.domain.place.ParentPoi;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.IntStream;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@Deprecated(forRemoval = true)
public final class Stop implements Parcelable {

    /**
     * The stopId or identifier of this place.
     */
    @JsonProperty("id")
    private final String id;

    /**
     * The type of this place.
     */
    @JsonInclude(JsonInclude.Include.NON_ABSENT)
    @JsonProperty("type")
    private final transient PlaceType2 type;

    /**
     * Accepts either lat or latitude from JSON and is always written as lat. equals compares it
     * with Double.compare.
     */
    @JsonAlias("latitude")
    @JsonProperty("lat")
    private final double lat;

    /**
     * Accepts lon, lng or longitude on input and is written as lon.
     */
    @JsonAlias({"lng", "longitude"})
    @JsonProperty("lon")
    private final double lon;

    /**
     * The coordinates of this place.
     */
    private transient GeoCoordinates coordinates;

    /**
     * The name of this place.
     */
    @JsonProperty("name")
    private final String name;

    /**
     * Address of the stop.
     */
    @JsonProperty("address")
    private final Address address;

    /**
     * Short label of this place.
     */
    @JsonProperty("shortName")
    private final String shortName;

    /**
     * The name of the data source where this place data originates from.
     */
    @JsonProperty("sourceName")
    private final String sourceName;

    /**
     * The identifier of this place in its source data system.
     */
    @JsonProperty("sourceId")
    private final String sourceId;

    /**
     * The opening hours for this place.
     */
    @JsonProperty("openPeriods")
    private final List<OpenPeriod> openPeriods = new ArrayList<>();

    /**
     * Descriptive text of this place.
     */
    @JsonProperty("description")
    private final String description;

    /**
     * An icon URL for this place.
     */
    @JsonProperty("icon")
    @JsonDeserialize(using = UriDeserializer.class)
    @JsonSerialize(using = UriSerializer.class)
    private final Uri icon;

    /**
     * An URL to the web site or location page of this place.
     */
    @JsonProperty("url")
    @JsonDeserialize(using = UriDeserializer.class)
    @JsonSerialize(using = UriSerializer.class)
    private final Uri url;

    /**
     * Categories of this place.
     */
    @JsonProperty("categories")
    private final List<Category> categories = new ArrayList<>();

    /**
     * The phone number of this place.
     */
    @JsonProperty("phone")
    private final String phone;

    /**
     * If this place is part of another point of interest.
     */
    @JsonProperty("parentPoi")
    private final ParentPoi parentPoi;

    /**
     * Additional attributes of this place.
     */
    @JsonProperty("attributes")
    private final Map<String, String> attributes = new HashMap<>();

    /**
     * The type of this stop; may be null.
     */
    @JsonProperty("stopType")
    private final StationType stopType;

    /**
     * The id of the parent stop, if any.
     */
    @JsonProperty("parentId")
    private final String parentId;

    /**
     * The platform code for this stop.
     */
    @JsonProperty("platformCode")
    private final String platformCode;

    /**
     * Accessibility information of this stop.
     */
    @JsonProperty("accessibility")
    private final Accessibility accessibility;

    /**
     * The UIC code of the stop.
     */
    @JsonAlias("uicId")
    @JsonProperty("uic")
    private final String uic;

    /**
     * Rank of this stop.
     */
    @JsonProperty("stopRank")
    private final Double stopRank;

    /**
     * All supported transit modes of this stop
     */
    @JsonProperty("supportedTransitModes")
    private final List<TransportType> supportedTransitModes = new ArrayList<>();

    /**
     * All supported services of this stop
     */
    @JsonProperty("supportedServices")
    private final List<ServiceDetails> supportedServices = new ArrayList<>();

    /**
     * coordinates must be non-null: its latitude and longitude are copied into lat and lon, and a
     * null argument throws NullPointerException on the first getter. Null lists and a null map are
     * accepted and leave the matching collection empty. Non-null ones are added into this stop's
     * own collections.
     */
    private Stop(String id,
                 GeoCoordinates coordinates,
                 String name,
                 String shortName,
                 String sourceName,
                 String sourceId,
                 Address address,
                 List<OpenPeriod> openPeriods,
                 String description,
                 Uri icon,
                 Uri url,
                 List<Category> categories,
                 String phone,
                 ParentPoi parentPoi,
                 Map<String, String> attributes,
                 StationType stopType,
                 String parentId,
                 String platformCode,
                 Double stopRank,
                 Accessibility accessibility,
                 String uic,
                 List<TransportType> supportedTransitModes,
                 List<? extends ServiceDetails> supportedServices){

        this.id = id;
        // type does not come from any argument. It is fixed to PlaceType2.STOP for every stop
        // built through this constructor.
        this.type = PlaceType2.STOP;
        this.lat = coordinates.getLatitude();
        this.lon = coordinates.getLongitude();
        this.name = name;
        this.address = address;
        this.shortName = shortName;
        this.sourceName = sourceName;
        this.sourceId = sourceId;
        this.icon = icon;
        if (openPeriods != null) {
            this.openPeriods.addAll(openPeriods);
        }
        this.description = description;
        this.url = url;
        if (categories != null) {
            this.categories.addAll(categories);
        }
        this.phone = phone;
        this.parentPoi = parentPoi;
        // putAll copies the entries into this stop's HashMap, so later changes to the caller's map
        // do not affect this stop.
        if (attributes != null) {
            this.attributes.putAll(attributes);
        }
        this.stopType = stopType;
        this.parentId = parentId;
        this.platformCode = platformCode;
        this.stopRank = stopRank;
        this.accessibility = accessibility;
        this.uic = uic;
        if (supportedTransitModes != null) {
            this.supportedTransitModes.addAll(supportedTransitModes);
        }
        if (supportedServices != null) {
            this.supportedServices.addAll(supportedServices);
        }
    }

    /**
     * Private no-argument constructor that starts id, name, sourceName and sourceId as empty
     * strings, the position as GeoCoordinates.UNKNOWN and accessibility as NO_INFORMATION. The
     * empty strings keep those four fields non-null, which equals depends on.
     */
    private Stop() {
        this("", GeoCoordinates.UNKNOWN, "", null, "", "", null, null, null, null, null, null, null, null, null, null, null, null, null, Accessibility.NO_INFORMATION, null, null, null);
    }

    /**
     * Reading order must mirror writeToParcel exactly. A parcel holding null for id, name,
     * sourceName or sourceId fails here with NullPointerException rather than later in equals.
     */
    private Stop(Parcel in){
        this.id = Objects.requireNonNull(in.readString());
        this.type = ParcelUtils.readEnum(in, PlaceType2.class);
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        // Rebuilds the transient coordinates from the two doubles just read. The coordinates
        // object itself is never written to the parcel.
        this.coordinates = new GeoCoordinates(this.lat, this.lon);
        this.name = Objects.requireNonNull(in.readString());
        this.address = ParcelUtils.readParcelable(in, Address.CREATOR);
        this.shortName = in.readString();
        this.sourceName = Objects.requireNonNull(in.readString());
        this.sourceId = Objects.requireNonNull(in.readString());

        // Fills the empty final list in place with the OpenPeriod entries that writeTypedList
        // stored.
        in.readTypedList(this.openPeriods, OpenPeriod.CREATOR);
        this.description = in.readString();
        this.icon = ParcelUtils.readParcelable(in, Uri.CREATOR);
        this.url = ParcelUtils.readParcelable(in, Uri.CREATOR);
        // reads the categories
        IntStream.range(0, in.readInt()).forEach(new StopIndexConsumer(this, in, 0));
        // Read only after the category loop has used its count int and one entry per category.
        // That count is the int writeToParcel stores just before the categories.
        this.phone = in.readString();
        this.parentPoi = ParcelUtils.readParcelable(in, ParentPoi.CREATOR);
        // Copies the entries of the map returned by ParcelUtils.readStringMap into the final
        // HashMap.
        this.attributes.putAll(ParcelUtils.readStringMap(in));
        this.stopType = ParcelUtils.readStopType(in, StationType.class);
        this.parentId = in.readString();
        this.platformCode = in.readString();
        this.accessibility = ParcelUtils.readEnum(in, Accessibility.class);
        this.uic = in.readString();
        // readValue pairs with writeValue, which stores a type marker before the value. A null
        // stopRank therefore comes back as null rather than 0.0.
        this.stopRank = (Double) in.readValue(Double.class.getClassLoader());

        // Services are read before the transit-mode count because writeToParcel writes the typed
        // list first.
        in.readTypedList(this.supportedServices, ServiceDetails.CREATOR);
        // reads the supported transit modes
        IntStream.range(0, in.readInt()).forEach(new StopIndexConsumer(this, in, 1));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes defines the parcel layout the Parcel constructor reads. Adding
        // or moving a field needs the same change there, or every following value is read from the
        // wrong position.
        dest.writeString(this.id);
        ParcelUtils.writeEnum(dest, this.type);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeString(this.name);
        ParcelUtils.writeParcelable(dest, flags, this.address);
        dest.writeString(this.shortName);
        dest.writeString(this.sourceName);
        dest.writeString(this.sourceId);
        dest.writeTypedList(this.openPeriods);
        dest.writeString(this.description);
        ParcelUtils.writeParcelable(dest, flags, this.icon);
        ParcelUtils.writeParcelable(dest, flags, this.url);
        // The category count is written first, and the Parcel constructor uses it as the upper
        // bound of its read loop. It must equal the number of entries written next.
        dest.writeInt(this.categories.size());
        this.categories.forEach(new ParcelWriter(dest, 4));
        dest.writeString(this.phone);
        ParcelUtils.writeParcelable(dest, flags, this.parentPoi);
        ParcelUtils.writeStringMap(dest, this.attributes);
        ParcelUtils.writeStopType(dest, this.stopType);
        dest.writeString(this.parentId);
        dest.writeString(this.platformCode);
        ParcelUtils.writeEnum(dest, this.accessibility);
        dest.writeString(this.uic);
        // writeValue handles the boxed Double, including null.
        dest.writeValue(this.stopRank);

        dest.writeTypedList(this.supportedServices);
        // Same count-then-entries layout for supportedTransitModes. Written last, it is also the
        // last thing the Parcel constructor reads.
        dest.writeInt(this.supportedTransitModes.size());
        this.supportedTransitModes.forEach(new ParcelWriter(dest, 5));
    }

    /**
     * Public entry point used by CREATOR. The int argument is ignored, and the work is delegated
     * to the private Parcel constructor.
     */
    public Stop(Parcel parcel, int unused){
        this(parcel);
    }

    /**
     * Stores the enum ordinal as an int. Example: a category with ordinal 2 is written as 2 and
     * readCategory maps it back through Category.values()[2], so reordering or inserting Category
     * constants changes what existing parcels decode to.
     */
    private static void writeCategory(Parcel parcel, Category category) {
        parcel.writeInt(category.ordinal());
    }

    /**
     * Appends one category; index is not used. An int outside 0 to values().length - 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    private void readCategory(Parcel parcel, int index) {
        categories.add(Category.values()[parcel.readInt()]);
    }

    /**
     * Same ordinal encoding as writeCategory, using TransportType constants, so reordering
     * TransportType also changes what stored ordinals decode to.
     */
    private static void writeTransitMode(Parcel parcel, TransportType transitMode){
        parcel.writeInt(transitMode.ordinal());
    }

    /**
     * Appends one transit mode; index is not used. An ordinal past the last TransportType constant
     * throws ArrayIndexOutOfBoundsException.
     */
    private void readTransitMode(Parcel parcel, int index) {
        supportedTransitModes.add(TransportType.values()[parcel.readInt()]);
    }

    /**
     * createFromParcel goes through the public (Parcel, int) constructor.
     */
    public static final Parcelable.Creator<Stop> CREATOR = new Parcelable.Creator<Stop>() {
        @Override
        public Stop createFromParcel(Parcel in) {
            return new Stop(in, 0);
        }
        @Override
        public Stop[] newArray(int size) {
            return new Stop[size];
        }
    };
    /**
     * These wrappers expose the private per-item helpers outside the class. The read wrappers take
     * the target stop explicitly and pass the index through to helpers that ignore it.
     */
    public static void writeCategoryItem(Parcel parcel, Category category) {
        writeCategory(parcel, category);
    }
    public static void writeTransitModeItem(Parcel parcel, TransportType transitMode) {
        writeTransitMode(parcel, transitMode);
    }
    public static void readCategoryInto(Stop o, Parcel p, int s) {
        o.readCategory(p, s);
    }
    public static void readTransitModeInto(Stop o, Parcel p, int s) {
        o.readTransitMode(p, s);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Stop stop = (Stop) o;
        // lat and lon use Double.compare, so NaN equals NaN and 0.0 differs from -0.0, matching
        // how Objects.hash hashes the boxed doubles. id, name, sourceName and sourceId are
        // dereferenced directly, so they must be non-null on this stop. The list comparisons
        // depend on element order.
        return Double.compare(stop.lat, lat) == 0 && Double.compare(stop.lon, lon) == 0 && id.equals(stop.id)
                && name.equals(stop.name) && Objects.equals(address, stop.address)
                && type == stop.type && Objects.equals(shortName, stop.shortName)
                && sourceName.equals(stop.sourceName) && sourceId.equals(stop.sourceId)
                && openPeriods.equals(stop.openPeriods) && Objects.equals(description, stop.description)
                && Objects.equals(icon, stop.icon) && Objects.equals(url, stop.url)
                && categories.equals(stop.categories) && Objects.equals(phone, stop.phone)
                && Objects.equals(parentPoi, stop.parentPoi)
                && attributes.equals(stop.attributes) && stopType == stop.stopType
                && Objects.equals(parentId, stop.parentId) && Objects.equals(platformCode, stop.platformCode)
                && Objects.equals(stopRank, stop.stopRank) && getAccessibility() == stop.getAccessibility()
                && Objects.equals(uic, stop.uic)
                && supportedTransitModes.equals(stop.supportedTransitModes)
                && supportedServices.equals(stop.supportedServices);

    }

    public Accessibility getAccessibility() {
        return accessibility;
    }

    @Override
    public int hashCode() {
        // Covers the same 25 fields that equals compares, so equal stops hash equally. The
        // transient coordinates object is part of neither.
        return Objects.hash(id, lat, lon, name, address, type, shortName, sourceName, sourceId,
                openPeriods, description, icon, url, categories, phone, parentPoi, attributes, stopType,
                parentId, platformCode, stopRank, accessibility, uic, supportedTransitModes,
                supportedServices);
    }
}
