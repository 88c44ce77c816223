/*
 * Switches location updates on or off for one LocationPriority. When invoked with a Boolean and a
 * continuation, it builds a fresh copy of itself through create and runs invokeSuspend as a
 * resumable state machine. When switched off, it removes the priority's listener. When switched
 * on, it first suspends on FeatureSettings.readInitialValue to seed the state flow, then registers
 * updates with either LocationManager or the fused client. The fields label and spilled carry the
 * step and the flow across that single suspension, so the resume must reach the same instance that
 * suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.cyletec

import android.content.Context
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import com.cyletec.CoroutineResults as ResultChecks

private typealias WhenErrors = ErrorReporter2
/**
 * The flow accepts null, so an initial read that yields null is stored as it is.
 */
private typealias StateFlow2 = kotlinx.coroutines.flow.MutableStateFlow<android.location.Location?>

/**
 * Suspend block shared by two coroutines: kind 0 stores a count and emits a value,
 * kind 1 registers or removes location updates when updates are switched on or off.
 */
class LocationRequestCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    // Step of the state machine: 0 on first entry and 1 once the initial read has suspended; any
    // other value on resume reaches the illegal-state report.
    var label = 0
    // Holds the state flow across the suspension so that the resumed call can write the read value
    // into it.
    var spilled: Any? = null
    // Set to 1 by the only constructor, and every when on it has just an else branch, so each
    // instance takes the same path.
    val kind: Int
    val target: Any?
    var receiver: Any? = null
    // Context later passed to readInitialValue, while owner holds the LocationPriority that picks
    // both the request and the callback.
    val payload: Any?
    val owner: Any?
    var flag = false

    constructor(
        stateFlow: StateFlow2,
        featureSettings: FeatureSettings,
        context: Context,
        priority: LocationPriority,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        kind = 1
        target = stateFlow
        receiver = featureSettings
        payload = context
        owner = priority
    }

    // Called once per invoke: it copies the four captured values into a new instance with label 0
    // and stores the Boolean argument as flag, so repeated toggles never share step state; a
    // non-Boolean value fails the cast.
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val continuation = continuation as Continuation<Any?>
        val kind = this.kind
        val owner = this.owner
        val target = this.target
        when (kind) {
            else -> {
                val coroutine = LocationRequestCoroutine(
                    target as StateFlow2,
                    receiver as FeatureSettings,
                    payload as Context,
                    owner as LocationPriority,
                    continuation,
                )
                coroutine.flag = value as Boolean
                return coroutine
            }
        }
    }

    // The first argument is the on/off switch and the second the caller's continuation; the result
    // is Unit, or COROUTINE_SUSPENDED while the new instance waits for the initial read.
    override fun invoke(first: Any?, second: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        when (kind) {
            else -> {
                val enabled = first as Boolean
                return (create(enabled, second as Continuation<*>) as LocationRequestCoroutine)
                    .invokeSuspend(Result.success(unit))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val kind = this.kind
        val unit = Unit
        val payload = this.payload
        val target = this.target
        val owner = this.owner
        when (kind) {
            else -> {
                val priority = owner as LocationPriority
                val settings = receiver as FeatureSettings
                val client = settings.fusedClient
                val locationManager: LocationManager = settings.locationManager
                // When this is true, both removal and registration use the LocationManager;
                // otherwise both use the fused client.
                val useLocationManager = settings.playServicesAvailable
                val highCallback = settings.highProvider
                // A var because the on path below swaps in highCallback for HIGH priority.
                var callback = settings.normalProvider
                val enabled = flag
                val suspended = COROUTINE_SUSPENDED
                // An exception from the initial read, or from writing it to the flow, leaves this
                // block through return@run or the last catch, and the update request below still
                // runs.
                run {
                    val flow: StateFlow2
                    val value: Any?
                    if (label != 0) {
                        if (label != 1) {
                            ErrorReporter2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Resume path: restores the flow saved before suspending; a failed result
                        // is thrown, caught, and skips the flow update.
                        flow = spilled as StateFlow2
                        try {
                            ResultChecks.throwOnFailure(result)
                            value = result.getOrNull()
                        } catch (e: Exception) {
                            return@run
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        // Off: removes the listener chosen by priority (HIGH keeps highCallback,
                        // NORMAL uses normalProvider) and finishes without touching the flow.
                        if (!enabled) {
                            var removed = highCallback
                            when (priority) {
                                LocationPriority.HIGH -> {}
                                LocationPriority.NORMAL -> removed = callback
                                else -> WhenErrors.noBranchMatched()
                            }
                            if (useLocationManager) {
                                locationManager.removeUpdates(removed)
                                return unit
                            }
                            client.removeLocationUpdates(removed)
                            return unit
                        }
                        try {
                            flow = target as StateFlow2
                            val context = payload as Context
                            // State is stored before the call because readInitialValue receives
                            // this instance as its continuation and later resumes it in the label
                            // 1 branch.
                            spilled = flow
                            flag = enabled
                            label = 1
                            value = settings.readInitialValue(context, this)
                            // Returning the marker hands control back to the caller; the resume
                            // re-enters invokeSuspend with the read result.
                            if (value === suspended) {
                                return suspended
                            }
                        } catch (e: Exception) {
                            return@run
                        }
                    }
                    try {
                        flow.value = value as android.location.Location?
                    } catch (e: Exception) {
                        // a failed initial read still leads to the update request below
                    }
                }
                // Request and callback are both picked by priority: for example, NORMAL pairs
                // normalRequest with normalProvider, and HIGH pairs highRequest with highCallback.
                val request: LocationRequest = when (priority) {
                    LocationPriority.HIGH -> settings.highRequest
                    LocationPriority.NORMAL -> settings.normalRequest
                    else -> WhenErrors.noBranchMatched()
                }
                when (priority) {
                    LocationPriority.HIGH -> callback = highCallback
                    LocationPriority.NORMAL -> {}
                    else -> WhenErrors.noBranchMatched()
                }
                if (useLocationManager) {
                    // Only enabled providers are listed. If PREFERRED is among them, only it is
                    // registered; otherwise every enabled provider gets a request with the
                    // request's minimum interval and distance.
                    val providers = locationManager.getProviders(true)
                    val preferred = LocationProviderNames.PREFERRED
                    for (provider in if (providers.contains(preferred)) listOf(preferred) else providers) {
                        settings.locationManager.requestLocationUpdates(
                            provider,
                            request.minUpdateIntervalMillis,
                            request.minUpdateDistanceMeters,
                            callback,
                            Looper.getMainLooper(),
                        )
                    }
                    return unit
                }
                // Falls back to the calling thread's looper only when there is no main looper;
                // Checks.notNull then receives whatever myLooper returned.
                var mainLooper: Looper? = Looper.getMainLooper()
                if (mainLooper == null) {
                    mainLooper = Looper.myLooper()
                    Checks.notNull(mainLooper, "invalid null looper")
                }
                client.requestLocationUpdates(request, callback, mainLooper!!)
                return unit
            }
        }
    }
}
