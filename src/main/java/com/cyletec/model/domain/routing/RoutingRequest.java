/*
 * Holds the parameters of a route search and moves them as JSON through Jackson or across Android
 * parcels. These include endpoints with an optional via point, time bounds, passenger counts,
 * transit and mobility modes, subscriptions, before and after strings, and per-segment
 * constraints. Every field is final, and each collection is filled only in a constructor and
 * handed out as a read-only view. writeToParcel and the parcel constructor walk the fields in one
 * fixed order, so a field added to one must be added to the other at the same position. Several
 * getters map unset values: null instants come back as 0 epoch milliseconds, and zero passenger
 * counts come back as null.
 */
package com.cyletec.model.domain.routing;

import static com.cyletec.ParcelUtils.readNullableInstant;
import static com.cyletec.ParcelUtils.readNullableParcelable;
import static com.cyletec.ParcelUtils.readParcelable;
import static com.cyletec.ParcelUtils.writeNullableInstant;
import static com.cyletec.ParcelUtils.writeNullableParcelable;
import static com.cyletec.ParcelUtils.writeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.InstantDeserializer2;
import com.cyletec.InstantSerializer;
import com.cyletec.MobilityType;
import com.cyletec.ParcelUtils;
import com.cyletec.TransportType;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

/**
 * Unknown JSON properties are skipped on read. On write, the class-level NON_DEFAULT rule omits
 * properties whose values match an instance from the no-argument constructor, such as false flags,
 * zero counts, null instants and empty collections.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public final class RoutingRequest implements Parcelable {

  @JsonProperty(value = "limit")
  private final int limit;

  @JsonProperty(value = "from")
  private final RouteRequestPoi from;

  @JsonProperty(value = "via")
  private final RouteRequestPoi via;

  @JsonProperty(value = "to")
  private final RouteRequestPoi to;

  /**
   * For this and the other aliased fields, JSON input accepts either the property name or the
   * alias, while output uses the property name.
   */
  @JsonProperty(value = "isCancelledExcluded")
  @JsonAlias("excludeCancelled")
  private final boolean cancelledExcluded;

  @JsonProperty(value = "direct")
  @JsonAlias("directOnly")
  private final boolean direct;

  @JsonProperty(value = "language")
  private final String language;

  @JsonSerialize(using = InstantSerializer.class)
  @JsonDeserialize(using = InstantDeserializer2.class)
  @JsonProperty(value = "arriveBy")
  private final Instant arriveBy;

  @JsonSerialize(using = InstantSerializer.class)
  @JsonDeserialize(using = InstantDeserializer2.class)
  @JsonProperty(value = "departAfter")
  private final Instant departAfter;

  @JsonProperty(value = "isWheelChairAccessible")
  @JsonAlias("wheelChairAccessible")
  private final boolean wheelChairAccessible;

  @JsonProperty(value = "isLegReplacement")
  @JsonAlias("legReplacement")
  private final boolean legReplacement;

  @JsonProperty(value = "isIntermodal")
  @JsonAlias("intermodal")
  private final boolean intermodal;

  /**
   * In a parcel this set travels as a string list whose order follows HashSet iteration.
   */
  @JsonProperty(value = "mobilityServices")
  private final Set<String> mobilityServices = new HashSet<>();

  /**
   * EnumSet keeps modes in the declaration order of TransportType and rejects null elements.
   */
  @JsonProperty(value = "modes")
  @JsonAlias("transitModes")
  private final Set<TransportType> modes = EnumSet.noneOf(TransportType.class);

  @JsonProperty(value = "transportModes")
  private final Set<MobilityType> transportModes = EnumSet.noneOf(MobilityType.class);

  @JsonProperty(value = "numAdults")
  private final int numAdults;

  @JsonProperty(value = "numChildren")
  private final int numChildren;

  /**
   * ConcurrentHashMap rejects null keys and values, so a subscriptions map passed to the
   * constructor that contains either makes putAll throw NullPointerException.
   */
  @JsonProperty(value = "subscriptions")
  private final Map<String, Set<String>> subscriptions = new ConcurrentHashMap<>();

  @JsonSerialize(using = InstantSerializer.class)
  @JsonDeserialize(using = InstantDeserializer2.class)
  @JsonProperty(value = "returnArrival")
  private final Instant returnArrival;

  @JsonSerialize(using = InstantSerializer.class)
  @JsonDeserialize(using = InstantDeserializer2.class)
  @JsonProperty(value = "returnDeparture")
  private final Instant returnDeparture;

  @JsonProperty(value = "before")
  private final String before;

  @JsonProperty(value = "after")
  private final String after;

  @JsonProperty(value = "requestGroupId")
  private final String requestGroupId;

  /**
   * LinkedHashSet keeps constraints in insertion order and, through RoutingConstraints.equals,
   * keeps only the first of equal segments. writeToParcel relies on that order.
   */
  @JsonProperty(value = "routingConstraints")
  private final Set<RoutingConstraints> routingConstraints = new LinkedHashSet<>();

  /**
   * Mirrors writeToParcel field by field, since reading out of order would shift every later
   * value. from and to use the non-nullable reader, while via, the instants and the strings may
   * come back null.
   */
  private RoutingRequest(Parcel source) {
    limit = source.readInt();
    from = readParcelable(source, RouteRequestPoi.CREATOR);
    via = readNullableParcelable(source, RouteRequestPoi.CREATOR);
    to = readParcelable(source, RouteRequestPoi.CREATOR);
    // Booleans travel as single bytes, and any non-zero byte reads as true, matching the 1 or 0
    // that writeToParcel emits.
    cancelledExcluded = source.readByte() != 0;
    direct = source.readByte() != 0;
    language = source.readString();
    arriveBy = readNullableInstant(source);
    departAfter = readNullableInstant(source);
    wheelChairAccessible = source.readByte() != 0;
    legReplacement = source.readByte() != 0;
    intermodal = source.readByte() != 0;
    // A null string list in the parcel makes requireNonNull throw.
    mobilityServices.addAll(Objects.requireNonNull(source.createStringArrayList()));
    modes.addAll(ParcelUtils.readEnumSet(source, TransportType.class));
    transportModes.addAll(ParcelUtils.readEnumSet(source, MobilityType.class));
    numAdults = source.readInt();
    numChildren = source.readInt();
    // Subscriptions arrive as a count followed by that many key and string-list pairs, as written
    // by writeSubscription. For a count of 2, the loop reads key, list, key, list.
    for (int i = 0, size = source.readInt(); i < size; i++) {
      String key = source.readString();
      List<String> values = Objects.requireNonNull(source.createStringArrayList());
      Set<String> valueSet = new HashSet<>(values.size());
      for (String value : values) {
        // Each value is checked, so a null entry fails here rather than entering the set.
        valueSet.add(Objects.requireNonNull(value));
      }
      // Value sets read from a parcel are stored read-only.
      subscriptions.put(key, Collections.unmodifiableSet(valueSet));
    }
    returnArrival = readNullableInstant(source);
    returnDeparture = readNullableInstant(source);
    before = source.readString();
    after = source.readString();
    requestGroupId = source.readString();
    // The typed list is read into a temporary list first and then added to the LinkedHashSet,
    // which keeps parcel order and drops any segment equal to an earlier one.
    ArrayList<RoutingConstraints> constraints = new ArrayList<>();
    source.readTypedList(constraints, RoutingConstraints.CREATOR);
    routingConstraints.addAll(constraints);
  }

  /**
   * Null collection or map arguments leave the matching field empty rather than null, so the
   * collection getters never return null. Scalar and object arguments are stored as given,
   * including null.
   */
  private RoutingRequest(int limit, RouteRequestPoi from, RouteRequestPoi via,
      RouteRequestPoi to, boolean cancelledExcluded, boolean direct, String language,
      Instant arriveBy, Instant departAfter, boolean wheelChairAccessible,
      boolean legReplacement, boolean intermodal,
      Collection<String> mobilityServices, Collection<TransportType> modes,
      Collection<MobilityType> transportModes, int numAdults, int numChildren,
      Map<String, Set<String>> subscriptions, Instant returnArrival,
      Instant returnDeparture, String before, String after, String requestGroupId,
      Collection<RoutingConstraints> routingConstraints) {
    this.limit = limit;
    this.from = from;
    this.via = via;
    this.to = to;
    this.cancelledExcluded = cancelledExcluded;
    this.direct = direct;
    this.language = language;
    this.arriveBy = arriveBy;
    this.departAfter = departAfter;
    this.wheelChairAccessible = wheelChairAccessible;
    this.legReplacement = legReplacement;
    this.intermodal = intermodal;
    if (mobilityServices != null) {
      this.mobilityServices.addAll(mobilityServices);
    }
    if (modes != null) {
      this.modes.addAll(modes);
    }
    if (transportModes != null) {
      this.transportModes.addAll(transportModes);
    }
    this.numAdults = numAdults;
    this.numChildren = numChildren;
    if (subscriptions != null) {
      this.subscriptions.putAll(subscriptions);
    }
    this.returnArrival = returnArrival;
    this.returnDeparture = returnDeparture;
    this.before = before;
    this.after = after;
    this.requestGroupId = requestGroupId;
    if (routingConstraints != null) {
      this.routingConstraints.addAll(routingConstraints);
    }
  }

  /**
   * Creates a new empty routing request.
   */
  private RoutingRequest() {
    // All collections end up empty, and from and to hold RouteRequestPoi.EMPTY rather than null,
    // so equals, which calls from.equals and to.equals directly, does not fail on a request built
    // here.
    this(0, RouteRequestPoi.EMPTY, null, RouteRequestPoi.EMPTY, false,
        false, null, null, null,
        false, false, false,
        null, null, null, 0, 0,
        null, null, null,
        null, null, null, null);
  }

  public RouteRequestPoi getVia() {
    return via;
  }

  public boolean isCancelledExcluded() {
    return cancelledExcluded;
  }

  public boolean isIntermodal() {
    return intermodal;
  }

  public boolean isLegReplacement() {
    return legReplacement;
  }

  public boolean isDirect() {
    return direct;
  }

  public boolean isWheelChairAccessible() {
    return wheelChairAccessible;
  }

  public String getAfter() {
    return after;
  }

  /**
   * A null arriveBy is reported as Instant.EPOCH, so the result is 0 both when unset and when set
   * to the epoch. An instant one second after the epoch gives 1000.
   */
  public long getArriveBy() {
    return Objects.requireNonNullElse(arriveBy, Instant.EPOCH)
        .toEpochMilli();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getBefore() {
    return before;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Only an object whose runtime class is exactly RoutingRequest can be equal. from and to are
    // compared with equals directly and must be non-null, while via, the strings and the instants
    // go through Objects.equals.
    if (o != null && Objects.equals(RoutingRequest.class, o.getClass())) {
      var other = (RoutingRequest) o;
      return cancelledExcluded == other.cancelledExcluded
          && direct == other.direct
          && wheelChairAccessible == other.wheelChairAccessible
          && legReplacement == other.legReplacement
          && intermodal == other.intermodal
          && limit == other.limit
          && from.equals(other.from)
          && Objects.equals(via, other.via)
          && to.equals(other.to)
          && Objects.equals(language, other.language)
          && Objects.equals(arriveBy, other.arriveBy)
          && Objects.equals(departAfter, other.departAfter)
          && mobilityServices.equals(other.mobilityServices)
          && modes.equals(other.modes)
          && transportModes.equals(other.transportModes)
          && numAdults == other.numAdults
          && numChildren == other.numChildren
          && subscriptions.equals(other.subscriptions)
          && Objects.equals(returnDeparture, other.returnDeparture)
          && Objects.equals(returnArrival, other.returnArrival)
          && Objects.equals(before, other.before)
          && Objects.equals(after, other.after)
          && Objects.equals(requestGroupId, other.requestGroupId)
          && routingConstraints.equals(other.routingConstraints);
    }
    return false;
  }

  /**
   * Uses the same mapping as getArriveBy, so a null departAfter yields 0 milliseconds.
   */
  public long getDepartAfter() {
    return Objects.requireNonNullElse(departAfter, Instant.EPOCH)
        .toEpochMilli();
  }

  public RouteRequestPoi getFrom() {
    return from;
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal requests hash alike even though the
    // two list the return instants in a different order.
    return Objects.hash(limit, from, via, to, cancelledExcluded, direct,
        language, arriveBy, departAfter, wheelChairAccessible, legReplacement, intermodal,
        mobilityServices, modes, transportModes, numAdults, numChildren, subscriptions,
        returnDeparture, returnArrival, before, after, requestGroupId, routingConstraints
    );
  }

  public String getLanguage() {
    return language;
  }

  /**
   * Returns a read-only view backed by the internal set rather than a snapshot.
   */
  public Set<String> getMobilityServices() {
    return Collections.unmodifiableSet(mobilityServices);
  }

  /**
   * Zero is reported as null, so a count of 0 and an unset count look the same to callers. Two
   * adults return 2.
   */
  public Integer getNumAdults() {
    return numAdults == 0 ? null : numAdults;
  }

  public Integer getNumChildren() {
    return numChildren == 0 ? null : numChildren;
  }

  public String getRequestGroupId() {
    return requestGroupId;
  }

  public int getLimit() {
    return limit;
  }

  /**
   * An unset return instant reads as 0 milliseconds, like the other instant getters.
   */
  public long getReturnArrival() {
    return Objects.requireNonNullElse(returnArrival, Instant.EPOCH)
        .toEpochMilli();
  }

  public long getReturnDeparture() {
    return Objects.requireNonNullElse(returnDeparture, Instant.EPOCH)
        .toEpochMilli();
  }

  /**
   * Read-only view, in the order the constraints were first added.
   */
  public Set<RoutingConstraints> getRoutingConstraints() {
    return Collections.unmodifiableSet(routingConstraints);
  }

  /**
   * Read-only view of the map itself.
   */
  public Map<String, Set<String>> getSubscriptions() {
    return Collections.unmodifiableMap(subscriptions);
  }

  public RouteRequestPoi getTo() {
    return to;
  }

  /**
   * Writes fields in the exact order the parcel constructor reads them, so reordering or adding a
   * field here needs the same change there.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(limit);
    writeParcelable(dest, flags, from);
    writeNullableParcelable(dest, flags, via);
    writeParcelable(dest, flags, to);
    // Booleans are encoded as 1 or 0 bytes.
    dest.writeByte((cancelledExcluded) ? (byte) 1 : (byte) 0);
    dest.writeByte((direct) ? (byte) 1 : (byte) 0);
    dest.writeString(language);
    writeNullableInstant(dest, arriveBy);
    writeNullableInstant(dest, departAfter);
    dest.writeByte((wheelChairAccessible) ? (byte) 1 : (byte) 0);
    dest.writeByte((legReplacement) ? (byte) 1 : (byte) 0);
    dest.writeByte((intermodal) ? (byte) 1 : (byte) 0);
    // The set is copied into an ArrayList for writeStringList. Its order follows HashSet
    // iteration, and the reader puts the values back into a set.
    dest.writeStringList(new ArrayList<>(mobilityServices));
    ParcelUtils.writeEnumSet(dest, modes);
    ParcelUtils.writeEnumSet(dest, transportModes);
    dest.writeInt(numAdults);
    dest.writeInt(numChildren);
    // The entry count is written before the entries so the reader knows how many key and list
    // pairs follow.
    dest.writeInt(subscriptions.size());
    subscriptions.forEach(writeSubscription(dest));
    writeNullableInstant(dest, returnArrival);
    writeNullableInstant(dest, returnDeparture);
    dest.writeString(before);
    dest.writeString(after);
    dest.writeString(requestGroupId);
    // Copying the LinkedHashSet into a list keeps insertion order, which the reader restores by
    // adding the list back in order.
    dest.writeTypedList(new ArrayList<>(routingConstraints));
  }

  public Set<TransportType> getModes() {
    return Collections.unmodifiableSet(modes);
  }

  public Set<MobilityType> getTransportModes() {
    return Collections.unmodifiableSet(transportModes);
  }

  public static final Creator<RoutingRequest> CREATOR = new Creator<RoutingRequest>() {
    @Override
    public RoutingRequest createFromParcel(Parcel source) {
      return new RoutingRequest(source);
    }

    @Override
    public RoutingRequest[] newArray(int size) {
      return new RoutingRequest[size];
    }
  };

  /**
   * Builds the per-entry writer used by forEach. Each call writes the key and then the value set
   * as a string list, which is the pair layout the parcel constructor's loop expects.
   */
  private static BiConsumer<String, Set<String>> writeSubscription(Parcel dest) {
    return (key, stringHashSet) -> {
      dest.writeString(key);
      dest.writeStringList(new ArrayList<>(stringHashSet));
    };
  }
}
