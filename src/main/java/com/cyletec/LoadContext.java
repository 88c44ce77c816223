/*
 * A mutable record grouping one load's metadata, header, ad context payload and timestamp.
 */
package com.cyletec;

public final class LoadContext {
    public LoadMetadata metadata;
    public LoadHeader header;
    public AdContext payload;
    public long timestamp;
}
