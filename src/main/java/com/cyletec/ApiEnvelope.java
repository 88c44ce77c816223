package com.cyletec;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.List;

/**
 * Response body of the facts endpoints: the list of items under "data".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApiEnvelope<T> {

    @JsonProperty("data")
    private List<T> data;

    public List<T> getData() {
        return data != null ? data : Collections.<T>emptyList();
    }
}
