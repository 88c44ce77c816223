package com.cyletec;

/**
 * State of a screen's data: loading (DepartureTableLoading), content (CachedOutcome, or
 * SilentLoading while a refresh runs over shown content) or error (ErrorResult).
 */
public abstract sealed class DepartureTableState permits CachedOutcome, DepartureTableLoading, ErrorResult {

    /**
     * The content's data; null for the loading and error states.
     */
    public Object getData() {
        return null;
    }

    public final Object dataOrNull() {
        return getData();
    }

    /**
     * The state shown while the data is loaded again: content stays visible as SilentLoading,
     * every other state becomes DepartureTableLoading.
     */
    public final DepartureTableState toLoading() {
        if (this instanceof CachedOutcome) {
            return new SilentLoading(getData());
        }
        return DepartureTableLoading.INSTANCE;
    }

    public final boolean isLoading() {
        return this instanceof DepartureTableLoading;
    }

    public final boolean isError() {
        return this instanceof ErrorResult;
    }
}
