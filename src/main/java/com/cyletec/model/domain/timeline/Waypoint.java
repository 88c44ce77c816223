package com.cyletec.model.domain.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.EventType;
import com.cyletec.CollectionUtils2;
import com.cyletec.InstantDeserializer2;
import com.cyletec.InstantSerializer;
import com.cyletec.LocationUtils;
import com.cyletec.ParcelUtils;
import com.cyletec.RouteStopType;
import com.cyletec.TransportType;
import com.cyletec.model.domain.journey.VibeTransitDetails;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.Poi;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Entity class containing the info about a check-in at a waypoint.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonTypeInfo(defaultImpl = Waypoint.class, use = JsonTypeInfo.Id.NONE)
public class Waypoint implements TimelineActivity, Parcelable
{
   /**
    * Builder for creating waypoints.
    */
   public static class Builder
   {
      private final EventType waypointType;
      private Map<String, String> attributes;
      private Instant createdTimestamp;
      private ZoneId createdTimezone;
      private Instant receivedTimestamp;
      private GeoPosition deviceLocation;
      private float deviceLocationHorizontalAccuracy;
      private String deviceLocationProvider;
      private Instant deviceLocationTimestamp;
      private GeoPosition searchLocation;
      private float searchLocationHorizontalAccuracy;
      private Instant searchLocationTimestamp;
      private String journeyId;
      private Poi poi;
      private String id;
      private TransportType transitMode;
      private VibeTransitDetails transitDetails;

      /**
       * The id defaults to the empty string, and the transit mode defaults to UNKNOWN, which the
       * Waypoint constructor stores as null.
       */
      public Builder(@SuppressWarnings("hiding") final EventType waypointType)
      {
         super();

         this.id = "";
         this.waypointType = waypointType;
         this.transitMode = TransportType.UNKNOWN;
      }

      /**
       * Creates a new {@link Waypoint} with the values contained in this builder.
       *
       * @return a new {@link Waypoint} with the values contained in this builder.
       */
      public Waypoint build()
      {
         // If no created timestamp was set, the current instant is used and the timezone is forced
         // to the system default. An explicit call to createdTimestamp(null) also ends here, after
         // that setter has already set the same default.
         Instant finalCreatedTimestamp = this.createdTimestamp;
         if (finalCreatedTimestamp == null)
         {
            finalCreatedTimestamp = Instant.now();
            this.createdTimezone = ZoneId.systemDefault();
         }

         // The primitive accuracy fields default to 0. Whenever the matching location is null,
         // they are passed as null so the accuracy reads as absent rather than 0. The same applies
         // to the provider and timestamp.
         return new Waypoint(this.id, this.waypointType, finalCreatedTimestamp, this.createdTimezone,
               this.receivedTimestamp, this.deviceLocation,
               this.deviceLocation == null ? null : this.deviceLocationHorizontalAccuracy,
               this.deviceLocation == null ? null : this.deviceLocationProvider,
               this.deviceLocation == null ? null : this.deviceLocationTimestamp, this.searchLocation,
               this.searchLocation == null ? null : this.searchLocationHorizontalAccuracy,
               this.searchLocation == null ? null : this.searchLocationTimestamp, this.poi, this.journeyId,
               this.transitMode, this.transitDetails, this.attributes);
      }

      /**
       * {@link #Builder(CheckInReason)} with the created timestamp set, together with the system default
       * timezone. Leave blank for {@link Instant#now()} when calling {@link #build()}.
       *
       * @param createdTimestamp
       *           The timestamp the check-in was created.
       *
       * @return this
       */
      public Builder createdTimestamp(final Instant createdTimestamp)
      {
         // The timezone is always the system default at the time of this call. It is not taken
         // from the instant, which has no zone.
         this.createdTimestamp = createdTimestamp;
         this.createdTimezone = ZoneId.systemDefault();
         return this;
      }

      /**
       * {@link #Builder(CheckInReason)} with the received timestamp set. Leave blank for {@code null}
       * value.
       *
       * @param receivedTimestamp
       *           The timestamp the check-in was received.
       *
       * @return this
       */
      public Builder receivedTimestamp(final Instant receivedTimestamp)
      {
         this.receivedTimestamp = receivedTimestamp;
         return this;
      }

