/*
 * Holds a Status2, an item list, Options2 and a label in final fields. The list is stored as
 * given, not copied, so the caller's list is shared and may still change.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContentHolder {
    public static final int DEFAULT_FLAG = 0;

    public final String label;

    public final List items;

    public final Options2 options;

    public final Status2 status;

    static {
        Collections.unmodifiableList(new ArrayList());
    }

    public ContentHolder(Status2 status, List items, Options2 options, String label) {
        this.status = status;
        this.items = items;
        this.options = options;
        this.label = label;
    }

}
