/*
 * Describes a SlideView by a drag state, an orientation and two flags: c builds a fresh node from
 * them, and f brings an existing node back in line and resets its layer if anything but isEnabled
 * changed. equals and hashCode use the same four values.
 */
package com.cyletec

internal class CardTypeNodeElement<T>(
    val source: DragState<T>,
    val kind: LayoutOrientation,
    val flagA: Boolean,
    val flagB: Boolean
) : kz5<SlideView<T>>() {

    override fun c(): SlideView<T> {
        val node = SlideView<T>()

        node.orientation = kind
        node.scope = PaintProvider.DEFAULT
        node.hasListener = flagA
        node.channel = null
        node.gestureState = source
        node.scrollOrientation = kind
        node.isEnabled = flagB
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CardTypeNodeElement<*>) return false

        if (source != other.source) return false
        // kind is compared by reference here and in f, not with equals().
        return if (kind !== other.kind) false else if (flagA != other.flagA) false else flagB == other.flagB
    }

    override fun f(node: SlideView<T>) {
        var changed = false

        if (node.gestureState != source) {
            node.gestureState = source
            changed = true
        }

        if (node.scrollOrientation !== kind) {
            node.scrollOrientation = kind
            changed = true
        }

        // Written on every update and never counted as a change, so toggling flagB alone leaves
        // the layer alone.
        node.isEnabled = flagB

        if (node.hasListener != flagA) {
            node.hasListener = flagA
            // Switching the listener off drops pending state and detaches the layer, so the reset
            // at the end finds no layer to reset.
            if (!flagA) {
                node.clearPendingState()
                val prev = node.layer
                if (prev != null) node.removeLayer(prev)
                node.layer = null
            }
            changed = true
        }

        // c leaves channel null, so any channel found here is cleared along with pending state,
        // without counting as a change.
        if (node.channel != null) {
            node.clearPendingState()
            node.channel = null
        }

        if (node.orientation !== kind) {
            node.orientation = kind
            changed = true
        }

        if (changed) {
            node.layer?.reset()
        }
    }

    override fun hashCode(): Int {
        val result = source.hashCode() * 31
        return HashCodes.mix(HashCodes.mix((kind.hashCode() + result) * 31, 29791, flagA), 31, flagB)
    }
}
