/*
 * Backs the explore home screen. It restores its input parameters, destinations, forced connection
 * and closest place from a saved-state bundle, and writes the same four values back under the same
 * keys. Three flows (destinations, input parameters, forced connection) combine into the origin
 * header state. Those flows, plus the error state, permission visibility and feedback-card state,
 * combine into the list state. Location reads and destination loads run in coroutines and write
 * back into these flows, which drive both outputs again. Destination images are cached by asset
 * path, and concurrent requests for the same path share one pending load.
 */
package ch.sbb.mobile.android.vnext.main.plan.explore.home

import com.cyletec.ValidationException3
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.dto.explore.DestinationsDto
import ch.sbb.mobile.android.vnext.common.model.InputForConnection
import ch.sbb.mobile.android.vnext.common.model.LatLng
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.model.PlaceType
import com.cyletec.ApiClient
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.cyletec.AppError
import com.cyletec.Analytics
import com.cyletec.CachedOutcome
import com.cyletec.FeedbackItem as CalendarPromptItem
import com.cyletec.CalendarPromptState
import androidx.lifecycle.ViewModel
import com.cyletec.DepartureTableLoading
import com.cyletec.DepartureTableState
import com.cyletec.DestinationItem
import com.cyletec.ErrorFactory
import com.cyletec.ErrorResult
import com.cyletec.AlertStyle as ErrorSeverity
import com.cyletec.LocationPermissionItem
import com.cyletec.FeatureSettings as LocationProvider2
import com.cyletec.MultiRoleAdapter2
import ch.sbb.mobile.android.vnext.main.plan.explore.home.ExploreHomeInputBlock as NavigateErrorBlock
import com.cyletec.AvailabilityState as NormalLocationState
import com.cyletec.OriginItem
import com.cyletec.PlaceSelectionState
import com.cyletec.SelectionSource
import com.cyletec.SuspendUiAction
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto
import android.location.Location
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.ExploreService
import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException
import com.cyletec.ApiClientFactory
import com.cyletec.LocationPriority

/**
 * Built through factory from context-wide instances; the SavedStateHandle carries the bundle that
 * the init block registers.
 */
