package com.cyletec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;
import java.util.Objects;

/**
 * Stand-in written from its callers (UserSettings' "monitoring" part and its Builder, CheckInManager2,
 * UserProfileRepository): whether monitoring is on, its activation times and the stored check-in
 * values. Options, policy and vehicle are kept as given (their classes stand nowhere).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class MonitoringSettings {
  @JsonProperty("enabled")
  private final boolean enabled;
  @JsonProperty("activatedAt")
  @JsonDeserialize(using = InstantDeserializer2.class)
  @JsonSerialize(using = InstantSerializer.class)
  private final Instant activatedAt;
  @JsonProperty("deactivatedAt")
  @JsonDeserialize(using = InstantDeserializer2.class)
  @JsonSerialize(using = InstantSerializer.class)
  private final Instant deactivatedAt;
  @JsonProperty("pausedUntil")
  @JsonDeserialize(using = InstantDeserializer2.class)
  @JsonSerialize(using = InstantSerializer.class)
  private final Instant pausedUntil;
  @JsonProperty("options")
  private final Object options;
  @JsonProperty("policy")
  private final Object policy;
  @JsonProperty("location")
  private final LocationSettings location;
  @JsonProperty("permission")
  private final PermissionStatus permission;
  @JsonProperty("vehicle")
  private final Object vehicle;
  @JsonProperty("battery")
  private final BatteryConfig battery;

  @JsonCreator
  public MonitoringSettings(@JsonProperty("enabled") boolean enabled,
      @JsonProperty("activatedAt") Instant activatedAt,
      @JsonProperty("deactivatedAt") Instant deactivatedAt,
      @JsonProperty("pausedUntil") Instant pausedUntil,
      @JsonProperty("options") Object options,
      @JsonProperty("policy") Object policy,
      @JsonProperty("location") LocationSettings location,
      @JsonProperty("permission") PermissionStatus permission,
      @JsonProperty("vehicle") Object vehicle,
      @JsonProperty("battery") BatteryConfig battery) {
    this.enabled = enabled;
    this.activatedAt = activatedAt;
    this.deactivatedAt = deactivatedAt;
    this.pausedUntil = pausedUntil;
    this.options = options;
    this.policy = policy;
    this.location = location;
    this.permission = permission;
    this.vehicle = vehicle;
    this.battery = battery;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public Instant getActivatedAt() {
    return activatedAt;
  }

  public Instant getDeactivatedAt() {
    return deactivatedAt;
  }

  public Instant getPausedUntil() {
    return pausedUntil;
  }

  public Object getOptions() {
    return options;
  }

  public Object getPolicy() {
    return policy;
  }

  public LocationSettings getLocation() {
    return location;
  }

  public PermissionStatus getPermission() {
    return permission;
  }

  public Object getVehicle() {
    return vehicle;
  }

  public BatteryConfig getBattery() {
    return battery;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MonitoringSettings that = (MonitoringSettings) o;
    return enabled == that.enabled && Objects.equals(activatedAt, that.activatedAt)
        && Objects.equals(deactivatedAt, that.deactivatedAt) && Objects.equals(pausedUntil, that.pausedUntil)
        && Objects.equals(options, that.options) && Objects.equals(policy, that.policy)
        && Objects.equals(location, that.location) && Objects.equals(permission, that.permission)
        && Objects.equals(vehicle, that.vehicle) && Objects.equals(battery, that.battery);
  }

  @Override
  public int hashCode() {
    return Objects.hash(enabled, activatedAt, deactivatedAt, pausedUntil, options, policy, location, permission,
        vehicle, battery);
  }

  /** Monitoring off, nothing stored. */
  public static final MonitoringSettings DEFAULT = new MonitoringSettings(
      false, null, null, null, null, null, null, null, null, null);

  /** Collects changes and applies them to existing settings; values not set are kept. */
  public static final class Builder {
    private Boolean enabled;
    private Instant activatedAt;
    private Instant deactivatedAt;
    private Instant pausedUntil;
    private Object options;
    private Object policy;
    private LocationSettings location;
    private PermissionStatus permission;
    private Object vehicle;
    private BatteryConfig battery;
    private boolean keepActivatedAt = true;
    private boolean keepDeactivatedAt = true;
    private boolean keepPausedUntil = true;
    private boolean keepOptions = true;
    private boolean keepPolicy = true;
    private boolean keepLocation = true;
    private boolean keepPermission = true;
    private boolean keepVehicle = true;
    private boolean keepBattery = true;

    public Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public Builder setActivatedAt(Instant activatedAt) {
      this.activatedAt = activatedAt;
      keepActivatedAt = false;
      return this;
    }

    public Builder setDeactivatedAt(Instant deactivatedAt) {
      this.deactivatedAt = deactivatedAt;
      keepDeactivatedAt = false;
      return this;
    }

    public Builder setPausedUntil(Instant pausedUntil) {
      this.pausedUntil = pausedUntil;
      keepPausedUntil = false;
      return this;
    }

    public Builder setOptions(Object options) {
      this.options = options;
      keepOptions = false;
      return this;
    }

    public Builder setPolicy(Object policy) {
      this.policy = policy;
      keepPolicy = false;
      return this;
    }

    public Builder setLocation(LocationSettings location) {
      this.location = location;
      keepLocation = false;
      return this;
    }

    public Builder setPermission(PermissionStatus permission) {
      this.permission = permission;
      keepPermission = false;
      return this;
    }

    public Builder setVehicle(Object vehicle) {
      this.vehicle = vehicle;
      keepVehicle = false;
      return this;
    }

    public Builder setBattery(BatteryConfig battery) {
      this.battery = battery;
      keepBattery = false;
      return this;
    }

    /** Returns the given settings with this builder's changes. */
    public MonitoringSettings apply(MonitoringSettings settings) {
      return new MonitoringSettings(
          enabled == null ? settings.enabled : enabled,
          keepActivatedAt ? settings.activatedAt : activatedAt,
          keepDeactivatedAt ? settings.deactivatedAt : deactivatedAt,
          keepPausedUntil ? settings.pausedUntil : pausedUntil,
          keepOptions ? settings.options : options,
          keepPolicy ? settings.policy : policy,
          keepLocation ? settings.location : location,
          keepPermission ? settings.permission : permission,
          keepVehicle ? settings.vehicle : vehicle,
          keepBattery ? settings.battery : battery);
    }
  }
}
