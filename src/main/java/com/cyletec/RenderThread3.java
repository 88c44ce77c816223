/*
 * Runs a render thread's loop for a surface view that it reaches only through a weak reference, so
 * the view can be collected while the thread is running. While holding the renderer lock, it waits
 * for work, takes queued events one at a time, tracks when the surface is gained or lost, and
 * picks up a pending render-state task. Outside the lock, it delivers the surface destroyed,
 * created and changed callbacks and then draws a frame. The loop returns once frameRequested is
 * set.
 */
package com.cyletec;

import java.lang.ref.WeakReference;

public final class RenderThread3 extends RenderThread {
    public final WeakReference viewRef;
    public boolean surfaceReady;

    public RenderThread3(WeakReference viewRef) {
        // renderConfig is read from the view right away, so the reference must still resolve when
        // the thread is built.
        super(((WeakSelfHolder) viewRef.get()).renderConfig);
        this.viewRef = viewRef;
    }

    @Override
    public final void renderLoop() throws InterruptedException {
        drawn = false;
        boolean newSurface = false;
        boolean surfaceChanged = false;
        boolean surfaceCreated = false;
        boolean surfaceDestroyed = false;
        boolean frameFinished = false;
        int changedW = 0;
        int changedH = 0;
        TaskRunnable6 pendingRenderState = null;
        Runnable pendingEvent = null;
        while (true) {
            // All shared flags are read and written while holding renderer, and the state changes
            // made here call notifyAll so threads waiting on it see them.
            synchronized (renderer) {
                while (true) {
                    if (frameRequested) {
                        return;
                    }
                    if (!events.isEmpty()) {
                        // One event is taken per pass and run outside the lock; the loop then
                        // starts over before doing any surface work.
                        pendingEvent = (Runnable) events.remove(0);
                        break;
                    }
                    boolean destroyed = this.destroyed;
                    boolean paused = this.paused;
                    // Copies paused into destroyed when the two differ and wakes the waiters so
                    // they can observe the change.
                    if (destroyed != paused) {
                        this.destroyed = paused;
                        renderer.notifyAll();
                    }
                    // hasSurface and dirty work as an edge detector. Losing the surface while
                    // dirty is false marks it destroyed and sets dirty, and gaining it while dirty
                    // is true marks it created and clears dirty, so each transition is reported
                    // once.
                    if (!hasSurface && !dirty) {
                        if ((WeakSelfHolder) this.viewRef.get() != null) {
                            this.surfaceReady = false;
                            surfaceDestroyed = true;
                        }
                        dirty = true;
                        renderer.notifyAll();
                    }
                    if (hasSurface && dirty) {
                        if ((WeakSelfHolder) this.viewRef.get() != null) {
                            this.surfaceReady = true;
                            surfaceCreated = true;
                        }
                        dirty = false;
                        renderer.notifyAll();
                    }
                    if (newSurface) {
                        drawn = false;
                        stopped = true;
                        renderer.notifyAll();
                        newSurface = false;
                    }
                    TaskRunnable6 rs = this.renderState;
                    if (rs != null) {
                        this.renderState = null;
                        pendingRenderState = rs;
                    }
                    // When the thread cannot draw, it sleeps on the lock; a pending render-state
                    // task is run before sleeping rather than held until a frame is drawn.
                    if (!canRender() || !this.surfaceReady) {
                        if (pendingRenderState != null) {
                            pendingRenderState.run();
                            pendingRenderState = null;
                        }
                        renderer.wait();
                        continue;
                    }
                    // Width and height are captured together inside the lock, so onSurfaceChanged
                    // receives a matching pair.
                    if (renderOnDemand) {
                        changedW = width;
                        changedH = height;
                        drawn = true;
                        renderOnDemand = false;
                        surfaceChanged = true;
                    }
                    continuous = false;
                    renderer.notifyAll();
                    if (drawn) {
                        frameFinished = true;
                    }
                    break;
                }
            }
            if (pendingEvent != null) {
                pendingEvent.run();
                pendingEvent = null;
                continue;
            }
            // If the view has been collected, surfaceDestroyed stays set and the loop falls
            // through to the later steps.
            if (surfaceDestroyed) {
                RenderSurfaceView callbacks = (WeakSelfHolder) this.viewRef.get();
                if (callbacks != null) {
                    callbacks.callbacks.onSurfaceDestroyed();
                    surfaceDestroyed = false;
                    continue;
                }
            }
            // The created callback runs before the changed one, and both run before drawing, so
            // the renderer gets the surface before it is sized and drawn.
            if (surfaceCreated) {
                WeakSelfHolder callbacks2 = (WeakSelfHolder) this.viewRef.get();
                if (callbacks2 != null) {
                    callbacks2.callbacks.onSurfaceCreated(callbacks2.getHolder().getSurface());
                    surfaceCreated = false;
                }
            }
            if (surfaceChanged) {
                RenderSurfaceView callbacks3 = (WeakSelfHolder) this.viewRef.get();
                if (callbacks3 != null) {
                    callbacks3.callbacks.onSurfaceChanged(changedW, changedH);
                    surfaceChanged = false;
                }
            }
            RenderSurfaceView callbacks4 = (WeakSelfHolder) this.viewRef.get();
            if (callbacks4 != null) {
                callbacks4.callbacks.onDrawFrame();
                // A pending render-state task runs only after a frame has actually been drawn
                // through a live view.
                if (pendingRenderState != null) {
                    pendingRenderState.run();
                    pendingRenderState = null;
                }
            }
            // A finished frame turns into newSurface for the next pass, which clears drawn, sets
            // stopped and wakes the waiters under the lock.
            if (frameFinished) {
                frameFinished = false;
                newSurface = true;
            }
        }
    }
}
