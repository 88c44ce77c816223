package com.cyletec;

import com.cyletec.model.domain.context.UserStateInfo;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The stored form of the user's state as UserStateProvider writes it: one UserStateInfo.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class UserStateRecord {

    @JsonProperty("userState")
    private final UserStateInfo userState;

    @JsonCreator
    public UserStateRecord(@JsonProperty("userState") UserStateInfo userState) {
        this.userState = userState;
    }

    public UserStateInfo getUserState() {
        return this.userState;
    }
}
