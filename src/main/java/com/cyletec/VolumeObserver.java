/*
 * Content observer that, on each change notification, queues at most one background task on a
 * single-thread executor. The pending flag guards the queue. The task is a ConnectionWrapper of
 * kind 16 that receives this observer, so it can reach the public audio manager, lastVolume,
 * pending and listener.
 */
package com.cyletec;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class VolumeObserver extends ContentObserver {
    public final AudioManager audioManager;
    public final Context context;
    public final Handler handler;
    public final VolumeListener listener;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final AtomicReference lastVolume = new AtomicReference(-1.0f);
    public final AtomicBoolean pending = new AtomicBoolean(false);

    public VolumeObserver(Handler handler, Context context, VolumeListener volumeListener) {
        super(handler);
        this.handler = handler;
        this.context = context;
        // The string "audio" is the value of Context.AUDIO_SERVICE, and the cast assumes the
        // service is an AudioManager.
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.listener = volumeListener;
    }

    @Override
    public final void onChange(boolean z) {
        // Only one check is queued at a time
        if (this.pending.getAndSet(true)) {
            return;
        }
        this.executor.submit(new ConnectionWrapper(this, 16));
    }
}
