package com.cyletec;
import io.reactivex.rxjava3.functions.Predicate;

import java.time.Instant;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The kinds of FunctionAdapter2 that no file builds (accept 6, 8, 10; apply 5; test 0, 1, 3, 4, 7: the
 * callbacks of the check-in store CheckInManager2 of another version), moved out of it as they stand;
 * nothing in the app builds these kinds, so this file stays out of the build.
 */
final class FunctionAdapter2Library implements Predicate, ms3, io.reactivex.rxjava3.functions.Consumer {
    public final int kind;

    FunctionAdapter2Library(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 6:
                CheckInManager2.logTimestamp((Instant) obj);
                break;
            case 8:
                CheckInManager2.ignoreEvent((Disposable) obj);
                break;
            case 10:
                CheckInManager2.logError((Throwable) obj);
                break;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 5:
                return CheckInManager2.deferUntil((Instant) obj);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return CheckInManager2.isRetryable((Throwable) obj);
            case 1:
                return CheckInManager2.isNotDefault((JourneyCheckIn) obj);
            case 3:
                return CheckInManager2.isRecent((Instant) obj);
            case 4:
                return CheckInManager2.isRecoverable((Throwable) obj);
            case 7:
                return CheckInManager2.isEnabled((Boolean) obj);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
