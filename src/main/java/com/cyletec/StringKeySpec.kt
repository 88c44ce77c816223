/*
 * Wraps a string key as a state node: two specs are equal and hash alike exactly when their keys
 * match, and the state they produce is a string writer holding the key.
 */
package com.cyletec

private class StringKeySpec : StateNode {

    constructor(key: String) {
        this.key = key
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other as? StringKeySpec)?.key == key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun getState(): BaseDrawModifier {
        val writer = StringValueWriter()
        writer.value = key
        return writer
    }

    /**
     * The unchecked cast requires a StringValueWriter; any other node type throws
     * ClassCastException.
     */
    override fun setState(node: BaseDrawModifier) {
        (node as StringValueWriter).value = key
    }

    val key: String
}
