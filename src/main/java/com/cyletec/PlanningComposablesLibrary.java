package com.cyletec;

import android.content.Context;

import com.google.android.gms.internal.ads.zzfyu;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The part of PlanningComposables that is a Play-services ads internal (a blocking poll for a
 * result on a worker's queue), moved here as it stood: nothing in the tree calls it, and the
 * classes it names (zzfyu, w4d, ope, bb) stand nowhere. Kept out of the build.
 */
public final class PlanningComposablesLibrary {

    private PlanningComposablesLibrary() {
    }

    /**
     * Waits at most 50000 ms for a result on task.f. If nothing arrived in time or the wait was
     * interrupted, a new zzfyu is returned, so the result is never null. state.e is changed only
     * when a result arrived.
     */
    public static zzfyu pollResult(Context context, w4d options, String str, String str2, ope state) {
        bb task = new bb(context, options, str, str2, state);
        zzfyu result;
        try {
            result = (zzfyu) ((LinkedBlockingQueue) task.f).poll(50000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            task.l(2009, task.a, e);
            result = null;
        }
        // This runs on every path, including timeout and interruption.
        task.l(3004, task.a, null);
        if (result != null) {
            if (result.c == 7) {
                state.e = 3;
            } else {
                state.e = 2;
            }
        }
        return result == null ? new zzfyu() : result;
    }
}
