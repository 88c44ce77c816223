package com.cyletec;

import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.functions.Action;

/**
 * Stand-in written from its caller: the action that AirplaneModeReceiver runs for each received
 * change; kind 0 publishes the airplane mode state to the emitter.
 */
final class AirplaneModeEmitAction implements Action {
    final Emitter emitter;
    final boolean enabled;
    final int kind;

    AirplaneModeEmitAction(Emitter emitter, boolean enabled, int kind) {
        this.emitter = emitter;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public void run() {
        AirplaneModeReceiver.publishAirplaneMode(this.emitter, this.enabled);
    }
}
