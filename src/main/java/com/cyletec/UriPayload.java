/*
 * Jackson model holding one required Uri read from the "data" field through UriDeserializer.
 * Unknown JSON fields are ignored, and a missing "data" field makes deserialization fail.
 */
package com.cyletec;

import android.net.Uri;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UriPayload {
    @JsonProperty("data")
    @JsonDeserialize(using = UriDeserializer.class)
    private final Uri data;

    @JsonCreator
    public UriPayload(@JsonProperty(required = true, value = "data") Uri data) {
        this.data = data;
    }

    public Uri getData() {
        return data;
    }
}
