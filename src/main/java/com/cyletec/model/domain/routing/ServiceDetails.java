/*
 * Describes one transit service as an immutable value mapped to JSON by Jackson and carried
 * between Android components as a Parcelable. It holds ids, transit mode, headsigns, names,
 * colours, icon, operator and from/to stop indexes. Colours are boxed Integers converted by
 * ColorDeserializer and ColorSerializer, and the icon Uri by UriDeserializer and UriSerializer.
 * The Parcel constructor and writeToParcel must handle the 17 fields in the same order. equals and
 * hashCode both use all 17 fields.
 */
package com.cyletec.model.domain.routing;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ColorDeserializer;
import com.cyletec.ColorSerializer;
import com.cyletec.JsonEnumDefaultValueFinder;
import com.cyletec.ParcelUtils;
import com.cyletec.TransportType;
import com.cyletec.UriDeserializer;
import com.cyletec.UriEqualityCheck;
import com.cyletec.UriSerializer;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Objects;

/**
 * Unknown JSON properties are skipped instead of failing deserialization. Null fields are left out
 * of JSON output, except where a field-level JsonInclude overrides that rule, as on transitMode
 * and icon.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ServiceDetails implements Parcelable {
    /**
     * Id of the service.
     */
    @JsonProperty("serviceId")
    private final String serviceId;

    /**
     * Id of the GTFS route.
     */
    @JsonProperty("gtfsRouteId")
    private final String gtfsRouteId;

    /**
     * Id of the transport.
     */
    @JsonProperty("transportId")
    private final String transportId;

    /**
     * Transit mode.
     */
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = JsonEnumDefaultValueFinder.class)
    @JsonProperty("transitMode")
    private final TransportType transitMode;

    /**
     * Headsign.
     */
    @JsonProperty("headsign")
    private final String headsign;

    /**
     * Trip Headsign.
     */
    @JsonProperty("tripHeadsign")
    private final String tripHeadsign;

    /**
     * Type of the service.
     */
    @JsonProperty("serviceType")
    private final String serviceType;

    /**
     * Name of the service.
     */
    @JsonProperty("serviceName")
    private final String serviceName;

    /**
     * Short name of the service.
     */
    @JsonProperty("serviceShortName")
    private final String serviceShortName;

    /**
     * Background color of the service.
     */
    @JsonProperty("color")
    @JsonDeserialize(using = ColorDeserializer.class)
    @JsonSerialize(using = ColorSerializer.class)
    private final Integer color;

    /**
     * Text color of the service.
     */
    @JsonProperty("textColor")
    @JsonDeserialize(using = ColorDeserializer.class)
    @JsonSerialize(using = ColorSerializer.class)
    private final Integer textColor;

    /**
     * Icon of the transport
     */
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = UriEqualityCheck.class)
    @JsonProperty("icon")
    @JsonDeserialize(using = UriDeserializer.class)
    @JsonSerialize(using = UriSerializer.class)
    private final Uri icon;

    /**
     * Shape of the transport icon
     */
    @JsonProperty("iconShape")
    private final String iconShape;

    /**
     * Code of the operator
     */
    @JsonProperty("operatorCode")
    private final String operatorCode;

    /**
     * Name of the operator
     */
    @JsonProperty("operatorName")
    private final String operatorName;

    /**
     * Index of the stop from which the traveler starts
     */
    @JsonProperty("stopIndexFrom")
    private final Integer stopIndexFrom;

    /**
     * Index of the stop at which the traveler stops
     */
    @JsonProperty("stopIndexTo")
    private final Integer stopIndexTo;


    /**
     * Stores each argument as given, with no null checks. Every parameter may be null, including
     * transitMode and icon.
     */
    public ServiceDetails(String serviceId, String gtfsRouteId, String transportId, TransportType transitMode, String headsign, String tripHeadsign, String serviceType, String serviceName, String serviceShortName, Integer color, Integer textColor, Uri icon, String iconShape, String operatorCode, String operatorName, Integer stopIndexFrom, Integer stopIndexTo) {
        this.serviceId = serviceId;
        this.gtfsRouteId = gtfsRouteId;
        this.transportId = transportId;
        this.transitMode = transitMode;
        this.headsign = headsign;
        this.tripHeadsign = tripHeadsign;
        this.serviceType = serviceType;
        this.serviceName = serviceName;
        this.serviceShortName = serviceShortName;
        this.color = color;
        this.textColor = textColor;
        this.icon = icon;
        this.iconShape = iconShape;
        this.operatorName = operatorName;
        this.operatorCode = operatorCode;
        this.stopIndexFrom = stopIndexFrom;
        this.stopIndexTo = stopIndexTo;
    }

    /**
     * Private no-argument constructor that sets TransportType.UNKNOWN and Uri.EMPTY rather than
     * null for the transit mode and icon. For those two fields, the CUSTOM JsonInclude filters
     * decide through their equals method whether a value is left out when writing JSON.
     */
    private ServiceDetails(){
        this(null, null, null, TransportType.UNKNOWN, null, null, null, null, null, null, null, Uri.EMPTY, null, null, null, null, null);
    }

    /**
     * Public, so other classes can read a ServiceDetails inline from a parcel. It reads values
     * strictly in writeToParcel's order. The enum, the nullable Integers and the Uri go through
     * ParcelUtils helpers rather than readInt or readParcelable.
     */
    public ServiceDetails(Parcel in){
        this.serviceId = in.readString();
        this.gtfsRouteId = in.readString();
        this.transportId = in.readString();
        this.transitMode = ParcelUtils.readEnum(in, TransportType.class);
        this.headsign = in.readString();
        this.tripHeadsign = in.readString();
        this.serviceType = in.readString();
        this.serviceName = in.readString();
        this.serviceShortName = in.readString();
        this.color = ParcelUtils.readInteger(in);
        this.textColor = ParcelUtils.readInteger(in);
        this.icon = ParcelUtils.readParcelableOrNull(in, Uri.CREATOR);
        this.iconShape = in.readString();
        this.operatorCode = in.readString();
        this.operatorName = in.readString();
        this.stopIndexFrom = ParcelUtils.readInteger(in);
        this.stopIndexTo = ParcelUtils.readInteger(in);
    }

    /**
     * createFromParcel delegates to the public Parcel constructor. newArray only allocates an
     * array of the requested size with every slot null.
     */
    public static final Parcelable.Creator<ServiceDetails> CREATOR = new Parcelable.Creator<ServiceDetails>() {
        @Override
        public ServiceDetails createFromParcel(Parcel in) {
            return new ServiceDetails(in);
        }

        @Override
        public ServiceDetails[] newArray(int size) {
            return new ServiceDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ServiceDetails that = (ServiceDetails) o;
        // transitMode is compared with == because each enum constant is a single instance. Every
        // other field uses Objects.equals, so two nulls match, and the boxed Integer colours and
        // indexes compare by value rather than by identity.
        return transitMode == that.transitMode && Objects.equals(headsign, that.headsign)
                && Objects.equals(tripHeadsign, that.tripHeadsign)
                && Objects.equals(serviceType, that.serviceType)
                && Objects.equals(serviceName, that.serviceName)
                && Objects.equals(serviceShortName, that.serviceShortName)
                && Objects.equals(transportId, that.transportId)
                && Objects.equals(color, that.color)
                && Objects.equals(textColor, that.textColor)
                && Objects.equals(icon, that.icon)
                && Objects.equals(iconShape, that.iconShape)
                && Objects.equals(operatorCode, that.operatorCode)
                && Objects.equals(operatorName, that.operatorName)
                && Objects.equals(stopIndexFrom, that.stopIndexFrom)
                && Objects.equals(stopIndexTo, that.stopIndexTo)
                && Objects.equals(serviceId, that.serviceId)
                && Objects.equals(gtfsRouteId, that.gtfsRouteId);
    }

    @Override
    public int hashCode() {
        // Hashes the same 17 fields that equals checks. The order differs from equals, which
        // changes only the hash value, not its agreement with equals.
        return Objects.hash(transitMode, headsign, tripHeadsign, serviceType, serviceName, serviceShortName, transportId, color,
                textColor, icon, iconShape, operatorCode, operatorName, stopIndexFrom, stopIndexTo, serviceId, gtfsRouteId);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout: serviceId, gtfsRouteId, transportId, transitMode,
        // headsign, tripHeadsign, serviceType, serviceName, serviceShortName, color, textColor,
        // icon, iconShape, operatorCode, operatorName, stopIndexFrom, stopIndexTo. The Parcel
        // constructor reads exactly this order back.
        dest.writeString(this.serviceId);
        dest.writeString(this.gtfsRouteId);
        dest.writeString(this.transportId);
        ParcelUtils.writeEnum(dest, this.transitMode);
        dest.writeString(this.headsign);
        dest.writeString(this.tripHeadsign);
        dest.writeString(this.serviceType);
        dest.writeString(this.serviceName);
        dest.writeString(this.serviceShortName);
        // Colour and stop-index fields are nullable Integers, so they go through
        // ParcelUtils.writeInteger. dest.writeInt takes only a primitive int.
        ParcelUtils.writeInteger(dest, this.color);
        ParcelUtils.writeInteger(dest, this.textColor);
        // flags is passed on here because the icon Uri is the only nested Parcelable in this
        // class.
        ParcelUtils.writeUri(dest, flags, this.icon);
        dest.writeString(this.iconShape);
        dest.writeString(this.operatorCode);
        dest.writeString(this.operatorName);
        ParcelUtils.writeInteger(dest, this.stopIndexFrom);
        ParcelUtils.writeInteger(dest, this.stopIndexTo);
    }
}
