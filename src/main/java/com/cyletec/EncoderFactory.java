package com.cyletec;

import java.util.Set;

public final class EncoderFactory implements EmptyMarker7 {

    /**
     * These settings are passed unchanged to every encoder the factory creates.
     */
    public final Set<Encoding> supportedEncodings;
    public final TransportContext encoderFlags;
    public final EncoderConfig encoderConfig;

    public EncoderFactory(Set<Encoding> supportedEncodings, TransportContext encoderFlags, EncoderConfig encoderConfig) {
        this.supportedEncodings = supportedEncodings;
        this.encoderFlags = encoderFlags;
        this.encoderConfig = encoderConfig;
    }

    /**
     * Creates an encoder for the requested encoding if this factory supports it.
     *
     * @return the encoder, or null if the encoding is not supported
     */
    public final EventDispatcher2 createEncoder(String filepath, Encoding encoding, Transformer transformer) {
        Set<Encoding> encodings = supportedEncodings;
        // For an unsupported encoding the method logs and returns null, so callers must check the
        // result.
        if (encodings.contains(encoding)) {
            return new EventDispatcher2(encoderFlags, filepath, encoding, transformer, encoderConfig);
        }
        Logger4.logError("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{encoding, encodings});
        return null;
    }
}
