/*
 * Contract for a named, possibly available setting whose entries and active and enabled states are
 * read reactively.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

public interface NamedSettings {

    Maybe<LocationSettingsState> getEntries();

    String getName();

    boolean isAvailable();

    Single<Boolean> observeActive();

    Single<Boolean> observeEnabled();
}
