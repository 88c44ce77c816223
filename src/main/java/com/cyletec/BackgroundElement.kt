/*
 * Describes a background drawn from a color and a shape, creating a LayoutIds3 node from these
 * values and pushing changes into an existing one.
 */
package com.cyletec

private class BackgroundElement(
    @JvmField val color: Long,
    @JvmField val shape: DataSourceProvider
) : StateNode() {

    @JvmField
    val alpha: Float = 1.0f

    /**
     * A fresh node receives both values and the size marker.
     */
    override fun create(): ModifierNode {
        val node = LayoutIds3()
        node.color = color
        node.shape = shape
        // unspecified size
        node.lastSize = 9205357640488583168L
        return node
    }

    /**
     * Color is copied on every update; a draw invalidation runs only when the shape differs, while
     * the general invalidate runs every time.
     */
    override fun update(fz: ModifierNode) {
        (fz as LayoutIds3).let {
            it.color = color
            if (!KtChecks.areEqual(it.shape, shape)) {
                it.shape = shape
                DrawInvalidation.invalidateDraw(it)
            }
            NodeInvalidation.invalidate(it)
        }
    }

    /**
     * alpha is fixed at 1.0, so equality in practice rests on color and shape.
     */
    override fun equals(other: Any?): Boolean {
        val b1 = (other as? BackgroundElement) ?: return false
        return ColorValue.equalsImpl(color, b1.color) && alpha == b1.alpha && shape.equals(b1.shape)
    }

    override fun hashCode(): Int {
        return shape.hashCode() + HashUtils.combineFloat(color.hashCode() * 961, alpha, 31)
    }
}
