/*
 * Runnable that runs either check-in or check-out on a CheckInController with a shared
 * CompositeDisposable. Variant 0 runs check-in, and any other value runs check-out.
 */
package com.cyletec;

import com.cyletec.internal.CheckInController;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class TaskRunnable5 implements Runnable2 {
    public final int variant;
    public final CheckInController controller;
    public final CompositeDisposable disposables;

    @Override
    public final void run() {
        int i = this.variant;
        CompositeDisposable compositeDisposable = this.disposables;
        CheckInController checkInController = this.controller;
        switch (i) {
            case 0:
                CheckInController.runCheckIn(checkInController, compositeDisposable);
                return;
            // Every nonzero variant lands here, so only 0 selects check-in.
            default:
                CheckInController.runCheckOut(checkInController, compositeDisposable);
                return;
        }
    }

    /**
     * The same disposables are handed to the controller on every run.
     */
    public TaskRunnable5(CheckInController checkInController, CompositeDisposable compositeDisposable, int i) {
        this.variant = i;
        this.controller = checkInController;
        this.disposables = compositeDisposable;
    }
}
