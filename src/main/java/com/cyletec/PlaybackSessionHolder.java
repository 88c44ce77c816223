/*
 * Holds a player session together with its listener, context and start and end times read from
 * client flags. Only the first initialize call assigns them; the getAndSet on initialized makes
 * later calls return without doing anything. Both times stay -1 until then.
 */
package com.cyletec;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PlaybackSessionHolder {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AtomicBoolean released = new AtomicBoolean(false);
    public PlayerSession session;
    public long startTime = -1;
    public long endTime = -1;
    public PlayerListener listener;
    public Context context;

    public final void initialize(PlayerSession playerSession, PlayerListener playerListener, Context context) {
        // getAndSet checks and sets the flag in one atomic step, so among concurrent callers only
        // one assigns the fields.
        if (!this.initialized.getAndSet(true)) {
            this.session = playerSession;
            this.listener = playerListener;
            // Flag values are cast to Long and unboxed, so they must be Long values.
            this.startTime = ((Long) ClientFlags.INSTANCE.registry.getValue(Flags.START_TIME)).longValue();
            this.endTime = ((Long) ClientFlags.INSTANCE.registry.getValue(Flags.END_TIME)).longValue();
            this.context = context;
        }
    }
}
