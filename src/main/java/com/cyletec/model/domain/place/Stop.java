/*
 * Models a transit stop as an immutable Poi of type STOP, adding a UIC code, parent id, platform
 * code, rank, station type, accessibility, transit modes and service details. Instances come from
 * StopBuilder, which will not build without a position, from Jackson through the annotated fields,
 * or from a Parcel through CREATOR. The Parcel constructor must read the stop fields in exactly
 * the order writeToParcel writes them, after the Poi part, because a parcel carries no field
 * names. equals and hashCode both combine the Poi result with all eight stop fields, so a field
 * added to one belongs in the other.
 */
package com.cyletec.model.domain.place;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.Accessibility;
import com.cyletec.CollectionUtils2;
import com.cyletec.Logger2;
import com.cyletec.ParcelUtils;
import com.cyletec.Category;
import com.cyletec.PlaceType2;
import com.cyletec.StationType;
import com.cyletec.TransportType;
import com.cyletec.model.domain.routing.ServiceDetails;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonTypeName("STOP")
public final class Stop extends Poi {
    @JsonProperty("accessibility")
    private final Accessibility accessibility;
    @JsonProperty("parentId")
    private final String parentId;
    @JsonProperty("platformCode")
    private final String platformCode;
    @JsonProperty("stopRank")
    private final Double stopRank;
    @JsonProperty("stopType")
    private final StationType stopType;
    @JsonProperty("supportedServices")
    private final List<ServiceDetails> supportedServices = new ArrayList<>();
    @JsonProperty("supportedTransitModes")
    private final Set<TransportType> supportedTransitModes;
    /**
     * When reading JSON, "uicId" is accepted as well as "uic"; output always uses "uic".
     */
    @JsonProperty("uic")
    @JsonAlias("uicId")
    private final String uic;

    /**
     * Fields such as id, name, position and categories, and the self-typed setters that return
     * StopBuilder, come from Poi.Builder.
     */
    public static final class StopBuilder extends Poi.Builder<StopBuilder> {
        private Accessibility accessibility;
        private String parentId;
        private String platformCode;
        private Double stopRank;
        private StationType stopType;
        private final List<ServiceDetails> supportedServices = new ArrayList();
        private final Set<TransportType> supportedTransitModes = EnumSet.noneOf(TransportType.class);
        private String uic;

        /**
         * Adds to the modes already present instead of replacing them, so two calls merge; modes
         * must not be null, because addAll iterates it.
         */
        public StopBuilder addSupportedTransitModes(Collection<TransportType> modes) {
            this.supportedTransitModes.addAll(modes);
            return this;
        }

        /**
         * Returns null after logging when no position was set, so callers must null-check. The
         * builder's mode set and service list are copied by the constructor, so later changes to
         * this builder do not affect a Stop already built.
         */
        public Stop build() {
            if (this.position != null) {
                return new Stop(this.id, this.name, this.sourceId, this.position, this.shortName, this.sourceName, this.uic, this.parentId, this.parentPoi, this.description, this.icon, this.url, this.address, this.phone, this.stopType, this.platformCode, this.stopRank, this.accessibility, this.supportedTransitModes, this.supportedServices, this.openPeriods, this.categories, this.attributes);
            }
            Logger2.error("Stop must have a valid location");
            return null;
        }

        @Override
        public StopBuilder self() {
            return this;
        }

        public StopBuilder setAccessibility(Accessibility accessibility2) {
            this.accessibility = accessibility2;
            return this;
        }

        /**
         * Boxes the value; a builder that never calls this leaves stopRank null, and that null
         * survives parceling through readNullableDouble.
         */
        public StopBuilder setStopRank(double stopRank2) {
            this.stopRank = Double.valueOf(stopRank2);
            return this;
        }

        public StopBuilder setStopType(StationType stopType2) {
            this.stopType = stopType2;
            return this;
        }
    }

