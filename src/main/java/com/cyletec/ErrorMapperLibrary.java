package com.cyletec;

import android.media.MediaFormat;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import com.cyletec.internal.CheckInController;
import com.cyletec.internal.ErrorSource;

/**
 * ErrorMapper's Compose frame-clock lookup, Gson JSON element read/write helpers and media-format
 * helpers, moved out of it as they stand; nothing in the app calls them, so this file stays out of
 * the build with the rest of those copies.
 */
final class ErrorMapperLibrary {
    private ErrorMapperLibrary() {
    }

    /**
     * Logs and returns null instead of throwing when the context has no clock under
     * CacheFactory.KEY, so callers must handle null.
     */
    public static final vk getMonotonicFrameClock(CoroutineContext coroutineContext) {
        vk uiFrameClock = (vk) coroutineContext.Q(CacheFactory.KEY);
        if (uiFrameClock == null) {
            Logger2.error("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
            return null;
        }
        return uiFrameClock;
    }

    /**
     * An empty document yields JSON null; malformed input, a number format error or EOF after the
     * first token become JsonSyntaxError, and other IO errors WrappedException4.
     */
    public static final JsonElement parseJsonElement(JsonReader2 jsonReader) {
        // Stays true while the reader hits the end before any token, i.e. an empty document
        boolean isEmpty = true;
        try {
            jsonReader.peek();
            isEmpty = false;
            return (JsonElement) com.google.gson.internal.bind.i.z.read(jsonReader);
        } catch (EOFException e) {
            if (!isEmpty) {
                throw new JsonSyntaxException(e);
            }
            return JsonNullElement.INSTANCE;
        } catch (MalformedJsonError e2) {
            throw new JsonSyntaxException(e2);
        } catch (IOException e3) {
            throw new WrappedException4(e3);
        } catch (NumberFormatException e4) {
            throw new JsonSyntaxException(e4);
        }
    }

    public static final void writeJsonElement(JsonWriter2 jsonWriter, JsonElement jsonElement) throws IOException {
        JsonElementAdapter adapter = com.google.gson.internal.bind.i.z;
        adapter.getClass();
        adapter.writeElement(jsonWriter, jsonElement);
    }

    public static final Writer newStringBuilderWriter(StringBuilder sb) {
        return new StringBuilderWriter(sb, 0);
    }

    /**
     * Entry i is stored under "csd-i" in list order, e.g. two buffers give "csd-0" and "csd-1".
     * ByteBuffer.wrap shares the array without copying it.
     */
    public static final void setCodecSpecificData(MediaFormat mediaFormat, List list) {
        for (int i = 0; i < list.size(); i++) {
            byte[] bArr = (byte[]) list.get(i);
            String key = "csd-" + i;
            mediaFormat.setByteBuffer(key, ByteBuffer.wrap(bArr));
        }
    }

    /**
     * -1 marks an unset value; the key is then left absent from the format.
     */
    public static final void setOptionalInteger(MediaFormat mediaFormat, String str, int i) {
        if (i != -1) {
            mediaFormat.setInteger(str, i);
        }
    }

    /** Kinds 14 and 15 of ErrorMapper.call(), moved out of it as they stand: no file builds them. */
    static final class MovedKinds {
        final int index;
        final Throwable error;

        MovedKinds(Throwable error, int index) {
            this.index = index;
            this.error = error;
        }

        Object call() {
            return switch (this.index) {
            case 14 -> ErrorSource.mapError(this.error);
            case 15 -> CheckInController.mapError(this.error);
            default -> throw new IllegalArgumentException(String.valueOf(this.index));
            };
        }
    }
}
