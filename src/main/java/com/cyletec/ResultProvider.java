/*
 * Declares three Completable-returning operations, one taking a StepCountEntity.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Completable;

public interface ResultProvider {
    public Completable getPrimary();

    public Completable getFor(StepCountEntity entity);

    public Completable getSecondary();
}
