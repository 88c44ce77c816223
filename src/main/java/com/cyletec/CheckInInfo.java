package com.cyletec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in written from its callers (UserSettings' "notification" part and its Builder,
 * NotificationChannelManager, which emits one per notification-permission change): whether
 * notifications are permitted and which notification channels are enabled, by channel id.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class CheckInInfo {
  @JsonProperty("permission")
  private final Permission permission;
  @JsonProperty("channels")
  private final Map<String, Boolean> channels;

  @JsonCreator
  public CheckInInfo(@JsonProperty("permission") Permission permission,
      @JsonProperty("channels") Map<String, Boolean> channels) {
    this.permission = permission;
    this.channels = channels == null ? Collections.emptyMap() : channels;
  }

  public Permission getPermission() {
    return permission;
  }

  public Map<String, Boolean> getChannels() {
    return channels;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CheckInInfo)) {
      return false;
    }
    CheckInInfo that = (CheckInInfo) o;
    return permission == that.permission && channels.equals(that.channels);
  }

  @Override
  public int hashCode() {
    return Objects.hash(permission, channels);
  }

  /** Notifications not permitted, no channel known. */
  public static final CheckInInfo DEFAULT = new CheckInInfo(Permission.DENIED, Collections.emptyMap());

  /** Collects changes and applies them to an existing value; values not set are kept. */
  public static final class Builder {
    private Permission permission;
    private Map<String, Boolean> channels;

    public Builder setPermission(Permission permission) {
      this.permission = permission;
      return this;
    }

    public Builder setChannels(Map<String, Boolean> channels) {
      this.channels = channels;
      return this;
    }

    public CheckInInfo apply(CheckInInfo info) {
      return new CheckInInfo(permission != null ? permission : info.permission,
          channels != null ? channels : info.channels);
    }
  }
}
