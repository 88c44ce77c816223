/*
 * Holds one string that Jackson writes under the JSON key code.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CodeBody {
    @JsonProperty("code")
    private final String code;

    public CodeBody(String str) {
        this.code = str;
    }
}
