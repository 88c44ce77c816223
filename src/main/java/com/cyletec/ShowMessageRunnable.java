/*
 * Runnable with two jobs, picked by which constructor built it. The Context form shows an alert
 * dialog with the message. The UpdateTask form resets a shared AtomicBoolean and passes two
 * booleans to the task's delegate.
 */
package com.cyletec;

import android.app.AlertDialog;
import android.content.Context;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ShowMessageRunnable implements Runnable {
    public final int kind;
    public final boolean firstFlag;
    public final Object target;
    public final Serializable payload;
    public final boolean secondFlag;

    public ShowMessageRunnable(MessageDialogs messageDialogs, Context context, String str, boolean z, boolean z2) {
        this.kind = 0;
        this.target = context;
        this.payload = str;
        this.firstFlag = z;
        this.secondFlag = z2;
    }

    public ShowMessageRunnable(UpdateTask updateTask, AtomicBoolean atomicBoolean, boolean z, boolean z2) {
        this.kind = 1;
        this.target = updateTask;
        this.payload = atomicBoolean;
        this.firstFlag = z;
        this.secondFlag = z2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        boolean z = this.secondFlag;
        boolean z2 = this.firstFlag;
        Serializable serializable = this.payload;
        Object obj = this.target;
        switch (i) {
            case 0:
                ErrorSink errorSink = AppContext3.instance.errorSink;
                Context context = (Context) obj;
                // This builds and shows a dialog, so it has to run on the main thread with a
                // Context that can host one.
                AlertDialog.Builder builderK = ErrorSink.createDialogBuilder(context);
                builderK.setMessage((String) serializable);
                // firstFlag picks the title: Error when true, Info otherwise.
                if (z2) {
                    builderK.setTitle("Error");
                } else {
                    builderK.setTitle("Info");
                }
                // When secondFlag is true there is a single neutral Dismiss button. When it is
                // false, a Learn More button handled by ClickListener is added along with a
                // negative Dismiss.
                if (z) {
                    builderK.setNeutralButton("Dismiss", null);
                } else {
                    builderK.setPositiveButton("Learn More", new ClickListener(this, context));
                    builderK.setNegativeButton("Dismiss", null);
                }
                builderK.create().show();
                break;
            default:
                // The AtomicBoolean is cleared before the delegate runs, so a set made during
                // onFlagsChanged is kept.
                UpdateTask updateTask = (UpdateTask) obj;
                ((AtomicBoolean) serializable).set(false);
                ((FormatReader) updateTask.delegate).onFlagsChanged(z2, z);
                break;
        }
    }
}
