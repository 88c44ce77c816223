/*
 * A WebView that takes part in nested scrolling as a child. It watches vertical drags itself,
 * offers each drag step to a nested-scrolling parent before and after the page scrolls, and offers
 * release velocity to the parent before flinging. onInterceptTouchEvent and onTouchEvent share the
 * drag state (isBeingDragged, activePointerId, lastMotionY, velocityTracker) and the OverScroller.
 * A gesture opens a nested scroll on ACTION_DOWN and closes it on up or cancel. The page content
 * itself still moves through WebView's own onTouchEvent, which gets the untouched event last.
 */
package ch.sbb.mobile.android.vnext.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.OverScroller;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.VelocityTrackerCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;

public class NestedScrollWebView extends WebView implements NestedScrollingChild, NestedScrollingParent {


    public NestedScrollWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOverScrollMode(2);
        initScroller();

        // The helper is created before setNestedScrollingEnabled(true) runs, because that override
        // forwards to childHelper; swapping these two lines would call through a null helper.
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public int getNestedScrollAxes() {
        // As a parent it reports no nested axes, so the axis test in onInterceptTouchEvent, which
        // masks this value, always passes.
        return 0;
    }

    private NestedScrollingChildHelper childHelper;
    private VelocityTracker velocityTracker;
    /**
     * Reused out-array for the dispatch calls; index 1 receives how far the view moved vertically
     * in its window during that dispatch.
     */
    private final int[] scrollOffset = new int[2];
    /**
     * Out-array for dispatchNestedPreScroll; index 1 receives the part of the vertical delta the
     * parent consumed.
     */
    private final int[] scrollConsumed = new int[2];
    /**
     * Sum of window shifts since the last ACTION_DOWN, added to the copy of each event fed to the
     * velocity tracker so velocities are measured in a frame that does not move with the view.
     */
    private int nestedYOffset;

    private boolean isBeingDragged = false;
    /**
     * INVALID_POINTER_ID means no gesture is being followed; the MOVE handling in
     * onInterceptTouchEvent bails out in that state.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    private int touchSlop;
    private int minimumFlingVelocity;
    private int maximumFlingVelocity;
    /**
     * Y of the followed pointer at the previous step, in view coordinates; each MOVE measures its
     * delta from here.
     */
    private int lastMotionY;
    private OverScroller scroller;

    /**
     * Shared close-out for up and cancel in onTouchEvent: drop the drag flag, release the tracker
     * and end the nested scroll.
     */
    private void endDrag() {
        isBeingDragged = false;
        recycleVelocityTracker();
        stopNestedScroll();
    }

    /**
     * canFling is false only when the velocity pushes past an edge, e.g. scrollY 0 with velocity
     * -500 (toward the top). The parent sees the velocity first; if dispatchNestedPreFling returns
     * true the parent has taken it and nothing else happens, otherwise the parent is told whether
     * this view will fling and the fling starts.
     */
    private void flingWithNestedDispatch(int velocityY) {
        final int oldY = getScrollY();
        final boolean canFling = (oldY > 0 || velocityY > 0) && (oldY < getScrollRange() || velocityY < 0);

        if (!dispatchNestedPreFling(0, velocityY)) {
            dispatchNestedFling(0, velocityY, canFling);
            if (canFling) {
                fling(velocityY);
            }
        }
    }

    /**
     * Obtains a tracker on first use, otherwise clears the old one so samples from the previous
     * gesture do not skew the new velocity.
     */
    private void resetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    private void initScroller() {
        // OverScroller with no custom interpolator; it drives both flings and spring-backs.
        scroller = new OverScroller(getContext(), null);
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());