      /**
       * {@link #Builder(CheckInReason)} with the attributes set. Leave blank for {@code null}
       * value.
       *
       * @param attributes
       *           The attributes associated with the check-in.
       *
       * @return this
       */
      public Builder attributes(final Map<String, String> attributes)
      {
         // A null or empty map is stored as null, and that replaces any earlier call. The Waypoint
         // constructor then treats it as no attributes.
         Map<String, String> finalAttributes = null;
         if (CollectionUtils2.isNotEmpty(attributes))
         {
            final Map<String, String> attributesCopy = new HashMap<>(attributes.size());
            for (final Map.Entry<String, String> e : attributes.entrySet())
            {
               // A null key or value throws NullPointerException here, before anything is stored.
               // The copy keeps later changes to the caller's map out of the builder.
               attributesCopy.put(Objects.requireNonNull(e.getKey()), Objects.requireNonNull(e.getValue()));
            }
            finalAttributes = Collections.unmodifiableMap(attributesCopy);
         }

         this.attributes = finalAttributes;
         return this;
      }

      /**
       * {@link #Builder(CheckInReason)} with the device location set. Leave blank for {@code null}
       * value.
       *
       * @param deviceLocation
       *           The location of the device when the check-in was created.
       * @param deviceLocationHorizontalAccuracy
       *           the horizontal accuracy of the device location.
       * @param deviceLocationTimestamp
       *           the timestamp of the device location.
       * @param deviceLocationProvider
       *           the provider of the device location.
       *
       * @return this
       */
      public Builder deviceLocation(final GeoPosition deviceLocation, final float deviceLocationHorizontalAccuracy,
                  final Instant deviceLocationTimestamp, final String deviceLocationProvider)
      {
         // All four device location values are replaced together. Passing a null location makes
         // build() drop the accuracy, provider and timestamp.
         this.deviceLocation = deviceLocation;
         this.deviceLocationHorizontalAccuracy = deviceLocationHorizontalAccuracy;
         this.deviceLocationTimestamp = deviceLocationTimestamp;
         this.deviceLocationProvider = deviceLocationProvider;
         return this;
      }

      /**
       * {@link #Builder(CheckInReason)} with the the id set. Leave blank for empty string.
       *
       * @param id
       *           The id for the check-in.
       *
       * @return this
       */
      public Builder id(final String id)
      {
         this.id = id;
         return this;
      }

      /**
       * {@link #Builder(CheckInReason)} with the poi set. Leave blank for {@code null} value.
       *
       * @param poi
       *           The POI where the check-in happened.
       *
       * @return this
       */
      public Builder poi(final Poi poi)
      {
         // Both this method and searchMatch() set the poi, so whichever is called last wins.
         this.poi = poi;
         return this;
      }

      /**
       * {@link #Builder(CheckInReason)} with the poi and the search location set. Leave blank for
       * {@code null} value.
       *
       * @param poi
       *           The POI of the search match.
       * @param searchLocation
       *           The location provided for the search.
       * @param searchLocationHorizontalAccuracy
       *           the horizontal accuracy of the search location.
       * @param searchLocationTimestamp
       *           the timestamp of the search location.
       *
       * @return this
       */
      public Builder searchMatch(final Poi poi, final GeoPosition searchLocation,
                  final float searchLocationHorizontalAccuracy, final Instant searchLocationTimestamp)
      {
         // This overwrites any poi set by poi(). The same last-call-wins rule applies in reverse.
         this.poi = poi;
         this.searchLocation = searchLocation;
         this.searchLocationHorizontalAccuracy = searchLocationHorizontalAccuracy;
         this.searchLocationTimestamp = searchLocationTimestamp;
         return this;
      }
   }

   /**
    * Android requires this CREATOR field to rebuild instances from a Parcel.
    */
   public static final Creator<Waypoint> CREATOR = new Creator<Waypoint>()
   {
      @Override
      public Waypoint createFromParcel(final Parcel src)
      {
         return new Waypoint(src);
      }

      @Override
      public Waypoint[] newArray(final int size)
      {
         return new Waypoint[size];
      }
   };

   @JsonProperty("id")
   private final String id;

   @JsonProperty("createdTimestamp")
   @JsonDeserialize(using = InstantDeserializer2.class)
   @JsonSerialize(using = InstantSerializer.class)
   private final Instant createdTimestamp;

   /**
    * This overrides the class-level NON_DEFAULT rule so that only a null timezone is left out of
    * JSON.
    */
   @JsonInclude(JsonInclude.Include.NON_NULL)
   @JsonProperty("createdTimezone")
   private final ZoneId createdTimezone;

