/*
 * Jackson-bound pair of flags saying whether the user exists and whether the device changed. Both
 * JSON properties are required, so input that lacks either one fails to bind, while unknown
 * properties are ignored.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserDeviceStatus {
    private final boolean deviceChange;
    private final boolean userExists;

    @JsonCreator
    public UserDeviceStatus(@JsonProperty(required = true, value = "userExists") boolean userExists, @JsonProperty(required = true, value = "deviceChange") boolean deviceChange) {
        this.userExists = userExists;
        this.deviceChange = deviceChange;
    }
}
