/*
 * Value object that pairs a ClassId with a list of type parameter counts, so that requests can be
 * compared and used as hash keys by content rather than identity.
 */
package com.cyletec;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ClassRequest {
    public final ClassId classId;
    public final List typeParametersCount;

    public ClassRequest(ClassId classId, List typeParametersCount) {
        this.classId = classId;
        this.typeParametersCount = typeParametersCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClassRequest)) return false;

        ClassRequest that = (ClassRequest) other;
        // classId goes through Intrinsics.areEqual, which treats two nulls as equal, while the
        // list uses its own equals, so lists with the same elements in the same order match.
        if (Intrinsics.areEqual(classId, that.classId) && typeParametersCount.equals(that.typeParametersCount)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes with the usual 31 multiplier, which keeps it consistent
        // with equals: equal requests give equal hashes.
        return 31 * classId.hashCode() + typeParametersCount.hashCode();
    }

    @Override
    public final String toString() {
        return "ClassRequest(classId=" + classId + ", typeParametersCount=" + typeParametersCount + ")";
    }
}
