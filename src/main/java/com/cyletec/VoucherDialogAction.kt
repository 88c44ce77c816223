package com.cyletec

/**
 * Stand-in written from its caller: the retry action the add-voucher dialog hands to its error view
 * (ErrorView.showError in ViewStateCollector). Kind 1 starts the voucher registration again, as the
 * dialog does when it is first created.
 */
class VoucherDialogAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (target as AddVoucherDialogFragment).registerVoucher()
            else -> throw IllegalStateException("unknown kind $kind")
        }
    }
}
