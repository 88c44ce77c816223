package ch.sbb.mobile.android.repository.ticketing.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Contains the list of the allowed Acquirers to be used.
 */
@Parcelize
data class PaymentMethodRegistrationModel(val allowedAcquirer: Set<String>) : Parcelable
