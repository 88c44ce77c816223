package com.cyletec;

import android.content.Intent;

import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;

/**
 * Stand-in written from its callers (LocationClient2.hasLocationAvailability kind 2,
 * getLocationsFromIntent kind 3): the Maybe.create sources that read a location broadcast. Kind 2
 * gives the availability flag, any other kind the delivered locations.
 */
public final class IntentAction implements MaybeOnSubscribe {
    public final Intent intent;
    public final int kind;

    public IntentAction(Intent intent, int kind) {
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public final void subscribe(MaybeEmitter emitter) {
        switch (this.kind) {
            case 2:
                LocationClient2.accessExtractLocationAvailability(this.intent, emitter);
                return;
            default:
                LocationClient2.accessExtractLocationResults(this.intent, emitter);
                return;
        }
    }
}
