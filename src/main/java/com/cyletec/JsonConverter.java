package com.cyletec;

import com.fasterxml.jackson.databind.ObjectMapper;

public final class JsonConverter {

    private static ObjectMapper objectMapper;

    private JsonConverter() {
    }

    public static <T, R> by8<R> convertLazy(T data, Class<R> targetClass) {
        IndexedCall call = new IndexedCall(15, data, targetClass);
        return new EmitterSource(call, 0);
    }

    public static void convertAsync(Object data, Class targetClass, ey8 emitter) {
        JsonConverter.convertInternal(data, targetClass, emitter);
    }

    public static void setObjectMapper(ObjectMapper objectMapper) {
        JsonConverter.objectMapper = objectMapper;
    }

    private static void convertInternal(Object data, Class targetClass, ly8 observer) {
        ObjectMapper mapper = objectMapper;
        if(mapper == null){
            IllegalStateException e = new IllegalStateException("ObjectMapper not initialized");
            ((ey8) observer).onError(e);
            return;
        }

        try {
            Object res = mapper.convertValue(data, targetClass);
            ((ey8) observer).onSuccess(res);
        } catch (IllegalArgumentException e) {
            ((ey8) observer).onError(e);
        }
    }
}