        // Slop and fling limits come from ViewConfiguration and are already scaled to screen
        // density.
        touchSlop = configuration.getScaledTouchSlop();
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    private void initVelocityTrackerIfNeeded() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Handles a lifted non-primary pointer. The pointer index is unpacked from the action bits; if
     * the lifted pointer was the one being followed, the other of the first two pointers takes
     * over (index 0 lifts, index 1 is used) and the tracker is cleared so the two fingers' samples
     * do not mix.
     */
    private void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastMotionY = (int) ev.getY(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Flings between scrollY 0 and the child's height minus the padded view height, allowing
     * overscroll of half that height. Example: view 1000 px without padding, child 3000 px, so the
     * scroll range is 0..2000 with 500 px overscroll. Nothing happens without a child view.
     */
    public void fling(int velocityY) {
        if (getChildCount() > 0) {
            int height = getHeight() - getPaddingBottom() - getPaddingTop();
            int bottom = getChildAt(0).getHeight();
            scroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0, 0, 0, Math.max(0, bottom - height), 0, height/2);
            ViewCompat.i0(this);
        }
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    /**
     * Uses the full content range from computeVerticalScrollRange, without subtracting the visible
     * extent the way onTouchEvent's maxScrollY does.
     */
    int getScrollRange() {
        return computeVerticalScrollRange();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.k();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.m();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // Fast path: once a drag is under way every further move is claimed without re-checking
        // slop.
        if ((action == MotionEvent.ACTION_MOVE) && isBeingDragged) return true;

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                // Local copy shadows the field; the field is written as this.activePointerId
                // further down.
                final int activePointerId = this.activePointerId;
                if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                    break;
                }

                final int pointerIndex = ev.findPointerIndex(activePointerId);
                // findPointerIndex gives -1 when the followed pointer is not in this event.
                if (pointerIndex == -1) {
                    break;
                }

                final int y = (int) ev.getY(pointerIndex);
                final int yDiff = Math.abs(y - lastMotionY);

                // Claims the gesture once the finger has moved past touch slop, e.g. a 30 px move
                // against a 24 px slop.
                if (yDiff > touchSlop && (getNestedScrollAxes() & 2) == 0) {
                    isBeingDragged = true;
                    lastMotionY = y;
                    initVelocityTrackerIfNeeded();
                    velocityTracker.addMovement(ev);
                    nestedYOffset = 0;

                    final ViewParent parent = getParent();
                    // Stops ancestors from intercepting the rest of this gesture now that this
                    // view owns it.
                    if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                int _y = (int) ev.getY();
                lastMotionY = _y;
                this.activePointerId = ev.getPointerId(0);

                resetVelocityTracker();
                velocityTracker.addMovement(ev);
                // Advances the scroller to the current time so isFinished reflects whether a fling
                // is still running; a touch during a fling is then intercepted at once.
                scroller.computeScrollOffset();

                isBeingDragged = !scroller.isFinished();
                startNestedScroll(2);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isBeingDragged = false;
                this.activePointerId = MotionEvent.INVALID_POINTER_ID;
                recycleVelocityTracker();
                // springBack returns true when the scroll position is outside 0..getScrollRange()
                // and an animation back into range has started.
                if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
                    ViewCompat.i0(this);
                }
                stopNestedScroll();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
        }
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        initVelocityTrackerIfNeeded();

        // The copy is the one shifted by nested offsets and fed to the tracker; the original event
        // stays untouched for super.onTouchEvent.
        final MotionEvent vtev = MotionEvent.obtain(ev);
        final int action = MotionEventCompat.b(ev);

        if (action == MotionEvent.ACTION_DOWN) {
            // Reset before the offset is applied so a new gesture does not inherit the previous
            // one's window shift.
            nestedYOffset = 0;
        }

