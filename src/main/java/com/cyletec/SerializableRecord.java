/*
 * Holds a label, a timestamp and three string values, read from a parsed map under integer keys 0
 * to 4 and written back by toMap under the same keys.
 */
package com.cyletec;

import java.util.HashMap;

public final class SerializableRecord extends AdLoadListener {
    private static final long DEFAULT_TIMESTAMP = -1L;
    /**
     * Each string field defaults to "E" and timestamp to -1; these defaults stay when the map is
     * null or lacks a key.
     */
    public String label = "E";
    public long timestamp = -1L;
    public String firstValue = "E";
    public String secondValue = "E";
    public String thirdValue = "E";

    public SerializableRecord(String serialized) {
        super(6);
        HashMap map = parseMap(serialized);
        if (map != null) {
            this.label = map.get(0) == null ? "E" : (String) map.get(0);
            // Key 1 must hold a Long; any other type throws a ClassCastException.
            this.timestamp = map.get(1) != null ? ((Long) map.get(1)).longValue() : DEFAULT_TIMESTAMP;
            this.firstValue = map.get(2) == null ? "E" : (String) map.get(2);
            this.secondValue = map.get(3) == null ? "E" : (String) map.get(3);
            this.thirdValue = map.get(4) != null ? (String) map.get(4) : "E";
        }
    }

    @Override
    public final HashMap toMap() {
        // The keys match those the constructor reads: 0 label, 1 timestamp, 2 to 4 the three
        // values.
        HashMap<Integer, Object> map = new HashMap<>();
        map.put(0, this.label);
        map.put(4, this.thirdValue);
        map.put(3, this.secondValue);
        map.put(2, this.firstValue);
        map.put(1, this.timestamp);
        return map;
    }
}
