package ch.datatrans.payment

import kotlinx.coroutines.CoroutineScope

/**
 * Runs payment work: the scope it is launched in and the handler its failures go to.
 */
internal interface PaymentOwner {
    val scope: CoroutineScope
    val handler: Any
}
