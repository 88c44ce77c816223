/*
 * Pairs a RoomDatabase with a new AnimationCopy made for each instance. Neither field changes
 * after construction.
 */
package com.cyletec;

import androidx.room.RoomDatabase;

public final class SharedState {
    public final RoomDatabase source;
    public final AnimationCopy buffer;

    public SharedState(final RoomDatabase appDatabase) {
        super();
        this.source = appDatabase;
        this.buffer = new AnimationCopy(2);
    }
}
