/*
 * Runnable that captures an owner, two ints and a Bundle, and when run passes the ints and the
 * Bundle, in that order, to owner.b.c.
 */
package com.cyletec;

import android.os.Bundle;

public final class SessionEventRunnable implements Runnable {
    public final tp1 owner;
    public final int first;
    public final int second;
    public final Bundle extras;

    public SessionEventRunnable(tp1 owner, int first, int second, Bundle extras) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.extras = extras;
    }

    @Override
    public final void run() {
        this.owner.b.c(this.first, this.second, this.extras);
    }
}
