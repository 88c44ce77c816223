/*
 * Holds a version number and two flags, created either empty (mode 0) or from a JSON string parsed
 * by nfd.j (mode 1). toMap writes the three values back under integer keys 0, 1 and 2, with the
 * mode choosing how the flags are cast.
 */
package com.cyletec;

import java.util.HashMap;

public final class PersistedState extends nfd {
    public final int mode;
    public Long version;
    public Object flagA;
    public Object flagB;

    public PersistedState() {
        super(6);
        this.mode = 0;
    }

    public PersistedState(String json) {
        super(6);
        this.mode = 1;
        HashMap map = nfd.j(json);
        // When parsing yields no map, all three fields stay null.
        if (map != null) {
            this.version = (Long) map.get(0);
            this.flagA = (Boolean) map.get(1);
            this.flagB = (Boolean) map.get(2);
        }
    }

    @Override
    public final HashMap toMap() {
        // The mode fixed at construction picks the flag cast: Long for the empty form, Boolean for
        // the parsed one; the version is written unchanged in both.
        switch (mode) {
            case 0:
                HashMap map0 = new HashMap();
                map0.put(0, version);
                map0.put(1, (Long) flagA);
                map0.put(2, (Long) flagB);
                return map0;
            default:
                HashMap map1 = new HashMap();
                map1.put(0, version);
                map1.put(1, (Boolean) flagA);
                map1.put(2, (Boolean) flagB);
                return map1;
        }
    }
}
