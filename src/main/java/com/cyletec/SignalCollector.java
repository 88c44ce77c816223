/*
 * Gives zza an nb5 of a zee, taking a Task from a16 or from an ssd helper depending on Booleans
 * read for u9d keys. When the required conditions fail, or the task is null, it returns zee(null,
 * -1, 0) at once. Otherwise the task becomes a future that is transformed, optionally
 * time-limited, and given an Exception fallback.
 */
package com.cyletec;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SignalCollector implements hhe {
    public final Context context;
    public final ScheduledExecutorService executor;
    public final qmd taskExecutor;
    public ssd signalHelper;
    public final kmd settings;

    public SignalCollector(Context context, kmd settings, ScheduledExecutorService scheduledExecutorService, qmd taskExecutor) {
        // The ssd helper exists only when the value for u9d.K3 is false, the same case in which
        // zza reads it.
        r9d flagKey = u9d.K3;
        if (!((Boolean) u2d.e.c.a(flagKey)).booleanValue()) {
            this.signalHelper = new ssd(19, context);
        }
        this.context = context;
        this.settings = settings;
        this.executor = scheduledExecutorService;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final nb5 zza() {
        r9d flagKey = u9d.G3;
        u2d clientFlags = u2d.e;
        // Work starts only when G3 is true and L3 is false; any other combination returns the
        // default zee.
        if (((Boolean) clientFlags.c.a(flagKey)).booleanValue()) {
            r9d flagKey2 = u9d.L3;
            if (!((Boolean) clientFlags.c.a(flagKey2)).booleanValue()) {
                r9d flagKey4 = u9d.K3;
                Task task;
                if (((Boolean) clientFlags.c.a(flagKey4)).booleanValue()) {
                    a16.g(this.context, false);
                    synchronized (a16.c) {
                        task = a16.a;
                    }
                } else {
                    task = this.signalHelper.c();
                }
                if (task == null) {
                    return nsf.f(new zee(null, -1, 0));
                }
                r9d flagKey3 = u9d.H3;
                if (!((Boolean) clientFlags.c.a(flagKey3)).booleanValue()) {
                    // With H3 false, the task future goes through nsf.n with xrc.o and skips both
                    // the time limit and the fallback.
                    return nsf.n(mqf.g(task), xrc.o, rmd.h);
                }
                nb5 transformed = nsf.m(mqf.g(task), dlc.k, rmd.h);
                r9d flagKey5 = u9d.I3;
                if (((Boolean) clientFlags.c.a(flagKey5)).booleanValue()) {
                    r9d flagKey6 = u9d.J3;
                    // J3 gives the limit in milliseconds, scheduled on executor; I3 decides
                    // whether the limit applies.
                    long timeoutMillis = ((Long) clientFlags.c.a(flagKey6)).longValue();
                    transformed = nsf.l(transformed, timeoutMillis, TimeUnit.MILLISECONDS, this.executor);
                }
                return nsf.j(transformed, Exception.class, new drc(this, 5), this.taskExecutor);
            }
        }
        return nsf.f(new zee(null, -1, 0));
    }

    @Override
    public final int zzb() {
        return 11;
    }
}
