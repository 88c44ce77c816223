/*
 * An immutable value for one sample of a swipe gesture: progress, touch position, the edge the
 * swipe started from, and the frame time. Equality compares all five fields, and the hash combines
 * them with the multiplier 31.
 */
package com.cyletec;

public final class NavigationEvent {

    public final int swipeEdge;
    public final float progress;
    public final float touchX;
    public final float touchY;
    public final long frameTimeMillis;

    /**
     * The argument order differs from the field order: progress comes first and swipeEdge fourth.
     */
    public NavigationEvent(
        float progress,
            float touchX ,  float touchY ,
            int swipeEdge,
            long frameTimeMillis
    ) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public boolean equals( Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

         NavigationEvent that = (NavigationEvent) other;

        // Floats are compared with == semantics, so a NaN value never matches, while 0.0f and
        // -0.0f do match.
        if (touchX != that.touchX) return false;
        if (touchY != that.touchY) return false;
        if (progress != that.progress) return false;
        if (swipeEdge != that.swipeEdge) return false;
        return frameTimeMillis == that.frameTimeMillis;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(touchX);
        result = 31 * result + Float.hashCode(touchY);
        result = 31 * result + Float.hashCode(progress);
        result = 31 * result + swipeEdge;
        result = 31 * result + Long.hashCode(frameTimeMillis);
        return result;
    }

    @Override
    public String toString() {
        return "NavigationEvent(touchX=" + touchX + ", touchY=" + touchY +
                ", progress=" + progress + ", swipeEdge=" + swipeEdge +
                ", frameTimeMillis=" + frameTimeMillis + ")";
    }
}