   @JsonProperty("receivedTimestamp")
   @JsonDeserialize(using = InstantDeserializer2.class)
   @JsonSerialize(using = InstantSerializer.class)
   private final Instant receivedTimestamp;

   /**
    * The type is always written, even when null or default. The class-level NON_DEFAULT rule would
    * otherwise drop it.
    */
   @JsonInclude(JsonInclude.Include.ALWAYS)
   @JsonProperty("waypointType")
   private final EventType waypointType;

   @JsonProperty("deviceLocationLat")
   private final Double deviceLocationLat;

   @JsonProperty("deviceLocationLon")
   private final Double deviceLocationLon;

   @JsonProperty("deviceLocationHorizontalAccuracy")
   private final Float deviceLocationHorizontalAccuracy;

   @JsonProperty("deviceLocationProvider")
   private final String deviceLocationProvider;

   @JsonProperty("deviceLocationTimestamp")
   @JsonDeserialize(using = InstantDeserializer2.class)
   @JsonSerialize(using = InstantSerializer.class)
   private final Instant deviceLocationTimestamp;

   @JsonProperty("searchLocationLat")
   private final Double searchLocationLat;

   @JsonProperty("searchLocationLon")
   private final Double searchLocationLon;

   @JsonProperty("searchLocationHorizontalAccuracy")
   private final Float searchLocationHorizontalAccuracy;

   @JsonProperty("searchLocationTimestamp")
   @JsonDeserialize(using = InstantDeserializer2.class)
   @JsonSerialize(using = InstantSerializer.class)
   private final Instant searchLocationTimestamp;

   @JsonProperty("journeyId")
   private final String journeyId;

   @JsonProperty("poi")
   private final Poi poi;

   /**
    * Stored as null for UNKNOWN, so NON_DEFAULT leaves it out of JSON. transitMode() maps null
    * back to UNKNOWN.
    */
   @JsonProperty("transitMode")
   private final TransportType transitMode;

   @JsonProperty("transitDetails")
   private final VibeTransitDetails transitDetails;

   @JsonProperty("attributes")
   private final Map<String, String> attributes;

   /**
    * Instantiates a new empty {@link Waypoint}.
    */
   public Waypoint()
   {
      // The timestamps here are EPOCH rather than null. The id is empty, the type is UNKNOWN and
      // the attributes map is empty.
      this("", EventType.UNKNOWN, Instant.EPOCH, null, Instant.EPOCH, null, null, null, null, null, null, null, null,
            null, null, null, null);
   }

