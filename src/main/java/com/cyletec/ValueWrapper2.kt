/*
 * Exposes the delegate's node as a FocusNode state: equality is by identity, the hash follows the
 * node, and setState only checks the value's type.
 */
package com.cyletec

class ValueWrapper2(val delegate: ViewModelFactoryHolderLike<FocusNode>) : StateNode() {
    override fun getState(): FocusNode {
        return delegate.node as FocusNode
    }

    override fun equals(other: Any?): Boolean = other === this

    override fun setState(value: BaseDrawModifier) {
        value as FocusNode
    }

    override fun hashCode(): Int = (delegate.node as FocusNode).hashCode()
}
