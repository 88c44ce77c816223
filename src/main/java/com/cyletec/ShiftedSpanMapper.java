/*
 * Passes the inner source to its forwarding base but answers getSeekPoints from the outer source.
 * It adds the holder's current start offset to both positions and keeps their times, so positions
 * 100 and 400 with offset 1000 become 1100 and 1400.
 */
package com.cyletec;

public final class ShiftedSpanMapper extends ForwardingSeekSource {

    public final SeekSource outerMapper;

    public final StartOffsetHolder offset;

    public ShiftedSpanMapper(final StartOffsetHolder offset, final SeekSource innerMapper,
            final SeekSource outerMapper) {
        super(innerMapper);
        this.outerMapper = outerMapper;
        this.offset = offset;
    }

    @Override
    public final SeekPointPair getSeekPoints(final long timeUs) {
        SeekPointPair outerPoints = this.outerMapper.getSeekPoints(timeUs);
        return new SeekPointPair(
                new SeekPosition(outerPoints.first.timeUs,
                        outerPoints.first.position + this.offset.startOffset),
                new SeekPosition(outerPoints.second.timeUs,
                        outerPoints.second.position + this.offset.startOffset));
    }
}
