/*
 * Holds a positive aspect ratio, creates an AspectRatioNode that carries it and writes it into an
 * existing node on update; equality and hashing depend only on that ratio.
 */
package com.cyletec

private class AspectRatioModifier(
    val size: Float,
) : StateNode() {
    init {
        require(size > 0.0f) { "aspectRatio $size must be > 0" }
    }

    override fun getState(): BaseDrawModifier = AspectRatioNode().apply {
        aspectRatio = size
    }

    override fun setState(n: BaseDrawModifier) {
        // Throws ClassCastException if handed any other node type.
        n as AspectRatioNode
        n.aspectRatio = size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val otherModifier = other as? AspectRatioModifier ?: return false
        return size == otherModifier.size
    }

    override fun hashCode(): Int = size.hashCode() * 31 + false.hashCode()
}
