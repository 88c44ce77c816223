/*
 * Holds a default text, an expired text and replacement items read from JSON. Unknown properties
 * are ignored, the creator requires both texts, and the replacement list may be absent.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExpiringTextTemplate {
    @JsonProperty("defaultText")
    private final String defaultText;

    @JsonProperty("expiredText")
    private final String expiredText;

    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    @JsonProperty("replacements")
    private final List<OfferCodeItem> replacements = new ArrayList();

    @JsonCreator
    public ExpiringTextTemplate(@JsonProperty(required = true, value = "defaultText") String defaultText, @JsonProperty(required = true, value = "expiredText") String expiredText, @JsonProperty("replacements") List<OfferCodeItem> replacements) {
        this.defaultText = defaultText;
        this.expiredText = expiredText;
        // A missing or null list leaves the replacements empty, and a given list is copied, so
        // later changes to the caller's list do not reach this object.
        if (replacements != null) {
            this.replacements.addAll(replacements);
        }
    }

    public String getDefaultText() {
        return this.defaultText;
    }

    public String getExpiredText() {
        return this.expiredText;
    }

    public List<OfferCodeItem> getReplacements() {
        // Read-only view of the internal list, so callers cannot add or remove items.
        return Collections.unmodifiableList(this.replacements);
    }
}
