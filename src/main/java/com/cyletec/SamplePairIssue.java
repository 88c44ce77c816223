package com.cyletec;

import java.util.concurrent.Callable;

/**
 * Stand-in written from its caller (StepCountRepository): the lazily built error logged for a pair
 * of counter readings, picked by kind: 0 timestamps out of order, 1 step count out of order,
 * 2 sensor reset.
 */
public final class SamplePairIssue implements Callable {
    public final StepCountEntity start;
    public final StepCountEntity end;
    public final int kind;

    public SamplePairIssue(StepCountEntity start, StepCountEntity end, int kind) {
        this.start = start;
        this.end = end;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 0:
                return StepCountRepository.timestampsOutOfOrderErrorOf(this.start, this.end);
            case 1:
                return StepCountRepository.stepCountOutOfOrderErrorOf(this.start, this.end);
            default:
                return StepCountRepository.sensorResetErrorOf(this.start, this.end);
        }
    }
}
