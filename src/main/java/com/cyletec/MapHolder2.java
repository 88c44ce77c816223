/*
 * Holds one insertion-ordered map, stored by reference as passed.
 */
package com.cyletec;

import java.util.LinkedHashMap;

public final class MapHolder2 {
    public final LinkedHashMap map;

    public MapHolder2(LinkedHashMap map) {
        this.map = map;
    }
}
