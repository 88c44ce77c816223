package com.cyletec;

import java.time.ZoneId;

/**
 * Stand-in for a merged lambda class (R8's name), written from its callers in
 * UserProfileRepository: the stored-record edits handed to the local store's update. Kind 26 sets
 * the zone (saveZoneRecord), 27 applies a settings builder (editAndLoad), 28 stamps the record as
 * synced when its settings still equal the ones sent (storeSynced).
 */
public final class jcb implements ValueTransform {
    public final Object value;
    public final int kind;

    public jcb(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object apply(Object record) {
        switch (this.kind) {
            case 26:
                return UserProfileRepository.accessWithZone((ZoneId) this.value, (SettingsRecord) record);
            case 27:
                return UserProfileRepository.accessApplyChanges((UserSettings.Builder) this.value, (SettingsRecord) record);
            case 28:
                return UserProfileRepository.accessMarkSynced((UserSettings) this.value, (SettingsRecord) record);
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
