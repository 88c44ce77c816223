package com.cyletec;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A TextureView drawn by its own {@link RenderThread2}: the thread starts when the surface becomes
 * available, runs queued tasks and draws a frame per pass (waiting on {@link #renderLock} between
 * frames unless {@link #continuousRendering}), and stops when the surface is destroyed. Subclasses
 * draw the frame, follow size changes and free their bitmaps when the thread ends. Written from its
 * callers (RenderThread2 and the easter egg view).
 */
public abstract class RendererView extends TextureView implements TextureView.SurfaceTextureListener {

    public final Object renderLock = new Object();

    public final Queue<Runnable> pendingTasks = new ConcurrentLinkedQueue<>();

    public volatile boolean continuousRendering = true;

    private RenderThread2 renderThread;

    public RendererView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public abstract void drawFrame(Canvas canvas);

    public abstract void onViewSizeChanged(int width, int height);

    public abstract void recycleBitmaps();

    /** Called on the render thread before the first frame and after each size change. */
    public void onSurfaceSizeChanged(int width, int height) {
        onViewSizeChanged(width, height);
    }

    /** Called on the render thread when it ends. */
    public void onRenderThreadFinished() {
        recycleBitmaps();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        RenderThread2 thread = new RenderThread2(this, surface, width, height);
        thread.renderRequested = true;
        renderThread = thread;
        thread.start();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        RenderThread2 thread = renderThread;
        if (thread != null) {
            synchronized (renderLock) {
                thread.width = width;
                thread.height = height;
                thread.renderRequested = true;
                renderLock.notifyAll();
            }
        }
    }

    /** The render thread releases the surface itself when it ends, so false is returned. */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        RenderThread2 thread = renderThread;
        renderThread = null;
        if (thread != null) {
            thread.stopRequested = true;
            synchronized (renderLock) {
                renderLock.notifyAll();
            }
        }
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
