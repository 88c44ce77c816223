/*
 * Creates and updates a StateSpecState from a key, a source and a config: component() builds a
 * fresh state, while setState copies the same three values onto an existing one. Equality and the
 * hash use only these three values, so two factories with equal inputs compare equal.
 */
package com.cyletec

internal class StateSpecFactory<S>(
    val key: StateKey?,
    val source: ValueSource,
    val config: WritableValue,
) : StateNode() {

    override fun hashCode(): Int = (config.hashCode() * 31 + (key?.hashCode() ?: 0)) * 31 + source.hashCode()

    override fun equals(other: Any?): Boolean =
        other is StateSpecFactory<*> && other.key == key && other.source == source && other.config == config

    override fun component(): StateModel = StateSpecState().apply {
        key = this@StateSpecFactory.key
        source = this@StateSpecFactory.source
        config = this@StateSpecFactory.config
        // The mask is set only when the state is created; setState leaves it unchanged.
        stateMask = -9223372034707292160L
    }

    override fun setState(state: StateModel) {
        with(state as StateSpecState) {
            key = this@StateSpecFactory.key
            source = this@StateSpecFactory.source
            config = this@StateSpecFactory.config
        }
    }

}
