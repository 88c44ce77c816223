/*
 * Parcelable outcome of a purchase: a reference string and whether it succeeded.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class PurchaseResultData(
    val reference: String,
    val succeeded: Boolean,
) : Parcelable
