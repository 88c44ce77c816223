/*
 * Writes a build-id mapping through a FieldWriter as three named fields: arch, then libraryName,
 * then buildId. The field names are built once, when the class loads, and the single INSTANCE
 * shares them.
 */
package com.cyletec;

import java.io.IOException;

public final class ArchPairEncoder implements DataSourceProvider {
    public static final ArchPairEncoder INSTANCE = new ArchPairEncoder();
    public static final FieldName archKey;
    public static final FieldName libraryNameKey;
    public static final FieldName buildIdKey;

    @Override
    public final void encode(Object input, Object output) throws IOException {
        // The input must be a BuildIdMapping, reached through BaseMarker7, and the output must be
        // a FieldWriter; any other type throws ClassCastException.
        BaseMarker7 archPair = (BaseMarker7) input;
        FieldWriter encoder = (FieldWriter) output;
        encoder.writeObject(archKey, ((BuildIdMapping) archPair).arch);
        encoder.writeObject(libraryNameKey, ((BuildIdMapping) archPair).libraryName);
        encoder.writeObject(buildIdKey, ((BuildIdMapping) archPair).buildId);
    }

    static {
        archKey = FieldName.of("arch");
        libraryNameKey = FieldName.of("libraryName");
        buildIdKey = FieldName.of("buildId");
    }
}
