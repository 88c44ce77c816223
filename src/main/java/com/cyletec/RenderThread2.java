/*
 * Render loop thread for a RendererView. Each pass applies a pending size change, then, while
 * holding renderLock, runs queued tasks and draws a frame. It then waits on that lock unless
 * continuous rendering is on. Setting stopRequested ends the loop; the view is then told the
 * thread finished, and the SurfaceTexture is released.
 */
package com.cyletec;

import android.graphics.Canvas;
import android.graphics.SurfaceTexture;

public final class RenderThread2 extends Thread {
    /**
     * Volatile so that a stop set from another thread is seen by the loop.
     */
    public volatile boolean stopRequested;
    public boolean renderRequested;
    public final RendererView renderer;
    public final SurfaceTexture surfaceTexture;
    public int width;
    public int height;

    public RenderThread2(RendererView rendererView, SurfaceTexture texture, int width, int height) {
        this.renderer = rendererView;
        this.surfaceTexture = texture;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        try {
            try {
                while (!this.stopRequested) {
                    if (this.renderRequested) {
                        this.renderRequested = false;
                        this.renderer.onSurfaceSizeChanged(this.width, this.height);
                    }
                    RendererView renderer = this.renderer;
                    synchronized (renderer.renderLock) {
                        Runnable runnable;
                        // Drains all queued tasks before drawing, so their changes appear in this
                        // frame.
                        do {
                            runnable = renderer.pendingTasks.poll();
                            if (runnable != null) {
                                runnable.run();
                            }
                        } while (runnable != null);
                        Canvas canvas = renderer.lockCanvas();
                        // A null canvas skips drawing for this pass.
                        if (canvas != null) {
                            renderer.drawFrame(canvas);
                            renderer.unlockCanvasAndPost(canvas);
                        }
                        // Without continuous rendering, sleep until the next frame is requested.
                        if (!renderer.continuousRendering && !this.stopRequested) {
                            // wait releases renderLock, and another thread must notify on it to
                            // wake the loop; the stop check just above avoids waiting after a
                            // stop.
                            renderer.renderLock.wait();
                        }
                    }
                }
            } finally {
                // Runs both on normal exit and when the loop throws.
                this.renderer.onRenderThreadFinished();
                this.surfaceTexture.release();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from wait()) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