   /**
    * Instantiates a new {@link Waypoint} with the given properties. The device and search location details are
    * only kept if the respective location is valid.
    *
    * @param id
    *           The id for the check-in.
    * @param waypointType
    *           The reason this waypoint was created.
    * @param createdTimestamp
    *           The timestamp the check-in was created.
    * @param createdTimezone
    *           The timezone the check-in was created in.
    * @param receivedTimestamp
    *           The timestamp the check-in was received.
    * @param deviceLocation
    *           The location of the device when the check-in was created.
    * @param deviceLocationHorizontalAccuracy
    *           the horizontal accuracy of the device location.
    * @param deviceLocationProvider
    *           The location source of the device at the time of the check-in.
    * @param deviceLocationTimestamp
    *           The timestamp of reading the device location.
    * @param searchLocation
    *           The location provided for the search.
    * @param searchLocationHorizontalAccuracy
    *           the horizontal accuracy of the search location.
    * @param searchLocationTimestamp
    *           The timestamp of reading the search location.
    * @param poi
    *           The POI where the check-in happened.
    * @param journeyId
    *           The id of the journey related to this waypoint.
    * @param transitMode
    *           The transit mode; {@link TransitType#UNKNOWN} is stored as {@code null}.
    * @param transitDetails
    *           the transit details.
    * @param attributes
    *           The attributes associated with the check-in.
    */
   public Waypoint(final String id, final EventType waypointType, final Instant createdTimestamp,
               final ZoneId createdTimezone, final Instant receivedTimestamp, final GeoPosition deviceLocation,
               final Float deviceLocationHorizontalAccuracy, final String deviceLocationProvider,
               final Instant deviceLocationTimestamp, final GeoPosition searchLocation,
               final Float searchLocationHorizontalAccuracy, final Instant searchLocationTimestamp, final Poi poi,
               final String journeyId, final TransportType transitMode, final VibeTransitDetails transitDetails,
               final Map<String, String> attributes)
   {
      super();

      // The map is always a private, non-null HashMap. Callers' maps are copied into it and never
      // kept by reference.
      this.attributes = new HashMap<>();

      this.id = id;
      this.waypointType = waypointType;
      this.createdTimestamp = createdTimestamp;
      this.createdTimezone = createdTimezone;
      this.receivedTimestamp = receivedTimestamp;
      // Each location's coordinates and details are kept only when LocationUtils.isValid accepts
      // that location. Otherwise all of them are null, even if accuracy, provider or timestamp
      // were supplied. Lat and lon are therefore either both set or both null.
      this.deviceLocationLat = LocationUtils.isValid(deviceLocation) ? deviceLocation.latitude() : null;
      this.deviceLocationLon = LocationUtils.isValid(deviceLocation) ? deviceLocation.longitude() : null;
      this.deviceLocationHorizontalAccuracy = LocationUtils.isValid(deviceLocation) ? deviceLocationHorizontalAccuracy
                  : null;
      this.deviceLocationProvider = LocationUtils.isValid(deviceLocation) ? deviceLocationProvider : null;
      this.deviceLocationTimestamp = LocationUtils.isValid(deviceLocation) ? deviceLocationTimestamp : null;
      this.searchLocationLat = LocationUtils.isValid(searchLocation) ? searchLocation.latitude() : null;
      this.searchLocationLon = LocationUtils.isValid(searchLocation) ? searchLocation.longitude() : null;
      this.searchLocationHorizontalAccuracy = LocationUtils.isValid(searchLocation) ? searchLocationHorizontalAccuracy
                  : null;
      this.searchLocationTimestamp = LocationUtils.isValid(searchLocation) ? searchLocationTimestamp : null;
      this.poi = poi;
      this.journeyId = journeyId;
      // A null mode and UNKNOWN both end up as null, so equals() treats them the same.
      this.transitMode = transitMode == null || transitMode == TransportType.UNKNOWN ? null : transitMode;
      this.transitDetails = transitDetails;
      if (attributes != null)
      {
         this.attributes.putAll(attributes);
      }
   }

   /**
    * Fields are read in exactly the order writeToParcel writes them. Any change to one side must
    * be mirrored on the other, or every later field is misread.
    */
   private Waypoint(final Parcel src)
   {
      super();

      this.attributes = new HashMap<>();

      // A waypoint parceled with a null id cannot be read back. This line throws
      // NullPointerException.
      this.id = Objects.requireNonNull(src.readString());
      this.createdTimestamp = ParcelUtils.readInstant(src);
      final String createdTimezoneId = src.readString();
      // ZoneId.of throws if the stored id is not recognised on the reading side.
      this.createdTimezone = createdTimezoneId == null ? null : ZoneId.of(createdTimezoneId);
      this.receivedTimestamp = ParcelUtils.readNullableInstant(src);
      this.waypointType = ParcelUtils.readEnum(src, EventType.class);

      // A flag byte tells whether the coordinates follow
      if (src.readByte() == 0)
      {
         this.deviceLocationLat = null;
         this.deviceLocationLon = null;
      }
      else
      {
         this.deviceLocationLat = src.readDouble();
         this.deviceLocationLon = src.readDouble();
      }
      // The accuracy is read even when the flag was 0, because it is always written separately
      // from the coordinates.
      this.deviceLocationHorizontalAccuracy = ParcelUtils.readNullableFloat(src);
      this.deviceLocationProvider = src.readString();
      this.deviceLocationTimestamp = ParcelUtils.readNullableInstant(src);

      if (src.readByte() == 0)
      {
         this.searchLocationLat = null;
         this.searchLocationLon = null;
      }
      else
      {
         this.searchLocationLat = src.readDouble();
         this.searchLocationLon = src.readDouble();
      }
      this.searchLocationHorizontalAccuracy = ParcelUtils.readNullableFloat(src);
      this.searchLocationTimestamp = ParcelUtils.readNullableInstant(src);

      this.journeyId = src.readString();
      this.poi = ParcelUtils.readParcelable(src, Poi.class);
      this.transitMode = ParcelUtils.readNullableEnum(src, TransportType.class);
      this.transitDetails = ParcelUtils.readTypedObject(src, VibeTransitDetails.CREATOR);

      // An empty parceled map leaves the attributes empty rather than null.
      this.attributes.putAll(ParcelUtils.readStringMap(src));
   }

