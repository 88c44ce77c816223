/*
 * Records one ad load in a single AdEventRecord and hands that record to the sink. Each callback
 * first checks the AdFlags.reportEvents flag and does nothing when it is off. A load start calls
 * start() on the record. A successful load marks the record successful and reports it. A failed
 * load stores the error's text, marks the record failed and reports it. The shown and dismissed
 * callbacks are empty.
 */
package com.cyletec;

import android.content.Context;

public final class AdEventReporter implements AdLoadListener, AdFailureListener, AdLifecycleListener {
    public final AdEventRecord event;
    public final AdEventSink reporter;

    public AdEventReporter(Context context, AdEventSink reporter) {
        this.reporter = reporter;
        this.event = AdEventRecord.create(13, context);
    }

    @Override
    public final void onAdLoadStarted() {
        if ((Boolean) AdFlags.reportEvents.getValue()) {
            this.event.start();
        }
    }

    @Override
    public final void onAdShown() {
    }

    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onAdLoaded() {
        if ((Boolean) AdFlags.reportEvents.getValue()) {
            this.event.setSuccess(true);
            this.reporter.report(this.event);
        }
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.internal.client.zze error) {
        if ((Boolean) AdFlags.reportEvents.getValue()) {
            String message = error.d().toString();
            this.event.setErrorMessage(message);
            this.event.setSuccess(false);
            this.reporter.report(this.event);
        }
    }
}
