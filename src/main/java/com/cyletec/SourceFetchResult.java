/*
 * Value result of a fetch that yields a media source, with an optional MIME type and the kind of
 * data source it came from. Equality and hashing cover all three fields.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class SourceFetchResult implements FetchResult {
    public final DataSourceType dataSource;
    public final String mimeType;
    public final MediaSource source;

    public SourceFetchResult(MediaSource mediaSource, String str, DataSourceType dataSourceType) {
        this.source = mediaSource;
        this.mimeType = str;
        this.dataSource = dataSourceType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // source and mimeType are compared null-safely through equals, while dataSource is
        // compared by reference.
        return (obj instanceof SourceFetchResult) && Intrinsics.areEqual(this.source, ((SourceFetchResult) obj).source) && Intrinsics.areEqual(this.mimeType, ((SourceFetchResult) obj).mimeType) && this.dataSource == ((SourceFetchResult) obj).dataSource;
    }

    public final int hashCode() {
        // A null mimeType contributes 0, giving (source hash * 31 + mime hash) * 31 + dataSource
        // hash.
        int hashCode = ((this.source.hashCode() * 31) + (this.mimeType == null ? 0 : this.mimeType.hashCode())) * 31;
        return this.dataSource.hashCode() + hashCode;
    }

    public final String toString() {
        return "SourceFetchResult(source=" + this.source + ", mimeType=" + this.mimeType + ", dataSource=" + this.dataSource + ")";
    }
}
