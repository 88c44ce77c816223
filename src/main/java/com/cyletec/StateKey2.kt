/*
 * Equality key holding a value and a flag. It creates a StateHolder4 node or copies both into an
 * existing one, and keys match when both fields match.
 */
package com.cyletec

class StateKey2(val key: ValueHolder, val flag: Boolean) : StatefulModel() {
    override fun getState(): ModifierNode {
        return StateHolder4().apply { this.key = this@StateKey2.key; flag = this@StateKey2.flag }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val keyWrapper = other as? StateKey2 ?: return false
        return key == keyWrapper.key && flag == keyWrapper.flag
    }

    override fun setState(node: ModifierNode) {
        val holder = node as StateHolder4
        holder.key = key
        holder.flag = flag
    }

    /**
     * E.g. key hash 2 with flag true gives 2*31+1231 = 1293.
     */
    override fun hashCode(): Int {
        return key.hashCode() * 31 + flag.hashCode()
    }
}
