/*
 * Model element that creates a ShapeStateConverter with strokeWidth set from radius and enabled
 * from clip, and writes the same two values into an existing node in setState. Equality and the
 * hash code use just these two fields.
 */
package com.cyletec

class ScaleElement(
    val radius: Float,
    val clip: Boolean
) : StatefulModel() {

    override fun getState(): ModifierNode {
        val node = ShapeStateConverter()
        node.strokeWidth = radius
        node.enabled = clip
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val element = other as? ScaleElement ?: return false
        return radius == element.radius && clip == element.clip
    }

    override fun setState(node: ModifierNode) {
        (node as ShapeStateConverter).strokeWidth = radius
        node.enabled = clip
    }

    override fun hashCode(): Int = 31 * radius.hashCode() + clip.hashCode()
}
