/*
 * A value type for a user identifier: equality, hashing and `toString` all depend only on
 * `identifier`. The identifier must not be null, because `equals` and `hashCode` dereference it.
 */
package com.cyletec;

public final class UserId extends AbstractMarker6 {
    public final String identifier;

    public UserId(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof UserId) {
            return this.identifier.equals(((UserId) other).identifier);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.identifier.hashCode();
        // For identifier "a" (hash 97) this returns 1000003 ^ 97, which is 1000034.
        return 1000003 ^ hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("User{identifier=");
        // For identifier "a" this yields "User{identifier=a}".
        return StringUtils.buildString(builder, this.identifier, "}");
    }
}
