/*
 * A value object describing an exception: its type, an optional reason, a list of frames, an
 * optional cause marker that forms a chain, and an overflow count. equals, hashCode and toString
 * each cover all five fields.
 */
package com.cyletec;

import java.util.List;

public final class ExceptionInfo extends BaseMarker {
    public final String type;
    public final String reason;
    public final List frames;
    public final BaseMarker causedBy;
    public final int overflowCount;

    public ExceptionInfo(String type, String reason, List frames, BaseMarker causedBy, int overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BaseMarker) {
            ExceptionInfo other = (ExceptionInfo) (BaseMarker) obj;
            String str = this.reason;
            // reason and causedBy may be null and then match only another null. type and frames
            // are compared with equals, so both must be non-null.
            if (this.type.equals(other.type) && (str == null ? other.reason == null : str.equals(other.reason)) && this.frames.equals(other.frames)) {
                BaseMarker baseMarker2 = this.causedBy;
                if (baseMarker2 == null ? other.causedBy == null : baseMarker2.equals(other.causedBy)) {
                    if (this.overflowCount == other.overflowCount) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into the running value and multiplied by 1000003. A null reason or
        // causedBy contributes 0. overflowCount is XORed in last, with no further multiply.
        int hashCode = (this.type.hashCode() ^ 1000003) * 1000003;
        String str = this.reason;
        int hashCode2 = (((hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ this.frames.hashCode()) * 1000003;
        BaseMarker baseMarker = this.causedBy;
        return ((hashCode2 ^ (baseMarker != null ? baseMarker.hashCode() : 0)) * 1000003) ^ this.overflowCount;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Exception{type=");
        sb.append(this.type);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", frames=");
        sb.append(this.frames);
        sb.append(", causedBy=");
        sb.append(this.causedBy);
        sb.append(", overflowCount=");
        // Appends the count and the closing brace and returns the text, for example ending in
        // overflowCount=2}.
        return StringBuilderUtils.appendAndClose(sb, this.overflowCount, "}");
    }
}
