/*
 * HolderBase subtype that makes a new DefaultMarker as its store each time one is built.
 */
package com.cyletec;

public final class ObservableHolder extends HolderBase {
    public final MarkerBase store;

    public ObservableHolder() {
        super();
        this.store = new DefaultMarker();
    }
}