    /**
     * Placeholder instance: empty strings, GeoPosition.EMPTY and nulls, which the main constructor
     * turns into accessibility NO_INFORMATION, an empty mode set and an empty service list.
     */
    private Stop() {
        this("", "", "", GeoPosition.EMPTY, "", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * The parameter order differs from Poi's constructor: name is second here but follows position
     * in the super call, and source is sixth here but third there, so the builder's call must keep
     * this exact order.
     */
    private Stop(String id, String name, String sourceId, GeoPosition position, String shortTerm, String source, String uic2, String parentId2, ParentPoi parentPoi, String description, Uri icon, Uri moreInformationUrl, Address address, String phoneNumber, StationType stopType2, String platformCode2, Double stopRank2, Accessibility accessibility2, Collection<TransportType> supportedTransitModes2, Collection<? extends ServiceDetails> supportedServices2, Collection<OpenPeriod> openingHours, Collection<Category> categories, Map<String, String> details) {
        super(PlaceType2.STOP, id, source, sourceId, position, name, shortTerm, parentPoi, description, icon, moreInformationUrl, address, phoneNumber, openingHours, categories, details);
        this.uic = uic2;
        this.parentId = parentId2;
        this.stopType = stopType2;
        this.platformCode = platformCode2;
        this.stopRank = stopRank2;
        // Null becomes NO_INFORMATION, so accessibility is never null; that fits writeToParcel
        // using writeEnum for it while the nullable stopType goes through writeNullableEnum.
        this.accessibility = accessibility2 == null ? Accessibility.NO_INFORMATION : accessibility2;
        // Null or empty input becomes the shared empty set. The emptiness check comes first
        // because EnumSet.copyOf throws on an empty collection that is not itself an EnumSet; for
        // example, a builder with no modes added hands over an empty EnumSet, which falls to
        // emptySet.
        this.supportedTransitModes = CollectionUtils2.isNotEmpty(supportedTransitModes2) ? EnumSet.copyOf(supportedTransitModes2) : Collections.emptySet();
        if (supportedServices2 != null) {
            this.supportedServices.addAll(supportedServices2);
        }
    }

    private Stop(Parcel source) {
        // Poi's fields come first in the parcel, matching writeToParcel calling super before
        // writing the stop fields.
        super(source);
        this.uic = source.readString();
        this.parentId = source.readString();
        this.stopType = ParcelUtils.readNullableEnum(source, StationType.class);
        this.platformCode = source.readString();
        this.stopRank = ParcelUtils.readNullableDouble(source);
        this.accessibility = ParcelUtils.readEnum(source, Accessibility.class);
        this.supportedTransitModes = ParcelUtils.readEnumSet(source, TransportType.class);
        source.readTypedList(this.supportedServices, ServiceDetails.CREATOR);
    }

    public static final Parcelable.Creator<Stop> CREATOR = new Parcelable.Creator<Stop>() {
        @Override
        public Stop createFromParcel(Parcel source) {
            return new Stop(source);
        }

        @Override
        public Stop[] newArray(int size) {
            return new Stop[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Stop)) {
            return false;
        }
        Stop stop = (Stop) obj;
        // Enums are compared with ==. stopRank uses Double.equals through Objects.equals, so two
        // NaN ranks are equal and 0.0 differs from -0.0.
        return super.equals(obj) && Objects.equals(this.uic, stop.uic) && Objects.equals(this.parentId, stop.parentId) && this.stopType == stop.stopType && Objects.equals(this.platformCode, stop.platformCode) && Objects.equals(this.stopRank, stop.stopRank) && this.accessibility == stop.accessibility && this.supportedTransitModes.equals(stop.supportedTransitModes) && this.supportedServices.equals(stop.supportedServices);
    }

    @Override
    public int hashCode() {
        // The same eight fields as equals, plus the Poi hash, so equal stops hash alike.
        return Objects.hash(Integer.valueOf(super.hashCode()), this.uic, this.parentId, this.stopType, this.platformCode, this.stopRank, this.accessibility, this.supportedTransitModes, this.supportedServices);
    }

    public Accessibility getAccessibility() {
        return this.accessibility;
    }

    public Double getStopRank() {
        return this.stopRank;
    }

    public StationType getStopType() {
        return this.stopType;
    }

    public Set<TransportType> getSupportedTransitModes() {
        // A read-only view, so callers cannot change the stop's own set.
        return Collections.unmodifiableSet(this.supportedTransitModes);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.uic);
        dest.writeString(this.parentId);
        ParcelUtils.writeNullableEnum(dest, this.stopType);
        dest.writeString(this.platformCode);
        ParcelUtils.writeNullableDouble(dest, this.stopRank);
        ParcelUtils.writeEnum(dest, this.accessibility);
        // Writes the transit modes and then the typed service list; the Parcel constructor reads
        // them back in this order.
        ParcelUtils.writeEnumSet(dest, this.supportedTransitModes);
        dest.writeTypedList(this.supportedServices);
    }
}
