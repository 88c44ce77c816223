/*
 * Wraps another JSON adapter and chooses its behaviour from kind. Kind 0 writes a
 * TrackingEventData as an object with name and data and refuses to read. Kind 1 converts between a
 * map with "prefix:name" keys and a set of NamedValue2. Kind 2 forces nulls to be written, and any
 * other kind reads with the reader made lenient. A reader or writer flag changed by a wrapper is
 * restored in finally, so a throwing delegate does not leave it changed.
 */
package com.cyletec;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class DelegatingAdapter2 extends JsonAdapter {
    public final int kind;
    public final JsonAdapter delegate;

    public DelegatingAdapter2(JsonAdapter jsonAdapter, int i) {
        this.kind = i;
        this.delegate = jsonAdapter;
    }

    /**
     * Kinds 2 and 3 report the delegate's null-safety; every other kind uses the base adapter's
     * answer.
     */
    @Override
    public final boolean isNullSafe() {
        switch (this.kind) {
            case 2:
                return this.delegate.isNullSafe();
            case 3:
                return this.delegate.isNullSafe();
            default:
                return super.isNullSafe();
        }
    }

    /**
     * Kinds 2 and 3 describe themselves as the delegate's text plus a suffix; every other kind
     * uses the inherited text.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                return this.delegate + ".serializeNulls()";
            case 3:
                return this.delegate + ".failOnUnknown()";
            default:
                return super.toString();
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        JsonReader reader = jsonReader;
        switch (this.kind) {
            case 0:
                // getClass throws NullPointerException for a null reader before anything else
                // runs.
                reader.getClass();
                throw new OperationNotImplementedError("An operation is not implemented: Not supported");
            case 1:
                reader.getClass();
                Map map = (Map) this.delegate.read(reader);
                LinkedHashSet set = null;
                // A null map from the delegate yields a null set; LinkedHashSet keeps the map's
                // entry order.
                if (map != null) {
                    Set entries = map.entrySet();
                    if (entries != null) {
                        set = new LinkedHashSet();
                        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                            Object value = entry.getValue();
                            NamedValue2 namedValue;
                            // Only String, Integer, Long, Double, Boolean and Object[] values
                            // become entries; any other value, including null, is skipped.
                            if (!(value instanceof String) && !(value instanceof Integer) && !(value instanceof Long)
                                    && !(value instanceof Double) && !(value instanceof Boolean) && !(value instanceof Object[])) {
                                namedValue = null;
                            } else {
                                // the key has the form "prefix:name" or just "name"
                                int separator = StringsKt.indexOf(6, (CharSequence) entry.getKey(), ":");
                                // With no colon, the separator is -1 and substring(0) keeps the
                                // whole key. For "ab:Speed" the separator is 2, giving the name
                                // "Speed" and the prefix "ab".
                                String name = ((String) entry.getKey()).substring(separator + 1);
                                ValueType valueType = null;
                                if (separator != -1) {
                                    String prefix = ((String) entry.getKey()).substring(0, separator);
                                    // Takes the first ValueType whose prefix equals the key's
                                    // prefix; an unmatched or absent prefix leaves the type null.
                                    Iterator iterator = ValueType.getEntries().iterator();
                                    while (iterator.hasNext()) {
                                        Object candidate = iterator.next();
                                        if (Intrinsics.areEqual(((ValueType) candidate).getPrefix(), prefix)) {
                                            valueType = (ValueType) candidate;
                                            break;
                                        }
                                    }
                                }
                                ValueKey.from(name);
                                namedValue = new NamedValue2(name, entry.getValue(), valueType);
                            }
                            if (namedValue != null) {
                                set.add(namedValue);
                            }
                        }
                    }
                }
                return set;
            case 2:
                return this.delegate.read(reader);
            default:
                // Leniency is forced on for this read only, and the earlier setting is restored
                // even if the delegate throws.
                boolean wasLenient = reader.lenient;
                reader.lenient = true;
                try {
                    return this.delegate.read(reader);
                } finally {
                    reader.lenient = wasLenient;
                }
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        JsonWriter writer = jsonWriter;
        switch (this.kind) {
            case 0:
                TrackingEventData value2 = (TrackingEventData) value;
                writer.getClass();
                // A null event is logged as an error, and nothing is written.
                if (value2 != null) {
                    writer.beginObject();
                    writer.name("name");
                    writer.value(value2.name);
                    writer.name("data");
                    this.delegate.write(writer, value2.data);
                    writer.endObject();
                } else {
                    Logger2.error("Required value was null.");
                }
                return;
            case 1:
                Set value3 = (Set) value;
                writer.getClass();
                if (value3 != null) {
                    Iterable items = (Iterable) value3;
                    // The size is taken from the set (10 if no size is known), and the resulting
                    // capacity is raised to at least 16.
                    int capacity = MapSizes.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10));
                    Map destination = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                    for (NamedValue2 it : (Iterable<NamedValue2>) items) {
                        ValueType kind2 = it.kind;
                        String prefix;
                        String prefixPart;
                        // Each key is the type's prefix plus ":" when one exists, else empty,
                        // followed by the lowercased name, so prefix "ab" and name "Speed" give
                        // "ab:speed".
                        if (kind2 != null && (prefix = kind2.getPrefix()) != null) {
                            prefixPart = prefix.concat(":");
                        } else {
                            prefixPart = null;
                        }
                        if (prefixPart == null) {
                            prefixPart = "";
                        }
                        // Locale.ROOT makes lowercasing independent of the device locale. Names
                        // that differ only in case share one key, so the later value wins. Reading
                        // does not reverse the lowercasing.
                        String lowerCase = it.name.toLowerCase(Locale.ROOT);
                        lowerCase.getClass();
                        destination.put(prefixPart.concat(lowerCase), it.value);
                    }
                    this.delegate.write(writer, destination);
                } else {
                    Logger2.error("Required value was null.");
                }
                return;
            case 2:
                // Nulls are written only during this delegate call; the writer's earlier setting
                // is restored in finally.
                boolean serializeNullsValue = writer.serializeNulls;
                writer.serializeNulls = true;
                try {
                    this.delegate.write(writer, value);
                } finally {
                    writer.serializeNulls = serializeNullsValue;
                }
                return;
            default:
                this.delegate.write(writer, value);
                return;
        }
    }
}
