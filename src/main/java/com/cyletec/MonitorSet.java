package com.cyletec;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A set of monitor names, read from and written to JSON under "monitors".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class MonitorSet {

  @JsonProperty("monitors")
  private final Set<String> monitors = new HashSet<>();

  /**
   * No-argument constructor for JSON deserialization.
   */
  @SuppressWarnings("unused")
  private MonitorSet() {
    // Passing null leaves the set empty, and the JSON reader fills the field afterward.
    this(null);
  }


  /**
   * Copies the given names. A null collection gives an empty set, and duplicate names collapse to
   * one.
   */
  public MonitorSet(Collection<String> monitors) {
    if (null != monitors) {
      this.monitors.addAll(monitors);
    }
  }

  public Set<String> getMonitors() {
    // Read-only view, so callers cannot change the set held here.
    return Collections.unmodifiableSet(this.monitors);
  }
}
