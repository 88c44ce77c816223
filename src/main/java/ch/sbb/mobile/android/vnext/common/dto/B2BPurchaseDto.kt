/*
 * Carries an invoice office, an optional cost center and two editable reference fields; it can be
 * parcelled and sent as JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class B2BPurchaseDto(
    val invoiceOfficeId: String,
    val costCenterId: String?,
    var reference1: String? = null,
    var reference2: String? = null
): Parcelable
