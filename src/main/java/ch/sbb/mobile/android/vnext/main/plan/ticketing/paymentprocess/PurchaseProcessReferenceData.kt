/*
 * Tells what a purchase process was started from as a parcelable sealed type, so it can be written
 * to an Android Parcel; only a connection carries data, and the other cases are singletons.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.ConnectionReferenceData

import kotlinx.parcelize.Parcelize

sealed class PurchaseProcessReferenceData : Parcelable {
    @Parcelize
    data class Connection(
        val data: ConnectionReferenceData,
        val saveAsMyTrip: Boolean
    ) : PurchaseProcessReferenceData(), Parcelable

    @Parcelize
    data object International : PurchaseProcessReferenceData()

    @Parcelize
    data object Product : PurchaseProcessReferenceData()

    @Parcelize
    data object Station : PurchaseProcessReferenceData()
}
