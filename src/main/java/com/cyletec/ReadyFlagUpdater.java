/*
 * Callback on an owner whose kind picks the action: kind 0 sets b.e to true and then calls b.a(),
 * and any other kind only sets b.e to false.
 */
package com.cyletec;

import java.util.Map;

public final class ReadyFlagUpdater implements bed {

    public final int kind;

    public final c3e owner;

    public ReadyFlagUpdater(c3e target, int i) {
        this.kind = i;
        this.owner = target;
    }

    @Override
    public final void c(Object obj, Map map) {
        int i = this.kind;
        c3e target = this.owner;
        bpd view = (bpd) obj;
        switch (i) {
            case 0:
                // The flag is set before a is called; the other branch skips that call entirely.
                itd tracker = target.b;
                tracker.e = true;
                tracker.a();
                return;
            default:
                target.b.e = false;
                return;
        }
    }
}
