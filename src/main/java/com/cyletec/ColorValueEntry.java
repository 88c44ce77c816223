package com.cyletec;

import java.util.List;
import java.util.Objects;

/**
 * One stored colour value row (value, light and dark colour, optional tags, time stamp), as
 * EventRecordStore reads and saves it; written from its callers.
 */
public final class ColorValueEntry {

    public final String value;
    public final int colorLight;
    public final int colorDark;
    public final List<String> tags;
    public final Long timestamp;

    public ColorValueEntry(String value, int colorLight, int colorDark, List<String> tags, Long timestamp) {
        this.value = value;
        this.colorLight = colorLight;
        this.colorDark = colorDark;
        this.tags = tags;
        this.timestamp = timestamp;
    }

    public final String getValue() {
        return this.value;
    }

    public final int getColorLight() {
        return this.colorLight;
    }

    public final int getColorDark() {
        return this.colorDark;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    public final Long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorValueEntry)) {
            return false;
        }
        ColorValueEntry other = (ColorValueEntry) obj;
        return Objects.equals(this.value, other.value) && this.colorLight == other.colorLight
                && this.colorDark == other.colorDark && Objects.equals(this.tags, other.tags)
                && Objects.equals(this.timestamp, other.timestamp);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.value, this.colorLight, this.colorDark, this.tags, this.timestamp);
    }

    @Override
    public final String toString() {
        return "ColorValueEntry(value=" + this.value + ", colorLight=" + this.colorLight + ", colorDark="
                + this.colorDark + ", tags=" + this.tags + ", timestamp=" + this.timestamp + ")";
    }
}
