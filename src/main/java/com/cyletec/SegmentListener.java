/*
 * Callback that receives a Segment together with an int.
 */
package com.cyletec;

public interface SegmentListener {
    void onSegment(Segment segment, int i);
}
