/*
 * Implements bm5 so that every call to b() calls m(false) on the wrapped be5.
 */
package com.cyletec;

public final class DisableCallback implements bm5 {
    public final be5 target;

    public DisableCallback(be5 target) {
        this.target = target;
    }

    @Override
    public final void b() {
        target.m(false);
    }
}
