package com.cyletec

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

/**
 * The library halves of SuspendCoroutineBridge (media3's FLAC extension constructor lookup, with
 * its ConstructorProvider supertype, and a protobuf varint writer), moved out of it as they stand;
 * nothing in the app calls these members, so this file stays out of the build.
 */
class SuspendCoroutineBridgeMedia(@JvmField val kind: Int) : ConstructorProvider {

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Lookup is by reflection, so the FLAC classes are not referenced at compile time. Reflection
     * failures propagate as declared. Null means the library reported itself unavailable.
     */
    override fun getConstructor(): Constructor<out ContainerExtractor>? {
        val fileTypeOrder = ExtractorRegistry.FILE_TYPE_ORDER
        val available = Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable")
            .invoke(null)
        // Comparing against true also treats a null or non-Boolean return as unavailable.
        if (true == available) {
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(ContainerExtractor::class.java)
                .getConstructor(Int::class.javaPrimitiveType)
        }
        return null
    }

    companion object {
        // Writes the value as a base-128 varint, zig-zag encoded when requested
        @Throws(IOException::class)
        @JvmStatic
        fun writeVarLong(l: Long, sink: ByteSink, zigZag: Boolean) {
            val longArr = longArrayOf(
                2000490107L, 1476547902L, 1834034217L, 268849430L, 1839467528L, 4368198174L, 449620248L,
                1652701270L, 1629190168L
            )
            val l1 = longArr[0]
            val l2 = longArr[1]
            val l3 = longArr[2]
            val l4 = longArr[3]
            val l5 = longArr[4]
            val l6 = longArr[5]
            val l7 = longArr[6]
            val l8 = longArr[7]
            val combined = ((l1.inv() and l2) or l3) + ((l1 and l4) or l5) - l6 + l7
            val remainder = l8 % 1629190168L
            var value = l
            if (zigZag) {
                // Zig-zag maps 0, -1, 1, -2 to 0, 1, 2, 3, so small negative numbers stay short.
                value = (value + value) xor (value shr 63)
            }
            var count = 1
            while (true) {
                val lowBits = combined xor remainder
                // ushr shifts in zeros, so even a negative value reaches 0 and the loop ends after
                // at most ten bytes (64 bits at 7 per byte).
                val shifted = value ushr 7
                val more: Int
                if (shifted == 0L && count >= 0) {
                    more = 0
                } else {
                    more = 1
                }
                var bits = (value and lowBits).toInt()
                if (more != 0) {
                    // Setting 0x80 marks that more bytes follow. The shifts sign-extend it into
                    // byte range, and write keeps only the low 8 bits.
                    bits = ((bits or 0x80) shl 24) shr 24
                }
                val b = bits.toByte()
                (sink.output as ByteArrayOutputStream).write(b.toInt())
                if (more == 0) {
                    return
                }
                count++
                value = shifted
            }
        }
    }
}
