package com.cyletec

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet

/**
 * Stand-in written from its caller (AnimatedIlluView): a GLSurfaceView that is its own renderer
 * (OpenGL ES 2.0) and draws only when a frame is requested.
 */
abstract class GlRenderer(context: Context, attrs: AttributeSet?) : GLSurfaceView(context, attrs),
    GLSurfaceView.Renderer {

    init {
        setEGLContextClientVersion(2)
        setRenderer(this)
        renderMode = RENDERMODE_WHEN_DIRTY
    }

    /** Runs [block] on the GL thread. */
    fun runOnGlThread(block: () -> Unit) {
        queueEvent(block)
    }
}
