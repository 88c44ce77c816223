package com.cyletec;

import android.view.MotionEvent;

/**
 * Utility class to compute gesture statistics based on touch events and raw
 * coordinates.
 */
public final class TouchGestureStats
{
    public long downCount;
    public long moveCount;
    public long upCount;
    public long cancelCount;
    public double lastX;
    public double lastY;
    public double totalDistance;
    public float downX;
    public float downY;
    public float downRawX;
    public float downRawY;

    public final void record(MotionEvent motionEvent)
    {
        // getAction() is not masked, so pointer-down, pointer-up and other actions match no case
        // and are ignored.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ++downCount;
                // The distance is per gesture, while the counters are not reset.
                this.totalDistance = 0.0D;
                // Distance uses raw screen coordinates, so moving the view does not change it.
                this.lastX = (double)motionEvent.getRawX();
                this.lastY = (double)motionEvent.getRawY();
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                this.downRawX = motionEvent.getRawX();
                this.downRawY = motionEvent.getRawY();
                return;
            case MotionEvent.ACTION_UP:
                ++upCount;
                this.totalDistance +=
                Math.hypot((double)motionEvent.getRawX() - this.lastX, (double)motionEvent.getRawY() - this.lastY);
                this.lastX = (double)motionEvent.getRawX();
                this.lastY = (double)motionEvent.getRawY();
                return;
            case MotionEvent.ACTION_MOVE:
                // Batched history samples count as moves, but the distance below uses only the
                // latest point, so a curved batch is measured as one straight segment.
                moveCount += (long)(motionEvent.getHistorySize() + 1);
                this.totalDistance +=
                Math.hypot((double)motionEvent.getRawX() - this.lastX, (double)motionEvent.getRawY() - this.lastY);
                this.lastX = (double)motionEvent.getRawX();
                this.lastY = (double)motionEvent.getRawY();
                return;
            case MotionEvent.ACTION_CANCEL:
                ++cancelCount;
                // A cancel keeps the distance and positions of the interrupted gesture.
                return;
        }
    }
}
