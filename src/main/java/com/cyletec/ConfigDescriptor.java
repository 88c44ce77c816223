/*
 * Jackson model for a keyed configuration entry with an optional etag and expiry. The JSON creator
 * accepts either a nested config object or flat client_id, baseUrls and data fields, and it
 * ignores unknown properties. Serialisation leaves out null fields.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class ConfigDescriptor {

    @JsonProperty("config")
    private final ConfigPayload config;

    @JsonAlias({"hash"})
    @JsonProperty("etag")
    private final String etag;

    @JsonProperty("key")
    private final String key;

    @JsonProperty("validUntil")
    private final Instant validUntil;

    /**
     * key is marked required, and the etag is read here from the "hash" property.
     */
    @JsonCreator
    private ConfigDescriptor(@JsonProperty(required = true, value = "key") String key, @JsonProperty(required = false, value = "hash") String etag, @JsonProperty(required = false, value = "validUntil") Instant instant, @JsonProperty(required = false, value = "config") ConfigPayload configPayload, @JsonProperty("client_id") String clientId, @JsonProperty("baseUrls") Map<String, String> map, @JsonProperty("data") ConfigData configData) {
        // Without a nested config, build one from the top-level fields.
        if (configPayload == null && (clientId != null || map != null || configData != null)) {
            this.config = new ConfigPayload(clientId, map, configData);
            // A config assembled from flat fields drops any hash and validUntil, so the descriptor
            // has a null etag and an EPOCH expiry. For example, {"key":"k","client_id":"c"} gives
            // a config of (c, null, null).
            etag = null;
            instant = null;
        } else if (configPayload != null) {
            this.config = configPayload;
        } else {
            // With neither nested nor flat fields, the shared DEFAULT payload is used, and hash
            // and validUntil are dropped the same way.
            this.config = ConfigPayload.DEFAULT;
            etag = null;
            instant = null;
        }
        this.key = key;
        this.etag = etag;
        this.validUntil = instant == null ? Instant.EPOCH : instant;
    }

    public final ConfigPayload getConfig() {
        return this.config;
    }

    public final String getEtag() {
        return this.etag;
    }

    public final String getKey() {
        return this.key;
    }

    public final Instant getValidUntil() {
        return this.validUntil;
    }

    /**
     * Unlike the creator, this keeps the etag and config exactly as passed, null included; only a
     * null instant becomes EPOCH.
     */
    public ConfigDescriptor(String key, String etag, Instant instant, ConfigPayload configPayload) {
        this.key = key;
        this.etag = etag;
        this.validUntil = instant == null ? Instant.EPOCH : instant;
        this.config = configPayload;
    }
}
