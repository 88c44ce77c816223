/*
 * Writes one map entry to a shared JsonGenerator, so an instance can serve as a per-entry callback
 * such as Map.forEach. Kind 0 treats the entry as a string key with a list value and passes it to
 * Monitor.monitors.writeField. Any other kind treats it as a TransitMode with a set and passes it
 * to PoiRepository.writeTypes.
 */
package com.cyletec;

import com.cyletec.internal.PoiRepository;
import com.fasterxml.jackson.core.JsonGenerator;

import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

public final class JsonFieldWriter implements BiConsumer {
    public final JsonGenerator generator;

    public JsonFieldWriter(JsonGenerator generator, int kind) {
        this.kind = kind;
        this.generator = generator;
    }
    public final int kind;

    @Override
    public final void accept(Object key, Object value) {
        int kind = this.kind;
        JsonGenerator jsonGenerator = this.generator;
        switch (kind) {
            case 0:
                Monitor.monitors.writeField(jsonGenerator, (String) key, (List) value);
                return;
            default:
                PoiRepository.writeTypes(jsonGenerator, (TransitMode) key, (Set) value);
                return;
        }
    }
}
