/*
 * Runs an EGL and OpenGL loop on its own thread and draws into a SurfaceTexture for a
 * GlTextureView. run sets up the display, config, context and window surface, then calls the
 * view's onSurfaceCreated once. Each loop pass first rebuilds the surface and calls
 * onSurfaceChanged when sizeChanged is set. Then, under the view's lock, it binds, drains the
 * view's event queue, calls onDrawFrame and swaps buffers. Without continuous rendering the thread
 * waits on that lock between frames, so another thread must notify it before each further frame.
 * On exit it frees the view's textures, releases EGL and releases the SurfaceTexture.
 */
package com.cyletec;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;
import kotlin.jvm.internal.Intrinsics;

public final class GlRenderThread extends Thread {
    public final SurfaceTexture surfaceTexture;
    public final GlTextureView renderer;

    /**
     * Size passed to onSurfaceChanged on the next pass that finds sizeChanged set.
     */
    public int width;
    public int height;
    /**
     * When true, the loop rebuilds the window surface before its next frame and clears the flag.
     */
    public boolean sizeChanged;
    public EGL10 egl;
    public EGLDisplay display;
    public EGLConfig config;
    public EGLContext context;
    public EGLSurface surface;
    /**
     * Read on each loop pass: the loop keeps drawing while it is false and stops once it becomes
     * true.
     */
    public volatile boolean running;

    /**
     * sizeChanged starts true, so the first loop pass builds a fresh surface and reports the
     * initial w by h size.
     */
    public GlRenderThread(final GlTextureView renderer, final SurfaceTexture surfaceTexture, final int w, final int h) {
        this.renderer = renderer;
        this.surfaceTexture = surfaceTexture;
        width = w;
        height = h;
        sizeChanged = true;
    }

    /**
     * Rebinds only when the current EGL context or draw surface is not this thread's, so an
     * unchanged binding costs two queries and no eglMakeCurrent. A failed bind is reported and the
     * method returns.
     */
    public final void makeCurrentIfNeeded(final EGL10 egl) {
        if (!Intrinsics.areEqual(context, egl.eglGetCurrentContext())
                || !Intrinsics.areEqual(surface, egl.eglGetCurrentSurface(EGL10.EGL_DRAW))) {
            // eglGetError returns and clears the pending EGL error, so this read consumes any
            // error left by earlier calls.
            final int error = egl.eglGetError();
            if (error != EGL10.EGL_SUCCESS) {
                final int defaultIndex = GlTextureView.DEFAULT_INDEX;
                Integer.toHexString(error);
            }
            if (!egl.eglMakeCurrent(display, surface, surface, context)) {
                ServiceCallDispatcher.reportError(StringUtils.concat("eglMakeCurrent failed ", GLUtils.getEGLErrorString(egl.eglGetError())));
                return;
            }
            final int error2 = egl.eglGetError();
            if (error2 != EGL10.EGL_SUCCESS) {
                final int defaultIndex1 = GlTextureView.DEFAULT_INDEX;
                Integer.toHexString(error2);
            }
        }
    }

    /**
     * Replaces the window surface for the SurfaceTexture and binds it to the existing context. A
     * missing EGL, display or config is reported and changes nothing. A failed creation leaves no
     * usable surface, and the old surface is already destroyed by then.
     */
    public final void createSurface() {
        if (egl == null) {
            ServiceCallDispatcher.reportError("egl not initialized");
            return;
        }
        if (display == null) {
            ServiceCallDispatcher.reportError("eglDisplay not initialized");
            return;
        }
        if (config == null) {
            ServiceCallDispatcher.reportError("eglConfig not initialized");
            return;
        }

        // The old surface is unbound first so that it is not current while it is destroyed, and
        // the field is nulled so that it does not keep a destroyed handle.
        if (surface != null && !surface.equals(EGL10.EGL_NO_SURFACE)) {

            /*
                Unbind and destroy the old EGL surface, if
                there is one.
             */
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE,
                    EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            egl.eglDestroySurface(display, surface);
            surface = null;
        }

        // Create an EGL surface we can render into.
        try {

            // An IllegalArgumentException from this call ends the method quietly, with no usable
            // surface.
            surface = egl.eglCreateWindowSurface(display, config, surfaceTexture, null);

        } catch (final IllegalArgumentException e) {
            final int defaultIndex = GlTextureView.DEFAULT_INDEX;
            return;
        }
        if (surface == null || surface == EGL10.EGL_NO_SURFACE) {
            final int error = egl.eglGetError();
            if (error == EGL10.EGL_BAD_NATIVE_WINDOW) {
                final int defaultIndex1 = GlTextureView.DEFAULT_INDEX;
            }

            return;
        }

        // Bind the new EGL surface in this context.
        if (!egl.eglMakeCurrent(display, surface,
                surface, context)) {
            final int defaultIndex = GlTextureView.DEFAULT_INDEX;
            GLUtils.getEGLErrorString(egl.eglGetError());
        }
    }

