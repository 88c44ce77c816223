/*
 * Holds four padding edges, each defaulting to NaN, plus an rtlAware flag that is always true. c
 * builds a new PaddingValuesNode from these values and f copies the same five values onto an
 * existing node. Both paths therefore leave a node with identical settings.
 */
package com.cyletec

internal class PaddingValuesElement(
    val start: Float = Float.NaN,
    val top: Float = Float.NaN,
    val end: Float = Float.NaN,
    val bottom: Float = Float.NaN
) : kz5() {

    val rtlAware: Boolean = true

    override fun c(): fz5 {
        return PaddingValuesNode().also {
            it.start = start
            it.top = top
            it.end = end
            it.bottom = bottom
            it.rtlAware = rtlAware
        }
    }

    override fun f(node: fz5) {
        // The cast throws ClassCastException for any node of another type, so f only works on
        // nodes that c created.
        val paddingNode = node as PaddingValuesNode
        paddingNode.start = start
        paddingNode.top = top
        paddingNode.end = end
        paddingNode.bottom = bottom
        paddingNode.rtlAware = rtlAware
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaddingValuesElement) return false

        return ic2.b(start, other.start) &&
                ic2.b(top, other.top) &&
                ic2.b(end, other.end) &&
                ic2.b(bottom, other.bottom) &&
                rtlAware == other.rtlAware
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier combination; every NaN edge hashes alike because
        // Float.hashCode maps all NaNs to one bit pattern.
        var result = start.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + rtlAware.hashCode()
        return result
    }
}
