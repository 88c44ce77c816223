package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcelable
import com.cyletec.co4
import kotlinx.parcelize.Parcelize

/**
 * Only invoiceOfficeId is required; a missing costCenterId parses as null.
 */
@co4(generateAdapter = true)
@Parcelize
class B2BPurchaseDto(
    val invoiceOfficeId: String,
    val costCenterId: String?,
    var reference1: String? = null,
    var reference2: String? = null
): Parcelable
