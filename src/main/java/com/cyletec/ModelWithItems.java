/*
 * Holds a header map holder and a list of items in final fields, stored as passed.
 */
package com.cyletec;

import java.util.ArrayList;

public final class ModelWithItems {
    public final MapHolder2 header;
    public final ArrayList items;

    public ModelWithItems(MapHolder2 header, ArrayList items) {
        this.header = header;
        this.items = items;
    }
}
