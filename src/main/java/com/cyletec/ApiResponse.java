package com.cyletec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Envelope of an SDK backend answer: the payload sits under "data".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ApiResponse<T> {
    @JsonProperty("data")
    private final T data;

    @JsonCreator
    public ApiResponse(@JsonProperty("data") T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public T getBody() {
        return data;
    }

    public T body() {
        return data;
    }
}
