/*
 * Holds one beacon sighting as a Jackson-serialized value with final fields: the beacon's format,
 * up to three id strings, when it was seen, and the measured distance, signal strength, transmit
 * power and proximity. The Builder collects the id, format, time and measurement, and build()
 * checks that time and format are present before it creates the report. JSON input goes through
 * fromJson into that same Builder, so the same checks apply to it. The id strings are turned back
 * into a BeaconIdentifier with BeaconIdentifier.fromText each time one is asked for.
 */
package com.cyletec.internal;

import com.cyletec.BeaconFormat;
import com.cyletec.BeaconIdentifier;
import com.cyletec.Logger5;
import com.cyletec.Proximity;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;

/**
 * NON_EMPTY leaves null values and empty strings out of the output, so a report without id2, id3
 * or proximity is written without those keys.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class BeaconReport {

  @JsonProperty("type")
  private final BeaconFormat type;
  @JsonProperty("id1")
  private final String id1;
  @JsonProperty("id2")
  private final String id2;
  @JsonProperty("id3")
  private final String id3;

  @JsonProperty("timestamp")
  private final Instant timestamp;

  /**
   * Holds -1 when the report came from a Builder whose setMeasurement was never called.
   */
  @JsonProperty("distance")
  private final double distance;
  @JsonProperty("rssi")
  private final int rssi;
  @JsonProperty("txPower")
  private final int txPower;
  @JsonProperty("proximity")
  private final Proximity proximity;

  /**
   * Stores every argument exactly as given, with no checks, so any reference field may be null.
   */
  public BeaconReport(BeaconFormat type, String id1, String id2, String id3,
      Instant timestamp, double distance, int rssi, int txPower, Proximity proximity) {
    this.type = type;
    this.id1 = id1;
    this.id2 = id2;
    this.id3 = id3;
    this.timestamp = timestamp;
    this.distance = distance;
    this.rssi = rssi;
    this.txPower = txPower;
    this.proximity = proximity;
  }

  /**
   * Copies the type and the three ids out of the identifier; a null identifier throws
   * NullPointerException on the first accessor call.
   */
  public BeaconReport(BeaconIdentifier identifier,
      Instant timestamp, double distance, int rssi, int txPower, Proximity proximity) {
    this(identifier.getType(),
        identifier.primaryId(),
        identifier.secondaryId(),
        identifier.tertiaryId(),
        timestamp, distance, rssi, txPower, proximity);
  }

  /**
   * Jackson's factory: type, id1, timestamp, distance, rssi and txPower are required, while id2,
   * id3 and proximity may be absent and arrive as null. The result comes from Builder.build(), so
   * it is null whenever that method rejects the input.
   */
  @JsonCreator
  private static BeaconReport fromJson(
      @JsonProperty(required = true, value = "type") BeaconFormat type,
      @JsonProperty(required = true, value = "id1") String id1,
      @JsonProperty("id2") String id2,
      @JsonProperty("id3") String id3,

      @JsonProperty(required = true, value = "timestamp") Instant timestamp,

      @JsonProperty(required = true, value = "distance") double distance,
      @JsonProperty(required = true, value = "rssi") int rssi,
      @JsonProperty(required = true, value = "txPower") int txPower,
      @JsonProperty("proximity") Proximity proximity) {

    // The stored ids come from this identifier's accessors rather than straight from the JSON
    // strings, so whatever fromText does to them is kept in the report.
    BeaconIdentifier identifier = BeaconIdentifier.fromText(type, id1, id2, id3);
    return new BeaconReport.Builder(identifier).setTimestamp(timestamp)
        .setMeasurement(rssi, txPower, distance, proximity)
        .build();
  }

  public double getDistance() {
    return distance;
  }

  public String getId1() {
    return id1;
  }

  public String getId2() {
    return id2;
  }

  public String getId3() {
    return id3;
  }

  /**
   * A new identifier is built from the stored text on every call; nothing is cached.
   */
  public BeaconIdentifier getIdentifier() {
    return BeaconIdentifier.fromText(this.type, this.id1, this.id2, this.id3);
  }

  public Proximity getProximity() {
    return proximity;
  }

  public int getRssi() {
    return rssi;
  }

  public Instant getTimestamp() {
    return timestamp;
  }

  public int getTxPower() {
    return txPower;
  }

  public BeaconFormat getType() {
    return type;
  }

  /**
   * The three ids are fixed when the Builder is created. Until setMeasurement is called, rssi and
   * txPower stay 0, distance stays -1 and proximity stays null.
   */
  public static class Builder {

    private final String id1;
    private final String id2;
    private final String id3;

    private BeaconFormat type;

    private int rssi;
    private int txPower;
    /**
     * -1 marks that no distance was measured, because setMeasurement was not called.
     */
    private double distance = -1;
    private Proximity proximity;

    private Instant timestamp;

    /**
     * This constructor leaves type null, so setType must be called before build(), or build()
     * returns null.
     */
    public Builder(String id1, String id2, String id3) {
      this.id1 = id1;
      this.id2 = id2;
      this.id3 = id3;
    }

    public Builder(BeaconIdentifier identifier) {
      this(identifier.primaryId(),
          identifier.secondaryId(),
          identifier.tertiaryId());
      // Type is set after the delegating call because the three-string constructor leaves it null.
      this.type = identifier.getType();
    }

    public BeaconReport.Builder setMeasurement(int rssi, int txPower, double distance,
        Proximity proximity) {
      this.rssi = rssi;
      this.txPower = txPower;
      this.distance = distance;
      this.proximity = proximity;
      return this;
    }

    /**
     * set the timestamp of the beacon meaning the time it was discovered.
     *
     * @param timestamp - time of the discovery.
     */
    public BeaconReport.Builder setTimestamp(Instant timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    /**
     * set the format of the beacon.
     *
     * @param type - format of the beacon.
     */
    public BeaconReport.Builder setType(BeaconFormat type) {
      this.type = type;
      return this;
    }

    /**
     * Construct a new beacon report out of the information given before.
     * Attention: for having a proper beacon report timestamp and format are mandatory
     *
     * @return BeaconReport - a beacon report representing the previously set information
     */
    public BeaconReport build() {
      // A missing field is logged and null is returned instead of an exception being thrown, so
      // callers must check the result. Timestamp is checked first, so when both fields are missing
      // only the timestamp message is logged.
      if (this.timestamp == null) {
        Logger5.log("Timestamp must be provided");
        return null;
      }
      if (this.type == null) {
        Logger5.log("Type must be provided");
        return null;
      }
      // Runs the ids through fromText and back out through the identifier constructor, which is
      // the same path fromJson takes.
      BeaconIdentifier identifier = BeaconIdentifier.fromText(type, id1, id2, id3);
      return new BeaconReport(identifier, this.timestamp, this.distance, this.rssi, this.txPower,
          this.proximity);
    }
  }
}
