package com.cyletec;

import java.time.Duration;
import io.reactivex.rxjava3.core.Completable;

public class DelayFactory implements TimedRequestRunner {


    /**
     * Creates a {@link TimeoutGuard} for the given call; negative durations are clamped to zero.
     */
    @Override
    public TimeoutGuard execute(Completable call, Duration timeout) {

        // Duration.toMillis throws ArithmeticException when the value overflows a long. Example:
        // 1.5 s gives 1500, -5 s gives 0.
        long millis = timeout.toMillis() < 0 ? 0 : timeout.toMillis();
        return new TimeoutGuard(call, millis);
    }

}
