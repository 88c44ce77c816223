/*
 * Runs the Samsung Pay status check on the IO dispatcher in a newly created scope and suspends
 * until its result is available.
 */
package ch.datatrans.payment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class SamsungPayStatusLauncher(private val manager: SamsungPayManager) {

    suspend operator fun invoke(): Any? {
        return CoroutineScope(Dispatchers.IO)
            .async { SamsungPayStatusCheck(manager)() }
            .await()
    }
}
