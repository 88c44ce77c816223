/*
 * Decodes an image source into a bitmap while holding a shared permit, closes the given resource
 * once decoding ends, and reports whether the header listener chose a hardware configuration.
 */
package com.cyletec

import android.graphics.ImageDecoder
import kotlin.jvm.internal.Ref

/**
 * Decodes an [ImageDecoder.Source] into a bitmap while holding a permit of [lock].
 */
class BitmapDecoder(
    private val source: ImageDecoder.Source,
    private val closeable: AutoCloseable,
    private val owner: CoroutineName,
    private val lock: CoroutineRunner
) : RequestRunner {
    override suspend fun decode(): DecodeResult? {
        lock.acquire()
        try {
            return closeable.use {
                // Passed to HeaderListener, and its element is read only after decodeBitmap
                // returns.
                val isHardwareConfig = Ref.BooleanRef()
                val bitmap =
                    ImageDecoder.decodeBitmap(
                        source,
                        HeaderListener(this, isHardwareConfig)
                    )
                DecodeResult(BitmapImage(bitmap), isHardwareConfig.element)
            }
        } finally {
            // Runs in finally, so the permit is released even when decoding or closing throws.
            lock.release()
        }
    }
}
