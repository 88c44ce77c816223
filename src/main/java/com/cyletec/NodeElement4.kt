/*
 * Describes a node by its RenewalCallback. getState builds a fresh SyncTaskHelper holding the
 * callback, and setState reuses an existing one, cancelling its pending work only when the
 * callback changes. Equality and hash rest on the callback alone.
 */
package com.cyletec

internal class NodeElement4(val callback: RenewalCallback) : StateNode() {

    override fun getState(): BaseDrawModifier = SyncTaskHelper().also {
        it.syncer = callback
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElement4) return false
        if (other.callback != callback) return false

        return true
    }

    override fun setState(fz: BaseDrawModifier) {
        val node = fz as SyncTaskHelper
        if (node.syncer != callback) {
            node.cancelPending()
            node.syncer = callback
        }
    }

    override fun hashCode(): Int {
        return callback.hashCode() * 31
    }
}
