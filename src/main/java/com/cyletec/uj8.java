package com.cyletec;

import java.util.List;

/**
 * Stand-in for a merged lambda class (R8's name), written from its caller: kind 2 is
 * UserProfileRepository.saveAll's record edit that sets the tags.
 */
@SuppressWarnings("rawtypes")
public final class uj8 implements ValueTransform {
    public final List tags;
    public final int kind;

    public uj8(List tags, int kind) {
        this.tags = tags;
        this.kind = kind;
    }

    @Override
    public Object apply(Object record) {
        return UserProfileRepository.accessWithTags(this.tags, (SettingsRecord) record);
    }
}
