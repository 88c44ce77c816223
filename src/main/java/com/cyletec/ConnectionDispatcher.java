/*
 * A ContextInitializer that marks the CheckedToggle held in clientHolder active or inactive and
 * then starts its delegate. Kind 0 passes the Context wrapped in a ResultCode, and every other
 * kind uses the default start. getSettings returns the TrackingHost given at construction.
 */
package com.cyletec;

import android.content.Context;

public final class ConnectionDispatcher implements ContextInitializer {
    public final int kind;
    public final KeysetEntry clientHolder;
    public final TrackingHost config;

    public ConnectionDispatcher(RequestInterceptor requestInterceptor, KeysetEntry keysetEntry, TrackingHost trackingSettings, int i) {
        this.kind = i;
        this.clientHolder = keysetEntry;
        this.config = trackingSettings;
    }

    @Override
    public final void initialize(boolean z, Context context, InitSettings initSettings) throws InitializationException {
        switch (this.kind) {
            case 0:
                try {
                    KeysetEntry clientHolder = this.clientHolder;
                    // A value that is not a CheckedToggle throws ClassCastException directly,
                    // outside the SetupException handling.
                    CheckedToggle checkedToggle = (CheckedToggle) clientHolder.value;
                    // The flag is set before the delegate runs and stays set if initialization
                    // fails.
                    checkedToggle.setActive(z);
                    try {
                        checkedToggle.delegate.initializeWithContext(new ResultCode(context));
                        return;
                    } catch (Throwable th) {
                        // Any Throwable from the delegate is wrapped in SetupException and at once
                        // unwrapped into InitializationException, so the caller sees the
                        // delegate's own throwable as the cause.
                        throw new SetupException(th);
                    }
                } catch (SetupException e) {
                    throw new InitializationException(e.getCause());
                }
            default:
                try {
                    KeysetEntry clientHolder2 = this.clientHolder;
                    CheckedToggle checkedToggle2 = (CheckedToggle) clientHolder2.value;
                    checkedToggle2.setActive(z);
                    try {
                        RemoteUseCases delegate = checkedToggle2.delegate;
                        delegate.initializeDefault();
                        return;
                    } catch (Throwable th2) {
                        throw new SetupException(th2);
                    }
                } catch (SetupException e2) {
                    throw new InitializationException(e2.getCause());
                }
        }
    }

    @Override
    public final TrackingHost getSettings() {
        return this.config;
    }
}
