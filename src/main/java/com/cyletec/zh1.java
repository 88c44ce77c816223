package com.cyletec;

/**
 * Stand-in for a merged lambda class (R8's name), written from its caller: kind 17 is
 * UserProfileRepository.keyedStore's record edit that sets the device id.
 */
public final class zh1 implements ValueTransform {
    public final String id;
    public final int kind;

    public zh1(String id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object apply(Object record) {
        return UserProfileRepository.accessWithName(this.id, (SettingsRecord) record);
    }
}
