/*
 * Creates and updates a ScrollableSemantics node from four settings. getState builds a new node
 * from them. setState copies them into an existing node and invalidates its semantics only when
 * the mode or the enabled flag actually changes. equals and hashCode decide whether two elements
 * count as the same.
 */
package com.cyletec

internal class CreditCardNodeElement(
    val paymentInfo: () -> PaymentProvider?,
    val config: CreditCardConfig,
    val mode: av6,
    val enabled: Boolean,
) : StatefulModel<ScrollableSemantics>() {
    override fun getState(): ScrollableSemantics {
        return ScrollableSemantics(
            paymentInfo = paymentInfo,
            config = config,
            orientation = mode,
            isScrollable = enabled,
        )
    }

    override fun equals(other: Any?): Boolean {
        // paymentInfo and mode are compared by identity. A new lambda instance therefore makes the
        // elements unequal even if it behaves the same.
        return this === other || (other is CreditCardNodeElement &&
                this.paymentInfo === other.paymentInfo &&
                this.config == other.config &&
                this.mode === other.mode &&
                this.enabled == other.enabled)
    }

    override fun setState(node: ScrollableSemantics) {
        node.run {
            source = paymentInfo
            provider = config
            if (orientation !== mode) {
                orientation = mode
                CoroutineFileUtils.invalidateSemantics(this)
            }
            // A change in the enabled flag re-initialises the semantics before invalidating them.
            // A mode change only invalidates.
            if (isScrollable != enabled) {
                isScrollable = enabled
                initSemantics()
                CoroutineFileUtils.invalidateSemantics(this)
            }
        }
    }

    override fun hashCode(): Int {
        var result = paymentInfo.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }
}
