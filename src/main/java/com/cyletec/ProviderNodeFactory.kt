package com.cyletec

/**
 * Element that creates a [ProviderNode] holding the request that [provider] builds for [key].
 *
 * @param key The value passed to [RequestFactory.createRequest].
 * @param provider The [RequestFactory] whose [RequestFactory.createRequest] is invoked
 * with [key] as parameter to create the request.
 */
private class ProviderNodeFactory(
    private val key: RenewalCallback,
    private val provider: RequestFactory
) : StateNode<ProviderNode>() {
    override fun create(): ProviderNode =
        ProviderNode().also {
            val request = provider.createRequest(key)
            it.request = request
            it.attachRequest(request)
        }

    override fun update(node: ProviderNode) {
        // A fresh request is built on every update, even when the key is unchanged.
        val request = provider.createRequest(key)
        // The old request is detached before the new one is attached, so the node never holds two
        // at once.
        node.detachRequest(node.request)
        node.request = request
        node.attachRequest(request)
    }

    /**
     * Uses the same two fields as equals, so equal factories always hash alike.
     */
    override fun hashCode(): Int = key.hashCode() * 31 + provider.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProviderNodeFactory) return false

        if (key != other.key) return false
        if (provider != other.provider) return false

        return true
    }
}
