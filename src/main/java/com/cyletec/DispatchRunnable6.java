/*
 * Runnable that carries one target object and runs a different task on it, chosen by dispatchType.
 * Tasks include expiring a stored app set ID, refreshing an audio session ID, posting player
 * events, delivering a player message, fetching, checking a playback timer and counting down a
 * task. Each case casts databaseSource to its own type, so the object passed in must match the
 * type number.
 */
package com.cyletec;

import android.content.Context;
import android.os.Looper;

public final class DispatchRunnable6 implements Runnable {
    /**
     * Cases 0 to 6 are handled explicitly; any other value runs the countdown in the default
     * branch.
     */
    public final int dispatchType;
    public final Object databaseSource;

    public DispatchRunnable6(Object dbWrapper, int type) {
        this.dispatchType = type;
        this.databaseSource = dbWrapper;
    }

    public DispatchRunnable6(PlayerSession session, int type) {
        // Session-based instances always dispatch to case 2; the type argument is not stored.
        this.dispatchType = 2;
        this.databaseSource = session;
    }

    @Override
    public final void run() {
        switch (this.dispatchType) {
            case 0: {
                Context localObject = (Context) ((Value) this.databaseSource).context;
                // -1 means no last-used time has been recorded, and then nothing expires.
                long j2 = Value.getPreferences(localObject).getLong("app_set_id_last_used_time", -1L);
                // The stored app set ID expires 390 days after its last use
                long expiry;
                if (j2 != -1L) {
                    // Example: a last use at time T gives expiry T + 33696000000; a run after that
                    // time removes both entries.
                    expiry = j2 + 33696000000L;
                } else {
                    expiry = -1L;
                }
                if (expiry != -1L && System.currentTimeMillis() > expiry) {
                    // Each removal is committed synchronously, and commit returns false on
                    // failure. The ID and its timestamp are removed in separate commits, so one
                    // can succeed without the other.
                    if (!Value.getPreferences(localObject).edit().remove("app_set_id").commit()) {
                        String packageName3 = String.valueOf(localObject.getPackageName());
                        if (packageName3.length() != 0) {
                            "Failed to clear app set ID generated for App ".concat(packageName3);
                        }
                    }
                    if (!localObject.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time")
                            .commit()) {
                        String packageName4 = String.valueOf(localObject.getPackageName());
                        if (packageName4.length() != 0) {
                            "Failed to clear app set ID last used time for App ".concat(packageName4);
                        }
                    }
                }
                return;
            }
            case 1: {
                PlayerCore player = (PlayerCore) this.databaseSource;
                String str = MathUtil.tag;
                // generateAudioSessionId returns -1 when no session can be created, and that is
                // mapped to 0.
                int i = AudioHelper.getAudioManager(player.context).generateAudioSessionId();
                if (i == -1) {
                    i = 0;
                }
                Decoder decoder = player.sessionIdState;
                HandlerMessenger dVar = (HandlerMessenger) decoder.primaryMessenger;
                Looper looper = Looper.myLooper();
                Object current;
                // The current value is read from whichever messenger's looper the caller is on.
                // checkState requires the caller to be on one of the two.
                if (looper == dVar.handler.getLooper()) {
                    current = decoder.primaryValue;
                } else {
                    Checks.checkState(looper == ((HandlerMessenger) decoder.secondaryMessenger).handler.getLooper());
                    current = decoder.secondaryValue;
                }
                // Work happens only when the ID changed. The new ID is stored as secondaryValue,
                // posted to the primary messenger if its thread is still alive, and sent to
                // renderer types 1 and 2 with message 10.
                if (((Integer) current).intValue() != i) {
                    Integer sessionId = i;
                    decoder.secondaryValue = sessionId;
                    IndexedTask tVar2 = new IndexedTask(27, decoder, sessionId);
                    HandlerMessenger dVar2 = (HandlerMessenger) decoder.primaryMessenger;
                    if (dVar2.handler.getLooper().getThread().isAlive()) {
                        dVar2.post(tVar2);
                    }
                    player.sendToRenderers(1, 10, sessionId);
                    player.sendToRenderers(2, 10, sessionId);
                }
                return;
            }
            case 2: {
                MediaEventCollector collector = ((PlayerSession) this.databaseSource).eventCollector;
                // Reports event code 1034 to the collector, stamped with the current media-period
                // event time.
                collector.dispatchEvent(collector.currentMediaPeriodEventTime(), 1034, new TinkKeySerializer(10));
                return;
            }
            case 3: {
                PlayerMessage message = (PlayerMessage) this.databaseSource;
                try {
                    synchronized (message) {
                    }
                    try {
                        // The finally block marks the message processed even if the target throws.
                        // A MessageDeliveryException is logged and reported, and not rethrown.
                        message.target.handleMessage(message.messageType, message.payload);
                    } finally {
                        message.markProcessed(true);
                    }
                } catch (MessageDeliveryException dgrVar) {
                    InternalUtils.logThrowable("Unexpected error delivering message on external thread.", dgrVar);
                    Logger4.report(dgrVar);
                }
                return;
            }
            case 4: {
                MediaEventCollector mediaCollector = (MediaEventCollector) this.databaseSource;
                int eventTime = 1028;
                // The event is dispatched first, and the listeners are flushed afterwards so they
                // receive it.
                mediaCollector.dispatchEvent(mediaCollector.currentMediaPeriodEventTime(), eventTime, new EventInvoker((byte) 0, 12));
                mediaCollector.listeners.flush();
                return;
            }
            case 5:
                ((PassFetcher) this.databaseSource).fetch();
                return;
            case 6: {
                PlaybackTimer timer = (PlaybackTimer) this.databaseSource;
                // Once 300000 ms (five minutes) have built up, a refresh is requested and the
                // counter restarts from zero.
                if (timer.elapsedMs >= 300000L) {
                    ((PlayerState) timer.host.state).refreshRequested = true;
                    timer.elapsedMs = 0L;
                }
                return;
            }
            default: {
                CountdownTask configBuilder = (CountdownTask) this.databaseSource;
                Object lock = configBuilder.lock;
                // The decrement happens under the lock and is skipped after cancellation. Example:
                // with remaining 1, a run gives 0 and completes the task; a further run gives -1
                // and records an IllegalStateException as the failure.
                synchronized (lock) {
                    if (!configBuilder.cancelled) {
                        long newC = configBuilder.remaining += -1L;
                        if (newC <= 0L) {
                            if (newC < 0L) {
                                IllegalStateException ile3 = new IllegalStateException();
                                synchronized (lock) {
                                    configBuilder.failure = ile3;
                                }
                            } else {
                                configBuilder.complete();
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