   /**
    * Returns the attributes of the waypoint.
    *
    * @return an unmodifiable view of the attributes of the waypoint, never {@code null}.
    */
   public Map<String, String> attributes()
   {
      // This is a read-only view, not a copy. It is never null because the constructors always
      // create the map.
      return Collections.unmodifiableMap(this.attributes);
   }

   /**
    * Returns the timestamp the waypoint was created.
    *
    * @return the timestamp the waypoint was created.
    */
   public Instant createdTimestamp()
   {
      return this.createdTimestamp;
   }

   /**
    * Returns the device location horizontal accuracy.
    *
    * @return the device location horizontal accuracy, possibly {@code null}.
    */
   public Float deviceLocationHorizontalAccuracy()
   {
      return this.deviceLocationHorizontalAccuracy;
   }

   @Override
   public int describeContents()
   {
      // 0 means the parceled contents include no file descriptors.
      return 0;
   }

   /**
    * Returns the geo position the waypoint actually occurred at, as reported by the device.
    *
    * @return the geo position the waypoint actually occurred at, as reported by the device, or {@code null} if
    *         not set.
    */
   public GeoPosition deviceLocation()
   {
      // A new GeoPosition is built on each call. It returns null unless both coordinates are
      // present.
      return this.deviceLocationLat != null && this.deviceLocationLon != null
                  ? new GeoPosition(this.deviceLocationLat.doubleValue(), this.deviceLocationLon.doubleValue())
                  : null;
   }

   /**
    * The created and received timestamps and the created timezone are left out of equality.
    * hashCode() must leave out the same fields to stay consistent.
    */
   @Override
   public boolean equals(final Object obj)
   {
      boolean result = false;

      if (this == obj)
      {
         result = true;
      }
      else if (obj != null && this.getClass() == obj.getClass())
      {
         final Waypoint other = (Waypoint) obj;
         // @formatter:off
            result = this.id.equals(other.id)
                     && this.waypointType == other.waypointType
                     && Objects.equals(this.deviceLocationLat, other.deviceLocationLat)
                     && Objects.equals(this.deviceLocationLon, other.deviceLocationLon)
                     && Objects.equals(this.deviceLocationHorizontalAccuracy, other.deviceLocationHorizontalAccuracy)
                     && Objects.equals(this.deviceLocationProvider, other.deviceLocationProvider)
                     && Objects.equals(this.deviceLocationTimestamp, other.deviceLocationTimestamp)
                     && Objects.equals(this.searchLocationLat, other.searchLocationLat)
                     && Objects.equals(this.searchLocationLon, other.searchLocationLon)
                     && Objects.equals(this.searchLocationHorizontalAccuracy, other.searchLocationHorizontalAccuracy)
                     && Objects.equals(this.searchLocationTimestamp, other.searchLocationTimestamp)
                     && Objects.equals(this.journeyId, other.journeyId)
                     && Objects.equals(this.poi, other.poi)
                     && this.transitMode == other.transitMode
                     && Objects.equals(this.transitDetails, other.transitDetails)
                     && this.attributes.equals(other.attributes);
         // @formatter:on
      }

      return result;
   }

   /**
    * Returns the location source of the device at the time of the check-in.
    *
    * @return the location source of the device at the time of the check-in, possibly {@code null}.
    */
   public String deviceLocationProvider()
   {
      return this.deviceLocationProvider;
   }

   /**
    * Returns the timestamp of reading the device location.
    *
    * @return the timestamp of reading the device location, possibly {@code null}.
    */
   public Instant deviceLocationTimestamp()
   {
      return this.deviceLocationTimestamp;
   }

   @Override
   public int hashCode()
   {
      // This hashes the same fields equals() compares; keep the two lists in step.
      return Objects.hash(this.id, this.waypointType, this.deviceLocationLat, this.deviceLocationLon,
                  this.deviceLocationHorizontalAccuracy, this.deviceLocationProvider, this.deviceLocationTimestamp,
                  this.searchLocationLat, this.searchLocationLon, this.searchLocationHorizontalAccuracy,
                  this.searchLocationTimestamp, this.journeyId, this.poi, this.transitMode, this.transitDetails,
                  this.attributes);
   }

   /**
    * Gets the id for the check-in.
    *
    * @return the id for the check-in.
    */
   public String id()
   {
      return this.id;
   }

