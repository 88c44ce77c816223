package com.cyletec;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in written from its callers: the JSON object read from a scanned nudge QR code
 * (JsonConverter.parse in NudgeDetailFragment), kept whole and handed to NudgeService.redeemCode.
 */
public final class QrCodePayload {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    @JsonAnySetter
    void setField(String name, Object value) {
        fields.put(name, value);
    }

    @JsonAnyGetter
    public Map<String, Object> getFields() {
        return fields;
    }
}
