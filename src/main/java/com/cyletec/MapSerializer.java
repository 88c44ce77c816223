/*
 * Encodes a Map as one structure in which each entry writes its key element and then its value
 * element. On decode it rebuilds the map as a LinkedHashMap. Keys always use the MapKeySerializers
 * key serializer and values use the supplied valueSerializer, and the descriptor is built from
 * both. createAccumulator, accumulate and finish together build the decoded map, one key/value
 * pair per accumulate call.
 */
package com.cyletec;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

public final class MapSerializer extends ReducingAggregator {
    public final StateHolder2 valueSerializer;

    public final MapDescriptor descriptor;

    public MapSerializer(StateHolder2 valueSerializer) {
        super();
        this.valueSerializer = valueSerializer;
        this.descriptor = new MapDescriptor(MapKeySerializers.keyDescriptor, valueSerializer.getState());
    }

    @Override
    public AggregatedDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public int size(Object collection) {
        Map map = (Map) collection;
        return map.size();
    }

    @Override
    public Iterator collectionIterator(Object collection) {
        Map map = (Map) collection;
        return map.entrySet().iterator();
    }

    @Override
    public void write(AnimationRunner encoder, Object value) {
        Map.Entry entry;
        size(value);
        MapDescriptor desc = this.descriptor;
        AnimationRunner composite = encoder.beginStructure(desc);
        Iterator iterator = collectionIterator(value);
        int index1 = 0;
        // keys and values occupy alternating element indices
        while (iterator.hasNext()) {
            entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            Object value1 = entry.getValue();
            // Example: the third entry writes its key at index 4 and its value at index 5.
            int index2 = index1 + 1;
            composite.encodeSerializableElement(desc, index1, MapKeySerializers.keySerializer, key);
            index1 += 2;
            composite.encodeSerializableElement(desc, index2, this.valueSerializer, value1);
        }
        composite.endStructure(desc);
    }

    @Override
    public int getBaseOffset(Object object) {
        AbstractMap obj = (LinkedHashMap) object;
        // Each entry takes two element slots, so three entries give 6. The object must be a
        // LinkedHashMap or the cast fails.
        return obj.size() * 2;
    }

    @Override
    public Object createAccumulator() {
        return new LinkedHashMap<>();
    }

    @Override
    public void accumulate(k7 decoder, int index, Object builder) {
        Map map = (Map) builder;
        // Reads the key at the given index, then asks the decoder for the next index. That index
        // must be index + 1, or decoding fails with a message naming both indices.
        final Object key = decoder.o(descriptor, index, MapKeySerializers.keySerializer, null);
        final int vIndex = decoder.g(descriptor);
        // A repeated key replaces the earlier value but keeps that key's original insertion
        // position in the LinkedHashMap.
        if (vIndex == index + 1) {
            // an existing non-primitive value is merged with the decoded one
            map.put(
                key,
                !map.containsKey(key) || valueSerializer.getState().getKind() instanceof SimpleKind ?
                    decoder.o(descriptor, vIndex, valueSerializer, null) :
                    decoder.o(descriptor, vIndex, valueSerializer, MapsKt.getValue(map, key))
            );
        } else Log2.fail(PrimitiveHelpers.concatIntPair("Value must follow key in a map, index for key: ", index, vIndex, ", returned index for value: "));
    }

    @Override
    public Object finish(Object builder) {
        // The builder must be the LinkedHashMap from createAccumulator; it is returned as the
        // result without copying.
        LinkedHashMap map = (LinkedHashMap) builder;
        return map;
    }
}
