/*
 * Payment methods allowed for one business role. They are looked up by roleId when a role is
 * selected.
 */
package ch.sbb.mobile.android.vnext.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BusinessPaymentMethod(
    val roleId: String,
    val organizationName: String,
    val allowedPaymentMethods: List<PaymentMethodType>,
) : Parcelable
