/*
 * A segment of bytes in a circular doubly linked ring, joined through next and prev. Bytes between
 * pos and limit of data are readable, and limit may grow up to 8192. share hands out a second,
 * non-owning segment over the same array and marks this one shared. moveBytesTo advances this
 * segment's pos and the target's limit by the same count, so the bytes pass from this segment's
 * read side to the target's write side.
 */
package com.cyletec;

public final class BufferSegment {
    public final byte[] data;
    public BufferSegment next;
    public boolean shared;
    public BufferSegment prev;
    public int pos;
    public int limit;
    public final boolean owner;


    public BufferSegment() {
        data = new byte[8192];
        owner = true;
        shared = false;
    }

    public BufferSegment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /**
     * Returns the successor, or null when this was alone in its ring (next pointing at itself).
     * prev and next must be set, so calling this on an unlinked segment throws
     * NullPointerException.
     */
    public final BufferSegment unlink() {
        BufferSegment next = this.next != this ? this.next : null;
        this.prev.next = this.next;
        this.next.prev = this.prev;
        this.next = null;
        this.prev = null;
        return next;
    }

    /**
     * Splices segment between this and its current successor. This must already be linked, which
     * can be a one-element ring whose next and prev are itself.
     */
    public final void insertAfter(BufferSegment segment) {
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
    }

    public final BufferSegment share() {
        shared = true;
        return new BufferSegment(data, pos, limit, true, false);
    }

    /**
     * The target must own its array. When the bytes don't fit behind its limit, a shared target is
     * refused, and room is made only if its unread plus incoming bytes fit in 8192. Example:
     * target pos 100, limit 8000, count 200 gives 8200, over 8192, but 8100 fits, so the target
     * drops to pos 0, limit 7900 and ends at limit 8100.
     */
    public final void moveBytesTo(BufferSegment otherSegment, int bytesCount) {
        byte[] otherData = otherSegment.data;

        if (!otherSegment.owner) {
            Checks.fail("only owner can write");
            return;
        }
        if (otherSegment.limit + bytesCount > 8192) {
            if (otherSegment.shared) {
                Requirements.fail();
                return;
            }
            if ((otherSegment.limit + bytesCount) - otherSegment.pos > 8192) {
                Requirements.fail();
                return;
            }
            // compact the target's bytes to the front to make room
            mu.r(otherData, 0, otherSegment.pos, otherData, otherSegment.limit);
            otherSegment.limit -= otherSegment.pos;
            otherSegment.pos = 0;
        }
        mu.r(this.data, otherSegment.limit, this.pos, otherData, bytesCount + this.pos);
        otherSegment.limit += bytesCount;
        this.pos += bytesCount;
    }
}
