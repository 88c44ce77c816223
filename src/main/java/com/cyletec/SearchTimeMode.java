package com.cyletec;

/**
 * Whether a timetable search asks for connections departing at or arriving by the chosen time,
 * with the label shown for it.
 */
public enum SearchTimeMode {
    DEPART_AT(StringResourceIds3.label_departure),
    ARRIVE_AT(StringResourceIds3.label_arrival);

    public final int labelResId;

    SearchTimeMode(int labelResId) {
        this.labelResId = labelResId;
    }
}
