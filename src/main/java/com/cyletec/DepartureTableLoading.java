package com.cyletec;

/**
 * The loading state of a DepartureTableState, with nothing to show yet.
 */
public final class DepartureTableLoading extends DepartureTableState {
    public static final DepartureTableLoading INSTANCE = new DepartureTableLoading();

    private DepartureTableLoading() {
    }

    @Override
    public String toString() {
        return "Loading";
    }
}
