/*
 * Turns a hy0 path into a list of vd8 markers. The constructor hands itself to path.v, which
 * drives the dc8 callbacks, and then flushes whatever state those callbacks leave open. b starts a
 * subpath. e, a and c each append the finished lastMarker and start a new one at the segment's
 * end. d feeds ce8.a with this object as its callback, and close goes back to the start point.
 * lastMarker, subpathStartIndex and closePending carry state from one callback to the next.
 */
package com.cyletec;

import java.util.ArrayList;

public final class MarkerPathCollector implements dc8 {
    public float startX;
    public float startY;
    public final ArrayList markers = new ArrayList<>();
    public vd8 lastMarker = null;
    public boolean arcInProgress = false;
    public boolean outsideArc = true;
    public int subpathStartIndex = -1;
    public boolean closePending;

    /**
     * With a null path no callbacks run, and markers stays empty.
     */
    public MarkerPathCollector(ce8 renderer, hy0 path) {
        if (path != null) {
            path.v(this);
            if (closePending) {
                this.lastMarker.b((vd8) markers.get(subpathStartIndex));
                markers.set(subpathStartIndex, this.lastMarker);
                closePending = false;
            }
            // The marker still held in lastMarker has not been appended yet, so it is added here,
            // just as b does when the next subpath begins.
            vd8 last = this.lastMarker;
            if (last != null) {
                markers.add(last);
            }
        }
    }

    @Override
    public final void a(float x1, float y1, float x2, float y2) {
        lastMarker.a(x1, y1);
        markers.add(lastMarker);
        lastMarker = new vd8(x2, y2, x2 - x1, y2 - y1);
        closePending = false;
    }

    @Override
    public final void b(float x, float y) {
        boolean closePending = this.closePending;
        ArrayList markers = this.markers;
        if (closePending) {
            // a closed subpath ends where it started, so its first marker takes the closing direction
            this.lastMarker.b((vd8) markers.get(subpathStartIndex));
            markers.set(subpathStartIndex, this.lastMarker);
            this.closePending = false;
        }
        vd8 last = this.lastMarker;
        if (last != null) {
            markers.add(last);
        }
        this.startX = x;
        this.startY = y;
        this.lastMarker = new vd8(x, y, 0.0F, 0.0F);
        // This is the index the move's marker will take when the first segment appends it. For
        // example, with two markers already in the list it is 2.
        subpathStartIndex = markers.size();
    }

    @Override
    public final void c(float x1, float y1, float x2, float y2, float x3, float y3) {
        // While d is running, outsideArc is false, so only the first c call appends lastMarker,
        // because arcInProgress is still true then. Later calls in the same d only replace
        // lastMarker.
        if (this.outsideArc || arcInProgress) {
            lastMarker.a(x1, y1);
            markers.add(lastMarker);
            arcInProgress = false;
        }
        lastMarker = new vd8(x3, y3, x3 - x2, y3 - y2);
        closePending = false;
    }

    @Override
    public final void close() {
        markers.add(lastMarker);
        e(startX, startY);
        // This must be set after e, because e clears closePending.
        closePending = true;
    }

    @Override
    public final void d(float rx, float ry, float angle, boolean largeArc, boolean sweep, float x, float y) {
        arcInProgress = true;
        this.outsideArc = false;
        vd8 last = this.lastMarker;
        ce8.a(last.a, last.b, rx, ry, angle, largeArc, sweep, x, y, this);
        this.outsideArc = true;
        closePending = false;
    }

    @Override
    public final void e(float x, float y) {
        this.lastMarker.a(x, y);
        markers.add(this.lastMarker);
        vd8 last = this.lastMarker;
        float dx = x - last.a;
        float dy = y - last.b;
        this.lastMarker = new vd8(x, y, dx, dy);
        closePending = false;
    }
}
