package com.cyletec;

/**
 * Named settings group with entries and active and enabled states as async values.
 */
public interface NamedSettings {

    Maybe2<SettingEntry> getEntries();

    String getName();

    boolean isAvailable();

    SingleValue<Boolean> observeActive();

    SingleValue<Boolean> observeEnabled();
}
