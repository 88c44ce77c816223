package com.cyletec;

/**
 * Source of Completable2 values: a primary, a secondary, and one per StepCountEntity.
 */
public interface ResultProvider {
    public Completable2 getPrimary();

    public Completable2 getFor(StepCountEntity entity);

    public Completable2 getSecondary();
}
