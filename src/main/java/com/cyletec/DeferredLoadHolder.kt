/*
 * Keeps one pending SuspendState that waitForUpdates suspends on. getState wraps this holder in a
 * new LayoutRectObserver on every call, and setState ignores its argument.
 */
package com.cyletec

class DeferredLoadHolder : StatefulModel<LayoutRectObserver>() {

    var renderer: LayoutRectObserver? = null

    var pendingState: SuspendState? = null

    override fun getState(): LayoutRectObserver {
        return LayoutRectObserver(this)
    }

    override fun setState(state: LayoutRectObserver) {
    }

    /**
     * The first call creates pendingState and subscribes the renderer when its holder flag is set.
     * Later calls reuse that state, since nothing here clears it.
     */
    suspend fun waitForUpdates() {
        var state = pendingState
        if (state == null) {
            state = SuspendState()
            pendingState = state
            val observer = renderer
            if (observer != null && observer.holder) {
                observer.subscribeToRect()
            }
        }
        state.update()
    }

    override fun equals(other: Any?): Boolean = other === this
    override fun hashCode(): Int = 234
}
