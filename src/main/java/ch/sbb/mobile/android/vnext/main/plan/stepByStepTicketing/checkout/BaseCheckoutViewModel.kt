/*
 * Defines the parcelable values for checkout: DuplicateTickets groups duplicate tickets with their
 * local ids, an optional error wrapper and a backend error, while PurchaseState is a sealed set of
 * states, each carrying the data of one checkout stage. Each type writes its own fields to a
 * Parcel in a fixed order and exposes a CREATOR, so reading must follow that same order field by
 * field. The states without data are Kotlin objects that write only a marker int, and the data
 * states write exactly their constructor values. Because PurchaseState is sealed, a when over a
 * state can cover every case without an else branch.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.DoublePurchaseBackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsUpdateDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseConfirmationDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseResponseDto
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.CreditCardInformation
import com.cyletec.BackendErrorWrapper
import com.cyletec.BaseState
import com.cyletec.ParcelUtils
import com.cyletec.ParcelableTypeCreator

abstract class BaseCheckoutViewModel {
    /**
     * error is nullable and is written with writeSerializable, so BackendErrorWrapper has to be
     * Serializable for this to compile.
     */
    data class DuplicateTickets(
        val duplicateTickets: List<Parcelable>,
        val localTicketIds: List<String>,
        val error: BackendErrorWrapper?,
        val backendErrorDto: DoublePurchaseBackendErrorDto,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Parcel layout in order: item count, then each duplicate ticket, then localTicketIds,
         * error and backendErrorDto; nothing here ties the two lists together by size or order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the list size and returns an iterator over its items
            val iterator = ParcelUtils.writeSizeAndIterate(duplicateTickets, parcel)
            while (iterator.hasNext()) {
                // Each element is written with writeParcelable, which also records its class name,
                // so the list may hold different Parcelable types.
                parcel.writeParcelable(iterator.next() as Parcelable, flags)
            }
            parcel.writeStringList(localTicketIds)
            parcel.writeSerializable(error)
            parcel.writeParcelable(backendErrorDto, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DuplicateTickets> = ParcelableTypeCreator(16) as Parcelable.Creator<DuplicateTickets>
        }
    }

    /**
     * Each subclass writes only its own constructor values; these methods write nothing from
     * BaseState.
     */
    sealed class PurchaseState : BaseState(), Parcelable {
        /**
         * Indicates that no purchase procedure is currently in progress.
         */
        object Idle : PurchaseState() {
            @JvmField
            val CREATOR: Parcelable.Creator<Idle> = IdleCreator() as Parcelable.Creator<Idle>

            override fun describeContents(): Int = 0
            /**
             * An object has no fields, so only the int 1 is written. The same marker is used by
             * BiometricAuthentication, FailedPreconditions, Confirmed and VerifiedPaymentMethod.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        class AcceptedTerms(
            val preconditionsUpdate: PurchasePreconditionsUpdateDto,
        ) : PurchaseState() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The only field is written with writeParcelable, so its class name goes with it.
                parcel.writeParcelable(preconditionsUpdate, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AcceptedTerms> = AcceptedTermsCreator() as Parcelable.Creator<AcceptedTerms>
            }
        }

        class Authorized(
            val creditCard: CreditCardInformation?,
            val authorization: PaymentMethodAuthorizationDto,
            val storeCard: Boolean,
        ) : PurchaseState() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // creditCard may be null, which writeParcelable accepts and records, so a reader
                // must handle an absent card at this position.
                parcel.writeParcelable(creditCard, flags)
                parcel.writeParcelable(authorization, flags)
                // storeCard is encoded as int 1 for true and 0 for false, and the reader must map
                // it back the same way.
                parcel.writeInt(if (storeCard) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Authorized> = AuthorizedCreator() as Parcelable.Creator<Authorized>
            }
        }

        /**
         * The user needs to authenticate with biometrics.
         */
        object BiometricAuthentication : PurchaseState() {
            @JvmField
            val CREATOR: Parcelable.Creator<BiometricAuthentication> = BiometricAuthenticationCreator() as Parcelable.Creator<BiometricAuthentication>

            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        /**
         * Ticket preconditions not fulfilled, means that at least one precondition is missing.
         */
        object FailedPreconditions : PurchaseState() {
            @JvmField
            val CREATOR: Parcelable.Creator<FailedPreconditions> = FailedPreconditionsCreator() as Parcelable.Creator<FailedPreconditions>

            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        object Confirmed : PurchaseState() {
            @JvmField
            val CREATOR: Parcelable.Creator<Confirmed> = ConfirmedCreator() as Parcelable.Creator<Confirmed>

            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        class ConfirmedAsGuest(val creditCard: CreditCardInformation?) : PurchaseState() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // As in Authorized, the card may be null, so this state can parcel with no card at
                // all.
                parcel.writeParcelable(creditCard, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ConfirmedAsGuest> = ConfirmedAsGuestCreator() as Parcelable.Creator<ConfirmedAsGuest>
            }
        }

        /**
         * Purchase (Payment Authorization) successfully completed by Datatrans.
         */
        class DatatransCompleted(
            val authorization: PaymentMethodAuthorizationDto,
            val transactionId: String?,
        ) : PurchaseState() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(authorization, flags)
                // transactionId may be null, which writeString accepts; the authorization that
                // precedes it is required.
                parcel.writeString(transactionId)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DatatransCompleted> = DatatransCompletedCreator() as Parcelable.Creator<DatatransCompleted>
            }
        }

        /**
         * Represents the state of the payment method verification.
         */
        object VerifiedPaymentMethod : PurchaseState() {
            @JvmField
            val CREATOR: Parcelable.Creator<VerifiedPaymentMethod> = VerifiedPaymentMethodCreator() as Parcelable.Creator<VerifiedPaymentMethod>

            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        /**
         * Contains duplicate tickets information if present.
         */
        class Prebooked(val duplicateTickets: DuplicateTickets?) : PurchaseState() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // A leading int flags presence: 0 with nothing after it when there are no
                // duplicates, or 1 followed by the DuplicateTickets fields. Those fields are
                // written through its own writeToParcel rather than writeParcelable, so no class
                // name precedes them, and the reader has to rebuild DuplicateTickets from the raw
                // fields after checking the flag.
                if (duplicateTickets == null) {
                    parcel.writeInt(0)
                    return
                }

                parcel.writeInt(1)
                duplicateTickets.writeToParcel(parcel, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Prebooked> = PrebookedCreator() as Parcelable.Creator<Prebooked>
            }
        }

        class FinalizePurchase(val response: PurchaseResponseDto) : PurchaseState() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The response is written with writeParcelable, so its class name travels with it.
                parcel.writeParcelable(response, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<FinalizePurchase> = FinalizePurchaseCreator() as Parcelable.Creator<FinalizePurchase>
            }
        }

        class PurchaseCompleted(
            val orderId: String,
            val transactionId: String,
            val confirmation: PurchaseConfirmationDto,
            val ticketIds: List<String>,
            val warnings: List<String>?,
        ) : PurchaseState() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Order is orderId, transactionId, confirmation, ticketIds and then warnings. Only
                // warnings may be null, while ticketIds may be empty but never null, so a reader
                // must keep the two lists apart by position.
                parcel.writeString(orderId)
                parcel.writeString(transactionId)
                parcel.writeParcelable(confirmation, flags)
                parcel.writeStringList(ticketIds)
                parcel.writeStringList(warnings)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PurchaseCompleted> = PurchaseCompletedCreator() as Parcelable.Creator<PurchaseCompleted>
            }
        }
    }
}
