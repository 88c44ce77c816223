/*
 * Presents the owner's current node as state; equality is identity, and the hash follows that
 * node.
 */
package com.cyletec

class BoundKeyWrapper(val owner: BoundKeyOwner) : StatefulModel() {

    override fun getState() = owner.node
    override fun setState(node: ModifierNode) {
        (node as BoundKeyNode)
    }

    override fun equals(other: Any?) = other === this
    override fun hashCode() = owner.node.hashCode()
}
