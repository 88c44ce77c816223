/*
 * Holds eleven nullable Long values keyed 0 to 10. They are filled from a string through
 * AdLoadListener.parseMap, and toMap turns them back into an Integer-keyed map.
 */
package com.cyletec;

import java.util.HashMap;

public final class IndexedLongRecord extends AdLoadListener {
    public Long valueAt0;
    public Long valueAt1;
    public Long valueAt10;
    public Long valueAt2;
    public Long valueAt3;
    public Long valueAt4;
    public Long valueAt5;
    public Long valueAt6;
    public Long valueAt7;
    public Long valueAt8;
    public Long valueAt9;

    public IndexedLongRecord(String value) {
        super(6);
        HashMap map = AdLoadListener.parseMap(value);
        // When parseMap returns null, every field stays null. A key missing from the map leaves
        // its field null, and a value that is not a Long throws ClassCastException at the cast.
        if (map != null) {
            this.valueAt0 = (Long) map.get(0);
            this.valueAt1 = (Long) map.get(1);
            this.valueAt2 = (Long) map.get(2);
            this.valueAt3 = (Long) map.get(3);
            this.valueAt4 = (Long) map.get(4);
            this.valueAt5 = (Long) map.get(5);
            this.valueAt6 = (Long) map.get(6);
            this.valueAt7 = (Long) map.get(7);
            this.valueAt8 = (Long) map.get(8);
            this.valueAt9 = (Long) map.get(9);
            this.valueAt10 = (Long) map.get(10);
        }
    }

    @Override
    public final HashMap toMap() {
        // All eleven keys are put even when their value is null, so the map always has size 11 and
        // absent values show up as null entries.
        HashMap<Integer, Long> map = new HashMap<>();
        map.put(0, this.valueAt0);
        map.put(1, this.valueAt1);
        map.put(2, this.valueAt2);
        map.put(3, this.valueAt3);
        map.put(4, this.valueAt4);
        map.put(5, this.valueAt5);
        map.put(6, this.valueAt6);
        map.put(7, this.valueAt7);
        map.put(8, this.valueAt8);
        map.put(9, this.valueAt9);
        map.put(10, this.valueAt10);
        return map;
    }
}
