/*
 * Immutable value holding stream header data (bitrate, genre, name, url, a public flag and a
 * metadata interval) with field-by-field equality and hashing. As an EventListener3 it copies its
 * name and genre into the PayloadHolder it is handed.
 */
package com.cyletec;

import java.util.Objects;

public final class IcyHeaders implements EventListener3 {
    public final int bitrate;
    public final String genre;
    public final boolean isPublic;
    public final int metadataInterval;
    public final String name;
    public final String url;

    public IcyHeaders(int bitrate, int metadataInterval, String genre, String name, String str, boolean z) {
        // Only -1 or a positive interval passes this check; 0 or any other negative value is
        // rejected before any field is set.
        CoroutineLauncher.checkState(metadataInterval == -1 || metadataInterval > 0);
        this.bitrate = bitrate;
        this.genre = genre;
        this.name = name;
        this.url = str;
        this.isPublic = z;
        this.metadataInterval = metadataInterval;
    }

    /**
     * A null name or genre leaves the matching payload field as it was, so an earlier value there
     * survives.
     */
    @Override
    public final void onEvent(PayloadHolder payload) {
        String str = this.name;
        if (str != null) {
            payload.extraX = str;
        }
        String str2 = this.genre;
        if (str2 != null) {
            payload.extraW = str2;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Strings compare with Objects.equals, so two null genres, names or urls count as equal.
        if (other != null && IcyHeaders.class == other.getClass()) {
            IcyHeaders icyHeaders = (IcyHeaders) other;
            if (this.bitrate == icyHeaders.bitrate && Objects.equals(this.genre, icyHeaders.genre) && Objects.equals(this.name, icyHeaders.name) && Objects.equals(this.url, icyHeaders.url) && this.isPublic == icyHeaders.isPublic && this.metadataInterval == icyHeaders.metadataInterval) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        String str = this.genre;
        int iHashCode = str == null ? 0 : str.hashCode();
        String str2 = this.name;
        int iHashCode2 = str2 == null ? 0 : str2.hashCode();
        String str3 = this.url;
        // Seeds with 17 (527 is 17*31) and folds in bitrate, genre, name, url, isPublic as 1 or 0,
        // then metadataInterval, multiplying by 31 between fields; null strings add 0, in step
        // with equals.
        return ((((((iHashCode2 + (((this.bitrate + 527) * 31) + iHashCode) * 31) * 31) + (str3 != null ? str3.hashCode() : 0)) * 31) + (this.isPublic ? 1 : 0)) * 31) + this.metadataInterval;
    }

    public final String toString() {
        String str = this.name;
        String str2 = this.genre;
        int i = this.bitrate;
        int i2 = this.metadataInterval;
        // Presizes the builder from the lengths of the four values, with a null string counted as
        // "null", plus the lengths of the fixed labels.
        StringBuilder builder = new StringBuilder(String.valueOf(str).length() + 28 + String.valueOf(str2).length() + 11 + String.valueOf(i).length() + 19 + String.valueOf(i2).length());
        StringUtils.append(builder, "IcyHeaders: name=\"", str, "\", genre=\"", str2);
        return PrimitiveHelpers.appendIntStringPair(builder, i, "\", bitrate=", i2, ", metadataInterval=");
    }
}
