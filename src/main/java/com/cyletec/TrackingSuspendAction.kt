/*
 * Runs two coroutine bodies through one suspend lambda class and picks the body by kind: 18 passes
 * a DepartureTableFragment's activity and its activityLauncher to launchAndAwait, and 21 fetches
 * user consent and copies the marketing permissions into a presenter's state. Each body is a state
 * machine on label. Step 0 checks the incoming result, sets label to 1 and starts the suspending
 * call. If that call suspends, the body returns COROUTINE_SUSPENDED, and the next resume enters
 * step 1 with the call's result. invoke must come before any resume, because it builds a fresh
 * instance with label 0 through create.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.cyletec
import com.cyletec.TicketConfigRepository as TravelDataStore
import com.cyletec.NavigationTab as MainTab

import com.cyletec.AlertStyle as ErrorSeverity
import com.cyletec.TrackingEventData as TrackingEvent
import ch.sbb.mobile.android.vnext.R.string as CommonStrings
import ch.sbb.mobile.android.vnext.R.integer as CommonIntegers
import android.location.Location
import android.os.Build
import android.widget.Toast

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsDto
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.UserService
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDirection
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRoutePlannedTripsDto
import ch.sbb.mobile.android.vnext.common.model.DepartureTableModel
import ch.sbb.mobile.android.vnext.common.model.LatLng
import ch.sbb.mobile.android.vnext.common.model.Text
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceDetailDto
import ch.sbb.mobile.android.vnext.main.MainActivity
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel

import java.security.KeyStore
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.Dispatchers

/**
 * Suspend lambda shared by several screens and view models; [kind] selects the body that runs
 * for the captured [receiver], and [label] holds the resume point of that body.
 */
class TrackingSuspendAction(
    @JvmField val receiver: Any,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Holds 0 before the first step and 1 once the suspending call has started; any other value
     * reaches the illegal-state branch and the body returns null.
     */
    @JvmField
    var label: Int = 0

    /**
     * Builds a fresh instance with label 0 for the same receiver and kind. The cast throws
     * ClassCastException if the receiver does not match the type expected for its kind. The kinds
     * that no file of the tree builds stand in TrackingSuspendActionLibrary, out of the build.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        createFor(value, completion as Continuation<Any?>)

    /**
     * Only kinds 18 and 21 are accepted; any other kind throws IllegalArgumentException with the
     * kind as its message, and value is not used.
     */
    private fun createFor(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val m = receiver
        return when (kind) {
            18 -> TrackingSuspendAction(m as DepartureTableFragment, completion, 18)
            21 -> TrackingSuspendAction(m as MarketingPermissionsPresenter, completion, 21)
            else -> throw IllegalArgumentException(kind.toString())
        }
    }

    /**
     * Each call runs on a new instance, so invoke never advances this object's own label; p2 is
     * the caller's continuation, and the body starts from a successful Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<Any?>) as TrackingSuspendAction).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspendValue(result.value)

    /**
     * Dispatches on the same two kinds as createFor, so a kind that createFor accepts always has a
     * body here.
     */
    private fun invokeSuspendValue(result: Any?): Any? = when (kind) {
        18 -> requestCameraPermission(result)
        21 -> loadMarketingPermissions(result)
        else -> throw IllegalArgumentException(kind.toString())
    }

    private fun requestCameraPermission(result: Any?): Any? {
        val m = receiver as DepartureTableFragment
        val ul = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                val activity = m.requireActivity()
                label = 1
                // label is set before the call so that a later resume lands in step 1; if
                // launchAndAwait returns without suspending, the body ends at once with Unit.
                if (launchAndAwait(activity, m.activityLauncher, this) === ul) return ul
            }
            1 -> jg0.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    private fun loadMarketingPermissions(result: Any?): Any? {
        val m = receiver as MarketingPermissionsPresenter
        val ul = COROUTINE_SUSPENDED
        var value = result
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                try {
                    label = 1
                    // If getUserConsent completes without suspending, value holds its result and
                    // control falls to the update below; if it suspends, the result arrives later
                    // through result in step 1.
                    value = suspend { ApiClientFactory.create<UserService>(ApiClient.serviceFactory).getUserConsent() }
                        .startCoroutineUninterceptedOrReturn(this)
                    if (value === ul) return ul
                } catch (e: Exception) {
                    // An exception while starting the call ends the body with Unit and leaves the
                    // presenter state untouched.
                    return Unit
                }
            }
            1 -> {
                try {
                    // A failed result from the resumed call also ends the body with Unit and makes
                    // no state change.
                    jg0.throwOnFailure(result)
                } catch (e: Exception) {
                    return Unit
                }
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            val dto = value as PurchasePreconditionsDto
            // Edits by the user win: when the current state is marked modified, the fetched
            // permissions are dropped. Otherwise each entry becomes a PermissionSelection, and the
            // new state gets false as its third argument.
            if (!(m.categoriesState.value as PermissionsViewState).isModified) {
                val permissions = dto.marketingPermissions.map { PermissionSelection(it.category, it.granted) }
                m.categoriesState.value = PermissionsViewState(permissions, dto.marketingPermission.isDecisionRequired, false)
            }
        } catch (e: Exception) {
            // A failed update keeps the current permissions state.
        }
        return Unit
    }


}

internal object jg0 {
    /**
     * Wraps the raw value in a Result and rethrows when it holds a failure; a plain value passes
     * through with no effect.
     */
    fun throwOnFailure(result: Any?): Unit = Result<Any?>(result).throwOnFailure()
}

/**
 * Read-only alias that returns the traveler's travelCardType on each access.
 */
internal val TravelerModel.travelCard: TravelCardType
    get() = travelCardType
