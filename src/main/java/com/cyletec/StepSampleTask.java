package com.cyletec;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import java.util.List;

/**
 * Stand-in written from its caller (StepCountRepository.buildSteps): the Observable source that,
 * on subscription, turns the repository's counter readings into step samples and emits them.
 */
public final class StepSampleTask implements ObservableOnSubscribe {
    public final StepCountRepository repository;
    public final List list;

    public StepSampleTask(StepCountRepository repository, List list) {
        this.repository = repository;
        this.list = list;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        StepCountRepository.buildSampleStreamOf(this.repository, this.list, emitter);
    }
}