class ExploreHomeViewModel(
    private val locationProvider: LocationProvider2,
    private val networkClient: ApiClient,
    private val appPreferences3: Analytics,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Null on a fresh start; fetchCurrentLocation always sets it to a non-null value, and
     * loadDestinations does nothing while it is null.
     */
    private val inputParameters: MutableStateFlow<InputParameters?> =
        MutableStateFlow(savedStateHandle.get<Bundle>("SAVED_STATE_EXPLORE_HOME")
            ?.let { BundleCompat.getParcelable(it, "STATE_INPUT_PARAMETERS", InputParameters::class.java) })

    /**
     * Read once from preferences here; onLocationPermissionResult sets both this flow and the
     * stored flag to true.
     */
    private val hasShownLocationPermission: MutableStateFlow<Boolean> =
        MutableStateFlow(
            appPreferences3.prefs.getBoolean("KEY_HAS_SHOWN_EXPLORE_LOCATION_PERMISSION", false)
        )

    /**
     * Null means loading: buildDestinationItems shows DepartureTableLoading when no error is set
     * and no forced connection has the same start and end.
     */
    private val destinations: MutableStateFlow<DestinationsDto?> =
        MutableStateFlow(
            savedStateHandle.get<Bundle>("SAVED_STATE_EXPLORE_HOME")
                ?.let { BundleCompat.getParcelable(it, "STATE_DESTINATIONS", DestinationsDto::class.java) }
        )

    /**
     * Set only by a failed loadDestinations and cleared at the start of each load; while set it
     * takes priority over every other list state.
     */
    private val errorState: MutableStateFlow<AppError?> = MutableStateFlow(null)
    /**
     * Its payload is used in loadDrawable as a LinkedHashMap from asset path to the loaded
     * BitmapDrawable.
     */
    private val drawableCache = MultiRoleAdapter2(21)
    /**
     * A key maps to a Deferred only while its load runs; afterwards it maps to null, which
     * loadDrawable treats the same as no entry.
     */
    private val pendingLoads: LinkedHashMap<String, Deferred<BitmapDrawable>?> = LinkedHashMap()

    /** The feedback card may show until it is closed (HAS_SHOWN_EXPLORE_FEEDBACK, dismissFeedback). */
    private val calendarPromptState: MutableStateFlow<CalendarPromptState> = MutableStateFlow(
        if (appPreferences3.prefs.getBoolean("HAS_SHOWN_EXPLORE_FEEDBACK", false)) CalendarPromptState.DISMISSED else CalendarPromptState.POSSIBLE
    )

    /**
     * When its start is set, it overrides the loaded start place as the origin, and it is passed
     * to the service as origin and destination ids.
     */
    private val forcedConnection: MutableStateFlow<InputForConnection?> =
        MutableStateFlow(
            savedStateHandle.get<Bundle>("SAVED_STATE_EXPLORE_HOME")
                ?.let { BundleCompat.getParcelable(it, "STATE_FORCE_FROM_TO", InputForConnection::class.java) }
        )

    /**
     * Declared before origin so the restored value is in place first; resolveOrigin may then
     * overwrite it while computing origin's initial value.
     */
    private var closestPlace: Place? =
        savedStateHandle.get<Bundle>("SAVED_STATE_EXPLORE_HOME")
            ?.let { BundleCompat.getParcelable(it, "STATE_CLOSEST_PLACE", Place::class.java) }

    val origin: StateFlow<PlaceSelectionState?> = combine(
        destinations, inputParameters, forcedConnection
    ) { dto, params, forced ->
        resolveOrigin(dto, params, forced)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE), resolveOrigin(destinations.value, inputParameters.value, forcedConnection.value))

    /**
     * Any change in any of the five inputs rebuilds the whole list.
     */
    val destinationItems: StateFlow<DepartureTableState> = combine(
        destinations,
        errorState,
        locationProvider.normalStateFlow.combine(hasShownLocationPermission) { normalState, hasShown ->
            normalState == NormalLocationState.PERMISSION_DENIED && !hasShown
        },
        calendarPromptState,
        forcedConnection
    ) { dto, error, isNoPermissionVisible, calendarState, forced ->
        buildDestinationItems(dto, error, isNoPermissionVisible, calendarState, forced)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE),
        run {
            appPreferences3.prefs.getBoolean("HAS_SHOWN_EXPLORE_FEEDBACK", false)
            // The initial list assumes no permission card and a dismissed feedback card; the
            // combined flow replaces both assumptions on its first emission.
            buildDestinationItems(
                rawDestinations = destinations.value,
                errorState = errorState.value,
                isNoPermissionVisible = false,
                calendarState = CalendarPromptState.DISMISSED,
                forcedConnection = forcedConnection.value
            )
        }
    )

    init {
        // The keys must match the ones read by the field initializers, or restored state comes
        // back null.
        savedStateHandle.setSavedStateProvider("SAVED_STATE_EXPLORE_HOME") {
            bundleOf(
                "STATE_DESTINATIONS" to destinations.value,
                "STATE_INPUT_PARAMETERS" to inputParameters.value,
                "STATE_FORCE_FROM_TO" to forcedConnection.value,
                "STATE_CLOSEST_PLACE" to closestPlace
            )
        }

        // A mutable box, so the launched block can read and change the flag; it starts true only
        // when destinations were restored.
        val initialData = Ref.BooleanRef()
        initialData.element = destinations.value != null
        viewModelScope.launch(block = NavigateErrorBlock(this, initialData, null, 19))

        // Loads only when the initial origin is null or a fallback; see refreshLocation.
        refreshLocation(false)
    }

    /**
     * Precedence runs as follows: a forced start place wins; otherwise the loaded start place is
     * used, but only once input parameters exist. The forced end is kept in every non-null result.
     */
    private fun resolveOrigin(
        rawDestinations: DestinationsDto?,
        inputParams: InputParameters?,
        forcedParams: InputForConnection?,
    ): PlaceSelectionState? {
        val forcedFrom = forcedParams?.from
        val forcedTo = forcedParams?.to

        if (forcedFrom != null) {
            return PlaceSelectionState(forcedFrom, SelectionSource.USER, forcedTo)
        }

        if (rawDestinations != null) {
            val origin = rawDestinations.startPlace
            if (inputParams == null) {
                return null
            }
            // The source follows the parameters rather than the loaded data, so {gps=set,
            // userPlace=null} gives GPS, and {null, null} gives FALLBACK.
            val source = when {
                inputParams.userPlace != null -> SelectionSource.USER
                inputParams.gpsLocation != null -> SelectionSource.GPS
                else -> SelectionSource.FALLBACK
            }
            // Side effect: for GPS and fallback origins the start place is remembered as the
            // closest place, which is then saved into the state bundle.
            if (source != SelectionSource.USER) {
                closestPlace = origin.toPlace()
            }
            return PlaceSelectionState(origin.toPlace(), source, forcedTo)
        }
        return null
    }

    /**
     * Checks run in a fixed order: error, then identical forced start and end, then no data
     * (loading), then the built rows wrapped in CachedOutcome.
     */
    private fun buildDestinationItems(
        rawDestinations: DestinationsDto?,
        errorState: AppError?,
        isNoPermissionVisible: Boolean,
        calendarState: CalendarPromptState,
        forcedConnection: InputForConnection?
    ): DepartureTableState {
        if (errorState != null) {
            return ErrorResult(errorState)
        }

        // Both ends null also count as equal here, so a forced connection with neither end set
        // shows this error.
        if (forcedConnection != null && forcedConnection.from == forcedConnection.to) {
            return ErrorResult(
                ErrorFactory.fromErrorCode("VXA-7012", false, ErrorSeverity.ERROR)
            )
        }

        if (rawDestinations == null) {
            return DepartureTableLoading.INSTANCE
        }

        val destinationsByOrigins = rawDestinations.destinations
        val placeDto = rawDestinations.startPlace
        val items = buildList {
            // The permission card, when shown, is always the first row.
            if (isNoPermissionVisible) {
                add(LocationPermissionItem)
            }

            val hasShownCalSetting = appPreferences3.prefs.getBoolean("HAS_SHOWN_EXPLORE_CALENDAR", false)
            // The feedback card needs the stored HAS_SHOWN_EXPLORE_CALENDAR flag and a state other
            // than DISMISSED, and it is suppressed while the permission card shows; its argument
            // is true only in the POSSIBLE state.
            if (hasShownCalSetting && calendarState != CalendarPromptState.DISMISSED && !isNoPermissionVisible) {
                add(CalendarPromptItem(calendarState == CalendarPromptState.POSSIBLE))
            }

            // Rows are appended through add into the enclosing buildList; the values returned by
            // flatMapIndexed and mapIndexed are not used.
            destinationsByOrigins.flatMapIndexed { itemIndex, origin ->
                val isFirstGroup = itemIndex == 0
                val isLastGroup = itemIndex == destinationsByOrigins.size - 1

                // Every group but the first gets an origin header. The first group gets one only
                // when its origin name differs from the start place's display name.
                if (!isFirstGroup || origin.origin.name != placeDto.displayName) {
                    add(OriginItem(origin.origin.name, placeDto.displayName, isFirstGroup))
                }

                origin.destinations.mapIndexed { indexInParent, innerDest ->
                    val isLastOfParent: Boolean
                    val cardStyle: Int
                    val size = origin.destinations.size
                    // Only rows of the last group can be marked last. The final row always is, and
                    // the one before it depends on the group size's parity.
                    if (!isLastGroup) {
                        isLastOfParent = false
                    } else if (size - 1 == indexInParent) {
                        isLastOfParent = true
                    } else {
                        // Examples: a lone group (first and last) of 3 marks indexes 1 and 2; a
                        // later last group of 4 marks indexes 2 and 3, but of 3 marks only index
                        // 2.
                        isLastOfParent = if (size - 2 == indexInParent) {
                            if (isFirstGroup) {
                                size % 2 == 1
                            } else {
                                size % 2 == 0
                            }
                        } else {
                            false
                        }
                    }
                    // Style 2 goes only to the very first destination row of the list; every other
                    // row gets style 1.
                    cardStyle = if (indexInParent == 0 && itemIndex == 0) {
                        2
                    } else {
                        1
                    }
                    val destinationCoordinates = innerDest.coordinates
                    val originCoordinates = origin.origin.coordinates
                    add(
                        DestinationItem(
                            destination = Place(
                                innerDest.name,
                                innerDest.uic,
                                PlaceType.STATION,
                                if (destinationCoordinates != null) {
                                    // Missing coordinates fall back to the default LatLng() rather
                                    // than failing the row.
                                    LatLng(destinationCoordinates.latitude, destinationCoordinates.longitude)
                                } else {
                                    LatLng()
                                },
                                null
                            ),
                            scheduledAt = innerDest.subtitle,
                            travelDuration = innerDest.detail,
                            priceModel = innerDest.price?.toPriceModel(),
                            cardSizeStyle = cardStyle,
                            isLastInTripCard = isLastOfParent,
                            origin = Place(
                                origin.origin.name,
                                origin.origin.uic,
                                PlaceType.STATION,
                                if (originCoordinates != null) {
                                    LatLng(originCoordinates.latitude, originCoordinates.longitude)
                                } else {
                                    LatLng()
                                },
                                null
                            ),
                            assetPath = innerDest.icon
                        )
                    )
                }
            }
        }

        return CachedOutcome(items)
    }

    /**
     * Reads origin.value at call time, so it depends on origin having a current value, which its
     * synchronous initial value guarantees.
     */
    fun refreshLocation(forceReload: Boolean) {
        val currentOrigin = origin.value
        val hasValidOrigin = currentOrigin != null && (currentOrigin.source == SelectionSource.USER || currentOrigin.source == SelectionSource.GPS)
        // Example: forceReload=false with a FALLBACK origin reloads, while a GPS or USER origin
        // keeps the current data unless forced.
        val shouldReload = forceReload || !hasValidOrigin

        if (shouldReload) {
            // Runs on Dispatchers.IO inside viewModelScope, so it is cancelled with the ViewModel.
            viewModelScope.launch(Dispatchers.IO, block = ExploreHomeFetchCoroutine(this, null, 1))
        }
    }

    /**
     * Alias of refreshLocation with the same forceReload rule.
     */
    fun refresh(forceReload: Boolean) = refreshLocation(forceReload)

    /** The input parameters as they change; the destinations reload on each change. */
    internal val inputParameterUpdates: StateFlow<InputParameters?> get() = inputParameters

    /** Drops the forced connection, so the next load uses the input parameters alone. */
    fun clearForcedConnection() {
        forcedConnection.value = null
    }

    /**
     * Reads the current position (normal accuracy, waiting up to 8 s) into the input parameters.
     * Without a position the parameters carry none.
     */
    internal suspend fun fetchCurrentLocation() {
        val coordinates = try {
            // A result that is not a Location is treated the same as no location.
            val location = locationProvider.fetchLocation(LocationPriority.NORMAL, 8000L) as? Location
            location?.let { CoordinatesDto(it.longitude, it.latitude) }
        } catch (e: UserFacingException) {
            null
        } catch (e: ValidationException3) {
            // No fix within the wait: the location provider's "no location".
            null
        }
        // Written even without coordinates, so the parameters become non-null and the origin
        // resolves as FALLBACK instead of staying null.
        inputParameters.value = InputParameters(coordinates, null)
    }

    /**
     * Loads the destinations for the input parameters and the forced connection. Old results and
     * errors are cleared first; a failure leaves the destinations null and sets the error state.
     */
    internal suspend fun loadDestinations() {
        // Without input parameters nothing is cleared or loaded.
        val parameters = inputParameters.value ?: return
        val coordinates = parameters.gpsLocation
        val forced = forcedConnection.value
        val originExternalId = forced?.from?.externalId
        val destinationExternalId = forced?.to?.externalId
        // Example: a forced end with an externalId sends "COUNTRY" as the destination type;
        // without one, the type is null.
        val destinationType = if (destinationExternalId != null) "COUNTRY" else null

        // Clearing first makes the list show loading, and it drops any old error during the
        // request.
        destinations.value = null
        errorState.value = null
        try {
            destinations.value = ApiClientFactory.create<ExploreService>(ApiClient.serviceFactory).getDestinations(
                coordinates?.latitude,
                coordinates?.longitude,
                originExternalId,
                destinationExternalId,
                destinationType
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled coroutine stops rather than showing an
            // error state.
            if (e is CancellationException) throw e
            errorState.value = ErrorFactory.fromThrowable(e)
        }
    }

    /** The origin shown in the dep/dest header. */
    val depDestState: StateFlow<PlaceSelectionState?> get() = origin

    /** The rows of the destination list. */
    val listItems: StateFlow<DepartureTableState> get() = destinationItems

    /**
     * The location permission prompt counts as shown once answered; a granted permission reloads
     * the destinations from the new location.
     */
    fun onLocationPermissionResult(granted: Boolean) {
        hasShownLocationPermission.value = true
        appPreferences3.prefs.edit().putBoolean("KEY_HAS_SHOWN_EXPLORE_LOCATION_PERMISSION", true).apply()
        if (granted) {
            refreshLocation(true)
        }
    }

    /** The feedback card's close: the card goes, and stays away (HAS_SHOWN_EXPLORE_FEEDBACK). */
    fun dismissFeedback() {
        calendarPromptState.value = CalendarPromptState.DISMISSED
        appPreferences3.setExploreFeedbackShown(true)
    }

    /**
     * Three paths: a cache hit returns at once, a running load is awaited and shared, or a new
     * load starts on Dispatchers.IO in viewModelScope.
     */
    suspend fun loadDrawable(context: Context, item: DestinationItem): BitmapDrawable {
        val imageKey = item.assetPath
        // A null assetPath is used as a key like any other value.
        val cachedDrawable = (drawableCache.payload as java.util.LinkedHashMap<Any?, Any?>).get(imageKey) as BitmapDrawable?
        if (cachedDrawable != null) {
            return cachedDrawable
        }

        // Check if image load started
        val existingPending = pendingLoads[imageKey]
        // A second caller for the same path awaits the same Deferred and gets its result or its
        // exception.
        if (existingPending != null) {
            return existingPending.await()
        }

        // Start loading process
        val drawableDeferred = viewModelScope.async(
            Dispatchers.IO,
            block = SuspendUiAction(context, imageKey, null, 6) as suspend CoroutineScope.() -> BitmapDrawable
        )
        // Registered before awaiting, so callers that arrive during the load find it pending.
        pendingLoads[imageKey] = drawableDeferred

        // Wait for the load to complete
        val loadedDrawable = try {
            drawableDeferred.await()
        } catch (e: Throwable) {
            // On failure nothing is cached, and the pending entry is cleared so the next call
            // starts a fresh load.
            pendingLoads[imageKey] = null
            throw e
        }
        (drawableCache.payload as java.util.LinkedHashMap<Any?, Any?>).put(imageKey, loadedDrawable)
        // The drawable is cached before the pending entry is cleared, so later callers hit the
        // cache.
        pendingLoads[imageKey] = null

        return loadedDrawable
    }

    /**
     * What the destinations were last loaded for: the GPS position, or the place the user picked.
     * Parcelled as the position, then the place; InputParametersCreator reads the same order.
     */
    data class InputParameters(
        val gpsLocation: CoordinatesDto?,
        val userPlace: String?,
    ) : Parcelable {
        /**
         * No file descriptors are written, so the flags are 0.
         */
        override fun describeContents(): Int = 0

        /**
         * The write order must match InputParametersCreator's read order; swapping these two lines
         * breaks restoring from the bundle.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(gpsLocation, flags)
            dest.writeString(userPlace)
        }

        companion object {
            @JvmField
            @Suppress("UNCHECKED_CAST")
            val CREATOR: Parcelable.Creator<InputParameters> =
                InputParametersCreator() as Parcelable.Creator<InputParameters>
        }
    }

    companion object {

        /**
         * Each instance gets its SavedStateHandle from createSavedStateHandle within the
         * initializer.
         */
        fun factory(context: Context): ViewModelProvider.Factory = viewModelFactory {
            initializer {
                ExploreHomeViewModel(
                    LocationProvider2.getInstance(context),
                    ApiClient.getInstance(context),
                    Analytics.getInstance(context),
                    createSavedStateHandle()
                )
            }
        }

        @JvmStatic
        suspend fun preload(
            exploreHomeViewModel: ExploreHomeViewModel,
        ) {
            // Runs the fetch block with the given ViewModel on Dispatchers.IO and suspends the
            // caller until it returns, unlike refreshLocation, which launches it and returns at
            // once.
            withContext(
                Dispatchers.IO,
                ExploreHomeFetchCoroutine(exploreHomeViewModel, null, 0)
            )
        }
    }
}

/** The forced connection's start and end, as the origin resolution reads them. */
private val InputForConnection.from: Place?
    get() = departure

private val InputForConnection.to: Place?
    get() = destination