        vtev.offsetLocation(0, nestedYOffset);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A touch while the scroller is still moving becomes a drag at once, and the
                // running fling is stopped.
                if ((isBeingDragged = !scroller.isFinished())) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                lastMotionY = (int) ev.getY();
                activePointerId = ev.getPointerId(0);
                startNestedScroll(2);
                break;
            case MotionEvent.ACTION_MOVE:
                int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    break;
                }
                final int ydy = (int) ev.getY(pointerIndex);
                // Positive when the finger moves up: lastMotionY 500 and y 480 give a delta of 20,
                // i.e. scroll content toward the bottom.
                int ydy_dy = lastMotionY - ydy;

                // The parent gets the first share of the delta; whatever it consumes is removed,
                // and the view's move in the window is added to the tracker copy and to
                // nestedYOffset.
                if (dispatchNestedPreScroll(0, ydy_dy, scrollConsumed, scrollOffset)) {
                    ydy_dy -= scrollConsumed[1];
                    vtev.offsetLocation(0, scrollOffset[1]);
                    nestedYOffset += scrollOffset[1];
                }

                if (!isBeingDragged && Math.abs(ydy_dy) > touchSlop) {
                    final ViewParent parent = getParent();

                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    isBeingDragged = true;
                    // Slop is taken off the first step so the content does not jump: a delta of 30
                    // with slop 24 leaves 6.
                    ydy_dy = ydy_dy > 0 ? ydy_dy - touchSlop : ydy_dy + touchSlop;
                }
                if (isBeingDragged) {
                    // The window shift is taken off so the next delta is measured relative to the
                    // view's new position.
                    lastMotionY = ydy - scrollOffset[1];

                    final int oldScrollY = getScrollY();
                    // super.onTouchEvent below scrolls the page itself by the part of the delta
                    // that stays within its content; that part is reported as consumed, and only
                    // the rest is left to the parent.
                    final int maxScrollY = Math.max(0, computeVerticalScrollRange() - computeVerticalScrollExtent());
                    // Example: range 5000 and extent 1000 give maxScrollY 4000; with scrollY 3990
                    // and delta 30 the clamp gives 4000, so 10 is consumed here and 20 is passed
                    // on as unconsumed.
                    final int scrolledDeltaY = Math.max(0, Math.min(oldScrollY + ydy_dy, maxScrollY)) - oldScrollY;
                    final int unconsumedY = ydy_dy - scrolledDeltaY;

                    if (dispatchNestedScroll(0, scrolledDeltaY, 0, unconsumedY, scrollOffset)) {
                        lastMotionY -= scrollOffset[1];
                        vtev.offsetLocation(0, scrollOffset[1]);
                        nestedYOffset += scrollOffset[1];
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isBeingDragged) {
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    // Velocity in pixels per second, capped at the scaled maximum fling velocity.
                    velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);

                    final int initialVelocity = (int) VelocityTrackerCompat.a(velocityTracker, activePointerId);
                    if (Math.abs(initialVelocity) > minimumFlingVelocity) {
                        // Negated because finger velocity runs opposite to scroll direction: a
                        // finger moving up has negative velocity and must scroll toward larger
                        // scrollY.
                        flingWithNestedDispatch(-initialVelocity);
                    } else if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
                        ViewCompat.i0(this);
                    }
                }
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                endDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                // On cancel the spring-back only runs while dragging and when the view has a
                // child.
                if (isBeingDragged && getChildCount() > 0) {
                    if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
                        ViewCompat.i0(this);
                    }
                }
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                endDrag();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                final int index = MotionEventCompat.a(ev);
                lastMotionY = (int) ev.getY(index);
                activePointerId = ev.getPointerId(index);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                // onSecondaryPointerUp may have moved the active pointer, so the last Y is read
                // again from whichever pointer is now followed.
                lastMotionY = (int) ev.getY(ev.findPointerIndex(activePointerId));
                break;
        }

        // Every action, including the first DOWN, is sampled from the offset copy; the copy is
        // then recycled because MotionEvent.obtain gave this method its own instance.
        if (velocityTracker != null) {
            velocityTracker.addMovement(vtev);
        }

        vtev.recycle();
        // WebView's own handling still runs for every event and does the actual page scroll with
        // the original coordinates.
        return super.onTouchEvent(ev);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.p(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.r();
    }
}
