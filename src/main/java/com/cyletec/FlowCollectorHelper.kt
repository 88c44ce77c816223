/*
 * Packs several unrelated flow-collector bodies into one two-argument suspend lambda, with kind
 * choosing which body runs. Each call to invoke casts its first argument to the type that kind
 * expects, builds a fresh instance through create, and runs invokeSuspend on it straight away. The
 * captured object lives in target, and the collected value or captured extra lives in subject. The
 * bodies do UI updates on bindings, return a coupon result from a fragment, filter state-flow
 * updates, or write a commuting route row. No body suspends, so each call completes within
 * invokeSuspend and its outcome is returned directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
@file:OptIn(ExperimentalStdlibApi::class)

package com.cyletec
import com.cyletec.AbstractDbHelper as SqlTable
import com.cyletec.ErrorDialogFactory as ErrorDialogs
import ch.sbb.mobile.android.vnext.common.OutcomeResult as Resource
import ch.sbb.mobile.android.vnext.common.OutcomeResult.Success as ResourceSuccess
import ch.sbb.mobile.android.vnext.common.OutcomeResult.Error as ResourceError
import ch.sbb.mobile.android.vnext.common.OutcomeResult.Loading as ResourceLoading
import ch.sbb.mobile.android.vnext.R.string as ContactFormStrings
import ch.sbb.mobile.android.vnext.R.string as EasyRideStrings
import com.cyletec.TrackingParam as ri7
import com.cyletec.TrackingEventData as uv2
import com.cyletec.Tracker as EventHelper
import androidx.compose.runtime.MutableState

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.contentValuesOf
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.preference.Preference
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.TransitionManager
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingImpression
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigDecimalAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigIntegerAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.InstantAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateTimeAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.PriceBigDecimalAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.ZonedDateTimeAdapter
import ch.sbb.mobile.android.vnext.common.base.SbbBaseActivity
import ch.sbb.mobile.android.vnext.common.dto.CouponResponseDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.BlockedTripDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.InfoboxRangeDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.RouteDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.StopDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.model.InfoboxIcon
import ch.sbb.mobile.android.vnext.common.model.InputForConnection
import ch.sbb.mobile.android.vnext.common.model.Text
import ch.sbb.mobile.android.vnext.common.model.UiError
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationDetail
import ch.sbb.mobile.android.vnext.common.state.ViewState
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.IllusConstraintLayout
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.developersettings.DeveloperSettingsFragment
import ch.sbb.mobile.android.vnext.featureeasyride.dto.PaymentStatus
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideHistoryHeaderView
import ch.sbb.mobile.android.vnext.featureeasyride.views.opengl.AnimatedIlluView
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.header.ProcessFlowView
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

// Several collector bodies share this suspend lambda; kind selects the body that runs. The kinds
// that no file of the tree builds stand in FlowCollectorHelperLibrary, out of the build.
class FlowCollectorHelper : SuspendLambda, (Any?, Any?) -> Any? {
    /**
     * Selects the body in create, invoke and invokeSuspend; a value other than 0, 1, 2, 3 or 16
     * takes the else branches, which treat it as the payment-status body.
     */
    val kind: Int
    /**
     * Captured object the body acts on, such as a binding, a fragment, a state flow, a repository
     * or a callback; its type depends on kind.
     */
    val target: Any?
    var subject: Any? = null

    /**
     * Used for kinds whose subject arrives later as the collected value; the 2 passed to super is
     * the lambda's arity.
     */
    constructor(target: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.target = target
    }

    /**
     * Used for kinds 0 and 16, where subject is captured up front rather than taken from the
     * collected value.
     */
    constructor(subject: Any?, target: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.subject = subject
        this.target = target
    }

    /**
     * Builds a fresh instance for every call so that state is never shared between collections.
     * Kind 0 copies this.subject and drops value. All other kinds store value as the new subject.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val created = when (kind) {
            // Here p1 is a CoroutineScope, which is not needed, so the new instance reuses the
            // MutableState and callback held by this one.
            0 -> FlowCollectorHelper(subject as MutableState<*>?, target as (() -> Unit)?, continuation, 0)
            1 -> FlowCollectorHelper(target as AddCouponBinding?, continuation, 1).also { it.subject = value }
            2 -> FlowCollectorHelper(target as AddCouponFragment?, continuation, 2).also { it.subject = value }
            3 -> FlowCollectorHelper(target as MutableStateFlow<*>?, continuation, 3).also { it.subject = value }
            // Like kind 0, the route and repository are carried over from this instance, and the
            // scope passed as value is dropped.
            16 -> FlowCollectorHelper(subject as CommutingRouteDto?, target as CommutingRouteRepository?, continuation, 16)
            else -> FlowCollectorHelper(target as EasyRideDayHistoryBinding?, continuation, 22).also { it.subject = value }
        }
        return created
    }

    /**
     * Runs the body of a fresh instance once, straight away. The casts pin the value type each
     * kind expects, and a value of another type fails with ClassCastException. Every kind returns
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        // Any unmatched kind casts p1 to PaymentStatus, matching the else branch of create, which
        // builds a kind 22 instance.
        return when (kind) {
            0 -> {
                (create(p1 as CoroutineScope?, p2 as Continuation<*>) as FlowCollectorHelper).invokeSuspend(Result.success(unit))
                unit
            }
            1 -> {
                (create(p1 as String?, p2 as Continuation<*>) as FlowCollectorHelper).invokeSuspend(Result.success(unit))
                unit
            }
            2 -> {
                (create(p1 as CouponResponseDto?, p2 as Continuation<*>) as FlowCollectorHelper).invokeSuspend(Result.success(unit))
                unit
            }
            3 -> {
                (create(p1 as ViewState?, p2 as Continuation<*>) as FlowCollectorHelper).invokeSuspend(Result.success(unit))
                unit
            }
            // Unlike the other branches, this one hands back invokeSuspend's own result, so the
            // caller gets the route id or null.
            16 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as FlowCollectorHelper).invokeSuspend(Result.success(unit))
            else -> {
                (create(p1 as PaymentStatus?, p2 as Continuation<*>) as FlowCollectorHelper).invokeSuspend(Result.success(unit))
                unit
            }
        }
    }

    /**
     * The result parameter is never read, because no body resumes after a suspension.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                // The flag works as a one-shot trigger: clearing it before calling target means
                // the callback runs once each time the flag turns true, and a flag that is already
                // false does nothing.
                val pending = subject as MutableState<Boolean>
                if (pending.value) {
                    pending.value = false
                    (target as (() -> Unit)?)?.invoke()
                }
                return Unit
            }
            1 -> {
                // The confirm button is enabled only for non-empty text, so "" disables it and "A"
                // enables it.
                val text = subject as String
                (target as AddCouponBinding).confirmButton.isEnabled = text.length > 0
                return Unit
            }
            2 -> {
                val coupon = subject as CouponResponseDto
                val fragment = target as AddCouponFragment
                // Both the request key and the result key must be in the fragment's arguments;
                // requireString is called with one missing before any result is sent.
                val requestKey = BundleUtils.requireString("ARG_REQUEST_KEY", fragment.requireArguments())
                val result = Bundle()
                result.putParcelable(BundleUtils.requireString("ARG_RESULT_KEY", fragment.requireArguments()), coupon)
                // The result is posted before the dialog is dismissed, so the listener registered
                // under requestKey receives the coupon even though dismissal allows state loss.
                FragmentUtils.setFragmentResult(result, fragment, requestKey)
                fragment.dismissWithStateLoss()
                return Unit
            }
            3 -> {
                val state = target as MutableStateFlow<ViewState?>
                // A null update cannot overwrite an Error: with Error stored and null collected,
                // Error stays; with Loading stored and null collected, the flow becomes null; any
                // non-null state always replaces the current one.
                val viewState = subject as ViewState?
                if (viewState != null || state.value !is ViewState.Error) {
                    state.value = viewState
                }
                return Unit
            }
            // 16, back from FlowCollectorHelperLibrary: the commuting route written to the
            // CommutingRoutes table (CommutingRouteRepository.applyMyJourneysRegistration), its
            // lists as JSON text read back by TicketUtils2.tripFromCursor; the commute widgets are
            // redrawn. Gives the route id, or null when the row was not written.
            16 -> {
                val repository = target as CommutingRouteRepository
                val route = subject as CommutingRouteDto
                val infobox: InfoboxRangeDto? = route.infobox
                // A route without an id throws IllegalStateException here, before any column is
                // built or any row is written.
                val id = checkNotNull(route.id)
                val from: StopDto = route.from
                val to: StopDto = route.to
                val via0: StopDto? = route.via0
                val via1: StopDto? = route.via1
                val via2: StopDto? = route.via2
                val outwards: RouteDto = route.outwards
                val backwards: RouteDto? = route.backwards
                // The creation timestamp is in epoch milliseconds, while info_from and info_until
                // are in epoch seconds.
                val moshi = Moshi.Builder().add(JsonAdapterFactories.standardFactory).add(JsonAdapterFactories.enums)
                    .add(JsonAdapterFactories.polymorphic).add(BigDecimalAdapter).add(BigIntegerAdapter).add(InstantAdapter)
                    .add(LocalDateAdapter).add(LocalDateTimeAdapter).add(ZonedDateTimeAdapter).add(PriceBigDecimalAdapter).build()
                // Keys are the table's column names. Optional via stops, the return leg and the
                // infobox write null columns when absent, and nested lists are stored as JSON text
                // from the Moshi instance built above.
                val values = ContentValues()
                values.put("_id", id)
                values.put("from_id", from.id)
                values.put("from_displayname", from.displayName)
                values.put("from_type", from.type.toShortString())
                values.put("to_id", to.id)
                values.put("to_displayname", to.displayName)
                values.put("to_type", to.type.toShortString())
                values.put("via0_id", via0?.id)
                values.put("via0_displayname", via0?.displayName)
                values.put("via0_type", via0?.type?.toShortString())
                values.put("via1_id", via1?.id)
                values.put("via1_displayname", via1?.displayName)
                values.put("via1_type", via1?.type?.toShortString())
                values.put("via2_id", via2?.id)
                values.put("via2_displayname", via2?.displayName)
                values.put("via2_type", via2?.type?.toShortString())
                values.put("outwards_earliest", outwards.earliest)
                values.put("outwards_latest", outwards.latest)
                values.put("outwards_blocked_trips", moshi.adapter<List<BlockedTripDto>>().toJson(outwards.blockedTrips))
                values.put("backwards_earliest", backwards?.earliest)
                values.put("backwards_latest", backwards?.latest)
                values.put("backwards_blocked_trips", moshi.adapter<List<BlockedTripDto>?>().toJson(backwards?.blockedTrips))
                values.put("days_of_week", moshi.adapter<List<DayOfWeek>>().toJson(route.daysOfWeek))
                values.put("paused", if (route.paused) 1 else 0)
                values.put("creation_timestamp", route.createdAt.toEpochMilli())
                values.put("info_title", infobox?.title)
                values.put("info_icon", infobox?.icon?.name)
                values.put("info_from", infobox?.showFrom?.toEpochSecond())
                values.put("info_until", infobox?.showUntil?.toEpochSecond())
                values.put("version", route.version)
                // Widgets are refreshed whether or not the insert succeeded.
                val inserted = repository.insertRow(values) != null
                (repository.context.applicationContext as SbbApplication).widgetUpdater().updateCommutingWidgets(repository.context, null)
                // The id is reported only when insertRow returned a non-null value; otherwise the
                // caller gets null, even though the widgets were refreshed.
                return if (inserted) id else null
            }
            else -> {
                val status = subject as PaymentStatus
                val header: EasyRideHistoryHeaderView = (target as EasyRideDayHistoryBinding).header
                // The header icon shows only for PAYMENT_PENDING; every other status, for example
                // a completed one, hides it.
                val isPending = status == PaymentStatus.PAYMENT_PENDING
                header.binding.icon.isVisible = isPending
                return Unit
            }
        }
    }
}
