/*
 * Describes a PointerInteractionNode by six parameters: getState builds a new node from them, and
 * setState pushes them into an existing node. equals and hashCode both read these fields, so a
 * field added to the constructor needs a place in both.
 */
package com.cyletec

/**
 * Element that creates and updates a [PointerInteractionNode] with its parameters.
 */
internal class ShapeNodeElement(
        val shape: RenewalCallback?,
        val border: RequestFactory?,
        val clip: Boolean,
        val antiAlias: Boolean,
        val startColor: RoleValue?,
        val endColor: () -> Unit
) : StatefulModel() {

    override fun getState(): StatefulNode = PointerInteractionNode(
            shape,
            border,
            clip,
            antiAlias,
            startColor,
            endColor
    )

    /**
     * The cast is unchecked, so a node of any other type throws a ClassCastException here.
     */
    override fun setState(node: StatefulNode) {
        (node as PointerInteractionNode).updateParameters(
                shape,
                border,
                clip,
                antiAlias,
                startColor,
                endColor
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (this::class != other::class) return false

        other as ShapeNodeElement

        if (shape != other.shape) return false
        if (border != other.border) return false
        if (clip != other.clip) return false
        if (antiAlias != other.antiAlias) return false
        if (startColor != other.startColor) return false
        // The endColor function is compared by identity, so two elements built with separate but
        // identical lambdas are never equal.
        if (endColor !== other.endColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = (shape?.hashCode() ?: 0) * 31
        result = (result + (border?.hashCode() ?: 0)) * 31
        result = (result + clip.hashCode()) * 31
        result = (result + antiAlias.hashCode()) * 961
        // Hashes the value inside startColor rather than startColor itself.
        result = (result + (startColor?.value?.hashCode() ?: 0)) * 31
        return endColor.hashCode() + result
    }

}
