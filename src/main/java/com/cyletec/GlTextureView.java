/*
 * Hosts OpenGL ES rendering in a TextureView by listening to its own surface and starting a
 * GlRenderThread once that surface becomes available. Surface resizes, destruction, render-mode
 * changes and queued runnables reach that thread through shared fields, each followed by a notify
 * on lock. Bitmaps become GL textures kept in a fixed table of 100 slots, looked up by an integer
 * key and counted per request. The texture code calls GLES20 directly, so getOrUploadTexture must
 * run on a thread with a current GL context.
 */
package com.cyletec;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.util.AttributeSet;
import android.view.TextureView;

import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class GlTextureView extends TextureView implements TextureView.SurfaceTextureListener, GLSurfaceView.Renderer {
    public static final int DEFAULT_INDEX = 0;
    // EGL config attribute list, terminated by EGL_NONE (12344)
    public final int[][] eglConfigAttribs = {new int[]{12329, 0, 12352, 4, 12351, 12430, 12324, 8, 12323, 8, 12322, 8, 12325, 16, 12338, 1, 12344}};
    /**
     * Holds runnables added by queueEvent; it is a concurrent queue, so adding needs no lock.
     */
    public final ConcurrentLinkedQueue eventQueue = new ConcurrentLinkedQueue();
    public boolean continuousRender = true;
    /**
     * Monitor shared with the render thread; every notify in this class is done while holding it.
     */
    public final Object lock = new Object();
    public int nextSlotHint;
    public GlRenderThread renderThread;
    /**
     * Maps a caller's integer key to a slot index in textureIds.
     */
    public final LinkedHashMap slotByKey;
    /**
     * GL texture name per slot, with -1 marking a free slot.
     */
    public final int[] textureIds;
    /**
     * Counts how many times each slot's texture was requested; nothing here decrements it.
     */
    public final int[] textureRefCounts;

    public GlTextureView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // All 100 slots start free.
        int[] ids = new int[100];
        for (int i = 0; i < 100; i++) {
            ids[i] = -1;
        }
        this.textureIds = ids;
        this.textureRefCounts = new int[100];
        this.slotByKey = new LinkedHashMap();
        setSurfaceTextureListener(this);
    }

    // Finds the next free texture slot (id -1) starting at the hint, or -1 if none is left.
    private final int getNextTextureSlot() {
        // The scan starts at the hint, so slots below it are skipped: with hint 3 and slot 5 the
        // first free one, this returns 5 and sets the hint to 6.
        int i = this.nextSlotHint;
        while (true) {
            if (i >= this.textureIds.length) {
                i = -1;
                break;
            } else if (this.textureIds[i] == -1) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            this.nextSlotHint = i + 1;
        }
        return i;
    }

    // Returns the GL texture for the key, uploading the bitmap into a new slot the first time.
    public final int getOrUploadTexture(Bitmap bitmap, int i) {
        // A known key only bumps the slot's count and reuses its texture, so the bitmap is not
        // uploaded again.
        int slot = ((Number) this.slotByKey.getOrDefault(Integer.valueOf(i), -1)).intValue();
        if (slot != -1) {
            int[] refCounts = this.textureRefCounts;
            refCounts[slot] = refCounts[slot] + 1;
            return this.textureIds[slot];
        }
        int nextTextureSlot = getNextTextureSlot();
        if (nextTextureSlot != -1) {
            int[] refCounts = this.textureRefCounts;
            refCounts[nextTextureSlot] = refCounts[nextTextureSlot] + 1;
            this.slotByKey.put(Integer.valueOf(i), Integer.valueOf(nextTextureSlot));
            int[] ids = this.textureIds;
            GLES20.glDeleteTextures(1, ids, nextTextureSlot);
            // The new name is written straight into textureIds at the slot's offset.
            GLES20.glGenTextures(1, ids, nextTextureSlot);
            GLES20.glBindTexture(3553, ids[nextTextureSlot]);
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameteri(3553, 10240, 9729);
            GLES20.glTexParameteri(3553, 10242, 33071);
            GLES20.glTexParameteri(3553, 10243, 33071);
            GLUtils.texImage2D(3553, 0, bitmap, 0);
            return this.textureIds[nextTextureSlot];
        }
        // Reached only when every slot from the hint onward is taken.
        ServiceCallDispatcher.throwRuntime("no more slots");
        return 0;
    }

    public final void queueEvent(Runnable runnable) {
        this.eventQueue.add(runnable);
        Object monitor = this.lock;
        synchronized (monitor) {
            // notify must be called while holding the monitor, or Java throws
            // IllegalMonitorStateException.
            monitor.notify();
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Drops events queued before this surface existed, so the new thread starts empty.
        this.eventQueue.clear();
        GlRenderThread glRenderThread = new GlRenderThread(this, surfaceTexture, width, height);
        glRenderThread.start();
        this.renderThread = glRenderThread;
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        GlRenderThread glRenderThread = this.renderThread;
        if (glRenderThread != null) {
            glRenderThread.running = true;
            GlTextureView glTextureView = glRenderThread.renderer;
            Object monitor = glTextureView.lock;
            synchronized (monitor) {
                monitor.notify();
            }
        }
        // Returning false tells the framework not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        this.eventQueue.clear();
        GlRenderThread glRenderThread = this.renderThread;
        if (glRenderThread != null) {
            glRenderThread.width = width;
            glRenderThread.height = height;
            // The flag is set after the new size, so a woken thread reads both dimensions.
            glRenderThread.sizeChanged = true;
            GlTextureView glTextureView = glRenderThread.renderer;
            Object monitor = glTextureView.lock;
            synchronized (monitor) {
                monitor.notify();
            }
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    public void setRenderMode(boolean continuous) {
        Object monitor = this.lock;
        synchronized (monitor) {
            // Changing the mode under the lock and notifying wakes a thread that is waiting while
            // rendering is not continuous.
            this.continuousRender = continuous;
            monitor.notify();
        }
    }
}
