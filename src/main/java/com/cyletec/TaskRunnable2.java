/*
 * Runs one of several deferred actions chosen by kind, each reading payload, target and time. Kind
 * 0 waits until time and then runs payload as a Runnable, unless target's d is set. Kind 1 passes
 * code 26 to the collector's q and may call the listeners. Kind 2 hands text and time to holder.a.
 * Any other kind takes the default branch through nne's r. The four-argument constructor takes
 * kind as given, while the other two fix kind 2 and 3.
 */
package com.cyletec;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Scheduler;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object payload;
    public final long time;
    public final Object target;

    public TaskRunnable2(Object payload, Object target, long time, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.time = time;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Waits until the scheduled time unless the worker was disposed meanwhile.
                if (((fz9) this.target).d) {
                    return;
                }
                // The sleep lasts time minus this value. With time 1500 and a value of 1200, it
                // sleeps 300 ms; a time at or before the value runs payload at once.
                long now = Scheduler.a(TimeUnit.MILLISECONDS);
                long targetTime = this.time;
                if (targetTime > now) {
                    try {
                        Thread.sleep(targetTime - now);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        tp5.c(e);
                        return;
                    }
                }
                if (((fz9) this.target).d) {
                    return;
                }
                ((Runnable) this.payload).run();
                return;
            case 1:
                wmc source = (wmc) this.payload;
                Object output = this.target;
                long timeMs = this.time;
                String str = eke.a;
                xsf host = source.b.a;
                nxf collector = host.s;
                lwf event = collector.v();
                collector.q(event, 26, new nje(event, output, timeMs));
                // The listeners are only called when output is the same object as host.Y, by
                // reference; q runs in every case.
                if (host.Y == output) {
                    d8e listeners = host.n;
                    listeners.c(26, l7f.h);
                    listeners.d();
                    return;
                }
                return;
            case 2:
                mxc holder = (mxc) this.target;
                qxc sink = holder.a;
                sink.a(this.time, (String) this.payload);
                holder.a.b(holder.toString());
                return;
            default:
                nne owner = (nne) this.target;
                // A null r skips the work entirely. Any kind above 2 from the four-argument
                // constructor also lands here and casts target to nne.
                if (owner.r != null) {
                    long timestamp = this.time;
                    t4e content = (t4e) this.payload;
                    // contentId is mwd's d only when content is an mwd, and null otherwise.
                    String contentId = !(content instanceof mwd) ? null : ((mwd) content).d;
                    int first = owner.r();
                    int second = owner.s();
                    String extra = owner.f();
                    une state = owner.t;
                    owner.r.o("paa", "pano_ts", timestamp, first, second, contentId, state, extra);
                    return;
                }
                return;
        }
    }

    public TaskRunnable2(mxc holder, String text, long time) {
        this.kind = 2;
        this.payload = text;
        this.time = time;
        this.target = holder;
    }

    public TaskRunnable2(nne owner, long time, t4e content) {
        this.kind = 3;
        this.time = time;
        this.payload = content;
        this.target = owner;
    }
}
