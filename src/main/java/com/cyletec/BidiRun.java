/*
 * Immutable value object for a run between start and end with a right-to-left flag; equality,
 * hashing and text form all use exactly these three fields, so equal runs can serve as map keys or
 * set members.
 */
package com.cyletec;

public final class BidiRun {
    public final int end;
    public final boolean isRtl;
    public final int start;

    public BidiRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BidiRun)) {
            return false;
        }
        BidiRun bidiRun = (BidiRun) obj;
        if (this.start != bidiRun.start) {
            return false;
        }
        if (this.end != bidiRun.end) {
            return false;
        }
        if (this.isRtl != bidiRun.isRtl) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines as 31*(31*start+end) plus the flag hash, where Boolean.hashCode gives 1231 for
        // true and 1237 for false; start 2, end 5, right-to-left gives (62+5)*31+1231 = 3308.
        int result = Integer.hashCode(this.start) * 31;
        result = (Integer.hashCode(this.end) + result) * 31;
        return Boolean.hashCode(this.isRtl) + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BidiRun(");
        sb.append("start=");
        sb.append(this.start);
        sb.append(", ");
        sb.append("end=");
        sb.append(this.end);
        sb.append(", ");
        sb.append("isRtl=");
        sb.append(this.isRtl);
        sb.append(')');
        return sb.toString();
    }
}
