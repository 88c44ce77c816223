/*
 * Contract for entries with a long id, one of four item types and an error setter.
 */
package ch.sbb.mobile.android.vnext.timetable.models;

import errors.ErrorMapper;

public interface OverviewItem
 {
    long getId();

    void setError(ErrorMapper exception);

    ItemType getItemType();

    enum ItemType {
        LOAD,
        VERBINDUNG,
        HEADER,
        ERROR
    }
}
