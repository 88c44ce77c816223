/*
 * Holds one DataSource in a public final field named Source.
 */
package com.cyletec;

public final class SourceHolder {
    public final DataSource Source;

    public SourceHolder(DataSource dataSource) {
        this.Source = dataSource;
    }
}
