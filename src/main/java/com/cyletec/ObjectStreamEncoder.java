/*
 * Serializes an object by finding the encoder registered for its exact runtime class and running
 * it against a ProtobufWriter. The writer wraps the output stream together with both encoder maps
 * and the config.
 */
package com.cyletec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class ObjectStreamEncoder {
    public final HashMap encoders;
    public final HashMap valueEncoders;
    public final DataSourceProvider config;

    public ObjectStreamEncoder(HashMap encoders, HashMap valueEncoders, EncoderConfig config) {
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.config = config;
    }

    public final void encode(Object obj, ByteArrayOutputStream outputStream) throws IOException {
        Object utf8 = ProtobufWriter.UTF8;
        ProtobufWriter writer = new ProtobufWriter(outputStream, encoders, valueEncoders, config);
        // A null object writes nothing, although the writer has already been created.
        if (obj == null) return;
        // The lookup uses the exact class, so a subclass without its own entry throws
        // RuntimeFailure.
        EncoderBase type = (DataSourceProvider) encoders.get(obj.getClass());
        if (type == null) {
            String detail = "No encoder for " + obj.getClass();
            throw new RuntimeFailure(detail);
        }
        type.encode(obj, writer);
    }
}
