/*
 * Immutable value holding three nullable strings (connection, developerConnection, url), with
 * field-wise equality, hashing and a readable toString, plus a second constructor that checks a
 * presence bitmask before filling the fields from a serializer.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class ScmInfo {
    public static final ScmInfoCompanion Companion = new ScmInfoCompanion();
    public final String connection;
    public final String developerConnection;
    public final String url;

    @Override // java.lang.Object
    public final boolean equals(Object any) {
        // Identity short-circuits to true; otherwise the fields are compared one by one with
        // null-safe equality, so two nulls count as equal.
        if (this != any) {
            if (!(any instanceof ScmInfo)) {
                return false;
            }
            ScmInfo scmInfo = (ScmInfo) any;
            if (!Intrinsics.areEqual(this.connection, scmInfo.connection)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.developerConnection, scmInfo.developerConnection)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.url, scmInfo.url)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.connection;
        int i = 0;
        // Uses the usual 31-multiplier scheme, with a null field adding 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.developerConnection;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.url;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringUtils.appendClosing(Utils.startBuilder("Scm(connection=", this.connection, ", developerConnection=", this.developerConnection, ", url="), this.url, ")");
    }

    public ScmInfo(String str, String str2, String str3) {
        this.connection = str;
        this.developerConnection = str2;
        this.url = str3;
    }

    public ScmInfo(String str, int i, String str2, String str3) {
        // Bits 0 to 2 of i flag which of the three fields were supplied; 7 needs all of them, so
        // for example i = 5 (binary 101, no developerConnection) falls through to
        // throwMissingFields.
        if (7 == (i & 7)) {
            this.connection = str;
            this.developerConnection = str2;
            this.url = str3;
            return;
        }
        SerializationHelper.throwMissingFields(i, 7, ScmSerializer.INSTANCE.getDescriptor());
        throw null;
    }
}
