/*
 * Holds a small int state, starting at 1, with a timed cooldown. transitionState moves from an
 * expected state to a new one and records the time whenever the new state is 3. expireCooldown
 * returns state 3 to 1 once the cooldown set by a client flag has passed. reportMbsState
 * optionally sends an event and then toggles between states 1 and 2.
 */
package com.cyletec;

public final class StateCooldownController {
    public final TimeSource dependency;
    public final EventFactory eventFactory;
    public final Object lock = new Object();
    public volatile int state = 1;
    public volatile long stateChangedAt = 0;

    public StateCooldownController(TimeSource timeSource, EventFactory eventFactory) {
        this.dependency = timeSource;
        this.eventFactory = eventFactory;
    }

    public final void expireCooldown() {
        this.dependency.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (this.lock) {
            int i = this.state;
            if (i == 3) {
                FlagKey flagKey = Flags.stateCooldownMillis;
                // For example, a state entered at 10000 with a 5000 ms cooldown falls back to 1 at
                // any check from 15000 on.
                if (this.stateChangedAt + ((Long) ClientFlags.instance.values.get(flagKey)).longValue() <= currentTimeMillis) {
                    this.state = 1;
                }
            }
        }
    }

    public final void transitionState(int i, int i2) {
        expireCooldown();
        Object obj = this.lock;
        this.dependency.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (obj) {
            // Works as a compare-and-set: any state other than the expected one leaves everything
            // unchanged. Reporting true while in state 3 therefore does nothing until the cooldown
            // has expired.
            if (this.state != i) {
                return;
            }
            this.state = i2;
            if (this.state == 3) {
                this.stateChangedAt = currentTimeMillis;
            }
        }
    }

    public final void reportMbsState(boolean z) {
        FlagKey flagKey = Flags.mbsStateReporting;
        if (((Boolean) ClientFlags.instance.values.get(flagKey)).booleanValue()) {
            KindDispatcher event = this.eventFactory.create();
            event.putParam("action", "mbs_state");
            event.putParam("mbs_state", true != z ? "0" : "1");
            event.startLoading();
        }
        if (z) {
            transitionState(1, 2);
        } else {
            transitionState(2, 1);
        }
    }
}
