/*
 * Identifies an endpoint for a route request by an optional id, name, location and uicId, all of
 * which may be null. Instances come from Jackson through the private no-argument constructor, or
 * from a Parcel through CREATOR. EMPTY is a shared instance with every field null. With
 * NON_DEFAULT, fields still at their default are left out of the JSON output. The parcel fields
 * are written and read in one fixed order: id, name, location, uicId.
 */
package com.cyletec.model.domain.routing;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ParcelUtils;
import com.cyletec.model.domain.place.GeoPosition;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@SuppressWarnings({ "initialization", "java:S2160" })
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public final class RouteRequestPoi implements Parcelable
{
    /** Constant representing empty POI */
    public static final RouteRequestPoi EMPTY = new RouteRequestPoi();

    /** Creator to create corresponding instances from a parcel */
    @SuppressWarnings("initialization")
    public static final Parcelable.Creator<RouteRequestPoi> CREATOR = new Parcelable.Creator<RouteRequestPoi>()
    {
        @Override
        public RouteRequestPoi createFromParcel(final Parcel source)
        {
            return new RouteRequestPoi(source);
        }

        @Override
        public RouteRequestPoi[] newArray(final int size)
        {
            return new RouteRequestPoi[size];
        }
    };

    @JsonProperty(value = "id")
    private final String id;
    @JsonProperty(value = "name")
    private final String name;
    @JsonProperty(value = "location")
    private final GeoPosition location;
    @JsonProperty(value = "uicId")
    private final String uicId;

    /**
     * Create new RouteRequestPoi
     */
    private RouteRequestPoi()
    {
        // Delegates with all nulls, so the result is field-for-field the same as EMPTY.
        this(null, null, null, null);
    }

    private RouteRequestPoi(final String id, final String name, final GeoPosition location, final String uicId)
    {
        this.id = id;
        this.name = name;
        this.location = location;
        this.uicId = uicId;
    }

    public String getId()
    {
        return this.id;
    }

    public String getName()
    {
        return this.name;
    }

    public GeoPosition getLocation()
    {
        return this.location;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getUicId()
    {
        return this.uicId;
    }

    @Override
    public boolean equals(final Object o)
    {
        var equal = this == o;
        if (!equal && o != null && RouteRequestPoi.class == o.getClass())
        {
            final var that = (RouteRequestPoi) o;
            // Every field may be null, so each comparison goes through Objects.equals.
            equal = Objects.equals(this.id, that.id) && Objects.equals(this.name, that.name) && Objects.equals(
                this.location, that.location) && Objects.equals(this.uicId, that.uicId);
        }
        return equal;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(this.id, this.name, this.location, this.uicId);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // writeString accepts null, and the location uses a nullable marker. This order must match
        // the parcel constructor.
        dest.writeString(this.id);
        dest.writeString(this.name);
        ParcelUtils.writeNullableParcelable(dest, flags, this.location);
        dest.writeString(this.uicId);
    }

    /**
     * Create a new RouteRequestPoi instance
     *
     * @param in The parcel to read from
     */
    private RouteRequestPoi(final Parcel in)
    {
        // Reads back in the same order as writeToParcel, so null values written there come back as
        // null.
        this.id = in.readString();
        this.name = in.readString();
        this.location = ParcelUtils.readNullableParcelable(in, GeoPosition.CREATOR);
        this.uicId = in.readString();
    }
}
