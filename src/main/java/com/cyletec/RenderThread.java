/*
 * Worker thread that runs a subclass's renderLoop and lets other threads request a frame and wait
 * for it, coordinating through the renderer object's monitor and the shared flags. When the loop
 * ends, the renderer is told through onThreadExited.
 */
package com.cyletec;

import java.util.ArrayList;

import org.maplibre.android.maps.renderer.MapRenderer;

public abstract class RenderThread extends Thread {
    public final Key4 renderer;
    public boolean hasSurface = false;
    public final ArrayList events = new ArrayList();
    public boolean renderOnDemand = true;
    public boolean destroyed = false;
    public boolean paused = false;
    public TaskRunnable6 renderState = null;
    public int width = 0;
    public int height = 0;
    public boolean continuous = true;
    public MapRenderer.RenderingRefreshMode renderMode = MapRenderer.RenderingRefreshMode.WHEN_DIRTY;
    public boolean stopped = false;
    public boolean finished = false;
    public boolean frameRequested = false;
    public boolean dirty = false;
    public boolean drawn = false;

    public RenderThread(Key4 renderer) {
        this.renderer = renderer;
    }

    /**
     * Drawing needs a live, surface-backed target of non-zero size, plus either the continuous
     * flag or CONTINUOUS refresh mode.
     */
    public final boolean canRender() {
        return !this.destroyed && this.hasSurface && this.width > 0 && this.height > 0 && (this.continuous || this.renderMode == MapRenderer.RenderingRefreshMode.CONTINUOUS);
    }

    public abstract void renderLoop() throws InterruptedException;

    /**
     * Sets frameRequested and wakes every thread waiting on the renderer, then waits in 100 ms
     * slices until finished is set or this thread has died, so a dead render thread cannot block
     * the caller forever.
     */
    public final void waitForRender() {
        Key4 lock = this.renderer;
        synchronized (lock) {
            this.frameRequested = true;
            lock.notifyAll();
            while (!this.finished && isAlive()) {
                try {
                    lock.wait(100L);
                } catch (InterruptedException ignored) {
                    // The interrupt is recorded again on the caller's thread but does not end the
                    // wait.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        Key4 owner = this.renderer;
        setName("RenderThread " + getId());
        // InterruptedException from the loop is swallowed, and finally reports the exit even when
        // renderLoop throws something else.
        try {
            renderLoop();
        } catch (InterruptedException ignored) {
        } finally {
            owner.onThreadExited(this);
        }
    }
}
