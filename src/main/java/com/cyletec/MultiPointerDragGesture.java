/*
 * Drag gesture detector that keeps each pointer's start and current position in a map keyed by
 * pointer id. handleTouchEvent adds a track when a pointer goes down, drops one when a pointer
 * lifts, and clears them all on up or cancel. processMove refreshes the tracks from the current
 * event and then either reports focal-point deltas while a drag is in progress or lets the
 * listener decide whether to start one. gestureStopped passes the end of the drag on to the
 * listener.
 */
package com.cyletec;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MultiPointerDragGesture extends SwipeGestureView {

    /**
     * The only gesture type ever registered is 13, and createPointerSet returns this shared set.
     */
    public static final HashSet SUPPORTED_TYPES = new HashSet();

    public final HashMap pointers = new HashMap();

    public PointF lastFocalPoint;

    /**
     * Set whenever the set of pointers changes, so the next reported move has a zero delta instead
     * of a jump.
     */
    public boolean firstTouch;

    public float slop;

    /**
     * Optional exclusion area; when the focal point lies inside it, enable refuses to start a
     * drag.
     */
    public RectF bounds;

    static {
        SUPPORTED_TYPES.add(13);
    }

    public MultiPointerDragGesture(Context context, GestureManager gestureManager) {
        super(context, gestureManager);
    }

    @Override
    public final boolean handleTouchEvent(MotionEvent motionEvent) {
        // These are MotionEvent's masked actions: 0 down, 1 up, 3 cancel, 5 pointer down, 6
        // pointer up.
        int actionMasked = motionEvent.getActionMasked();
        HashMap map = this.pointers;
        // A first down (0) and an extra pointer down (5) both skip to the code below that records
        // a new track.
        if (actionMasked == 0) {
        } else if (actionMasked != 5) {
            if (actionMasked == 1) {
                map.clear();
            } else if (actionMasked == 3) {
                map.clear();
            } else if (actionMasked == 6) {
                // A lifted pointer shifts the focal point, so the next move is reported as zero.
                firstTouch = true;
                map.remove(Integer.valueOf(motionEvent.getPointerId(motionEvent.getActionIndex())));
            }
            return super.handleTouchEvent(motionEvent);
        }
        firstTouch = true;
        float x = motionEvent.getX(motionEvent.getActionIndex());
        float y = motionEvent.getY(motionEvent.getActionIndex());
        // A new track starts at the position where the pointer went down.
        map.put(motionEvent.getPointerId(motionEvent.getActionIndex()), new PointerTrack(x, y));
        return super.handleTouchEvent(motionEvent);
    }

    @Override
    public final boolean enable(int type) {
        // The type argument is ignored; the superclass is always asked about type 13.
        if (super.enable(13)) {
            Iterator it = this.pointers.values().iterator();
            // Only the first track in the map is checked, and HashMap iteration order decides
            // which pointer that is.
            if (it.hasNext()) {
                PointerTrack track = (PointerTrack) it.next();
                boolean z = false;
                // Movement passes the slop when either axis has moved at least slop pixels; with
                // slop left at 0, every check passes.
                if (Math.abs(track.deltaX) >= this.slop || Math.abs(track.deltaY) >= this.slop) {
                    z = true;
                }
                RectF rect = this.bounds;
                if (rect != null) {
                    PointF pointF = this.focalPoint;
                    if (rect.contains(pointF.x, pointF.y)) {
                        return false;
                    }
                }
                return z;
            }
        }
        return false;
    }

    @Override
    public final boolean processMove() {
        // Every id in pointerIds must have a track in pointers, or reading the track's fields
        // throws.
        ArrayList pointerIds = this.pointerIds;
        Iterator it = pointerIds.iterator();
        while (it.hasNext()) {
            Integer num = (Integer) it.next();
            PointerTrack track = (PointerTrack) this.pointers.get(num);
            MotionEvent event = this.currentEvent;
            float x = event.getX(event.findPointerIndex(num.intValue()));
            MotionEvent event1 = this.currentEvent;
            float y = event1.getY(event1.findPointerIndex(num.intValue()));
            float previousX = track.currentX;
            track.currentX = x;
            track.currentY = y;
            // Deltas are start minus current, so moving right gives a negative deltaX; enable
            // compares absolute values only.
            track.deltaX = track.startX - x;
            track.deltaY = track.startY - y;
        }
        if (this.inProgress) {
            PointF pointF = this.focalPoint;
            // Focal deltas are also old minus new: moving from (100,100) to (110,95) reports (-10,
            // 5).
            float dx = this.lastFocalPoint.x - pointF.x;
            float dy = this.lastFocalPoint.y - pointF.y;
            this.lastFocalPoint = pointF;
            // The first move after a pointer change reports (0, 0), but lastFocalPoint has already
            // been updated.
            if (this.firstTouch) {
                this.firstTouch = false;
                return ((GestureCallback) this.listener).onMove(this, 0.0F, 0.0F);
            }
            return ((GestureCallback) this.listener).onMove(this, dx, dy);
        }
        if (enable(13)) {
            GestureCallback ambulanceharmfulobjectinfo = (GestureCallback) this.listener;
            int kind = ambulanceharmfulobjectinfo.kind;
            Object obj = ambulanceharmfulobjectinfo.target;
            boolean handled;
            // Listener kind 0 moves each annotation manager to the focal point when exactly one
            // pointer is down, and never claims the drag. Other kinds claim it only when scrolling
            // is enabled; they cancel any running animation and notify the move listeners.
            switch (kind) {
                case 0:
                    Iterator it2 = ((LinkedList) ((CryptoInfoHolder) obj).clearBytes).iterator();
                    while (it2.hasNext()) {
                        PoiAnnotationManager annotationManager = (PoiAnnotationManager) it2.next();
                        if (pointerIds.size() == 1) {
                            annotationManager.moveTo(this.focalPoint);
                        }
                    }
                    handled = false;
                    break;
                default:
                    GestureController ambulanceharmfulobjectinfo2 = (GestureController) obj;
                    handled = ambulanceharmfulobjectinfo2.settings.scrollEnabled;
                    if (handled) {
                        if (ambulanceharmfulobjectinfo2.isAnimating()) {
                            ambulanceharmfulobjectinfo2.animator.cancel();
                        }
                        Iterator it3 = ((CopyOnWriteArrayList) ambulanceharmfulobjectinfo2.moveListeners).iterator();
                        while (it3.hasNext()) {
                            ((MoveListener) it3.next()).onMove(this);
                        }
                    }
                    break;
            }
            // Once the drag is claimed, lastFocalPoint is set as the base for the next delta and
            // firstTouch is cleared.
            if (handled) {
                this.dispatchTouchEvent();
                this.lastFocalPoint = this.focalPoint;
                this.firstTouch = false;
                return true;
            }
        }
        return false;
    }

    @Override
    public final int ambulanceClass() {
        return 1;
    }

    @Override
    public final void resetState() {
    }

    @Override
    public final void gestureStopped() {
        // The superclass runs first. Listener kind 0 then calls clearState with its cryptoInfo and
        // selectedManager; other kinds call finishMove and send onMoveEnd to each move listener.
        super.gestureStopped();
        GestureCallback ambulanceharmfulobjectinfo = (GestureCallback) this.listener;
        int kind = ambulanceharmfulobjectinfo.kind;
        Object obj = ambulanceharmfulobjectinfo.target;
        switch (kind) {
            case 0:
                CryptoInfoHolder cryptoinfoholder = (CryptoInfoHolder) obj;
                cryptoinfoholder.clearState((AnnotationSource) cryptoinfoholder.cryptoInfo, (PoiAnnotationManager) cryptoinfoholder.selectedManager);
                break;
            default:
                GestureController ambulanceharmfulobjectinfo2 = (GestureController) obj;
                ambulanceharmfulobjectinfo2.finishMove();
                Iterator it = ((CopyOnWriteArrayList) ambulanceharmfulobjectinfo2.moveListeners).iterator();
                while (it.hasNext()) {
                    ((MoveListener) it.next()).onMoveEnd(this);
                }
                break;
        }
    }

    @Override
    public final HashSet createPointerSet() {
        return SUPPORTED_TYPES;
    }
}
