/*
 * Immutable pair of a media time in microseconds and a position, with value equality, hashing and
 * a readable string form.
 */
package com.cyletec;

public final class SeekPoint {
    public static final SeekPoint ZERO = new SeekPoint(0, 0);
    public final long position;
    public final long timeUs;

    /**
     * The argument order is (timeUs, position), the reverse of the field declaration order.
     */
    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison, rather than instanceof, means only exact SeekPoint instances
        // can be equal.
        if (o == null || SeekPoint.class != o.getClass()) {
            return false;
        }
        SeekPoint seekPoint = (SeekPoint) o;
        return this.timeUs == seekPoint.timeUs && this.position == seekPoint.position;
    }

    public int hashCode() {
        // Both longs are truncated to int before mixing. For example, timeUs 2 and position 5 give
        // 2*31+5 = 67.
        return (((int) this.timeUs) * 31) + ((int) this.position);
    }

    public String toString() {
        long j = this.timeUs;
        long j2 = this.position;
        // The fixed 19 covers "[timeUs=" (8 characters) and ", position=" (11 characters), and the
        // trailing 1 covers "]".
        StringBuilder sb = new StringBuilder(String.valueOf(j).length() + 19 + String.valueOf(j2).length() + 1);
        sb.append("[timeUs=");
        sb.append(j);
        sb.append(", position=");
        sb.append(j2);
        sb.append("]");
        return sb.toString();
    }

}
