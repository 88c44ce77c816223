package com.cyletec

import android.graphics.Bitmap
import java.nio.Buffer
import java.nio.FloatBuffer
import java.nio.ShortBuffer

/**
 * Stand-in written from its caller (AnimatedIlluView): one loaded sprite (its texture, vertices and
 * horizontal offset), and the sprite shader's shared attribute locations and buffers.
 */
interface TextureUsage {
    val block: Span
    val margin: Span
    var translateX: Float
    val bitmap: Bitmap?
    val vertexBuffer: Buffer
    val textureId: Int

    /** A horizontal extent starting at [start]. */
    class Span(@JvmField val start: Float)

    companion object {
        var attribPosition: Int = 0
        var attribTranslate: Int = 0
        var attribTexCoord: Int = 0
        lateinit var texCoordBuffer: FloatBuffer
        lateinit var indexBuffer: ShortBuffer
    }
}
