/*
 * Supplies track arrays for media. By default every URI and header map gets the same default
 * tracks.
 */
package com.cyletec;

import android.net.Uri;

import java.util.Map;

public interface TrackProvider {
    /**
     * Implementers override this to vary tracks by URI or map. Otherwise the arguments are
     * ignored.
     */
    default tnc[] getTracks(Uri uri, Map map) {
        return getDefaultTracks();
    }

    tnc[] getDefaultTracks();
}
