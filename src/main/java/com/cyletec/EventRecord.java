/*
 * Holds one stored event: raw data, a timestamp, an optional row id and a sent flag. The sent flag
 * is the only field that can change after construction.
 */
package com.cyletec;

import kotlin.text.StringsKt;

public final class EventRecord {
    public final String data;
    public boolean isSent;
    public final Long rowId;
    public final boolean isJsonObject;
    public final long time;

    public EventRecord(String data, long time, Long rowId, boolean isSent) {
        this.data = data;
        this.time = time;
        this.rowId = rowId;
        this.isSent = isSent;
        // True only when data both starts with "{" and ends with "}". For example, "{}" is true
        // but "[1]" is false.
        this.isJsonObject = StringsKt.startsWith(data, "{", false) && StringsKt.endsWith(data, "}", false);
    }

    public static final String[] columnNames = {"", "data", "time", "isSent"};
}