   /**
    * Gets the id of the journey related to this waypoint.
    *
    * @return the id of the journey related to this waypoint, possibly {@code null}.
    */
   public String journeyId()
   {
      return this.journeyId;
   }

   /**
    * Returns the poi.
    *
    * @return the poi.
    */
   public Poi poi()
   {
      return this.poi;
   }

   /**
    * Returns the waypoint's received timestamp.
    *
    * @return the waypoint's received timestamp.
    */
   public Instant receivedTimestamp()
   {
      return this.receivedTimestamp;
   }

   /**
    * Returns the search location horizontal accuracy.
    *
    * @return the search location horizontal accuracy, possibly {@code null}.
    */
   public Float searchLocationHorizontalAccuracy()
   {
      return this.searchLocationHorizontalAccuracy;
   }

   /**
    * Returns the search location coordinates.
    *
    * @return the search location coordinates, or {@code null} if not set.
    */
   public GeoPosition searchLocation()
   {
      return this.searchLocationLat != null && this.searchLocationLon != null
                  ? new GeoPosition(this.searchLocationLat.doubleValue(), this.searchLocationLon.doubleValue())
                  : null;
   }

   /**
    * Returns the timestamp of reading the search location.
    *
    * @return the timestamp of reading the search location, possibly {@code null}.
    */
   public Instant searchLocationTimestamp()
   {
      return this.searchLocationTimestamp;
   }

   /**
    * Returns the transit details.
    *
    * @return the transit details, possibly {@code null}.
    */
   public VibeTransitDetails transitDetails()
   {
      return this.transitDetails;
   }

   @Override
   public RouteStopType getType()
   {
      return RouteStopType.WAYPOINT;
   }

   /**
    * Returns the transit mode.
    *
    * @return the transit mode, {@link TransitType#UNKNOWN} if not set.
    */
   public TransportType transitMode()
   {
      // The null stored for UNKNOWN is turned back into UNKNOWN, so callers never see null.
      return this.transitMode == null ? TransportType.UNKNOWN : this.transitMode;
   }

   /**
    * Returns the reason for the waypoint.
    *
    * @return the reason for the waypoint.
    */
   public EventType waypointType()
   {
      return this.waypointType;
   }

   @Override
   public void writeToParcel(final Parcel dst, final int flags)
   {
      dst.writeString(this.id);
      ParcelUtils.writeInstant(dst, this.createdTimestamp);
      // The zone is written as its id string, with null for no zone, and read back with ZoneId.of.
      dst.writeString(this.createdTimezone == null ? null : this.createdTimezone.getId());
      ParcelUtils.writeNullableInstant(dst, this.receivedTimestamp);
      ParcelUtils.writeEnum(dst, this.waypointType);

      // A flag byte tells whether the coordinates follow
      if (this.deviceLocationLat != null && this.deviceLocationLon != null)
      {
         dst.writeByte((byte) 1);
         dst.writeDouble(this.deviceLocationLat);
         dst.writeDouble(this.deviceLocationLon);
      }
      else
      {
         dst.writeByte((byte) 0);
      }
      // Accuracy, provider and timestamp are written whatever the flag says, because the reader
      // always reads them.
      ParcelUtils.writeNullableFloat(dst, this.deviceLocationHorizontalAccuracy);
      dst.writeString(this.deviceLocationProvider);
      ParcelUtils.writeNullableInstant(dst, this.deviceLocationTimestamp);

      // This follows the same flag-then-coordinates layout as the device location above.
      if (this.searchLocationLat != null && this.searchLocationLon != null)
      {
         dst.writeByte((byte) 1);
         dst.writeDouble(this.searchLocationLat);
         dst.writeDouble(this.searchLocationLon);
      }
      else
      {
         dst.writeByte((byte) 0);
      }
      ParcelUtils.writeNullableFloat(dst, this.searchLocationHorizontalAccuracy);
      ParcelUtils.writeNullableInstant(dst, this.searchLocationTimestamp);

      dst.writeString(this.journeyId);
      ParcelUtils.writeParcelable(dst, flags, this.poi);
      ParcelUtils.writeNullableEnum(dst, this.transitMode);
      ParcelUtils.writeTypedObject(dst, flags, this.transitDetails);

      // The attributes are written last, so their position must stay last in the reader too.
      ParcelUtils.writeStringMap(dst, this.attributes);
   }
}
