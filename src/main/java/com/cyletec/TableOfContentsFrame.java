/*
 * An immutable value holding an element id, ordered and anchor flags, child element ids and nested
 * frames, under the frame id "CTOC" given to FrameBase. Equality compares all five fields.
 */
package com.cyletec;

import java.util.Arrays;

public final class TableOfContentsFrame extends FrameBase {
    public final String[] childElementIds;
    public final String elementId;
    public final boolean isAnchor;
    public final boolean isOrdered;
    public final FrameBase[] subFrames;

    public TableOfContentsFrame(String str, boolean z, boolean z2, String[] strArr, FrameBase[] frameArr) {
        super("CTOC");
        this.elementId = str;
        this.isOrdered = z;
        this.isAnchor = z2;
        this.childElementIds = strArr;
        this.subFrames = frameArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check means a subclass instance never equals a TableOfContentsFrame.
        if (obj == null || TableOfContentsFrame.class != obj.getClass()) {
            return false;
        }
        TableOfContentsFrame tableOfContentsFrame = (TableOfContentsFrame) obj;
        if (this.isOrdered != tableOfContentsFrame.isOrdered || this.isAnchor != tableOfContentsFrame.isAnchor) {
            return false;
        }
        String str = this.elementId;
        String str2 = tableOfContentsFrame.elementId;
        // The arrays are compared element by element, with nested frames using their own equals. A
        // null elementId throws here.
        if (str.equals(str2) && Arrays.equals(this.childElementIds, tableOfContentsFrame.childElementIds) && Arrays.equals(this.subFrames, tableOfContentsFrame.subFrames)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Only the two flags and elementId feed the hash, and equal frames share them. Example:
        // ordered, not anchor, id "a": (1+527)*31 = 16368, then 16368*31 = 507408, plus 97 gives
        // 507505.
        return (((((this.isOrdered ? 1 : 0) + 527) * 31) + (this.isAnchor ? 1 : 0)) * 31) + this.elementId.hashCode();
    }
}
