package com.cyletec;

import io.reactivex.rxjava3.core.Maybe;

/**
 * Named settings group with entries and active and enabled states as async values.
 */
public interface NamedSettings {

    Maybe<SettingEntry> getEntries();

    String getName();

    boolean isAvailable();

    SingleValue<Boolean> observeActive();

    SingleValue<Boolean> observeEnabled();
}