    /**
     * Setup order is display, initialize, config, context, surface, bind. Any failure is reported
     * and ends the thread. Returns before the try block skip the cleanup in finally, except a
     * failed bind, which releases what was set up before returning.
     */
    @Override
    public final void run() {
        egl = (EGL10) EGLContext.getEGL();

        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        if (display == EGL10.EGL_NO_DISPLAY) {
            ServiceCallDispatcher.reportError(StringUtils.concat("eglGetDisplay failed ", GLUtils.getEGLErrorString(egl.eglGetError())));
            return;
        }

        // Initialize EGL for our display connection.
        final int[] versions = new int[2];
        if (!egl.eglInitialize(display, versions)) {
            ServiceCallDispatcher.reportError(StringUtils.concat("eglInitialize failed ", GLUtils.getEGLErrorString(egl.eglGetError())));
            return;
        }

        // Find a suitable configuration for the surface.
        final int[] configSpec = new int[1];
        final EGLConfig[] configs = new EGLConfig[1];
        boolean chosen = false;

        // Try to choose a suitable configuration
        final int[][] eglConfigAttribs = this.renderer.eglConfigAttribs;
        // The view's attribute lists are tried in order, and the first list that yields at least
        // one config wins.
        for (final int[] eglConfigAttrib : eglConfigAttribs) {
            if (egl.eglChooseConfig(display, eglConfigAttrib, configs,
                    1, configSpec) && configSpec[0] > 0) {
                config = configs[0];
                chosen = true;
                break;
            }
        }

        // The fallback passes a null attribute list. If it finds nothing, config stays null and
        // the next test reports it.
        if (!chosen) {
            // Try to choose a default configuration.
            egl.eglChooseConfig(display, null, configs, 1,
                    configSpec);
            config = configs[0];
        }

        if (config == null) {
            ServiceCallDispatcher.reportError("eglConfig not initialized");
            return;
        }

        // EGL attribute lists are key and value pairs that end with EGL_NONE.
        final int[] contextSpecList = {0x3098, 2, EGL10.EGL_NONE};

        context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, contextSpecList);
        // The surface is created only after the context exists, because createSurface binds the
        // new surface to that context.
        createSurface();

        // Bind the surface and context.
        if (!egl.eglMakeCurrent(display, surface, surface, context)) {
            ServiceCallDispatcher.reportError(StringUtils.concat("eglMakeCurrent failed ", GLUtils.getEGLErrorString(egl.eglGetError())));
            if (surface != null && !surface.equals(EGL10.EGL_NO_SURFACE)) {
                egl.eglDestroySurface(display, surface);
            }
            egl.eglDestroyContext(display, context);
            egl.eglTerminate(display);
            surfaceTexture.release();
            return;
        }

        GL10 gl = (GL10) context.getGL();
        final EGL10 revEgl = egl;
        if (revEgl == null) {
            Checks.fail("Required value was null.");
            return;
        }
        // Called once, before the loop. Because sizeChanged starts true, the first pass then
        // rebuilds the surface and calls onSurfaceChanged.
        renderer.onSurfaceCreated(gl, config);
        try {
            while (!running) {

                // The flag is cleared before the rebuild, so a size change set while
                // onSurfaceChanged runs triggers another rebuild on the next pass.
                if (sizeChanged) {
                    sizeChanged = false;
                    createSurface();
                    renderer.onSurfaceChanged(gl, width, height);
                }

                // Events, drawing and swap run while holding the view's lock. The wait below
                // releases the lock so other threads can queue events and notify.
                synchronized (renderer.lock) {

                    // The binding is checked on every frame because createSurface may have just
                    // replaced the surface.
                    makeCurrentIfNeeded(revEgl);

                    // deliver pending events on the GL thread, there events had been posted by other threads
                    Runnable event;

                    // All queued events run before onDrawFrame, so their effects appear in the
                    // frame drawn right after.
                    while ((event = (Runnable) renderer.eventQueue.poll()) != null) {
                        event.run();
                    }

                    renderer.onDrawFrame(gl);

                    // A failed swap throws out of the loop, and the finally block still frees the
                    // textures and EGL.
                    if (!revEgl.eglSwapBuffers(display, surface)) {
                        throw new RuntimeException("Cannot swap buffers");
                    }

                    // Each wake from this wait leads to one more pass: size check, events and
                    // frame.
                    if (!renderer.continuousRender) {
                        // wait notify.
                        renderer.lock.wait();
                    }
                }
            }
        } catch (final InterruptedException e) {
            // The checked InterruptedException is rethrown unchanged without being declared, and
            // the finally cleanup still runs before run exits.
            throw sneakyThrow(e);
        } finally {
            // Delete every texture that is still allocated.
            final int[] textureIds = renderer.textureIds;
            // Each slot not holding -1 is deleted, marked -1 and has its usage reset, and
            // firstFreeTextureSlot drops to the lowest freed index. For example, live slots 2 and
            // 5 with firstFreeTextureSlot at 7 leave it at 2.
            for (int index = 0; index < textureIds.length; index++) {
                if (textureIds[index] != -1) {
                    GLES20.glDeleteTextures(1, textureIds, index);
                    textureIds[index] = -1;
                    renderer.textureUsage[index] = 0;
                    if (index < renderer.firstFreeTextureSlot) {
                        renderer.firstFreeTextureSlot = index;
                    }
                }
            }
            // The cache is emptied together with the texture slots.
            renderer.textureCache.clear();

            // EGL teardown runs only if egl was obtained; the SurfaceTexture is released in every
            // case.
            final EGL10 currentEgl = egl;
            if (currentEgl != null) {
                currentEgl.eglDestroyContext(display, context);
                currentEgl.eglTerminate(display);
                currentEgl.eglDestroySurface(display, surface);
            }

            surfaceTexture.release();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
