package com.cyletec;

/**
 * Stand-in written from its callers: the owner type the multi-type list adapter takes for the
 * departure table list (kind 4); the adapter hands it on to the row holders, whose rows call it.
 * ModuleListCallbacks (the module list of the timetable tab) implements it.
 */
public interface DepartureTableListener {

    /**
     * A station row tapped outside change-order mode; item is its DepartureTableStationItem (typed
     * Object here because the item class is not part of the build yet).
     */
    void onStationClicked(Object item);

    /** The sort-order button row. */
    void onSortOrderClicked();

    /** The current-location table's switch turned on or off by the user. */
    void onCurrentLocationToggled(boolean enabled);
}
