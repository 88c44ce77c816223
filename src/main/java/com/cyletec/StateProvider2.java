/*
 * Extends StateProvider with a Flowable stream of ProviderState values.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;

public interface StateProvider2 extends StateProvider {
    Flowable<ProviderState> states();
}
