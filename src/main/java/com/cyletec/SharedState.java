package com.cyletec;

public final class SharedState {
    public final AppDatabase source;
    public final AnimationCopy buffer;

    /**
     * Holds the given database and a buffer created per instance.
     */
    public SharedState(final AppDatabase appDatabase) {
        super();
        this.source = appDatabase;
        this.buffer = new AnimationCopy(2);
    }
}
