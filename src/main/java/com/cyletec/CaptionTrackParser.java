/*
 * Removes the geofences whose ids are in the stored list from a GeofencingClient and reports the
 * outcome to the listener passed as the second argument.
 */
package com.cyletec;

import com.google.android.gms.internal.location.zzem;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CaptionTrackParser implements PairConsumer {
    public final List entries;

    public CaptionTrackParser(List list) {
        this.entries = list;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        ResultListener2 listener = (ResultListener2) obj2;
        GeofencingClient client = (GeofencingClient) obj;
        List ids = this.entries;
        // A null or empty id list fails these precondition checks before the client is called.
        Preconditions.checkNotNull(ids, "geofence can't be null.");
        Preconditions.checkArgument("Geofences must contains at least one id.", !ids.isEmpty());
        client.removeGeofences(new zzem(ids, null, ""), listener);
    }
}
