package com.cyletec;

/**
 * The kind of DeferredAction3 that no file builds (kind 7: the journey-change action of the check-in
 * store CheckInManager2 of another version), moved out of it as it stands; nothing in the app builds
 * this kind, so this file stays out of the build.
 */
final class DeferredAction3Library implements Runnable2 {
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    DeferredAction3Library(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.target = obj;
        this.arg3 = obj2;
        this.arg1 = obj3;
        this.arg2 = obj4;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7:
                CheckInManager2 checkInManager = (CheckInManager2) this.target;
                // No emitter in this case: arg3 carries the Boolean and arg2 the clock source.
                Boolean bool2 = (Boolean) this.arg3;
                WorkScheduler workScheduler = (WorkScheduler) this.arg1;
                CheckInManager2.onJourneyChanged((ClockSource2) this.arg2, checkInManager, workScheduler, bool2);
                return;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
