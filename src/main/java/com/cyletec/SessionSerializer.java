/*
 * Serializes SessionData as JSON text for androidx DataStore. An empty session gets a fresh
 * context from the factory. Reads decode all input bytes with TextCharsets.DEFAULT and parse them,
 * and writes encode the JSON with the same charset.
 */
package com.cyletec;

import androidx.datastore.core.CorruptionException;

import java.io.InputStream;
import java.io.OutputStream;

public final class SessionSerializer implements FileWriter {
    public final TraceContextFactory sessionFactory;

    public SessionSerializer(TraceContextFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    @Override
    public final Object createEmptySession() {
        return new SessionData(this.sessionFactory.nextContext(null), null, null);
    }

    @Override
    public final Object readSession(InputStream inputStream) {
        try {
            try {
                JsonCodec jsonCodec = JsonCodec.INSTANCE;
                return (SessionData) jsonCodec.fromJson(SessionData.Companion.serializer(), new String(TravelUtil.readBytes(inputStream), TextCharsets.DEFAULT));
            } catch (Exception e) {
                // Any exception while reading or parsing is reported as CorruptionException, which
                // DataStore treats as corrupt data rather than as an ordinary I/O error.
                throw new CorruptionException("Cannot parse session data", e);
            }
        } catch (Throwable throwable) {
            // Rethrown as is through sneakyThrow, because this method declares no checked
            // exceptions.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void writeSession(Object session, OutputStream outputStream) {
        try {
            SessionData sessionData = (SessionData) session;
            outputStream.write(JsonCodec.INSTANCE.toJson(SessionData.Companion.serializer(), sessionData).getBytes(TextCharsets.DEFAULT));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
