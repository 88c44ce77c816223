package com.cyletec;

import android.os.Parcel;

import com.cyletec.model.domain.routing.Stop;

import java.util.function.IntConsumer;

/**
 * Reads one parcel entry of a {@link Stop}: kind 0 a category, any other kind a transit mode.
 */
public final class StopIndexConsumer implements IntConsumer {
    public final Stop stop;
    public final Parcel parcel;
    public final int kind;

    public StopIndexConsumer(Stop stop, Parcel parcel, int kind) {
        this.stop = stop;
        this.parcel = parcel;
        this.kind = kind;
    }

    @Override
    public void accept(int index) {
        if (kind == 0) {
            Stop.readCategoryInto(stop, parcel, index);
        } else {
            Stop.readTransitModeInto(stop, parcel, index);
        }
    }
}
