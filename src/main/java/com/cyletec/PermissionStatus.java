/*
 * Immutable value for a permission, an enabled flag and whether step counting is available.
 * Jackson maps it to JSON, skipping unknown properties on input and null fields on output. EMPTY
 * comes from the private constructor, with both flags false and a null permission.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PermissionStatus {
    public static final PermissionStatus EMPTY = new PermissionStatus();
    private final boolean enabled;
    @JsonProperty("permission")
    private final Permission permission;
    @JsonProperty("stepCountAvailable")
    private final boolean stepCountAvailable;

    private PermissionStatus() {
        this(false, null, false);
    }

    public PermissionStatus(boolean enabled, Permission permission, boolean stepCountAvailable) {
        this.enabled = enabled;
        this.permission = permission;
        this.stepCountAvailable = stepCountAvailable;
    }

    public Permission getPermission() {
        return this.permission;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PermissionStatus that = (PermissionStatus) o;
        // Equality checks only stepCountAvailable and the permission, compared by reference. Two
        // statuses that differ only in enabled are therefore equal, which matches hashCode hashing
        // the same two fields.
        if (this.stepCountAvailable == that.stepCountAvailable && this.permission == that.permission) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.permission, Boolean.valueOf(this.stepCountAvailable));
    }
}
