package com.cyletec;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * Holds lists of values per monitor key, identified by a UUID.
 */

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonSerialize(using = Monitor.MonitorSerializer.class)
public final class Monitor {

  /**
   * Writes uuid first, then one field per monitor key. Empty lists are skipped, so they never
   * appear in the JSON.
   */
  public static class MonitorSerializer extends StdSerializer<Monitor> {

    public MonitorSerializer() {
      super(Monitor.class);
    }

    @Override
    public void serialize(Monitor value,
      JsonGenerator gen,
      SerializerProvider serializers) throws IOException {
      gen.writeStartObject();
      gen.writeStringField("uuid", uuidOf(value).toString());
      monitorsOf(value).forEach(
        (key, val) -> writeField(gen, key, val));
      gen.writeEndObject();
    }

    public static void writeField(JsonGenerator gen,
      String key,
      List<?> val) {
      writeNonEmptyField(gen, key, val);
    }

    private static void writeNonEmptyField(JsonGenerator gen,
      String key,
      List<?> value) {
      // An empty list produces neither a field name nor a value, which keeps the object well
      // formed.
      if (!value.isEmpty()) {
        try {
          gen.writeFieldName(key);
          gen.writeObject(value);
        } catch (IOException e) {
          // a field that cannot be written is reported to the caller
          throw new UncheckedIOException(e);
        }
      }
    }
  }

  public static <T> T cast(Class<T> clazz, Object value) {
    return clazz.cast(checkType(clazz, value));
  }

  public static UUID uuidOf(Monitor m) {
    return m.uuid;
  }

  public static Map<String, List<Object>> monitorsOf(Monitor m) {
    return m.monitors;
  }

  /**
   * Logs and returns null, rather than throwing, when obj is not an instance of clazz.
   */
  private static Object checkType(Class<?> clazz, Object obj) {
    if (clazz.isAssignableFrom(obj.getClass())) {
      return obj;
    }
    Logger5
      .i("Monitor data type not assignable to " + clazz.getSimpleName());
    return null;
  }

  /**
   * Default Builder to build the Monitor instance
   */
  public static class Builder {

    private final Map<String, List<Object>> values = new ConcurrentHashMap<>();
    private final UUID uuid;

    public Builder(UUID uuid) {
      this.uuid = uuid;
    }

    /**
     * Null or empty data is ignored and the builder is returned unchanged. Each key may be added
     * once. A second add for the same key logs and returns null, not the builder.
     */
    public <T> Builder addValues(final String monitor, final List<T> data) {
      if (data == null || data.isEmpty()) {
        return this;
      }
      if (!values.containsKey(monitor)) {
        // Copies into an unmodifiable list, so later changes to the caller's list do not reach the
        // monitor.
        ArrayList<Object> copy = new ArrayList<>(data.size());
        Iterator<T> iterator = data.iterator();
        while (iterator.hasNext()) {
          copy.add(iterator.next());
        }
        this.values
          .put(monitor, Collections.unmodifiableList(copy));
      } else {
        Logger5.i("Already contains data for monitor = " + monitor);
        return null;
      }
      return this;
    }

    public Monitor build() {
      return new Monitor(uuid, values);
    }
  }

  @JsonUnwrapped
  private final Map<String, List<Object>> monitors = new ConcurrentHashMap<>();

  @JsonProperty("uuid")
  private final UUID uuid;

  private Monitor(final UUID uuid,
    final Map<String, List<Object>> monitors) {
    this.uuid = uuid;
    // A null map leaves the monitor empty. Otherwise the entries are copied into its own map.
    if (monitors != null) {
      this.monitors.putAll(monitors);
    }
  }

  /**
   * Retrieve a collection of elements of the given monitor
   *
   * @param monitor the key of the monitor
   * @param type the type of elements inside the requested list
   * @param <T> generic type of the elements inside the list
   * @return an unmodifiable list of the elements of the given type, empty if the monitor has none
   */
  public <T> List<T> getValues(String monitor, Class<T> type) {
    final List<Object> monitors = this.monitors.get(monitor);
    // An unknown key or an empty list gives an immutable empty list.
    if (monitors == null || monitors.isEmpty()) {
      return Collections.emptyList();
    }
    return monitors.stream()
      .map(m -> cast(type, m))
      // cast gives null for an element of another type, which the list leaves out.
      .filter(m -> m != null)
      .collect(Collectors.toUnmodifiableList());
  }

  /**
   * Sum of list sizes over all keys, or 0 with no keys. Example: lists of 2 and 3 give 5.
   */
  public int countValues() {
    return monitors.values().stream()
      .map(List::size)
      .reduce(Integer::sum)
      .orElse(0);
  }

  /**
   * @return the monitor's uuid
   */
  public UUID getUuid() {
    return uuid;
  }

  /**
   * @return <code>true</code> if it does not contain any values else <code>false</code>
   */
  public boolean isEmpty() {
    // Builder never stores an empty list, so a zero count occurs only when there are no keys.
    return monitors.isEmpty() || countValues() == 0;
  }
}
