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
import com.cyletec.TrackingKeys as yi7
import com.cyletec.TrackingEventData as uv2
import com.cyletec.Tracker as EventHelper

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

private fun yi7.a(key: String): String = validate(key)

/**
 * The kinds of FlowCollectorHelper that no file of the tree builds (4 to 21 and 23 to 29: sprite
 * frames, tracking sends, EasyRide logout dialog, content, profile, reservation, dialog, commute,
 * coupon-table, filter, code-input, log and empty-state collectors), moved out of it as they stand;
 * this file stays out of the build.
 */
class FlowCollectorHelperLibrary : SuspendLambda, (Any?, Any?) -> Any? {
    val kind: Int
    val target: Any?
    var subject: Any? = null

    /**
     * Stores only the target. Kinds built this way get their subject later, in create, from the
     * emitted value.
     */
    constructor(target: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.target = target
    }

    /**
     * Stores subject and target up front. Kinds built this way ignore the value passed to create
     * and reuse this subject.
     */
    constructor(subject: Any?, target: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.subject = subject
        this.target = target
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val created = when (kind) {
            4 -> FlowCollectorHelperLibrary(subject as SpriteGroup?, target as AnimatedIlluView?, continuation, 4)
            5 -> FlowCollectorHelperLibrary(subject as TrackingClick?, target as EventHelper?, continuation, 5)
            6 -> FlowCollectorHelperLibrary(subject as TrackingImpression?, target as EventHelper?, continuation, 6)
            7 -> FlowCollectorHelperLibrary(subject as Context?, target as EasyRideLogoutError?, continuation, 7)
            8 -> FlowCollectorHelperLibrary(target as ContentCardBinding?, continuation, 8).also { it.subject = value }
            9 -> FlowCollectorHelperLibrary(target as BaseProfileSettingsFragment?, continuation, 9).also { it.subject = value }
            10 -> FlowCollectorHelperLibrary(target as ContentListBinding?, continuation, 10).also { it.subject = value }
            11 -> FlowCollectorHelperLibrary(target as ConnectionModel?, continuation, 11).also { it.subject = value }
            12 -> FlowCollectorHelperLibrary(target as DialogState?, continuation, 12).also { it.subject = value }
            13 -> FlowCollectorHelperLibrary(target as ConnectionView?, continuation, 13).also { it.subject = value }
            14 -> FlowCollectorHelperLibrary(target as List<*>?, continuation, 14).also { it.subject = value }
            15 -> FlowCollectorHelperLibrary(target as CommuteListFragment?, continuation, 15).also { it.subject = value }
            17 -> FlowCollectorHelperLibrary(target as BlockedTripBinding?, continuation, 17).also { it.subject = value }
            18 -> FlowCollectorHelperLibrary(target as ContactFormFragment?, continuation, 18).also { it.subject = value }
            19 -> FlowCollectorHelperLibrary(subject as SqlTable?, target as String?, continuation, 19)
            20 -> FlowCollectorHelperLibrary(subject as SqlTable?, target as CouponRecord?, continuation, 20)
            21 -> FlowCollectorHelperLibrary(target as ProgressState?, continuation, 21).also { it.subject = value }
            23 -> FlowCollectorHelperLibrary(target as TypeFilterBinding?, continuation, 23).also { it.subject = value }
            24 -> FlowCollectorHelperLibrary(target as DeveloperSettingsFragment?, continuation, 24).also { it.subject = value }
            25 -> FlowCollectorHelperLibrary(target as CodeInputBinding?, continuation, 25).also { it.subject = value }
            26 -> FlowCollectorHelperLibrary(subject as ArrayList<*>?, target as SqlTable?, continuation, 26)
            27 -> FlowCollectorHelperLibrary(target as MultiTypeAdapter?, continuation, 27).also { it.subject = value }
            28 -> FlowCollectorHelperLibrary(target as EasyRideLogRepository?, continuation, 28).also { it.subject = value }
            else -> FlowCollectorHelperLibrary(target as EmptyStateView?, continuation, 29).also { it.subject = value }
        }
        return created as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        return when (kind) {
            4 -> {
                (create(p1 as CoroutineScope?, p2 as Continuation<*>) as FlowCollectorHelperLibrary).invokeSuspend(Result.success(unit))
                unit
            }
            5 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as FlowCollectorHelperLibrary).invokeSuspend(Result.success(unit))
            6 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as FlowCollectorHelperLibrary).invokeSuspend(Result.success(unit))
            7 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as FlowCollectorHelperLibrary).invokeSuspend(Result.success(unit))
            8 -> {
                (create(p1 as ContentModel?, p2 as Continuation<*>) as FlowCollectorHelperLibrary).invokeSuspend(Result.success(unit))
                unit
            }
            9 -> {
                (create(p1 as AuthState?, p2 as Continuation<*>) as FlowCollectorHelperLibrary).invokeSuspend(Result.success(unit))
                unit
            }
            10 -> {
                (create(p1 as ContentModel?, p2 as Continuation<*>) as FlowCollectorHelperLibrary).invokeSuspend(Result.success(unit))
                unit
            }
            11 -> {
                (create(p1 as ReservationDetail?, p2 as Continuation<*>) as FlowCollectorHelperLibrary).invokeSuspend(Result.success(unit))
                unit
            }
            12 -> {
                (create(p1 as Resource<*>?, p2 as Continuation<*>) as FlowCollectorHelperLibrary).invokeSuspend(Result.success(unit))
                unit
            }
            13 -> {
                (create(p1 as InputForConnection?, p2 as Continuation<*>) as FlowCollectorHelperLibrary).invokeSuspend(Result.success(unit))
                unit
            }
            14 -> {
                (create(p1 as Set<*>?, p2 as Continuation<*>) as FlowCollectorHelperLibrary).invokeSuspend(Result.success(unit))
                unit
            }
            15 -> {
                (create(p1 as Resource<*>?, p2 as Continuation<*>) as FlowCollectorHelperLibrary).invokeSuspend(Result.success(unit))
                unit
            }
            17 -> {
                (create(p1 as Map<*, *>?, p2 as Continuation<*>) as FlowCollectorHelperLibrary).invokeSuspend(Result.success(unit))
                unit
            }
            18 -> {
                (create(p1 as AppError?, p2 as Continuation<*>) as FlowCollectorHelperLibrary).invokeSuspend(Result.success(unit))
                unit
            }
            19 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as FlowCollectorHelperLibrary).invokeSuspend(Result.success(unit))
            20 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as FlowCollectorHelperLibrary).invokeSuspend(Result.success(unit))
            21 -> (create(p1 as ProgressState?, p2 as Continuation<*>) as FlowCollectorHelperLibrary).invokeSuspend(Result.success(unit))
            23 -> {
                (create(p1 as Set<*>?, p2 as Continuation<*>) as FlowCollectorHelperLibrary).invokeSuspend(Result.success(unit))
                unit
            }
            24 -> {
                (create(p1 as ViewState?, p2 as Continuation<*>) as FlowCollectorHelperLibrary).invokeSuspend(Result.success(unit))
                unit
            }
            25 -> {
                (create(p1 as String?, p2 as Continuation<*>) as FlowCollectorHelperLibrary).invokeSuspend(Result.success(unit))
                unit
            }
            26 -> {
                (create(p1 as SupportSQLiteDatabase?, p2 as Continuation<*>) as FlowCollectorHelperLibrary).invokeSuspend(Result.success(unit))
                unit
            }
            27 -> {
                (create(p1 as LogEntry?, p2 as Continuation<*>) as FlowCollectorHelperLibrary).invokeSuspend(Result.success(unit))
                unit
            }
            28 -> (create(p1 as Cursor?, p2 as Continuation<*>) as FlowCollectorHelperLibrary).invokeSuspend(Result.success(unit))
            else -> {
                (create(p1 as ListState?, p2 as Continuation<*>) as FlowCollectorHelperLibrary).invokeSuspend(Result.success(unit))
                unit
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            4 -> {
                val view = target as AnimatedIlluView
                val group = subject as SpriteGroup
                val current = group.current
                var frame: Int? = null
                // Takes the next frame of the current sequence and advances its position. Once
                // position passes lastIndex the frame is null, and a new sequence is picked below.
                if (current != null) {
                    frame = if (current.position > current.frames.lastIndex) {
                        null
                    } else {
                        current.frames[current.position++]
                    }
                }
                if (frame == null) {
                    val sequences = group.sequences
                    val previous = group.current
                    // Rewinds the finished sequence so it plays from its first frame if it is
                    // picked again.
                    if (previous != null) {
                        previous.position = 0
                    }
                    var next: SpriteSequence? = null
                    if (!group.sequential) {
                        // Every sequence has the same weight in the random pick.
                        val random = Math.random()
                        // Every sequence adds 1.0, so totalWeight equals sequences.size. Example:
                        // 3 sequences and random 0.5 give a threshold of 1.5. The first cumulative
                        // value at or above 1.5 is 2.0, so the second sequence is picked. With no
                        // sequences nothing is picked and the error below is thrown.
                        var totalWeight = 0.0
                        for (sequence in sequences) {
                            totalWeight += 1.0
                        }
                        val threshold = random * totalWeight
                        var cumulative = 0.0
                        for (sequence in sequences) {
                            cumulative += 1.0
                            if (threshold <= cumulative) {
                                next = sequence
                                group.current = next
                                break
                            }
                        }
                    } else {
                        // indexOf gives -1 when previous is null or not in the list, so playback
                        // starts at index 0. Example: 3 sequences with previous at index 2 give
                        // index 3. stopAtEnd clamps that to 2, so the last sequence repeats.
                        // Without stopAtEnd nothing is picked and the error below is thrown.
                        var index = sequences.indexOf(previous) + 1
                        if (group.stopAtEnd && index > sequences.size - 1) {
                            index = sequences.size - 1
                        }
                        if (index <= sequences.size - 1) {
                            next = sequences[index]
                            group.current = next
                        }
                    }
                    frame = if (next != null) {
                        if (next.position <= next.frames.lastIndex) {
                            next.frames[next.position++]
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    // Thrown when no sequence is available, and also when the picked sequence has
                    // no frames left.
                    if (frame == null) {
                        error("no next drawable")
                    }
                }
                val resId: Int = frame
                // The drawable must resolve, or checkNotNull throws. The bitmap is made on this
                // thread and handed to the view through queueEvent rather than applied here.
                val drawable: Drawable? = view.context.getDrawable(resId)
                checkNotNull(drawable)
                val bitmap: Bitmap = drawable.toBitmap()
                view.queueEvent(SpriteLoad(resId, 0, view, bitmap, group))
                return Unit
            }
            5 -> {
                val click = subject as TrackingClick
                val tracker = target as EventHelper
                yi7.a("click")
                val clickProperty = ri7("click", click.name)
                yi7.a("page")
                val pageProperty = ri7("page", click.page.name)
                yi7.a("content_language")
                val languageProperty = ri7("content_language", tracker.contentLanguage)
                yi7.a("page_chapter1")
                val chapterProperty = ri7("page_chapter1", tracker.sectionProvider.currentSection().atiChapter1)
                // The four base properties come first, followed by the common and click
                // properties.
                val baseProperties = listOf(clickProperty, pageProperty, languageProperty, chapterProperty)
                val extraProperties = buildList<ri7> {
                    EventHelper.addCommonProperties(tracker, this)
                    EventHelper.addClickProperties(tracker, this, click)
                }
                val allProperties = baseProperties + extraProperties
                val eventName = click.eventName
                // LinkedHashSet keeps insertion order and keeps only the first of any equal
                // entries.
                val properties = LinkedHashSet<ri7>()
                properties.addAll(allProperties)
                // A blank event name throws IllegalArgumentException before any event is queued or
                // sent.
                require(!eventName.isBlank()) { "Event name should be filled" }
                val event = uv2(eventName, Collections.unmodifiableSet(properties))
                // The pause check and the queue-or-dispatch step run under the tracker lock, so
                // they happen as one step. While the tracker is paused, events are buffered in
                // pendingEvents instead of being sent.
                synchronized(tracker) {
                    if (tracker.isPaused) {
                        tracker.pendingEvents.add(event)
                        return Unit
                    }
                    tracker.eventSink.dispatch(event)
                }
                return Unit
            }
            6 -> {
                val impression = subject as TrackingImpression
                val tracker = target as EventHelper
                val builtProperties = buildList<ri7> {
                    yi7.a("onsitead_type")
                    add(ri7("onsitead_type", "Publisher"))
                    yi7.a("page")
                    add(ri7("page", impression.page.name))
                    yi7.a("component_name")
                    add(ri7("component_name", impression.componentName))
                    yi7.a("content_language")
                    add(ri7("content_language", tracker.contentLanguage))
                    val detail = impression.detail
                    // Optional fields are added only when non-null, so absent values produce no
                    // property at all.
                    if (detail != null) {
                        yi7.a("component_detail")
                        add(ri7("component_detail", detail))
                    }
                    val headline = impression.headline
                    if (headline != null) {
                        yi7.a("component_headline")
                        add(ri7("component_headline", headline))
                    }
                    val variant = impression.variant
                    if (variant != null) {
                        yi7.a("component_variant")
                        add(ri7("component_variant", variant))
                    }
                    val customProperties = impression.customProperties
                    if (customProperties != null) {
                        val customList = ArrayList<ri7>(customProperties.size)
                        // Custom keys and values are cast to String. A non-String entry throws
                        // ClassCastException. Custom properties are appended after the fixed ones.
                        for (entry in customProperties.entries) {
                            val key = entry.key as String
                            yi7.a(key)
                            val value = entry.value as String
                            customList.add(ri7(key, value))
                        }
                        addAll(customList)
                    }
                }
                val properties = LinkedHashSet<ri7>()
                properties.addAll(builtProperties)
                // The name is a constant, so the check below never fails here.
                val eventName = "publisher.impression"
                require(!eventName.isBlank()) { "Event name should be filled" }
                val event = uv2(eventName, Collections.unmodifiableSet(properties))
                synchronized(tracker) {
                    if (tracker.isPaused) {
                        tracker.pendingEvents.add(event)
                        return Unit
                    }
                    tracker.eventSink.dispatch(event)
                }
                return Unit
            }
            7 -> {
                val context = subject as Context
                // The dialog is shown only when the context is an SbbBaseActivity. Otherwise
                // nothing is shown and null is returned.
                val activity = context as? SbbBaseActivity
                if (activity != null) {
                    val logoutError = target as EasyRideLogoutError
                    val title = Text(EasyRideStrings.label_easyride_logout_popup_title, null)
                    SbbBaseActivity.showFragment(
                        activity,
                        ErrorDialogs.newErrorDialog("", UiError(title, logoutError.message), EasyRideStrings.label_ok),
                        ErrorDialogFragment.TAG
                    )
                }
                return activity
            }
            8 -> {
                val model = subject as ContentModel
                (target as ContentCardBinding).contentView.bind(model)
                return Unit
            }
            9 -> {
                val authState = subject as AuthState
                val fragment = target as BaseProfileSettingsFragment
                // Every state other than AUTHORIZED is handled as logged out.
                val isAuthorized = authState == AuthState.AUTHORIZED
                val settingsItems = fragment.getSettingsItems()
                val binding = fragment.binding as ProfileBinding
                val infoSection: RoundLinearLayout = binding.infoSection
                val generalSection: RoundLinearLayout = binding.generalSection
                val accountSection: RoundLinearLayout = binding.accountSection
                binding.loginButton.setOnLoginClickListener(ProfileSettingsAction(fragment, 2))
                // This must run before the visibility changes below, or they are applied without
                // the transition.
                TransitionManager.beginDelayedTransition(binding.rootLayout, null)
                binding.personalData.isVisible =
                    isAuthorized && settingsItems.contains(BaseProfileSettingsFragment.SettingsItem.PERSONAL_DATA)
                binding.wallet.isVisible =
                    isAuthorized && settingsItems.contains(BaseProfileSettingsFragment.SettingsItem.WALLET)
                binding.ticketSettings.isVisible =
                    isAuthorized && settingsItems.contains(BaseProfileSettingsFragment.SettingsItem.TICKET_PURCHASE_SETTINGS)
                binding.logoutButton.isVisible = isAuthorized && fragment.isAccountManagementEnabled()
                binding.loginInfo.isVisible = !isAuthorized && fragment.isAccountManagementEnabled()
                binding.registerButton.isVisible = !isAuthorized && fragment.isAccountManagementEnabled()
                binding.myRideFieldTest.isVisible =
                    isAuthorized && settingsItems.contains(BaseProfileSettingsFragment.SettingsItem.MY_RIDE_FIELD_TEST)
                // Runs after the item flags above because it reads them. A section and its title
                // are hidden together when none of its children is visible.
                val accountVisible = accountSection.children.any { it.isVisible }
                accountSection.isVisible = accountVisible
                binding.accountSectionTitle.isVisible = accountVisible
                val generalVisible = generalSection.children.any { it.isVisible }
                generalSection.isVisible = generalVisible
                binding.generalSectionTitle.isVisible = generalVisible
                val infoVisible = infoSection.children.any { it.isVisible }
                infoSection.isVisible = infoVisible
                binding.infoSectionTitle.isVisible = infoVisible
                return Unit
            }
            10 -> {
                val model = subject as ContentModel
                (target as ContentListBinding).contentView.bind(model)
                return Unit
            }
            11 -> {
                val reservationDetail = subject as ReservationDetail
                val model = target as ConnectionModel
                val purchaseEntry = model.getPurchaseEntry()
                val tripType: TicketTripType = model.getTripType()
                // The reservation is stored for the current trip type whatever the branch below
                // decides.
                purchaseEntry.reservationDetails.put(tripType, reservationDetail)
                val reservationFlow = model.seatReservationFlow
                // Reduces to "not (seat reservation flow and guest flow)". The header is updated
                // in every case except a guest in the seat reservation flow. A null flow value
                // fails the Boolean cast.
                if ((reservationFlow.value as Boolean) && !model.isGuestFlow() || !(reservationFlow.value as Boolean)) {
                    val hasSeatReservation = model.getPurchaseEntry().hasSeatReservation()
                    val processFlowView: ProcessFlowView? =
                        (model.processFlowHost.value as ProcessFlowHost).getProcessFlowView()
                    if (processFlowView != null) {
                        processFlowView.setHasSeatReservation(hasSeatReservation)
                    }
                }
                return Unit
            }
            12 -> {
                val state = subject as Resource<*>?
                val dialog = target as DialogState
                // Updates are skipped once the dialog is dismissing.
                if (!dialog.dismissing) {
                    val binding = dialog.viewBinding as DialogErrorBinding
                    val progress = binding.progress
                    val content = binding.content
                    val errorView: ErrorView = binding.errorView
                    val container: FrameLayout? = dialog.getErrorContainer()
                    if (container != null) {
                        // Any running transition is ended first, so the new one starts from the
                        // current layout.
                        TransitionManager.endTransitions(container)
                        TransitionManager.beginDelayedTransition(container, null)
                    }
                    if (state is ResourceError) {
                        content.isVisible = false
                        progress.isVisible = false
                        errorView.isVisible = true
                        errorView.showError(state.error.getMessage(), onRetry = DialogStateAction(dialog, 1))
                    } else if (state == ResourceLoading) {
                        content.isVisible = false
                        progress.isVisible = true
                        errorView.isVisible = false
                    } else if (state is ResourceSuccess) {
                        content.isVisible = true
                        progress.isVisible = false
                        errorView.isVisible = false
                    } else {
                        // A null state, or any other Resource type, ends here and throws.
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            13 -> {
                val input = subject as InputForConnection
                val binding = target as ConnectionView
                binding.connectionView.setConnection(input)
                // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED. It is sent after the connection is
                // set.
                binding.header.sendAccessibilityEvent(8)
                return Unit
            }
            14 -> {
                val days = subject as Set<*>
                (target as List<*>).forEachIndexed { index, checkbox ->
                    (checkbox as SbbCheckbox).isChecked = days.contains(DayOfWeek.of(index + 1))
                }
                return Unit
            }
            15 -> {
                val state = subject as Resource<*>
                val fragment = target as CommuteListFragment
                val binding = fragment.binding as CommuteBinding
                val swipeRefresh: SwipeRefreshLayout = binding.swipeRefresh
                val actions = binding.actions
                val emptyView = binding.emptyView
                val list = binding.list
                val illu: IllusConstraintLayout = binding.illu
                val errorView: ErrorView = binding.errorView
                // Loading does not stop the swipe-refresh indicator. Only the error and success
                // branches do.
                if (state is ResourceLoading) {
                    illu.illuHidden = false
                    errorView.isVisible = false
                    list.isVisible = false
                    emptyView.isVisible = false
                    actions.isVisible = false
                } else if (state is ResourceError) {
                    illu.illuHidden = true
                    swipeRefresh.isRefreshing = false
                    errorView.isVisible = true
                    errorView.showError(state.error.getMessage(), onRetry = CommuteListAction(fragment, 3))
                    list.isVisible = false
                    emptyView.isVisible = false
                    actions.isVisible = false
                } else {
                    if (state !is ResourceSuccess) {
                        throw NoWhenBranchMatchedException()
                    }
                    illu.illuHidden = false
                    swipeRefresh.isRefreshing = false
                    errorView.isVisible = false
                    // The list and the empty view are exclusive: exactly one of them is shown on
                    // success.
                    list.isVisible = !(state.data() as Collection<*>).isEmpty()
                    emptyView.isVisible = (state.data() as List<*>).isEmpty()
                    actions.isVisible = true
                }
                val adapter = fragment.adapter
                // A state with no data diffs against an empty list, which clears the shown items.
                val newItems = (state.dataOrNull() as List<Any?>?) ?: emptyList()
                val items = adapter.items
                // The diff is computed against the old items, with move detection off. The backing
                // list is swapped right after, before the adapter can rebind.
                DiffUtil.calculateDiff(ListDiffCallback(items, newItems, CommuteItemMatcher), false).dispatchUpdatesTo(adapter)
                items.clear()
                items.addAll(newItems)
                return Unit
            }
            17 -> {
                val heights = subject as Map<*, *>
                val content = (target as BlockedTripBinding).content
                content.updateLayoutParams {
                    // Only the first map value is used, so its result depends on the map's
                    // iteration order. An empty map throws NoSuchElementException.
                    height = (heights.values.first() as Number).toInt()
                }
                return Unit
            }
            18 -> {
                val error = subject as AppError
                val fragment = target as ContactFormFragment
                FragmentUtils.addFragment(
                    fragment,
                    ErrorDialogs.newErrorDialog(
                        ContactFormFragment.TITLE,
                        error.getMessage(),
                        secondaryButtonText = fragment.getString(ContactFormStrings.label_contact_form)
                    ),
                    ErrorDialogFragment.TAG
                )
                return Unit
            }
            19 -> {
                // The code is bound as a query argument. The result of deleteRows is returned as
                // is.
                val deleted = (subject as SqlTable).delete("code = ?", arrayOf(target as String))
                return deleted
            }
            20 -> {
                val table = subject as SqlTable
                val coupon = target as CouponRecord
                val values = ContentValues()
                values.put("code", coupon.code)
                values.put("title", coupon.title)
                values.put("subtitle", coupon.subtitle)
                val validFrom: LocalDate? = coupon.validFrom
                // Dates are stored as LocalDate.toString text (yyyy-MM-dd), and null stays null.
                values.put("valid_from", validFrom?.toString())
                val validTo: LocalDate? = coupon.validTo
                values.put("valid_to", validTo?.toString())
                // Returns true when insertRow returned non-null.
                return table.insertRow(values) != null
            }
            21 -> {
                val state = subject as ProgressState?
                return state is ProgressCount && state.count <= (target as ProgressCount).count
            }
            23 -> {
                val types = subject as Set<*>
                (target as TypeFilterBinding).filter.setSelectedTypes(types.toList())
                return Unit
            }
            24 -> {
                val fragment = target as DeveloperSettingsFragment
                val state = subject as ViewState?
                if (state is ViewState.Loading) {
                    val preference: Preference = fragment.myRideRegisterSmartPreference
                    preference.isEnabled = false
                } else if (state is ViewState.Success) {
                    Toast.makeText(fragment.requireContext(), "User registered for myRIDE", Toast.LENGTH_SHORT).show()
                    val preference: Preference = fragment.myRideRegisterSmartPreference
                    preference.isEnabled = true
                } else {
                    // A null state, or any state other than Loading, Success or Error, throws.
                    if (state !is ViewState.Error) {
                        throw NoWhenBranchMatchedException()
                    }
                    Toast.makeText(fragment.requireContext(), "Failed to registered user for myRIDE", Toast.LENGTH_SHORT).show()
                    val preference: Preference = fragment.myRideRegisterSmartPreference
                    preference.isEnabled = true
                }
                return Unit
            }
            25 -> {
                val code = subject as String
                (target as CodeInputBinding).confirmButton.isEnabled = code.length > 0
                return Unit
            }
            26 -> {
                val entities = subject as ArrayList<*>
                val table = target as SqlTable
                // Only sort_order is updated, matched on module_id and module_item_id passed as
                // strings. An item of any other type throws ClassCastException.
                for (item in entities) {
                    val entity = item as DynamicModuleInstanceEntity
                    val values = contentValuesOf("sort_order" to entity.sortOrder)
                    table.updateRows(
                        values,
                        "module_id = ? AND module_item_id = ?",
                        arrayOf(entity.moduleId.toString(), entity.moduleItemId.toString())
                    )
                }
                return Unit
            }
            27 -> {
                val entry = subject as LogEntry
                val adapter = target as MultiTypeAdapter
                val items = adapter.items
                val lastIndex = items.lastIndex
                // Fails with NullPointerException when the adapter has no recycler or layout
                // manager.
                val manager = (adapter.recycler as RecyclerView?)?.layoutManager!! as LinearLayoutManager
                // Only follow new entries while the end of the list is shown.
                val followsEnd = manager.findLastCompletelyVisibleItemPosition() == lastIndex
                // Caps the log at 5000 entries: the oldest is removed before the new one is added.
                // Example: at 5000, one removal and one insert leave 5000. Trimming happens only
                // when the size is exactly 5000.
                if (items.size == 5000) {
                    items.removeAt(0)
                    adapter.notifyItemRemoved(0)
                }
                items.add(entry)
                // Computed after any trim, so it always points at the entry just added.
                val position = items.size - 1
                adapter.notifyItemInserted(position)
                if (followsEnd) {
                    manager.scrollToPositionWithOffset(position, 0)
                }
                return Unit
            }
            28 -> {
                val cursor = subject as Cursor
                return EasyRideLogger.fromCursor(cursor)
            }
            else -> {
                val state = subject as ListState
                val binding = target as EmptyStateView
                val stateView = binding.stateView
                val isLoading = state.isLoading
                val items = state.items
                // The state view is hidden only when not loading, with no error, a non-empty item
                // list and at least one active item. Example: two inactive items keep it visible.
                val hidden = !isLoading && !state.hasError && !items.isEmpty() && items.any { (it as StateItem).isActive }
                stateView.isVisible = !hidden
                // The view state is set even while the view is hidden.
                binding.stateView.setViewState(ListViewState(items, false))
                return Unit
            }
        }
    }
}
