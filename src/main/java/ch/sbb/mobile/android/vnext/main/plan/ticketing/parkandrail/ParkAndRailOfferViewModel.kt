/*
 * Holds the park and rail offer screen for one facility: the user's number plate, the facility
 * offer and its pricing rules, the selected parking time range and its price, and the account's
 * payment state. Loading runs in two steps launched on the IO dispatcher. NumberPlateLoader picks
 * a plate or asks for one, then ParkingOfferLoader fetches the offer and moves the screen to
 * Offer. Each state is a mutable flow exposed read-only, and most of them are written to and
 * restored from one saved-state bundle, so a recreated process resumes with the same ids and
 * offer. Time range edits are rounded and priced locally without another request.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.UserService
import ch.sbb.mobile.android.vnext.common.dto.parkandrail.ParkingFacilityDto
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.model.ParkingFacilityPricing
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel
import com.cyletec.AccountState
import com.cyletec.ApiClient
import com.cyletec.ApiClientFactory
import com.cyletec.AppError
import com.cyletec.Cache
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateMappers as FileCopier
import com.cyletec.LayoutSizeMode
import com.cyletec.MutableFlag
import com.cyletec.NumberPlateEntity
import com.cyletec.ParkingFeeCalculator
import com.cyletec.ProductType
import com.cyletec.TicketRepository
import com.cyletec.ReadOnlyStateValue
import com.cyletec.ReadOnlyFlag as StatusHolder
import com.cyletec.SortComparator as VariableComparator
import com.cyletec.getParcelableCompat
import java.time.Duration
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.ViewModel

class ParkAndRailOfferViewModel(
    private val api: ApiClient,
    private val repository: TicketRepository,
    private val session: Cache,
    internal val facilityId: String,
    private val facilityName: String,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The UI state of one selected parking period and its price. It is parcelled into the saved
     * state.
     */
    data class TimeRangePricingUiState(
        val startTime: LocalDateTime,
        val endTime: LocalDateTime,
        val currency: String,
        val price: PriceBigDecimal,
        val durationMode: LayoutSizeMode,
        val showMinimumDurationStatusMessage: Boolean,
    ) : Parcelable {

        /**
         * Whole minutes between start and end, truncated, and 0 when the end lies before the
         * start. For example, 09:00 to 10:30 gives 90.
         */
        val durationMinutes: Int
            get() = Duration
                .between(startTime, endTime)
                .toMinutes()
                .toInt()
                .coerceAtLeast(0)

        /**
         * The fields must be read back in the order they are written here. The duration mode is
         * stored by its enum name, so renaming a constant breaks restoring an older saved state.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(startTime)
            parcel.writeSerializable(endTime)
            parcel.writeString(currency)
            parcel.writeParcelable(price, flags)
            parcel.writeString(durationMode.name)
            parcel.writeInt(if (showMinimumDurationStatusMessage) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            @Suppress("UNCHECKED_CAST")
            val CREATOR: Parcelable.Creator<TimeRangePricingUiState> =
                ParkAndRailTimeRangePricingStateCreator() as Parcelable.Creator<TimeRangePricingUiState>
        }
    }

    sealed class ScreenState : Parcelable {

        object Loading : ScreenState() {
            @JvmField
            val CREATOR: Parcelable.Creator<Loading> = ParkAndRailLoadingStateCreator() as Parcelable.Creator<Loading>

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0
        }

        /**
         * The error is written with writeSerializable, so AppError must be Serializable for saving
         * to work.
         */
        data class Error(val exception: AppError) : ScreenState() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeSerializable(exception)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Error> = ParkAndRailErrorStateCreator() as Parcelable.Creator<Error>
            }
        }

        object NumberPlateInput : ScreenState() {
            @JvmField
            val CREATOR: Parcelable.Creator<NumberPlateInput> = ParkAndRailNumberPlateInputStateCreator() as Parcelable.Creator<NumberPlateInput>

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0
        }

        object Offer : ScreenState() {
            @JvmField
            val CREATOR: Parcelable.Creator<Offer> = ParkAndRailOfferStateCreator() as Parcelable.Creator<Offer>

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0
        }
    }

    companion object {

        /**
         * Logged out, the plates are read from a local query, and a null description column stays
         * null. Logged in, they come from the user service. Both lists are sorted with the same
         * comparator, so the order does not depend on the source.
         */
        @JvmStatic
        suspend fun ParkAndRailOfferViewModel.loadNumberPlates() = (if (!session.isLoggedIn()) {
            // Logged out, the plates come from the local "NumberPlates" store.
            withContext(Dispatchers.IO) {
                // getColumnIndexOrThrow fails the load with an exception if a column is missing,
                // and loadNumberPlateState turns that exception into the Error screen.
                repository.collectQueryResults(selectionArgs = emptyArray()) { cursor ->
                    val descriptionIndex = cursor.getColumnIndexOrThrow("description")
                    NumberPlateEntity(
                        cursor.getString(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("number_plate")),
                        if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex),
                    )
                }
            }.map { NumberPlateModel(it.id, it.numberPlate, it.description) }
        } else {
            ApiClientFactory.create<UserService>(ApiClient.serviceFactory)
                .getNumberPlates()
                .numberPlates
                .map(FileCopier::toNumberPlateModel)
        }).sortedWith(VariableComparator(9))
    }

    private val productType = ProductType.PARKANDRAIL

    /** The offer's title: the name of the place the screen was opened for (ARG_POI_NAME). */
    val title: String
        get() = facilityName
    /**
     * The process id and the purchase session id are restored from saved state when present,
     * otherwise they are new random UUIDs. The saved-state provider writes them back, so they stay
     * the same across process death.
     */
    private val atiProcessId: String = savedStateHandle
        .get<Bundle>("SAVED_STATE_PARK_AND_RAIL_OFFER")
        ?.getString("STATE_KEY_ATI_PROCESS_ID")
        ?: UUID.randomUUID()
            .toString()

    val purchaseSessionId: String = savedStateHandle
        .get<Bundle>("SAVED_STATE_PARK_AND_RAIL_OFFER")
        ?.getString("STATE_KEY_PURCHASE_SESSION_ID")
            ?: UUID.randomUUID().toString()

    /**
     * The offer, pricing and number plate start from the saved bundle, or as null when there is
     * none.
     */
    internal val offer = MutableStateFlow(
        savedStateHandle
            .get<Bundle>("SAVED_STATE_PARK_AND_RAIL_OFFER")
            ?.getParcelableCompat(
                "KEY_OFFER_STATE", ParkingFacilityDto::class.java
                        )
    )

    val offerFlow = ReadOnlyStateValue(offer)

    internal val pricing = MutableStateFlow(
        savedStateHandle
            .get<Bundle>("SAVED_STATE_PARK_AND_RAIL_OFFER")
            ?.getParcelableCompat(
                "KEY_PRICING_STATE", ParkingFacilityPricing::class.java
                )
    )

    val pricingFlow = ReadOnlyStateValue(pricing)

    internal val numberPlate =
        MutableStateFlow(
            savedStateHandle
                .get<Bundle>("SAVED_STATE_PARK_AND_RAIL_OFFER")
                ?.getParcelableCompat(
                    "KEY_NUMBER_PLATE_STATE", NumberPlateModel::class.java
                )
        )

    val numberPlateFlow = ReadOnlyStateValue(numberPlate)

    /**
     * Only a saved Offer state is restored. Loading, Error and NumberPlateInput all restart as
     * Loading, so a screen left in any of those states loads again.
     */
    internal val screenState: MutableStateFlow<ScreenState> =
        MutableStateFlow(
            savedStateHandle
                .get<Bundle>("SAVED_STATE_PARK_AND_RAIL_OFFER")
                ?.getParcelableCompat("KEY_SCREEN_STATE", ScreenState::class.java)
                        as? ScreenState.Offer
                        ?: ScreenState.Loading
        )

    val screenStateFlow = ReadOnlyStateValue(screenState)
    /**
     * loadNumberPlateState emits on it when more than one plate is found. Its state is exposed as
     * updateTriggerFlow.
     */
    internal val updateTrigger = MutableFlag(true)
    val updateTriggerFlow = StatusHolder(updateTrigger.state)

    internal val timeRangePricingState: MutableStateFlow<TimeRangePricingUiState?> =
        MutableStateFlow(
            savedStateHandle
                .get<Bundle>("SAVED_STATE_PARK_AND_RAIL_OFFER")
                ?.getParcelableCompat(
                    "KEY_TIME_RANGE_PRICING_UI_STATE",
                    TimeRangePricingUiState::class.java
                )
        )

    val timeRangePricingFlow = ReadOnlyStateValue(timeRangePricingState)

    /**
     * Starts from the session's payment method for park and rail and its credit card count.
     * refreshAccount reads them again.
     */
    private val accountState = MutableStateFlow(AccountState(session.getPaymentMethod(productType), session.getNumberOfCreditCards()))
    val accountStateFlow = ReadOnlyStateValue(accountState)

    internal val isLoading = MutableStateFlow(false)
    private val hourlyTrigger = MutableFlag(false)
    val hourlyTriggerFlow = StatusHolder(hourlyTrigger.state)
    /**
     * Defaults to hourly when no saved value exists. updateTimeRange switches it according to the
     * chosen duration.
     */
    val isHourly =
        MutableStateFlow(
            savedStateHandle
                .get<Bundle>("SAVED_STATE_PARK_AND_RAIL_OFFER")
                ?.getBoolean("KEY_IS_HOURLY_STATE", true)
                    ?: true
        )

    val isHourlyFlow = ReadOnlyStateValue(isHourly)
    /**
     * Defaults to 60 minutes and is kept across saved state.
     */
    private var durationMinutes =
        savedStateHandle
            .get<Bundle>("SAVED_STATE_PARK_AND_RAIL_OFFER")
            ?.getInt("KEY_DURATION_HOURLY_STATE", 60)
                ?: 60

    /**
     * Reading its value calls refreshOffer once. lazy caches the Unit result, so later reads do
     * nothing.
     */
    private val debouncedRefresh = lazy(this::refreshOffer)

    private val isRefreshing = MutableStateFlow(false)

    init {
        // The provider runs each time state is saved and reads the flows' values at that moment,
        // not the values from construction.
        savedStateHandle
            .setSavedStateProvider("SAVED_STATE_PARK_AND_RAIL_OFFER") {
                Bundle().apply {
                    putString("STATE_KEY_ATI_PROCESS_ID", atiProcessId)
                    putString("STATE_KEY_PURCHASE_SESSION_ID", purchaseSessionId)
                    putParcelable("KEY_OFFER_STATE", offer.value)
                    putParcelable("KEY_PRICING_STATE", pricing.value)
                    putParcelable("KEY_NUMBER_PLATE_STATE", numberPlate.value)
                    putParcelable("KEY_SCREEN_STATE", screenState.value)
                    putParcelable("KEY_TIME_RANGE_PRICING_UI_STATE", timeRangePricingState.value)
                    putBoolean("KEY_IS_HOURLY_STATE", isHourly.value)
                    putInt("KEY_DURATION_HOURLY_STATE", durationMinutes)
                }
            }
        // Loading starts as soon as the view model exists. With a restored plate, offer, pricing
        // and Offer screen, this makes no request.
        refreshOffer()
    }

    /**
     * With a plate selected, only pricing is refreshed. Without one, the offer and pricing are
     * cleared, the screen shows Loading, and NumberPlateLoader runs first.
     */
    fun refreshOffer() {
        if (numberPlate.value != null) {
            refreshPricing()
        } else {
            offer.value = null
            pricing.value = null
            screenState.value = ScreenState.Loading
            numberPlate.value = null
            viewModelScope.launch(Dispatchers.IO, block = NumberPlateLoader(this@ParkAndRailOfferViewModel, null))
        }
    }

    fun refreshPricing() {
        // Loads only when the offer, the pricing or the Offer screen is missing. When all three
        // are in place, it returns without a request, so repeated calls make no new request.
        if (offer.value == null || pricing.value == null || screenState.value !is ScreenState.Offer) {
            offer.value = null
            pricing.value = null
            screenState.value = ScreenState.Loading
            viewModelScope.launch(Dispatchers.IO, block = ParkingOfferLoader(this@ParkAndRailOfferViewModel, null))
        }
    }

    /**
     * The plate the user chose in the plate selection dialog; it is priced as a single stored plate
     * is (loadNumberPlateState: the plate is selected, then priced).
     */
    fun setNumberPlate(plate: NumberPlateModel?) {
        numberPlate.value = plate
        if (plate != null) {
            refreshPricing()
        }
    }

    /**
     * Logged out, the account has no payment method and zero cards.
     */
    fun refreshAccount() {
        if (session.isLoggedIn()) {
            accountState.value = AccountState(session.getPaymentMethod(productType), session.getNumberOfCreditCards())
        } else {
            accountState.value = AccountState(null, 0)
        }
    }

    /**
     * The new end is the start plus minutes, not the current end plus minutes. With a start of
     * 10:00 and 120 minutes, the end becomes 12:00 before updateTimeRange rounds it. Without a
     * time range, nothing happens.
     */
    fun extendTimeRange(minutes: Int) {
        timeRangePricingState.value?.let { state ->
            updateTimeRange(state.startTime, state.startTime.plusMinutes(minutes.toLong()))
        }
    }

    /**
     * Does nothing until a time range and pricing are loaded. The price is recomputed locally for
     * the adjusted duration, while the currency and the duration mode are kept from the previous
     * state.
     */
    fun updateTimeRange(startTime: LocalDateTime, endTime: LocalDateTime) {
        val state = timeRangePricingState.value
        val pricing = pricingFlow.value
        if (state != null && pricing != null) {
            val enteredDuration = Duration.between(startTime, endTime).toMinutes().toInt()
            // Round up to the next viable increment, then keep it within the allowed range.
            val incrementedDuration =
                (enteredDuration + pricing.viableIncrement - 1) / pricing.viableIncrement * pricing.viableIncrement
            // The rounded value is then clamped between the effective minimum and the maximum
            // duration. For example, with a minimum of 30, a value of 15 becomes 30.
            val adjustedDuration = (incrementedDuration.takeIf { it >= 0 } ?: 0).coerceIn(
                    pricing.getEffectiveMinimumDuration(), pricing.maximumDuration
            )
            val adjustedEndTime = startTime.plusMinutes(adjustedDuration.toLong())

            // The minimum-duration message is set whenever rounding or clamping changed the
            // entered duration, for example when 50 minutes are entered and 60 are kept.
            timeRangePricingState.value = TimeRangePricingUiState(
                    startTime,
                    adjustedEndTime,
                    state.currency,
                    PriceBigDecimal(
                        ParkingFeeCalculator.computeParkingFee(adjustedDuration, pricing).toString()
                    ),
                    state.durationMode,
                    enteredDuration != adjustedDuration
            )
            // More than 24 hours switches to non-hourly, less than 24 hours switches back to
            // hourly, and exactly 24 hours leaves the mode as it was.
            if (adjustedDuration > 24 * 60) {
                isHourly.value = false
            } else if (adjustedDuration < 24 * 60) {
                isHourly.value = true
            }
        }
    }
}
