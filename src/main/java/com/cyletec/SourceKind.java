/*
 * Two source kinds, which Jackson reads and writes as the strings SYSTEM and USER.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum SourceKind {
    @JsonProperty("SYSTEM")
    SYSTEM,
    @JsonProperty("USER")
    USER;
}
