/*
 * Supplies RegionInfo both as a Single and as a Flowable stream.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;

public interface StateProvider {
    Single<RegionInfo> stateStream();

    Flowable<RegionInfo> stateFlowable();
}
