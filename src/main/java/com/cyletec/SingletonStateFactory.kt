/*
 * A single StateNode object that builds a new DefaultState on each create, does nothing on fuse,
 * and equals only itself.
 */
package com.cyletec

object SingletonStateFactory : StateNode<DefaultState>() {
    override fun create(): DefaultState {
        return DefaultState()
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun fuse(other: DefaultState) {
    }

    override fun hashCode(): Int {
        return System.identityHashCode(this)
    }
}
