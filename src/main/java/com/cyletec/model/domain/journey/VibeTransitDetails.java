/*
 * Holds the transit facts for one journey leg (service names, operator, planned and actual
 * platforms, colors, icon, frequency, occupancy, flags and three lists) as an immutable value that
 * Jackson reads and writes as JSON and Android passes around as a Parcelable. Objects come from
 * three places: the Builder, which hands everything to the private all-args constructor; Jackson,
 * which starts from the no-arg defaults; and CREATOR, which rebuilds from a Parcel. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them. Every path copies
 * the list contents into lists the object owns, and the getters expose those lists only as
 * read-only views.
 */
package com.cyletec.model.domain.journey;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ColorDeserializer;
import com.cyletec.ColorSerializer;
import com.cyletec.CollectionUtils2;
import com.cyletec.Occupancy3;
import com.cyletec.ParcelUtils;
import com.cyletec.UriDeserializer;
import com.cyletec.UriEqualityCheck;
import com.cyletec.UriSerializer;
import com.cyletec.Utils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Details of a transit service, such as operator, platforms, colors and occupancy.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public final class VibeTransitDetails implements Parcelable {
    @JsonProperty("transportId")
    private final String transportId;
    @JsonProperty("gtfsRouteId")
    private final String gtfsRouteId;
    @JsonProperty("headsign")
    private final String headsign;
    @JsonProperty("tripHeadsign")
    private final String tripHeadsign;
    @JsonProperty("directionName")
    private final String directionName;
    @JsonProperty("serviceType")
    private final String serviceType;
    @JsonProperty("serviceName")
    private final String serviceName;
    @JsonProperty("serviceShortName")
    private final String serviceShortName;
    @JsonProperty("operatorCode")
    private final String operatorCode;
    @JsonProperty("operatorName")
    private final String operatorName;
    @JsonProperty("departurePlatformPlanned")
    private final String departurePlatformPlanned;
    @JsonProperty("departurePlatformActual")
    private final String departurePlatformActual;
    @JsonProperty("arrivalPlatformPlanned")
    private final String arrivalPlatformPlanned;
    @JsonProperty("arrivalPlatformActual")
    private final String arrivalPlatformActual;
    /**
     * With NON_DEFAULT, a color of 0 is left out of the JSON, and 0 is also the value that the
     * no-arg constructor and the Builder start with, so an unset color makes a round trip as 0.
     */
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    @JsonProperty("color")
    @JsonDeserialize(using = ColorDeserializer.class)
    @JsonSerialize(using = ColorSerializer.class)
    private final int color;
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    @JsonProperty("textColor")
    @JsonDeserialize(using = ColorDeserializer.class)
    @JsonSerialize(using = ColorSerializer.class)
    private final int textColor;
    /**
     * Whether the icon is written is decided by UriEqualityCheck: Jackson skips the property when
     * that filter's equals returns true for the value, and Uri.EMPTY is the value both defaults
     * start from.
     */
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = UriEqualityCheck.class)
    @JsonProperty("icon")
    @JsonDeserialize(using = UriDeserializer.class)
    @JsonSerialize(using = UriSerializer.class)
    private final Uri icon;
    @JsonProperty("iconShape")
    private final String iconShape;
    /**
     * Boxed so that "no frequency" is null rather than 0; the class-level NON_EMPTY then leaves a
     * null frequency out of the JSON.
     */
    @JsonProperty("frequency")
    private final Integer frequency;
    @JsonProperty("firstClassOccupancy")
    private final Occupancy3 firstClassOccupancy;
    @JsonProperty("secondClassOccupancy")
    private final Occupancy3 secondClassOccupancy;
    @JsonProperty("connectionWarning")
    private final boolean connectionWarning;
    @JsonProperty("cancelled")
    private final boolean cancelled;
    /**
     * Initialized here and never reassigned, so this list and the two below are never null;
     * constructors only add to them, and an empty list is left out of the JSON under NON_EMPTY.
     */
    @JsonProperty("sections")
    private final List<VibeSection> sections = new ArrayList<>();
    @JsonProperty("serviceMessages")
    private final List<VibeServiceMessage> serviceMessages = new ArrayList<>();
    @JsonProperty("seatReservations")
    private final List<VibeSeatReservation> seatReservations = new ArrayList<>();

    /**
     * Supplies the defaults used when a JSON property is absent: null strings, colors 0, Uri.EMPTY
     * icon, both occupancies UNKNOWN, flags false and empty lists, because the null lists are
     * skipped by the constructor.
     */
    private VibeTransitDetails() {
        this(null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, 0, 0, Uri.EMPTY, null,
                null, Occupancy3.UNKNOWN, Occupancy3.UNKNOWN, false, false, null, null, null);
    }

    /**
     * Reached only from the no-arg constructor and Builder.build, so the Builder is the public way
     * to create an instance.
     */
    private VibeTransitDetails(String transportId,
                               String gtfsRouteId,
                               String headsign,
                               String tripHeadsign,
                               String directionName,
                               String serviceType,
                               String serviceName,
                               String serviceShortName,
                               String operatorCode,
                               String operatorName,
                               String departurePlatformPlanned,
                               String departurePlatformActual,
                               String arrivalPlatformPlanned,
                               String arrivalPlatformActual,
                               int color,
                               int textColor,
                               Uri icon,
                               String iconShape,
                               Integer frequency,
                               Occupancy3 firstClassOccupancy,
                               Occupancy3 secondClassOccupancy,
                               boolean connectionWarning,
                               boolean cancelled,
                               List<VibeSection> sections,
                               List<VibeServiceMessage> serviceMessages,
                               List<VibeSeatReservation> seatReservations) {
        this.transportId = transportId;
        this.gtfsRouteId = gtfsRouteId;
        this.headsign = headsign;
        this.tripHeadsign = tripHeadsign;
        this.directionName = directionName;
        this.serviceType = serviceType;
        this.serviceName = serviceName;
        this.serviceShortName = serviceShortName;
        this.operatorCode = operatorCode;
        this.operatorName = operatorName;
        this.departurePlatformPlanned = departurePlatformPlanned;
        this.departurePlatformActual = departurePlatformActual;
        this.arrivalPlatformPlanned = arrivalPlatformPlanned;
        this.arrivalPlatformActual = arrivalPlatformActual;
        this.color = color;
        this.textColor = textColor;
        this.icon = icon;
        this.iconShape = iconShape;
        this.frequency = frequency;
        this.firstClassOccupancy = firstClassOccupancy;
        this.secondClassOccupancy = secondClassOccupancy;
        this.connectionWarning = connectionWarning;
        this.cancelled = cancelled;
        // A null list argument leaves the field empty, and a non-null one has its elements copied,
        // so later changes to the caller's list do not reach this object; for example, two
        // sections passed in give a sections field of size 2 that the caller can no longer change.
        if (sections != null) {
            this.sections.addAll(sections);
        }
        if (serviceMessages != null) {
            this.serviceMessages.addAll(serviceMessages);
        }
        if (seatReservations != null) {
            this.seatReservations.addAll(seatReservations);
        }
    }

    /**
     * Reads values in the same order writeToParcel writes them, from transportId through
     * seatReservations; adding, removing or reordering a field on only one side shifts every later
     * read onto the wrong data.
     */
    private VibeTransitDetails(Parcel source) {
        this.transportId = source.readString();
        this.gtfsRouteId = source.readString();
        this.headsign = source.readString();
        this.tripHeadsign = source.readString();
        this.directionName = source.readString();
        this.serviceType = source.readString();
        this.serviceName = source.readString();
        this.serviceShortName = source.readString();
        this.operatorCode = source.readString();
        this.operatorName = source.readString();
        this.departurePlatformPlanned = source.readString();
        this.departurePlatformActual = source.readString();
        this.arrivalPlatformPlanned = source.readString();
        this.arrivalPlatformActual = source.readString();
        this.color = source.readInt();
        this.textColor = source.readInt();
        this.icon = ParcelUtils.readParcelable(source, Uri.CREATOR);
        this.iconShape = source.readString();
        this.frequency = ParcelUtils.readInteger(source);
        this.firstClassOccupancy = ParcelUtils.readEnum(source, Occupancy3.class);
        this.secondClassOccupancy = ParcelUtils.readEnum(source, Occupancy3.class);
        // Booleans travel as one byte each, 1 for true and 0 for false, so any non-zero byte reads
        // back as true.
        this.connectionWarning = source.readByte() != 0;
        this.cancelled = source.readByte() != 0;
        // readTypedList fills the lists already created at the field declarations, so the final
        // list fields keep their identity and never hold null.
        source.readTypedList(this.sections, VibeSection.CREATOR);
        source.readTypedList(this.serviceMessages, VibeServiceMessage.CREATOR);
        source.readTypedList(this.seatReservations, VibeSeatReservation.CREATOR);
    }

    public String getServiceShortName() {
        return this.serviceShortName;
    }

    public String getServiceType() {
        return this.serviceType;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public String getTransportId() {
        return this.transportId;
    }

    public String getTripHeadsign() {
        return this.tripHeadsign;
    }

    public boolean isConnectionWarning() {
        return this.connectionWarning;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public String getArrivalPlatformActual() {
        return this.arrivalPlatformActual;
    }

    public String getArrivalPlatformPlanned() {
        return this.arrivalPlatformPlanned;
    }

    public int getColor() {
        return this.color;
    }

    public String getDeparturePlatformActual() {
        return this.departurePlatformActual;
    }

    public String getDeparturePlatformPlanned() {
        return this.departurePlatformPlanned;
    }

    public String getDirectionName() {
        return this.directionName;
    }

    public String getHeadsign() {
        return this.headsign;
    }

    public Occupancy3 getFirstClassOccupancy() {
        return this.firstClassOccupancy;
    }

    public Integer getFrequency() {
        return this.frequency;
    }

    public String getGtfsRouteId() {
        return this.gtfsRouteId;
    }

    public String getIconShape() {
        return this.iconShape;
    }

    public Uri getIcon() {
        return this.icon;
    }

    public String getOperatorCode() {
        return this.operatorCode;
    }

    public String getOperatorName() {
        return this.operatorName;
    }

    /**
     * An unmodifiable view of the seat reservations.
     * Attempts to modify it will raise {@link UnsupportedOperationException}.
     *
     * @return see above
     */
    public List<VibeSeatReservation> getSeatReservations() {
        // The view wraps the internal list rather than a copy, so a caller sees the same elements
        // in the same order but cannot change them.
        return Collections.unmodifiableList(this.seatReservations);
    }

    public Occupancy3 getSecondClassOccupancy() {
        return this.secondClassOccupancy;
    }

    /**
     * Read-only view over the internal sections list, like getSeatReservations; writes through it
     * throw UnsupportedOperationException.
     */
    public List<VibeSection> getSections() {
        return Collections.unmodifiableList(this.sections);
    }

    public List<VibeServiceMessage> getServiceMessages() {
        return Collections.unmodifiableList(this.serviceMessages);
    }

    public String getServiceName() {
        return this.serviceName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, which is also final here, so equality is symmetric.
        if (o == null || this.getClass() != o.getClass()) return false;
        VibeTransitDetails that = (VibeTransitDetails) o;

        // Compares every field; the three lists are compared element by element and in order, so
        // the same sections in a different order make the objects unequal. The primitive colors
        // are boxed and compared by value.
        return Objects.equals(this.transportId, that.transportId) &&
                Objects.equals(this.gtfsRouteId, that.gtfsRouteId) &&
                Objects.equals(this.headsign, that.headsign) &&
                Objects.equals(this.tripHeadsign, that.tripHeadsign) &&
                Objects.equals(this.directionName, that.directionName) &&
                Objects.equals(this.serviceType, that.serviceType) &&
                Objects.equals(this.serviceName, that.serviceName) &&
                Objects.equals(this.serviceShortName, that.serviceShortName) &&
                Objects.equals(this.operatorCode, that.operatorCode) &&
                Objects.equals(this.operatorName, that.operatorName) &&
                Objects.equals(this.departurePlatformPlanned, that.departurePlatformPlanned) &&
                Objects.equals(this.departurePlatformActual, that.departurePlatformActual) &&
                Objects.equals(this.arrivalPlatformPlanned, that.arrivalPlatformPlanned) &&
                Objects.equals(this.arrivalPlatformActual, that.arrivalPlatformActual) &&
                this.sections.equals(that.sections) &&
                Integer.valueOf(color).equals(that.color) &&
                Integer.valueOf(textColor).equals(that.textColor) &&
                Objects.equals(this.icon, that.icon) &&
                Objects.equals(this.iconShape, that.iconShape) &&
                Objects.equals(this.frequency, that.frequency) &&
                Objects.equals(this.firstClassOccupancy, that.firstClassOccupancy) &&
                Objects.equals(this.secondClassOccupancy, that.secondClassOccupancy) &&
                this.serviceMessages.equals(that.serviceMessages) &&
                this.connectionWarning == that.connectionWarning &&
                this.cancelled == that.cancelled &&
                this.seatReservations.equals(that.seatReservations);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects get equal hashes; list hashes depend on
        // element order, just as list equality does.
        return Objects.hash(this.transportId, this.gtfsRouteId, this.headsign, this.tripHeadsign, this.directionName,
                this.serviceType, this.serviceName, this.serviceShortName, this.operatorCode, this.operatorName,
                this.departurePlatformPlanned, this.departurePlatformActual, this.arrivalPlatformPlanned,
                this.arrivalPlatformActual, this.sections, this.color, this.textColor, this.icon,
                this.iconShape, this.frequency, this.firstClassOccupancy, this.secondClassOccupancy,
                this.serviceMessages, this.connectionWarning, this.cancelled, this.seatReservations);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract that the Parcel constructor reads back, one value
        // per field in declaration order.
        dest.writeString(this.transportId);
        dest.writeString(this.gtfsRouteId);
        dest.writeString(this.headsign);
        dest.writeString(this.tripHeadsign);
        dest.writeString(this.directionName);
        dest.writeString(this.serviceType);
        dest.writeString(this.serviceName);
        dest.writeString(this.serviceShortName);
        dest.writeString(this.operatorCode);
        dest.writeString(this.operatorName);
        dest.writeString(this.departurePlatformPlanned);
        dest.writeString(this.departurePlatformActual);
        dest.writeString(this.arrivalPlatformPlanned);
        dest.writeString(this.arrivalPlatformActual);
        dest.writeInt(this.color);
        dest.writeInt(this.textColor);
        // Nullable and enum-typed fields go through ParcelUtils helpers, and each helper must be
        // matched by the corresponding read helper in the Parcel constructor.
        ParcelUtils.writeParcelable(dest, flags, this.icon);
        dest.writeString(this.iconShape);
        ParcelUtils.writeInteger(dest, this.frequency);
        ParcelUtils.writeEnum(dest, this.firstClassOccupancy);
        ParcelUtils.writeEnum(dest, this.secondClassOccupancy);
        // Encodes each flag as a single byte, which the Parcel constructor decodes with a non-zero
        // test.
        dest.writeByte((byte) (this.connectionWarning ? 1 : 0));
        dest.writeByte((byte) (this.cancelled ? 1 : 0));
        // Writes each list with the element type's own parceling; reading needs the matching
        // CREATOR, in the same list order: sections, service messages, then seat reservations.
        dest.writeTypedList(this.sections);
        dest.writeTypedList(this.serviceMessages);
        dest.writeTypedList(this.seatReservations);
    }

    public static final Creator<VibeTransitDetails> CREATOR = new Creator<VibeTransitDetails>() {

        @Override
        public VibeTransitDetails createFromParcel(Parcel source) {
            return new VibeTransitDetails(source);
        }

        @Override
        public VibeTransitDetails[] newArray(int i) {
            return new VibeTransitDetails[i];
        }
    };

    /**
     * Collects values through chained setters and passes them positionally to the all-args
     * constructor in build, so the argument order there must match the constructor's parameter
     * order.
     */
    public static class Builder {
        private String transportId;
        private String gtfsRouteId;
        private String headsign;
        private String tripHeadsign;
        private String directionName;
        private String serviceType;
        private String serviceName;
        private String serviceShortName;
        private String operatorCode;
        private String operatorName;
        private String departurePlatformPlanned;
        private String departurePlatformActual;
        private String arrivalPlatformPlanned;
        private String arrivalPlatformActual;
        /**
         * These starting values match the no-arg constructor's defaults, so a field that the
         * Builder never sets ends up the same as a property that is absent from the JSON.
         */
        private int color = 0;
        private int textColor = 0;
        private Uri icon = Uri.EMPTY;
        private String iconShape;
        private Integer frequency;
        private Occupancy3 firstClassOccupancy = Occupancy3.UNKNOWN;
        private Occupancy3 secondClassOccupancy = Occupancy3.UNKNOWN;
        private boolean connectionWarning;
        private boolean cancelled;
        /**
         * Stay null unless a list setter is called with a non-empty list; build passes null
         * through, and the constructor turns it into an empty list.
         */
        private List<VibeSection> sections;
        private List<VibeSeatReservation> seatReservations;
        private List<VibeServiceMessage> serviceMessages;

        /**
         * The constructor copies the lists again, so build can be called more than once and each
         * result owns separate lists.
         */
        public VibeTransitDetails build() {
            return new VibeTransitDetails(this.transportId,
                    this.gtfsRouteId,
                    this.headsign,
                    this.tripHeadsign,
                    this.directionName,
                    this.serviceType,
                    this.serviceName,
                    this.serviceShortName,
                    this.operatorCode,
                    this.operatorName,
                    this.departurePlatformPlanned,
                    this.departurePlatformActual,
                    this.arrivalPlatformPlanned,
                    this.arrivalPlatformActual,
                    this.color,
                    this.textColor,
                    this.icon,
                    this.iconShape,
                    this.frequency,
                    this.firstClassOccupancy,
                    this.secondClassOccupancy,
                    this.connectionWarning,
                    this.cancelled,
                    this.sections,
                    this.serviceMessages,
                    this.seatReservations);
        }

        public Builder setArrivalPlatforms(String plannedPlatform, String actualPlatform) {
            this.arrivalPlatformPlanned = plannedPlatform;
            this.arrivalPlatformActual = actualPlatform;
            return this;
        }

        /**
         * Can only turn the flag on; a Builder has no way to set it back to false, so a fresh
         * Builder is needed for a leg that is not cancelled.
         */
        public Builder setCancelled() {
            this.cancelled = true;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /**
         * Sets textColor here and leaves color to setColor, so both colors are always set
         * together; for example, setColors(0xFFFF0000, 0xFFFFFFFF) sets color to the first value
         * and textColor to the second.
         */
        public Builder setColors(int color, int textColor) {
            this.textColor = textColor;
            return this.setColor(color);
        }

        public Builder setConnectionWarning() {
            this.connectionWarning = true;
            return this;
        }

        public Builder setDeparturePlatforms(String plannedPlatform, String actualPlatform) {
            this.departurePlatformPlanned = plannedPlatform;
            this.departurePlatformActual = actualPlatform;
            return this;
        }

        public Builder setOperatorInfo(String operatorCode, String operatorName) {
            this.operatorCode = operatorCode;
            this.operatorName = operatorName;
            return this;
        }

        /**
         * Takes a primitive, so calling it always stores a non-null frequency; leaving it uncalled
         * keeps frequency null and keeps it out of the JSON.
         */
        public Builder setFrequency(int frequency) {
            this.frequency = frequency;
            return this;
        }

        public Builder setGtfsRouteId(String gtfsRouteId) {
            this.gtfsRouteId = gtfsRouteId;
            return this;
        }

        public Builder setHeadsigns(String headsign, String tripHeadsign) {
            this.headsign = headsign;
            this.tripHeadsign = tripHeadsign;
            return this;
        }

        public Builder setIcon(Uri icon, String iconShape) {
            this.icon = icon;
            this.iconShape = iconShape;
            return this;
        }

        public Builder setOccupancy(Occupancy3 firstClassOccupancy, Occupancy3 secondClassOccupancy) {
            this.firstClassOccupancy = firstClassOccupancy;
            this.secondClassOccupancy = secondClassOccupancy;
            return this;
        }

        public Builder setServiceInfo(String serviceType, String serviceName, String serviceShortName) {
            this.serviceType = serviceType;
            this.serviceName = serviceName;
            this.serviceShortName = serviceShortName;
            return this;
        }

        /**
         * A null or empty argument stores null, which build turns into an empty sections list; a
         * non-empty one is copied in iteration order.
         */
        public Builder setSections(List<VibeSection> sections) {
            List<VibeSection> copy = null;
            if (CollectionUtils2.isNotEmpty(sections)) {
                copy = new ArrayList<>(sections.size());
                Iterator<VibeSection> iterator = sections.iterator();
                // The loop ends only if Utils.addNext moves the iterator forward on each call,
                // since hasNext is the only exit condition.
                while (iterator.hasNext()) {
                    Utils.addNext(iterator, copy);
                }
                // Wraps the copy so the Builder's own reference cannot be changed; the built
                // object still copies the elements into its own list.
                copy = Collections.unmodifiableList(copy);
            }
            this.sections = copy;
            return this;
        }

        public Builder setSeatReservations(List<VibeSeatReservation> seatReservations) {
            //Make prop immutable
            List<VibeSeatReservation> copy = null;
            // Same copying rules as setSections: null or empty gives null, which becomes an empty
            // list in the built object, and a non-empty list is copied in order.
            if (CollectionUtils2.isNotEmpty(seatReservations)) {
                copy = new ArrayList<>(seatReservations.size());
                Iterator<VibeSeatReservation> iterator = seatReservations.iterator();
                while (iterator.hasNext()) {
                    Utils.addNext(iterator, copy);
                }
                copy = Collections.unmodifiableList(copy);
            }
            this.seatReservations = copy;
            return this;
        }

        public Builder setServiceMessages(List<VibeServiceMessage> serviceMessages) {
            //Make prop immutable
            List<VibeServiceMessage> copy = null;
            // Same copying rules as setSections: null or empty gives null, which becomes an empty
            // list in the built object, and a non-empty list is copied in order.
            if (CollectionUtils2.isNotEmpty(serviceMessages)) {
                copy = new ArrayList<>(serviceMessages.size());
                Iterator<VibeServiceMessage> iterator = serviceMessages.iterator();
                while (iterator.hasNext()) {
                    Utils.addNext(iterator, copy);
                }
                copy = Collections.unmodifiableList(copy);
            }
            this.serviceMessages = copy;
            return this;
        }

        /**
         * Sets only transportId; the parameter name differs from the field, but the value lands in
         * transportId and is written to JSON under "transportId".
         */
        public Builder setTransportId(String transportationId) {
            this.transportId = transportationId;
            return this;
        }
    }
}
