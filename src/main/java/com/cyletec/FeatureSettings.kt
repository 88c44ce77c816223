/*
 * Tracks device location for two priorities, HIGH and NORMAL, each with a state flow of
 * availability and a flow holding the latest fix. Construction sets up the clients and launches
 * one collector per priority. Each collector turns "this location flow has subscribers" into true
 * or false and hands it to LocationRequestCoroutine, so requests follow demand. computeState
 * derives a state from the permission, the location setting and the stored fix's age and accuracy;
 * refreshState writes that state for both priorities, and isFresh can also set OLD directly.
 * getLastLocation reads a one-off fix, and getInstance keeps one shared instance.
 */
package com.cyletec
import com.cyletec.CoroutineBuilders as CoroutineLauncher

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.LocationRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import com.cyletec.AvailabilityState as GeneralState
import androidx.core.content.ContextCompat
import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class FeatureSettings(context: Context, scope: CoroutineScope) {
    // true when the availability check returns a non-zero status; the platform LocationManager is used then
    val playServicesAvailable: Boolean
    val highRequest: LocationRequest
    val normalRequest: LocationRequest
    val fusedClient: FusedLocationProviderClient
    val locationManager: LocationManager
    val highProvider: LocationResultListener
    val normalProvider: LocationResultListener
    val highState: MutableStateFlow<GeneralState>
    val highStateFlow: StateFlow<GeneralState>
    val normalState: MutableStateFlow<GeneralState>
    val normalStateFlow: StateFlow<GeneralState>
    val highLocation: MutableStateFlow<Location?>
    val normalLocation: MutableStateFlow<Location?>

    init {
        this.playServicesAvailable = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) != 0
        this.highRequest = LocationRequests.create(LocationPriority.HIGH)
        this.normalRequest = LocationRequests.create(LocationPriority.NORMAL)
        val client = LocationServices.getFusedLocationProviderClient(context)
        this.fusedClient = client
        // The cast throws if the lookup of the location service returns null.
        val manager = context.getSystemService("location")
        this.locationManager = manager as LocationManager
        this.highProvider = LocationResultListener(this, LocationPriority.HIGH)
        this.normalProvider = LocationResultListener(this, LocationPriority.NORMAL)
        // Both state flows start from the permission and the location setting only; with no fix
        // stored yet they begin at PERMISSION_DENIED, OFF or UNKNOWN, never FOUND or OLD.
        val highState = MutableStateFlow(initialState(context))
        this.highState = highState
        this.highStateFlow = highState.asStateFlow()
        val normalState = MutableStateFlow(initialState(context))
        this.normalState = normalState
        this.normalStateFlow = normalState.asStateFlow()
        val highLocation = MutableStateFlow<Location?>(null)
        this.highLocation = highLocation
        this.normalLocation = MutableStateFlow<Location?>(null)
        // Reacts to changes in whether highLocation has collectors. A repeated value is dropped;
        // collectLatest switches the updates on or off for the latest value only.
        val highSubscribers = FlowHelper.distinctUntilChanged(highLocation.subscriptionCount.map { it > 0 })
        val highAction = LocationRequestCoroutine(highLocation, this, context, LocationPriority.HIGH, null)
        // Each collector lives as long as the passed scope; the cast only retypes
        // LocationRequestCoroutine and throws at runtime if it is not that function type.
        scope.launch { highSubscribers.collectLatest(highAction as suspend (Boolean) -> Unit) }
        val normalSubscribers = FlowHelper.distinctUntilChanged(normalLocation.subscriptionCount.map { it > 0 })
        val normalAction = LocationRequestCoroutine(normalLocation, this, context, LocationPriority.NORMAL, null)
        scope.launch { normalSubscribers.collectLatest(normalAction as suspend (Boolean) -> Unit) }
    }

    /**
     * Mirrors the first two checks of computeState, without the location lookup.
     */
    private fun initialState(context: Context): GeneralState {
        return if (!hasPermission(context)) {
            GeneralState.PERMISSION_DENIED
        } else {
            if (!BluetoothPermissions.isLocationEnabled2(context)) GeneralState.OFF else GeneralState.UNKNOWN
        }
    }

    /**
     * Either the fine or the coarse grant is enough; every permission check in this class goes
     * through here.
     */
    private fun hasPermission(context: Context): Boolean {
        val granted = android.content.pm.PackageManager.PERMISSION_GRANTED
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == granted ||
          ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == granted
    }

    /**
     * Delegates to LocationUpdatesAction inside a child scope, with a default wait of 8000 ms and
     * a count of 15; the result is untyped, and fetchLocation relies on it being a Flow.
     */
    suspend fun requestLocation(priority: LocationPriority, millis: Long = 8000L, count: Int = 15): Any? =
        coroutineScope(LocationUpdatesAction(this, priority, millis, count, null))

    /**
     * Suspends until the flow yields its first element. first() throws NoSuchElementException if
     * the flow completes without one, and the cast throws if the result is not a Flow.
     */
    suspend fun fetchLocation(priority: LocationPriority, millis: Long): Any? {
        val updates = requestLocation(priority, millis) as Flow<*>
        return updates.first()
    }

    suspend fun getLastLocation(context: Context): Location {
        if (!hasPermission(context)) {
            throw UserFacingException("Last location is not available because permission is not granted.")
        } else {
            val location: Location?
            if (playServicesAvailable) {
                val manager = locationManager
                // Only enabled providers are listed. If none is enabled, the reduction below
                // returns null.
                var providers: List<String> = manager.getProviders(true)
                // When the preferred provider is enabled, it alone is queried, and the others are
                // ignored even if they hold a more accurate fix.
                val preferred = LocationProviderNames.PREFERRED
                if (providers.contains(preferred)) {
                    providers = listOf(preferred)
                }
                // Keep the most accurate of the last known locations
                location = providers.map { manager.getLastKnownLocation(it) }.reduceOrNull { best, candidate ->
                    if (best == null || candidate != null && candidate.accuracy < best.accuracy) candidate else best
                }
            } else {
                val task = fusedClient.lastLocation
                // await() suspends on the Play services Task and rethrows its exception if the
                // task fails; a null last location is turned into a UserFacingException by the
                // line below.
                location = task.await()
            }
            return location ?: throw UserFacingException("Last location is not available.")
        }
    }

    /**
     * Returns the mutable flow itself, so callers can write a fix into it, and subscribing to it
     * counts toward that priority's subscriber collector.
     */
    fun getLocationFlow(priority: LocationPriority): MutableStateFlow<Location?> = when (priority) {
        LocationPriority.HIGH -> highLocation
        LocationPriority.NORMAL -> normalLocation
    }

    fun getStateFlow(priority: LocationPriority): MutableStateFlow<GeneralState> = when (priority) {
        LocationPriority.HIGH -> highState
        LocationPriority.NORMAL -> normalState
    }

    /**
     * Recomputes HIGH, then NORMAL. For an accurate but stale fix, isFresh writes OLD during
     * computeState, and the assignment here then sets that same value again.
     */
    fun refreshState(context: Context) {
        val highValue = computeState(context, LocationPriority.HIGH)
        highState.value = highValue
        val normalValue = computeState(context, LocationPriority.NORMAL)
        normalState.value = normalValue
    }

    /**
     * availability, locationState, status and state all expose the HIGH flow; the NORMAL state is
     * reachable only through normalStateFlow or getStateFlow.
     */
    val availability: StateFlow<GeneralState>
        get() = highStateFlow

    val locationState: StateFlow<GeneralState>
        get() = highStateFlow

    val status: StateFlow<GeneralState>
        get() = highStateFlow

    /** The same as [status] (TouchTimetableProvider reads `location.state.value`). */
    val state: StateFlow<GeneralState>
        get() = highStateFlow

    /**
     * Asks for a fresh fix; the state flow reports the outcome to the screens that launch this
     * (no fix within the wait is no error to them, as DepartureDestContinuation treats it).
     */
    suspend fun requestLocation() {
        // Only ValidationException3 is swallowed; any other failure from ensureFresh, such as
        // NoSuchElementException from an empty flow, reaches the caller.
        try {
            ensureFresh()
        } catch (e: ValidationException3) {
        }
    }

    /** The first value of a location stream: [getLastLocation], run with [completion] as its continuation. */
    fun readInitialValue(context: Context, completion: Continuation<Any?>): Any? =
        suspend { getLastLocation(context) }.startCoroutineUninterceptedOrReturn(completion)

    /**
     * A plain alias of refreshState.
     */
    fun refresh(context: Context) {
        refreshState(context)
    }

    /**
     * Checks run in order: permission, then location setting, then stored fix, then freshness. For
     * example, granted permission, location on and an accurate but stale fix yield OLD.
     */
    fun computeState(context: Context, priority: LocationPriority): GeneralState {
        if (!hasPermission(context)) {
            return GeneralState.PERMISSION_DENIED
        } else if (!BluetoothPermissions.isLocationEnabled2(context)) {
            return GeneralState.OFF
        } else {
            val value = getLocationFlow(priority).value ?: return GeneralState.UNKNOWN
            return if (isFresh(value, priority)) GeneralState.FOUND else GeneralState.OLD
        }
    }

    suspend fun ensureFresh() {
        // Always requests HIGH with an 8000 ms wait; the returned fix is discarded.
        fetchLocation(LocationPriority.HIGH, 8000L)
    }

    /**
     * Both comparisons are strict, so a fix exactly at the age threshold or at the accuracy limit
     * is not fresh. Example with a 60000 ms threshold: an accurate fix that is 90000 ms old is not
     * recent, so the state flow is set to OLD and false is returned. An inaccurate fix leaves the
     * state flow untouched.
     */
    fun isFresh(location: Location?, priority: LocationPriority): Boolean {
        if (location == null) {
            return false
        } else {
            // Age is wall-clock milliseconds measured against Location.time, so a fix stamped in
            // the future has a negative age and counts as recent.
            val recent = System.currentTimeMillis() - location.time < priority.ageThreshold
            val accurate = location.accuracy < priority.accuracyInMeters

            if (accurate && !recent) {
                getStateFlow(priority).value = GeneralState.OLD
            }

            return recent && accurate
        }
    }

    companion object {
        /**
         * Double-checked locking: the volatile read skips the lock once instance is set, and the
         * second check inside synchronized stops two threads from both constructing an instance.
         */
        @Volatile
        @JvmField
        var instance: FeatureSettings? = null

        private val TAG: String = FeatureSettings::class.java.canonicalName

        @JvmStatic
        fun getInstance(context: Context): FeatureSettings =
            instance ?: synchronized(this) {
                // The application context is kept rather than the caller's context. Each instance
                // gets its own SupervisorJob scope, so a failure in one subscriber collector does
                // not cancel the other.
                instance ?: FeatureSettings(context.applicationContext, CoroutineScope(SupervisorJob())).also { instance = it }
            }
    }
}
