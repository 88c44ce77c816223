/*
 * Holds one frame of a Compose stack trace as a group key and an optional group offset, with value
 * equality over those two fields. The sourceInfo constructor argument is not kept, so two frames
 * built with different source info still compare equal.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeStackTraceFrame {
    public final int groupKey;
    public final Integer groupOffset;

    public ComposeStackTraceFrame(int groupKey, SourceInfo sourceInfo, Integer groupOffset) {
        this.groupKey = groupKey;
        this.groupOffset = groupOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeStackTraceFrame)) {
            return false;
        }
        ComposeStackTraceFrame composeStackTraceFrame = (ComposeStackTraceFrame) obj;
        if (this.groupKey != composeStackTraceFrame.groupKey) {
            return false;
        }
        // The source info is never stored, so both sides compare as null.
        if (!Intrinsics.areEqual(null, null)) {
            return false;
        }
        return Intrinsics.areEqual(this.groupOffset, composeStackTraceFrame.groupOffset);
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.groupKey);
        // The + 0 is the null source info's share of the hash, matching equals; e.g. groupKey 7
        // with a null offset gives (7*31+0)*31+0 = 6727.
        int result = ((hashCode * 31) + 0) * 31;
        Integer offset = this.groupOffset;
        return result + (offset == null ? 0 : offset.hashCode());
    }

    @Override
    public final String toString() {
        return "ComposeStackTraceFrame(groupKey=" + this.groupKey + ", sourceInfo=" + null + ", groupOffset=" + this.groupOffset + ")";
    }
}
