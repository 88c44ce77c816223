package com.cyletec;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;

/**
 * The monitoring database's DAO that stores pressure samples, one at a
 * time or as a list.
 */
public interface CurrentVisitDao {
    Completable resolve(List samples);

    Completable resolve(PressureSample sample);
}
