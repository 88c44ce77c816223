/*
 * A modifier element that carries text and styling values. create builds a TextNode from them, and
 * update compares them against an existing node to decide what to invalidate. Draw-only style
 * changes trigger a redraw, while text or layout changes refresh the node's layout cache and
 * invalidate measurement and drawing. equals and hashCode cover all seven properties.
 */
package com.cyletec

class StyledTextElement(
    val text: String,
    val style: TextStyle,
    val fontFamily: FontCategory,
    val fontSizeMillis: Int,
    val color: Boolean,
    val textAlignment: Int,
    val shadowRadius: Int,
) : ModifierNodeElement<TextNode>() {
    override fun create() =
        TextNode(
            text = text,
            style = style,
            fontFamily = fontFamily,
            fontSizeMillis = fontSizeMillis,
            color = color,
            textAlignment = textAlignment,
            shadowRadius = shadowRadius,
        )

    override fun update(node: TextNode) {
        val oldStyle = node.style
        // Changes that only affect drawing need a redraw but no new layout.
        val drawChanged =
            if (style === oldStyle) {
                false
            } else {
                // drawChanged is computed from the old style before node.style is overwritten
                // below; the identity check above skips the comparison when the same style object
                // is passed again.
                !style.drawStyle.hasSameDrawAttributes(oldStyle.drawStyle)
            }
        var textChanged = false
        if (node.text != text) {
            node.text = text
            node.cachedText = null
            textChanged = true
        }
        // This must be compared before the assignment on the next line, since afterwards both
        // sides would be the same object.
        var layoutChanged = !node.style.hasSameLayoutAttributes(style)
        node.style = style
        // Each remaining property is copied only when it differs, and any difference, including
        // color, counts as a layout change.
        if (node.shadowRadius != shadowRadius) {
            node.shadowRadius = shadowRadius
            layoutChanged = true
        }
        if (node.textAlignment != textAlignment) {
            node.textAlignment = textAlignment
            layoutChanged = true
        }
        if (node.color != color) {
            node.color = color
            layoutChanged = true
        }
        if (node.fontFamily != fontFamily) {
            node.fontFamily = fontFamily
            layoutChanged = true
        }
        if (node.fontSizeMillis != fontSizeMillis) {
            node.fontSizeMillis = fontSizeMillis
            layoutChanged = true
        }
        if (textChanged || layoutChanged) {
            // The cache is filled from the node after all the assignments above, so it matches
            // this element's values.
            val cache = node.layoutCache()
            cache.text = node.text
            cache.style = node.style
            cache.fontFamily = node.fontFamily
            cache.fontSizeMillis = node.fontSizeMillis
            cache.color = node.color
            cache.textAlignment = node.textAlignment
            cache.shadowRadius = node.shadowRadius
            // Shifts the previous state bits left by two and sets bit 1, so a state of 1 becomes
            // 6.
            cache.layoutState = (cache.layoutState shl 2) or 2L
            cache.invalidate()
        }
        // Detached nodes still receive the new fields and cache values, but invalidations are sent
        // only while the node is attached.
        if (node.isAttached) {
            // Semantics are invalidated on every text change, but on a draw change only when a
            // semantics callback is set.
            if (textChanged || (drawChanged && node.semanticsCallback != null)) {
                node.invalidateSemantics()
            }
            if (textChanged || layoutChanged) {
                node.invalidateMeasurements()
                node.invalidateDrawCache()
            }
            if (drawChanged) {
                node.invalidateDrawCache()
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyledTextElement) return false
        return text == other.text &&
            style == other.style &&
            fontFamily == other.fontFamily &&
            fontSizeMillis == other.fontSizeMillis &&
            color == other.color &&
            textAlignment == other.textAlignment &&
            shadowRadius == other.shadowRadius
    }

    override fun hashCode(): Int {
        // Every property compared by equals feeds the hash, so elements that are equal always hash
        // alike.
        var result = text.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + fontFamily.hashCode()
        result = 31 * result + fontSizeMillis.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + textAlignment
        result = 31 * result + shadowRadius
        return 31 * result
    }
}
