/*
 * Immutable per-user settings that Jackson reads and writes as JSON, together with a Builder that
 * records pending edits. The Builder's methods only store intent: sub-builders, a push token, or a
 * terms version along with keep flags. applyTo later merges that intent into an existing instance
 * part by part and compares each merged part with the old one. Only when some part differs does it
 * build a new instance stamped with the current time. The static accessors let the Builder read
 * the private fields of the instance it is applied to.
 */
package com.cyletec;

import com.cyletec.model.domain.account.TermsVersion;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Null fields are left out when writing, and unknown JSON properties are skipped when reading
 * instead of failing deserialization.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserSettings {
  @JsonProperty("lastModified")
  @JsonDeserialize(using = InstantDeserializer2.class)
  @JsonSerialize(using = InstantSerializer.class)
  private final Instant lastModified;
  @JsonProperty("monitoring")
  private final MonitoringSettings monitoring;
  @JsonInclude(JsonInclude.Include.NON_DEFAULT)
  @JsonProperty("notification")
  private final CheckInInfo notification;
  @JsonProperty("pushToken")
  private final String pushToken;
  /**
   * Empty maps are left out of the output. The contentUsing settings apply the Instant serializer
   * and deserializer to each map value.
   */
  @JsonInclude(JsonInclude.Include.NON_EMPTY)
  @JsonProperty("acceptedTerms")
  @JsonDeserialize(contentUsing = InstantDeserializer2.class)
  @JsonSerialize(contentUsing = InstantSerializer.class)
  private final Map<TermsVersion, Instant> acceptedTerms = new HashMap<>();

  /** Constructor. */
  @JsonCreator
  public UserSettings(@JsonProperty(required = true, value = "lastModified") Instant lastModified,
      @JsonProperty(required = true, value = "monitoring") MonitoringSettings monitoring,
      @JsonProperty(required = true, value = "notification") CheckInInfo notification,
      @JsonProperty("pushToken") String pushToken,
      @JsonProperty("acceptedTerms") Map<TermsVersion, Instant> acceptedTerms) {
    this.lastModified = lastModified;
    this.monitoring = monitoring;
    this.notification = notification;
    this.pushToken = pushToken;
    // The entries are copied into this instance's own map. A null argument, as passed for DEFAULT,
    // therefore gives an empty map.
    if (acceptedTerms != null) {
      this.acceptedTerms.putAll(acceptedTerms);
    }
  }

  /**
   * acceptedTermsOf returns the internal map itself, not the read-only view that getAcceptedTerms
   * returns.
   */
  public static MonitoringSettings monitoringOf(UserSettings settings) {
    return settings.monitoring;
  }

  public static CheckInInfo notificationOf(UserSettings settings) {
    return settings.notification;
  }

  public static String pushTokenOf(UserSettings settings) {
    return settings.pushToken;
  }

  public static Map acceptedTermsOf(UserSettings settings) {
    return settings.acceptedTerms;
  }

  /** Returns the monitoring settings. */
  public MonitoringSettings getMonitoring() {
    return monitoring;
  }

  /** The same as {@link #getMonitoring()}. */
  @JsonIgnore
  public MonitoringSettings getMonitoringSettings() {
    return monitoring;
  }

  /** Returns the push token. */
  public String getPushToken() {
    return pushToken;
  }

  /**
   * Returns as an unmodifiable map the accepted term versions.
   *
   * @return acceptedTerms
   */
  public Map<TermsVersion, Instant> getAcceptedTerms() {
    return Collections.unmodifiableMap(acceptedTerms);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserSettings that = (UserSettings) o;
    // lastModified is part of equality, so two settings with the same content but stamped at
    // different times are unequal.
    return Objects.equals(lastModified, that.lastModified) && Objects
        .equals(pushToken, that.pushToken) && Objects.equals(monitoring, that.monitoring)
        && Objects.equals(notification, that.notification) && Objects
        .equals(acceptedTerms, that.acceptedTerms);
  }

  @Override
  public int hashCode() {
    return Objects.hash(lastModified, pushToken, monitoring, notification, acceptedTerms);
  }

  /** Collects changes and applies them to existing settings. */
  public static final class Builder {
    private String pushToken;
    private TermsVersion termsVersion;
    private Instant termsAcceptedAt;
    private MonitoringSettings.Builder monitoringBuilder;
    private CheckInInfo.Builder notificationBuilder;
    /**
     * Both keep flags start true, which makes applyTo pass the existing push token and accepted
     * terms through unchanged. setPushToken and the terms methods turn the flags off, so
     * setPushToken(null) clears a stored token rather than keeping it.
     */
    private boolean keepPushToken = true;
    private boolean keepAcceptedTerms = true;

    public static void disableMonitoring(MonitoringSettings.Builder builder) {
      clearMonitoring(builder);
    }

    private MonitoringSettings applyMonitoring(MonitoringSettings monitoring) {
      MonitoringSettings.Builder monitoringBuilder = this.monitoringBuilder;
      if (monitoringBuilder == null) {
        return monitoring;
      }
      return monitoringBuilder.apply(monitoring);
    }

    private Builder clearAcceptedTerms() {
      // Leaves termsVersion null with keepAcceptedTerms off, which makes applyAcceptedTerms return
      // an empty map and drop every accepted version. The EPOCH timestamp is never read on that
      // path.
      termsVersion = null;
      termsAcceptedAt = Instant.EPOCH;
      keepAcceptedTerms = false;
      return this;
    }

    private CheckInInfo applyNotification(CheckInInfo notification) {
      CheckInInfo.Builder notificationBuilder = this.notificationBuilder;
      if (notificationBuilder == null) {
        return notification;
      }
      return notificationBuilder.apply(notification);
    }

    private String applyPushToken(String pushToken) {
      if (keepPushToken) {
        return pushToken;
      }
      return this.pushToken;
    }

    private Map<TermsVersion, Instant> applyAcceptedTerms(Map<TermsVersion, Instant> acceptedTerms) {
      // Example: with {V1 at t1} stored and acceptTerms(V2, null) pending, the result is a new map
      // holding V1 at t1 and V2 at the current time. If V1 itself is pending, the stored map is
      // returned as it is and the original t1 is kept.
      if (keepAcceptedTerms) {
        return acceptedTerms;
      }
      TermsVersion termsVersion = this.termsVersion;
      if (termsVersion == null) {
        return Collections.emptyMap();
      }
      if (acceptedTerms.containsKey(termsVersion)) {
        return acceptedTerms;
      }
      Map<TermsVersion, Instant> updated = new HashMap<>(acceptedTerms);
      Instant acceptedAt = this.termsAcceptedAt;
      if (acceptedAt == null) {
        acceptedAt = Instant.now();
      }
      updated.put(this.termsVersion, acceptedAt);
      return updated;
    }

    private static void clearMonitoring(MonitoringSettings.Builder builder) {
      builder.setEnabled(false).setActivatedAt(null).setDeactivatedAt(null).setPausedUntil(null);
    }

    public Builder acceptTerms(TermsVersion termsVersion, Instant acceptedAt) {
      this.termsVersion = termsVersion;
      this.termsAcceptedAt = acceptedAt;
      keepAcceptedTerms = false;
      return this;
    }

    public Builder monitoring(Consumer<MonitoringSettings.Builder> consumer) {
      // Each call installs a fresh sub-builder, so only the consumer from the last monitoring or
      // configureMonitoring call takes effect. notification works the same way.
      consumer.accept(monitoringBuilder = new MonitoringSettings.Builder());
      return this;
    }

    /** Returns new settings with the changes, or the given settings if nothing changed. */
    public UserSettings applyTo(UserSettings settings) {
      // Every part is merged before the decision, so all four merged values are ready for a new
      // instance. Example: if only the push token differs, a new UserSettings is built with
      // lastModified set to now. If nothing differs, the same instance is returned, so callers can
      // test for a change by identity.
      MonitoringSettings monitoring = applyMonitoring(monitoringOf(settings));
      boolean changed = !monitoring.equals(monitoringOf(settings));
      CheckInInfo notification = applyNotification(notificationOf(settings));
      changed = !notification.equals(notificationOf(settings)) || changed;
      String pushToken = applyPushToken(pushTokenOf(settings));
      changed = !Objects.equals(pushToken, pushTokenOf(settings)) || changed;
      Map<TermsVersion, Instant> acceptedTerms = applyAcceptedTerms(acceptedTermsOf(settings));
      if (!Objects.equals(acceptedTerms, acceptedTermsOf(settings)) || changed) {
        return new UserSettings(Instant.now(), monitoring, notification, pushToken, acceptedTerms);
      }
      return settings;
    }

    /** The same as {@link #monitoring(Consumer)}. */
    public Builder configureMonitoring(Consumer<MonitoringSettings.Builder> consumer) {
      return monitoring(consumer);
    }

    /** The same as {@link #applyTo(UserSettings)}. */
    public UserSettings copyWithChanges(UserSettings settings) {
      return applyTo(settings);
    }

    /** The same as {@link #acceptTerms(TermsVersion, Instant)}. */
    public Builder setConsent(TermsVersion termsVersion, Instant acceptedAt) {
      return acceptTerms(termsVersion, acceptedAt);
    }

    public Builder setPushToken(String pushToken) {
      this.pushToken = pushToken;
      keepPushToken = false;
      return this;
    }

    public Builder notification(Consumer<CheckInInfo.Builder> consumer) {
      consumer.accept(notificationBuilder = new CheckInInfo.Builder());
      return this;
    }

    public void reset() {
      // Queues an empty accepted-terms map and a monitoring change that disables monitoring and
      // nulls its activation, deactivation and pause times. The push token and notification are
      // left unchanged.
      clearAcceptedTerms().monitoring(Builder::disableMonitoring);
    }
  }

  /** Default settings. */
  public static final UserSettings DEFAULT = new UserSettings(
      Instant.EPOCH, MonitoringSettings.DEFAULT,
      CheckInInfo.DEFAULT, null, null);
}
