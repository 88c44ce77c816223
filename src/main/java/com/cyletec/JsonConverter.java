/*
 * Static helper that converts an object to another type through a shared Jackson ObjectMapper and
 * delivers the result to an RxJava SingleEmitter. setObjectMapper must be called before any
 * conversion runs; otherwise the emitter receives an IllegalStateException.
 */
package com.cyletec;

import com.fasterxml.jackson.databind.ObjectMapper;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

public final class JsonConverter {

    private static ObjectMapper objectMapper;

    private JsonConverter() {
    }

    /**
     * Wraps the data and target class in an IndexedCall with tag 15 and returns it as an
     * EmitterSource, without touching the mapper.
     */
    public static <T, R> Single<R> convertLazy(T data, Class<R> targetClass) {
        IndexedCall call = new IndexedCall(15, data, targetClass);
        return new EmitterSource(call, 0);
    }

    public static void convertAsync(Object data, Class targetClass, SingleEmitter emitter) {
        JsonConverter.convertInternal(data, targetClass, emitter);
    }

    public static void setObjectMapper(ObjectMapper objectMapper) {
        JsonConverter.objectMapper = objectMapper;
    }

    private static void convertInternal(Object data, Class targetClass, SingleEmitter observer) {
        // The static field is read once into a local, so the null check and the conversion use the
        // same mapper.
        ObjectMapper mapper = objectMapper;
        if(mapper == null){
            IllegalStateException e = new IllegalStateException("ObjectMapper not initialized");
            ((SingleEmitter) observer).onError(e);
            return;
        }

        // Jackson's convertValue reports a failed mapping as an IllegalArgumentException, which
        // goes to the emitter instead of being thrown; other exceptions propagate.
        try {
            Object res = mapper.convertValue(data, targetClass);
            ((SingleEmitter) observer).onSuccess(res);
        } catch (IllegalArgumentException e) {
            ((SingleEmitter) observer).onError(e);
        }
    }
}
