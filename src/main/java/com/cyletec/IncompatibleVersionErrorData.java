/*
 * Holds, in public final fields, six values: three versions, an expected MetadataVersion, a file
 * path and a ClassId. It gives them value-based equals, hashCode and toString. compilerVersion and
 * languageVersion may be null. The other four fields are dereferenced directly in equals and
 * hashCode, so they must be non-null.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class IncompatibleVersionErrorData {
    public final Object actualVersion;
    public final Object compilerVersion;
    public final Object languageVersion;
    public final MetadataVersion expectedVersion;
    public final String filePath;
    public final ClassId classId;

    /**
     * The third argument is typed MetadataVersion but is stored in the Object-typed
     * languageVersion, separately from expectedVersion, which comes from the fourth argument.
     */
    public IncompatibleVersionErrorData(Object obj, Object obj2, MetadataVersion obj3, MetadataVersion metadataVersion, String str, ClassId classId) {
        this.actualVersion = obj;
        this.compilerVersion = obj2;
        this.languageVersion = obj3;
        this.expectedVersion = metadataVersion;
        this.filePath = str;
        this.classId = classId;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IncompatibleVersionErrorData) {
                IncompatibleVersionErrorData incompatibleVersionErrorData = (IncompatibleVersionErrorData) obj;
                // Instances are equal only when all six fields match. Intrinsics.areEqual lets the
                // two optional fields match when both sides are null, while a null in any other
                // field of this instance throws NullPointerException.
                if (this.actualVersion.equals(incompatibleVersionErrorData.actualVersion) && Intrinsics.areEqual(this.compilerVersion, incompatibleVersionErrorData.compilerVersion) && Intrinsics.areEqual(this.languageVersion, incompatibleVersionErrorData.languageVersion) && this.expectedVersion.equals(incompatibleVersionErrorData.expectedVersion) && this.filePath.equals(incompatibleVersionErrorData.filePath) && this.classId.equals(incompatibleVersionErrorData.classId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.actualVersion.hashCode() * 31;
        int i = 0;
        Object obj = this.compilerVersion;
        // A null optional field adds 0 before the next multiplication by 31, so it hashes like a
        // value whose hashCode is 0. equals still tells the two apart.
        int hashCode2 = (hashCode + (obj == null ? 0 : obj.hashCode())) * 31;
        Object obj2 = this.languageVersion;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        // The classId hash is added last, on top of the running hash that already includes
        // expectedVersion and filePath.
        return this.classId.hashCode() + CollectionUtils2.hashStep((this.expectedVersion.hashCode() + ((hashCode2 + i) * 31)) * 31, 31, this.filePath);
    }

    public final String toString() {
        // Produces IncompatibleVersionErrorData(actualVersion=…, compilerVersion=…, …, classId=…).
        // StringBuilder prints null fields as "null".
        StringBuilder sb = new StringBuilder("IncompatibleVersionErrorData(actualVersion=");
        sb.append(this.actualVersion);
        sb.append(", compilerVersion=");
        sb.append(this.compilerVersion);
        sb.append(", languageVersion=");
        sb.append(this.languageVersion);
        sb.append(", expectedVersion=");
        sb.append(this.expectedVersion);
        sb.append(", filePath=");
        sb.append(this.filePath);
        sb.append(", classId=");
        sb.append(this.classId);
        sb.append(')');
        return sb.toString();
    }
}
