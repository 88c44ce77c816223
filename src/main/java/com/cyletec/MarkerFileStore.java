/*
 * Remembers the current marker string and, when it changes, may create an empty file for the new
 * marker through the session file store. All of its state lives in one MarkerState, and updates
 * hold that object's lock.
 */
package com.cyletec;

import java.io.IOException;
import java.util.Objects;

public final class MarkerFileStore {
    public final com.lansano.otpublishers.headless.UI.TVUI.datautils.a storage;
    public final MarkerState markers;

    public MarkerFileStore(com.lansano.otpublishers.headless.UI.TVUI.datautils.a storage, SessionFileStore sessionState) {
        this.storage = storage;
        MarkerState state = new MarkerState();
        state.target = null;
        state.delegate = null;
        state.source = sessionState;
        this.markers = state;
    }

    public final void updateMarker(String marker) {
        MarkerState state = this.markers;
        synchronized (state) {
            // Passing the current marker again does nothing, and that includes passing null twice.
            if (!Objects.equals((String) state.target, marker)) {
                SessionFileStore sessionState = (SessionFileStore) state.source;
                String suffix = (String) state.delegate;
                // A file is created only when both the new marker and the suffix held in delegate
                // are non-null. An IOException is ignored, and the marker is still recorded
                // afterwards.
                if (marker != null && suffix != null) {
                    try {
                        sessionState.fileFor(marker, "".concat(suffix)).createNewFile();
                    } catch (IOException e) {}
                }
                state.target = marker;
            }
        }
    }
}
