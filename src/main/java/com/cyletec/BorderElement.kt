/*
 * Describes a border by width, brush and shape. getState builds a new BackgroundPanel from them,
 * and setState copies onto an existing panel only the values that differ, invalidating its draw
 * cache once per change.
 */
package com.cyletec

internal data class BorderElement(
    private val width: Dp,
    private val brush: Brush,
    private val shape: Scheduler3,
) : StateNode<BackgroundPanel>() {

    override fun getState(): BackgroundPanel {
        return BackgroundPanel(width, brush, shape)
    }

    override fun setState(node: BackgroundPanel) {
        val drawCache = node.drawCacheNode
        if (node.initialWidth != width) {
            node.initialWidth = width
            drawCache.invalidateDrawCache()
        }
        if (node.brush != brush) {
            node.brush = brush
            drawCache.invalidateDrawCache()
        }
        // A shape change is the only one that also invalidates the node itself, not just its draw
        // cache.
        if (node.degrees != shape) {
            node.degrees = shape
            drawCache.invalidateDrawCache()
            invalidateNode(node)
        }
    }

    override fun toString(): String {
        return "BorderModifierNodeElement(width=$width, brush=$brush, shape=$shape)"
    }
}
