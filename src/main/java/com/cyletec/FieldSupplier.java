/*
 * Provider that returns one field of a SettingsSnapshot, chosen by a fixed index from 0 to 13; any
 * other index returns the snapshot itself. The field is read on every get call, not captured when
 * the provider is built.
 */
package com.cyletec;

public final class FieldSupplier implements Provider2 {
    public final int index;
    public final SettingsSnapshot owner;

    public FieldSupplier(SettingsSnapshot settingsSnapshot, int i) {
        this.index = i;
        this.owner = settingsSnapshot;
    }

    @Override
    public final Object get() {
        SettingsSnapshot settingsSnapshot = this.owner;
        switch (this.index) {
            case 0:
                return settingsSnapshot.extras;
            case 1:
                return settingsSnapshot.ids;
            case 2:
                return settingsSnapshot.hosts;
            case 3:
                return settingsSnapshot.values;
            case 4:
                return settingsSnapshot.paths;
            case 5:
                return settingsSnapshot.tags;
            case 6:
                return settingsSnapshot.urls;
            case 7:
                return settingsSnapshot.keys;
            case 8:
                return settingsSnapshot.types;
            case 9:
                return settingsSnapshot.labels;
            case 10:
                return settingsSnapshot.flags;
            case 11:
                return settingsSnapshot.filters;
            case 12:
                return settingsSnapshot.scopes;
            case 13:
                return settingsSnapshot.names;
            // Negative indexes and indexes above 13 also land here, so an out-of-range index
            // yields the whole snapshot instead of an error.
            default:
                return settingsSnapshot;
        }
    }
}
