/*
 * Holds an organization name and an optional url with value equality. A second constructor, for
 * deserialization, checks that both fields were read.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class Organization {
    public static final OrganizationCompanion Companion = new OrganizationCompanion();
    public final String name;
    public final String url;

    public Organization(String name, String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Organization)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ((Organization)other).name)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, ((Organization)other).url);
    }

    @Override
    public final int hashCode() {
        // name is dereferenced directly, so a null name throws here, while a null url hashes as 0.
        // For example, the result is 31 * name.hashCode() when url is null.
        int result = this.name.hashCode();
        String url = this.url;
        int hash = url != null ? url.hashCode() : 0;
        return result * 31 + hash;
    }

    @Override
    public final String toString() {
        return Utils.concat5("Organization(name=", this.name, ", url=", this.url, ")");
    }

    // Deserialization constructor; both fields must be present in the seen mask.
    public Organization(int seen, String name, String url) {
        // Both low bits of seen must be set. A seen of 1 masks to 1, not 3, so the missing-field
        // error is raised with the serializer's descriptor.
        if (3 != (seen & 3)) {
            SerializationHelper.throwMissingFieldException(seen, 3, OrganizationSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.url = url;
    }
}
