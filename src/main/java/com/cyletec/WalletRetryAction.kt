package com.cyletec

/**
 * Stand-in written from its caller: the retry action the wallet hands to its error view
 * (ErrorView.showError). Kind 1 reloads the wallet, as the swipe-to-refresh listener does.
 */
class WalletRetryAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (target as WalletFragment).reloadWallet()
            else -> throw IllegalStateException("unknown kind $kind")
        }
    }
}
