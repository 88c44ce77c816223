/*
 * Turns the callback-based Samsung Pay status query into a suspending call: it builds partner info
 * from the manager's config and settings, asks SamsungPay for its status, and suspends until
 * SamsungPayStatusListener resumes the continuation.
 */
package ch.datatrans.payment

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo
import com.samsung.android.sdk.samsungpay.v2.SamsungPay
import kotlin.coroutines.suspendCoroutine

internal class SamsungPayStatusCheck(private val manager: SamsungPayManager) {

    suspend operator fun invoke(): Any? {
        return suspendCoroutine { continuation ->
            val partnerInfo: PartnerInfo = manager
                .config
                .createPartnerInfo(manager.partnerSettings)
            SamsungPay(
                manager.context,
                partnerInfo
            )
                .getSamsungPayStatus(
                    SamsungPayStatusListener(manager, continuation)
                )
        }
    }
}
