package com.cyletec;

public final class CompletableMapped extends Completable2 {
    public final Scheduler2 scheduler;
    public final Completable2 source;
    public final int mode;

    public CompletableMapped(Completable2 source, Scheduler2 scheduler, int mode) {
        super();
        this.mode = mode;
        this.source = source;
        this.scheduler = scheduler;
    }

    /**
     * Mode 0 subscribes to the source directly with the observer wrapping the scheduler. Any other
     * mode runs the subscription itself as a task on the scheduler.
     */
    @Override
    public final void subscribeActual(Observer2 obs) {
        switch (mode) {
            case 0:
                final ModeSwitchingObserver schedulerObs = new ModeSwitchingObserver(obs, scheduler);
                this.source.subscribe(schedulerObs);
                break;
            default:
                final ModeSwitchingObserver modeObs = new ModeSwitchingObserver(obs, source);
                // onSubscribe comes before scheduling so the downstream holds a disposable first.
                // The task's disposable then goes into resource, so disposing can cancel it.
                obs.onSubscribe(modeObs);
                Disposable2 task = scheduler.schedule(modeObs);
                SequentialDisposable resource = (SequentialDisposable) modeObs.resource;
                DisposableHelper.replace(resource, task);
                break;
        }
    }
}
