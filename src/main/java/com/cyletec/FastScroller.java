/*
 * Draws fast-scroll bars over a RecyclerView and turns drags on their thumbs into scrollBy calls,
 * working both as an item decoration and as a touch handler. The state field moves between 0
 * (onTouchEvent ignores input), 1 (bars shown, hide scheduled) and 2 (dragging, thumb pressed).
 * setState keeps the pressed look and the delayed hideRunnable in step with that state. show runs
 * the shared ValueAnimator toward 1, and onDrawOver paints only while animationState is not 0.
 * Thumb sizes, centres and visibility flags are read here for hit tests and drawing.
 */
package com.cyletec;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class FastScroller extends RecyclerView.ItemDecoration implements ItemTouchHandler {
    /**
     * State sets applied to the vertical thumb: pressed while a drag is under way, empty once it
     * ends.
     */
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    public static final int[] EMPTY_STATE_SET = new int[0];
    public final ValueAnimator showHideAnimator;
    public final int verticalThumbWidth;
    public final int verticalTrackWidth;
    public final int horizontalThumbHeight;
    public final int horizontalTrackHeight;
    public final StateListDrawable verticalThumbDrawable;
    public final Drawable verticalTrackDrawable;
    public final StateListDrawable horizontalThumbDrawable;
    public final Drawable horizontalTrackDrawable;
    public final int margin;
    public final int minimumRange;

    public RecyclerView recyclerView;
    public final DispatchRunnable hideRunnable = new DispatchRunnable(this, 12);
    /**
     * Start and end of the draggable track on each axis, rewritten on every move from margin and
     * the view size. For example, margin 10 and height 1000 give {10, 990}.
     */
    public final int[] verticalRange = new int[2];
    public final int[] horizontalRange = new int[2];
    public int state = 0;
    /**
     * 0 means no drag, 1 the horizontal thumb and 2 the vertical one; the value decides which axis
     * a move scrolls.
     */
    public int dragState = 0;
    /**
     * Last touch coordinate on the dragged axis; the next move's distance is measured from it.
     */
    public float horizontalDragPosition;
    public float verticalDragPosition;

    public int animationState = 0;
    public int verticalThumbHeight;
    public int verticalThumbCenterY;
    public int horizontalThumbWidth;
    public int horizontalThumbCenterX;

    public int viewWidth = 0;
    public int viewHeight = 0;
    public boolean verticalVisible = false;
    public boolean horizontalVisible = false;

    public FastScroller(RecyclerView recyclerView, StateListDrawable verticalThumbDrawable, Drawable verticalTrackDrawable, StateListDrawable horizontalThumbDrawable, Drawable horizontalTrackDrawable, int defaultWidth, int minimumRange, int margin) {
        IndexedScrollListener scrollListener = new IndexedScrollListener(this, 1);
        this.showHideAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        this.verticalThumbDrawable = verticalThumbDrawable;
        this.verticalTrackDrawable = verticalTrackDrawable;
        this.horizontalThumbDrawable = horizontalThumbDrawable;
        this.horizontalTrackDrawable = horizontalTrackDrawable;
        // Each size is at least defaultWidth, even when the drawable reports a smaller or missing
        // intrinsic width.
        this.verticalThumbWidth = Math.max(defaultWidth, verticalThumbDrawable.getIntrinsicWidth());
        this.verticalTrackWidth = Math.max(defaultWidth, verticalTrackDrawable.getIntrinsicWidth());
        this.horizontalThumbHeight = Math.max(defaultWidth, horizontalThumbDrawable.getIntrinsicWidth());
        this.horizontalTrackHeight = Math.max(defaultWidth, horizontalTrackDrawable.getIntrinsicWidth());
        this.minimumRange = minimumRange;
        this.margin = margin;
        this.verticalThumbDrawable.setAlpha(255);
        this.verticalTrackDrawable.setAlpha(255);
        this.showHideAnimator.addListener(new FastScrollerAnimatorListener(this));
        this.showHideAnimator.addUpdateListener(new AnimatorUpdateDispatcher(this, 1));
        // Detaches from a previous RecyclerView, undoing its registrations and its pending hide
        // callback, before registering this instance and the scroll listener with the new one.
        if (this.recyclerView != recyclerView) {
            if (this.recyclerView != null) {
                this.recyclerView.j0(this);
                RecyclerView rv = this.recyclerView;
                rv.q.remove(this);
                if (rv.r == this) {
                    rv.r = null;
                }

                ArrayList listeners = this.recyclerView.G0;
                if (listeners != null) {
                    listeners.remove(scrollListener);
                }

                this.recyclerView.removeCallbacks(this.hideRunnable);
            }
            this.recyclerView = recyclerView;
            this.recyclerView.i(this);
            this.recyclerView.q.add(this);
            this.recyclerView.k(scrollListener);
        }
    }

    /**
     * Converts a thumb drag from dragPos1 to dragPos2 into a content scroll delta, scaled by how
     * much content lies beyond the visible extent. Example: range {10, 990} (length 980),
     * scrollLength 5000 and extent 1000 leave 4000 to scroll. A 49 px drag then gives 49 / 980 *
     * 4000 = 200. That value is returned while scrollOffset + 200 stays within 0..3999; otherwise
     * the result is 0 and nothing scrolls.
     */
    public static int dragToScrollOffset(float dragPos1, float dragPos2, int[] scrollRange, int scrollLength, int scrollOffset, int totalScrollableRange) {
        int scrollableRangeLength = scrollRange[1] - scrollRange[0];
        // A zero-length track would divide by zero, so nothing scrolls.
        if (scrollableRangeLength == 0) {
            return 0;
        }
        int totalScrollableLength = scrollLength - totalScrollableRange;
        int dragDiff = (int) ((dragPos2 - dragPos1) / scrollableRangeLength * totalScrollableLength);
        int newOffset = scrollOffset + dragDiff;
        if (newOffset >= totalScrollableLength || newOffset < 0) {
            return 0;
        }
        return dragDiff;
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
        if (state == 0) {
            return;
        }
        boolean onVerticalThumb;
        boolean onHorizontalThumb;
        // Action 0 is ACTION_DOWN. A press on either thumb starts a drag, and the horizontal thumb
        // wins when both are hit.
        if (event.getAction() == 0) {
            onVerticalThumb = isPointOnVerticalThumb(event.getX(), event.getY());
            onHorizontalThumb = isPointOnHorizontalThumb(event.getX(), event.getY());
            if (onVerticalThumb || onHorizontalThumb) {
                if (onHorizontalThumb) {
                    this.dragState = 1;
                    this.horizontalDragPosition = (int) event.getX();
                } else if (onVerticalThumb) {
                    this.dragState = 2;
                    this.verticalDragPosition = (int) event.getY();
                }
                this.setState(2);
                return;
            }
        } else if (event.getAction() == 1 && state == 2) {
            this.dragState = 0;
            this.horizontalDragPosition = 0.0f;
            this.verticalDragPosition = 0.0f;
            setState(1);
        } else if (event.getAction() == 2 && state == 2) {
            show();
            if (dragState == 1) {
                int minScrollRange = this.margin;
                horizontalRange[0] = minScrollRange;
                horizontalRange[1] = viewWidth - minScrollRange;
                // The finger position is clamped into the track, so dragging past either end stops
                // at that end.
                float clampedX = Math.max(minScrollRange, Math.min(horizontalRange[1], event.getX()));
                // Ignore moves of less than two pixels
                if (!(Math.abs(this.horizontalThumbCenterX - clampedX) < 2.0f)) {
                    int scrollRange = recyclerView.computeHorizontalScrollRange();
                    int currentScroll = recyclerView.computeHorizontalScrollOffset();
                    int scrollOffset = dragToScrollOffset(this.horizontalDragPosition, clampedX, horizontalRange, scrollRange, currentScroll, viewWidth);
                    if (scrollOffset != 0) {
                        recyclerView.scrollBy(scrollOffset, 0);
                    }
                    // This is updated even when the delta was 0, so a rejected move is not added
                    // to the next one.
                    horizontalDragPosition = clampedX;
                }
            }
            if (dragState == 2) {
                int minScrollRange = this.margin;
                verticalRange[0] = minScrollRange;
                verticalRange[1] = viewHeight - minScrollRange;
                float clampedY = Math.max(minScrollRange, Math.min(verticalRange[1], event.getY()));
                if (!(Math.abs(this.verticalThumbCenterY - clampedY) < 2.0f)) {
                    int scrollRange = recyclerView.computeVerticalScrollRange();
                    int currentScroll = recyclerView.computeVerticalScrollOffset();
                    int scrollOffset = dragToScrollOffset(this.verticalDragPosition, clampedY, verticalRange, scrollRange, currentScroll, viewHeight);
                    if (scrollOffset != 0) {
                        recyclerView.scrollBy(0, scrollOffset);
                    }
                    verticalDragPosition = clampedY;
                }
            }
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Only in state 1 can a press start a drag. Returning true claims the gesture, so the
        // following events go to onTouchEvent.
        if (state == 1) {
            boolean onVerticalThumb = isPointOnVerticalThumb(event.getX(), event.getY());
            boolean onHorizontalThumb = isPointOnHorizontalThumb(event.getX(), event.getY());
            if (event.getAction() == 0 && (onVerticalThumb || onHorizontalThumb)) {
                if (onHorizontalThumb) {
                    dragState = 1;
                    horizontalDragPosition = (int) event.getX();
                } else if (onVerticalThumb) {
                    dragState = 2;
                    verticalDragPosition = (int) event.getY();
                }
                setState(2);
                return true;
            }
        } else if (state == 2) {
            return true;
        }
        return false;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public final boolean isPointOnHorizontalThumb(float x, float y) {
        // The horizontal thumb lies along the bottom edge, so y must fall within the last
        // horizontalThumbHeight pixels before x is tested against the thumb's span.
        if (y < viewHeight - horizontalThumbHeight) {
            return false;
        }
        int thumbCenterX = horizontalThumbCenterX;
        int thumbWidth = horizontalThumbWidth;
        return x >= (float) (thumbCenterX - thumbWidth / 2) && x <= (float) (thumbWidth / 2 + thumbCenterX);
    }

    public final boolean isPointOnVerticalThumb(float x, float y) {
        // Layout direction 1 is right-to-left, which moves the vertical bar to the left edge. For
        // example, with width 1080 and thumb width 30, left-to-right accepts x from 1050 and
        // right-to-left accepts x up to 30.
        boolean isRtl = recyclerView.getLayoutDirection() == 1;
        if (!isRtl ? x >= viewWidth - verticalThumbWidth : x <= verticalThumbWidth) {
            int thumbCenterY = verticalThumbCenterY;
            int thumbHeight = verticalThumbHeight;
            if (y >= thumbCenterY - thumbHeight / 2 && y <= thumbHeight / 2 + thumbCenterY) {
                return true;
            }
        }
        return false;
    }

    public final void setState(int newState) {
        View targetView = recyclerView;
        DispatchRunnable runnable = hideRunnable;
        StateListDrawable drawable = verticalThumbDrawable;

        // Entering state 2 shows the pressed thumb and cancels any pending hide.
        if (newState == 2 && state != 2) {
            drawable.setState(PRESSED_STATE_SET);
            targetView.removeCallbacks(runnable);
        }

        // State 0 only redraws; every other state makes the bars visible.
        if (newState == 0) {
            targetView.invalidate();
        } else {
            show();
        }

        // Leaving a drag restores the normal thumb and hides the bars 1200 ms later; entering 1
        // any other way hides them after 1500 ms. These checks read the old state, so the
        // assignment must stay last.
        if (state == 2 && newState != 2) {
            drawable.setState(EMPTY_STATE_SET);
            targetView.removeCallbacks(runnable);
            targetView.postDelayed(runnable, 1200L);
        } else if (newState == 1) {
            targetView.removeCallbacks(runnable);
            targetView.postDelayed(runnable, 1500L);
        }

        state = newState;
    }

    public final void show() {
        int animState = animationState;
        ValueAnimator animator = showHideAnimator;

        // Animation state 0 or 3 restarts the fade-in, and state 3 first cancels the running
        // animation. Any other state returns and leaves the current animation alone.
        if (animState != 0) {
            if (animState != 3) {
                return;
            }
            animator.cancel();
        }

        animationState = 1;
        // Starting from the current animated value keeps the change smooth when an animation in
        // progress is interrupted.
        float currentValue = (Float) animator.getAnimatedValue();
        animator.setFloatValues(currentValue, 1.0F);
        animator.setDuration(500L);
        animator.setStartDelay(0L);
        animator.start();
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView view, RecyclerView.State state) {
        // A size change only records the new size and resets to state 0; drawing waits for the
        // next frame.
        if (viewWidth != recyclerView.getWidth() || viewHeight != recyclerView.getHeight()) {
            viewWidth = recyclerView.getWidth();
            viewHeight = recyclerView.getHeight();
            setState(0);
            return;
        }

        if (animationState == 0) {
            return;
        }

        if (verticalVisible) {
            int trackLeft = verticalThumbWidth;
            int trackRight = viewWidth - trackLeft;
            int thumbTop = verticalThumbCenterY - verticalThumbHeight / 2;
            StateListDrawable thumbDrawable = this.verticalThumbDrawable;
            Drawable trackDrawable = this.verticalTrackDrawable;

            thumbDrawable.setBounds(0, 0, trackLeft, verticalThumbHeight);
            trackDrawable.setBounds(0, 0, verticalTrackWidth, viewHeight);

            // In right-to-left, the track stays at x 0 and the thumb is mirrored by translating by
            // its width and then scaling x by -1. In left-to-right, both are shifted to viewWidth
            // minus the thumb width. Each branch reverses its translations and scales, so the
            // canvas ends where it began.
            if (recyclerView.getLayoutDirection() == 1) {
                trackDrawable.draw(canvas);
                canvas.translate(trackLeft, thumbTop);
                canvas.scale(-1.0F, 1.0F);
                thumbDrawable.draw(canvas);
                canvas.scale(-1.0F, 1.0F);
                canvas.translate(-trackLeft, -thumbTop);
            } else {
                canvas.translate(trackRight, 0.0F);
                trackDrawable.draw(canvas);
                canvas.translate(0.0F, thumbTop);
                thumbDrawable.draw(canvas);
                canvas.translate(-trackRight, -thumbTop);
            }
        }

        // The horizontal track is drawn along the bottom edge. The thumb's left edge sits at its
        // centre minus half its width, and the canvas is translated back afterwards.
        if (horizontalVisible) {
            int trackTop = viewHeight - horizontalThumbHeight;
            int thumbLeft = horizontalThumbCenterX - horizontalThumbWidth / 2;
            StateListDrawable thumbDrawable = this.horizontalThumbDrawable;
            Drawable trackDrawable = this.horizontalTrackDrawable;

            thumbDrawable.setBounds(0, 0, horizontalThumbWidth, horizontalThumbHeight);
            trackDrawable.setBounds(0, 0, viewWidth, horizontalTrackHeight);

            canvas.translate(0.0F, trackTop);
            trackDrawable.draw(canvas);
            canvas.translate(thumbLeft, 0.0F);
            thumbDrawable.draw(canvas);
            canvas.translate(-thumbLeft, -trackTop);
        }
    }
}
