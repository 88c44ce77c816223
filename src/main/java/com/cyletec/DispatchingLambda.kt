@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.cyletec
import com.cyletec.CoroutineBuilders as CoroutineLaunchers
import com.cyletec.TicketOffersFragment as HostFragment
import com.cyletec.AbstractPlaceholder2 as PaymentResult
import com.cyletec.SuccessResult as PaymentResultSuccess
import com.cyletec.PaymentTransactionFailure as PaymentResultFailure
import ch.sbb.mobile.android.vnext.common.exceptions.PaymentProcessUserFacingException as PurchaseErrorFactory
import androidx.compose.ui.layout.Placeable.PlacementScope as PlacementReceiver
import androidx.compose.ui.layout.Placeable as PlaceableItem
import androidx.compose.ui.unit.IntOffset as PackedOffset

import androidx.lifecycle.MutableLiveData
import android.content.Context
import android.graphics.Matrix
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ch.datatrans.payment.api.TransactionSuccess
import ch.datatrans.payment.paymentmethods.CvvOnlyCard
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodInitDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView
import ch.sbb.mobile.android.vnext.common.views.CornerTagLayout
import ch.sbb.mobile.android.vnext.common.views.OccupancyView
import ch.sbb.mobile.android.vnext.common.views.picker.SbbTimeRangePicker
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.main.MainActivity
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel
import com.shawnlin.numberpicker.NumberPicker
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.CancellationException

import androidx.viewbinding.ViewBindings
import kotlin.coroutines.EmptyCoroutineContext
import androidx.lifecycle.viewModelScope
/**
 * One function type serves many callbacks. caseId picks the branch, and each branch casts state,
 * extra and the argument to the types it expects. A mismatch throws ClassCastException.
 */
class DispatchingLambda(
    val caseId: Int,
    val state: Any?,
    val extra: Any?
) : Function1<Any?, Any?> {

    /**
     * The holder argument is never stored. This constructor always builds case 24 with the range
     * as state and the interaction as extra.
     */
    constructor(holder: ConditionHolder, range: Range2, interaction: LinkInteraction) : this(24, range, interaction)

    public override fun invoke(value: Any?): Any? {
        // Any caseId not listed, including negative ones, runs the last branch.
        when (caseId) {
            0 -> {
                val entries = state as List<*>?
                val node = extra as LayoutEntriesNode
                val scope = value as PlacementReceiver
                val list = UiHelpers.collectPlacements(entries, node.entries)
                if (list != null) {
                    val size = list.size
                    for (index in 0 until size) {
                        val entry = list[index] as ValuePair
                        val placeable = entry.first as PlaceableItem
                        val offsetProvider = entry.second as Function0<*>?
                        with(scope) { placeable.placeRelative(PackedOffset(if (offsetProvider != null) (offsetProvider.invoke() as PackedOffset).packedValue else 0L)) }
                    }
                }
                return Unit
            }
            1 -> {
                val viewModel = (state as LoggedInPurchaseProcessViewModel)
                val authorized = (extra as LoggedInPurchaseProcessViewModel.PurchaseState.Authorized)
                when (val success = value as PaymentResult) {
                    is PaymentResultSuccess -> viewModel.setPurchaseState(LoggedInPurchaseProcessViewModel.PurchaseState.DatatransCompleted(authorized.paymentMethodAuthorization, success.transaction.transactionId))
                    is PaymentResultFailure -> viewModel.handleError(PurchaseErrorFactory.fromError(success.error))
                    else -> {
                        // A result that is none of success, failure or cancelled throws, so every
                        // result type must be handled here.
                        if (success != PaymentResultCancelled.INSTANCE) throw NoWhenBranchMatchedException()
                        // A cancellation is reported through the same error path as a failure,
                        // with its own error.
                        viewModel.handleError(PurchaseErrorFactory.forCancellation())
                    }
                }
                return Unit
            }
            2 -> {
                val source = state as IndexedSource
                // the lower 32 bits of the packed pair select the item
                (extra as ValueConsumer).consume(source.itemAt(((value as PackedIntPair).packedValue and 0xffffffffL).toInt()))
                return Unit
            }
            3 -> {
                val file = state as File
                val producer = extra as FileWatchProducer
                if ((value as String) == file.name) {
                    // Only events for the watched file's name are forwarded. A non-blocking offer
                    // is tried first.
                    if (producer.channel.offer(Unit) is FailedSendResult) {
                        // the channel is full, so the event is sent blocking
                        (CoroutineLaunchers.blockingRun(EmptyCoroutineContext, BlockingSendTask(producer, null, 15)) as SendResultBox).value
                    }
                }
                return Unit
            }
            4 -> {
                val task: TaskHandle = state as ScopedTask
                val producer = extra as FileWatchProducer
                val cause = value as CompletionCause
                // The task is cancelled before the producer completes, so it cannot emit after
                // completion.
                task.cancel(null)
                producer.complete(cause)
                return Unit
            }
            6 -> {
                val viewModel = (state as PaymentMethodRegistrationViewModel)
                val source = viewModel.errorState
                val paymentMethod = extra as PaymentMethodInitDto
                when (val purchaseState = value as PaymentResult) {
                    is PaymentResultSuccess -> {
                        val transaction: TransactionSuccess = purchaseState.transaction
                        val type = PaymentMethodType.Companion.fromDatatransType(transaction.paymentMethodType)
                        val paymentMethodId = paymentMethod.id
                        val transactionId = transaction.transactionId
                        val reference = paymentMethod.reference
                        val scope = viewModel.viewModelScope
                        CoroutineLaunchers.startJob(scope, CoroutineDispatchers.background, null, PaymentMethodConfirmer(viewModel, type, transactionId, reference, paymentMethodId, null), 2)
                    }
                    is PaymentResultFailure -> source.updateState(null, ErrorResult(PaymentErrorMapper.fromError(purchaseState.error), false, null, 6))
                    else -> {
                        if (purchaseState != PaymentResultCancelled.INSTANCE) throw NoWhenBranchMatchedException()
                        // A cancellation only clears the error state, so the user gets no error
                        // for it.
                        source.value = null
                    }
                }
                return Unit
            }
            7 -> {
                val node = (state as OffsetPlacementNode)
                val placeable = (extra as PlaceableItem)
                val scope = (value as PlacementReceiver)
                // An RTL-aware node is mirrored in right-to-left layouts. Otherwise it is placed
                // at the absolute position.
                if (node.rtlAware) {
                    with(scope) { placeable.placeRelative(scope.roundToPx(node.offsetX), scope.roundToPx(node.offsetY)) }
                }
                else scope.place(placeable, scope.roundToPx(node.offsetX), scope.roundToPx(node.offsetY), 0f)
                return Unit
            }
            8 -> {
                val node = state as OffsetProviderNode
                val placeable = extra as PlaceableItem
                val scope = (value as PlacementReceiver)
                val packed = (node.offsetProvider.invoke(scope) as PackedOffset).packedValue
                if (node.rtlAware) {
                    // The packed offset keeps x in the high 32 bits and y in the low 32 bits. For
                    // example, 0x0000000A_FFFFFFEC gives x 10 and y -20, since toInt keeps the
                    // sign of the low half.
                    with(scope) { placeable.placeRelativeWithLayer((packed shr 32).toInt(), (packed and 0xffffffffL).toInt()) }
                }
                else with(scope) { placeable.placeWithLayer((packed shr 32).toInt(), (packed and 0xffffffffL).toInt()) }
                return Unit
            }
            9 -> {
                val node = state as PositionOffsetNode
                val placeable = extra as PlaceableItem
                val scope = (value as PlacementReceiver)
                if (node.rtlAware) {
                    with(scope) { placeable.placeRelative(scope.roundToPx(node.offsetX), scope.roundToPx(node.offsetY)) }
                }
                else scope.place(placeable, scope.roundToPx(node.offsetX), scope.roundToPx(node.offsetY), 0f)
                return Unit
            }
            10 -> {
                val observedState = (state as WritableValue)
                val entries = (extra as ArrayList<*>)
                val scope = value as PlacementReceiver
                val placeEntries = PlaceEntriesLambda(entries, 1)
                // isPlacing is true only while the entries are placed.
                scope.isPlacing = true
                placeEntries.invoke(scope)
                scope.isPlacing = false
                // read for its observation side effect
                observedState.value
                return Unit
            }
            11 -> {
                val viewModel = (state as ParkAndRailLoggedInPurchaseProcessViewModel)
                val authorized = extra as ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Authorized
                when (val purchaseState1 = value as PaymentResult) {
                    is PaymentResultSuccess -> viewModel.setPurchaseState(ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.DatatransCompleted(authorized.paymentMethodAuthorization, purchaseState1.transaction.transactionId))
                    is PaymentResultFailure -> viewModel.purchaseFailed(PurchaseErrorFactory.fromError(purchaseState1.error))
                    else -> {
                        if (purchaseState1 != PaymentResultCancelled.INSTANCE) throw NoWhenBranchMatchedException()
                        // A cancellation ends the purchase through purchaseFailed, the same way as
                        // a real failure.
                        viewModel.purchaseFailed(PurchaseErrorFactory.forCancellation())
                    }
                }
                return Unit
            }
            12 -> {
                val fragment = state as PurchaseOfferFragment
                val paymentMethodSelection = extra as PaymentMethodSelection
                value as View
                val canPurchase = paymentMethodSelection.canPurchase
                val missingInfoCount = paymentMethodSelection.missingInfoCount
                val info: PaymentMethodInfo? = paymentMethodSelection.paymentMethodInfo
                val type = info?.type
                (fragment.binding as OfferFooterBinding).payButton.setWobbling(false)
                // Clicks do nothing until the user state has loaded.
                if ((fragment.userState.value as LoadState).isLoaded()) {
                    if (!canPurchase) {
                        // Missing park-and-rail info takes priority. Otherwise a purchase that is
                        // not allowed only refreshes the offer.
                        if (missingInfoCount > 0) fragment.openParkAndRailInfo(PurchaseOfferFragment.INFO_TARGET)
                        else fragment.refreshOffer()
                    }
                    else {
                        var selected: SelectedPaymentMethod.B2C? = null
                        val googlePay = PaymentMethodType.GOOGLE_PAY
                        // Only Google Pay is passed as an explicit selection. Any other type
                        // passes null.
                        if (type == googlePay) {
                            val label = fragment.requireContext().getString(R.string.label_google_pay)
                            selected = SelectedPaymentMethod.B2C(PaymentMethodDto.StandardPaymentMethodDto("Google Pay", label, "", emptyList(), googlePay, null, false))
                        }
                        fragment.purchaseAsLoggedInUser(selected)
                    }
                }
                return Unit
            }
            13 -> {
                val viewModel = (state as PaymentMethodSetupViewModel)
                val paymentMethod2 = extra as PaymentMethodInitDto
                val purchaseState22 = value as PaymentResult
                // The pending initialization is cleared first for every result, so a later
                // initialization is never blocked by this one.
                viewModel.pendingInitialization = null
                val loadingState = viewModel.loadingState
                when (purchaseState22) {
                    is PaymentResultSuccess -> {
                        val transaction: TransactionSuccess = purchaseState22.transaction
                        val type2 = PaymentMethodType.Companion.fromDatatransType(transaction.paymentMethodType)
                        val paymentMethodId = paymentMethod2.id
                        val transactionId2 = transaction.transactionId
                        val reference = paymentMethod2.reference
                        val previousJob = viewModel.confirmJob
                        // Any earlier confirmation job is cancelled, so only one registration runs
                        // at a time.
                        if (previousJob != null) previousJob.cancel(null)
                        val scope = viewModel.viewModelScope
                        viewModel.confirmJob = CoroutineLaunchers.startJob(scope, CoroutineDispatchers.background, null, PaymentMethodRegistration(viewModel, type2, transactionId2, reference, paymentMethodId, null), 2)
                    }
                    is PaymentResultFailure -> {
                        viewModel.errorEvents.send(PaymentErrorMapper.fromError(purchaseState22.error))
                        loadingState.value = null
                    }
                    else -> {
                        if (purchaseState22 != PaymentResultCancelled.INSTANCE) throw NoWhenBranchMatchedException()
                        // A cancellation clears loading without sending an error. On success,
                        // loading is left as it is.
                        loadingState.value = null
                    }
                }
                return Unit
            }
            14 -> {
                val listener = (state as PaymentMethodsFragment2)
                val type = extra as PaymentMethodType
                value as View
                listener.onPaymentMethodSelected(type)
                return Unit
            }
            15 -> {
                val binder = state as SourceBinder
                val callback = extra as SourceCallback
                binder.target.attach(value as StatementSource, callback)
                return Unit
            }
            16 -> {
                val callback = (state as ValueReceiver)
                val callback1 = extra as ValueListener?
                callback.receive(value)
                if (callback1 != null) callback1.onValue(value)
                return Unit
            }
            17 -> {
                val coordinator = (state as ShutdownCoordinator)
                val causeException = (extra as Throwable?)
                val completionCause = value as Throwable?
                synchronized(coordinator.stateLock) {
                    // A cancellation is never attached as suppressed. A real completion failure is
                    // kept on the original cause, so the first cause stays the primary one.
                    if (causeException != null && completionCause != null && completionCause !is CancellationException) {
                        ThrowableUtils.addSuppressed(causeException, completionCause)
                    }
                    coordinator.closeCause = causeException
                    coordinator.stateFlow.value = RunnerPhase.ShutDown
                }
                return Unit
            }
            19 -> {
                val model = (state as BaseDialogFragment2<*>)
                val host = (extra as TabLayoutHost)
                value as View
                // Nothing is touched unless the fragment is still added, because its resources and
                // container are only used while attached.
                if (model.isAdded) {
                    val container = model.findContainerView()
                    if (container != null) {
                        val layoutParams = container.getLayoutParams() as ViewGroup.MarginLayoutParams
                        layoutParams.width = model.getResources().getDimensionPixelSize(R.dimen.match_parent_with_max_width)
                        if (model.getResources().getBoolean(R.bool.is_landscape_tablet)) {
                            val activity = host as MainActivity
                            // On a landscape tablet the container starts at the navigation
                            // container's right edge, pulled back by the shadow thickness. For
                            // example, a 320 px container with an 8 px shadow gives a 312 px start
                            // margin. The host must then be a MainActivity, or the cast throws.
                            layoutParams.setMarginStart(((activity.navigationContainer() as View).getWidth()) - (activity.getResources().getDimensionPixelSize(R.dimen.fancy_tablayout_shadow_thickness)))
                        }
                        container.setLayoutParams(layoutParams)
                    }
                }
                return Unit
            }
            20 -> {
                val picker = (state as NumberPicker)
                val rangePicker = extra as SbbTimeRangePicker
                val text = value as String
                val number = StringParsing.parseIntOrNull(text)
                // Integer division truncates toward zero, so text between steps selects the lower
                // step. For example, with minValue 0 and STEP 5, the text "17" gives index 3. Text
                // that does not parse is ignored.
                if (number != null) picker.setValueWithNotify(((number.toInt() - rangePicker.minValue) / SbbTimeRangePicker.STEP).toInt())
                return Unit
            }
            21 -> {
                val handler = (state as ScrollEventHandler)
                val bounds = (extra as ScrollController)
                val delta = value as ScrollDelta
                // A reversed scroll flips the sign. The component taken from the packed offset
                // follows the controller's axis, x for horizontal and y otherwise.
                val f = if (delta.reverse) -1f else 1f
                val packedOffset = delta.packedOffset
                val offset2 = OffsetMath.scale(f, if (bounds.orientation == ScrollAxis.Horizontal) OffsetMath.project(1, packedOffset) else OffsetMath.project(2, packedOffset))
                val controller = handler.controller
                controller.scrollSource = 1
                val overscroll = controller.overscrollHandler
                // Overscroll gets the delta only when the content can scroll in at least one
                // direction. Otherwise the delta is dispatched straight to the scroll scope.
                if ((overscroll != null) && (controller.scrollableState.canScrollForward() || controller.scrollableState.canScrollBackward())) {
                    overscroll.applyToScroll(offset2, controller.scrollSource, controller.performScroll)
                }
                else controller.dispatchScroll(controller.scrollScope, offset2, 1)
                return Unit
            }
            22 -> {
                val context = (state as Context)
                val model2 = extra as ConnectionItem
                val stream = value as FileOutputStream
                val inflate = LayoutInflater.from(context).inflate(R.layout.item_connection_sharing, null, false)
                // binds the sharing layout by hand and writes it to the stream as an image
                var missingId = R.id.connectionContent
                val content = ViewBindings.findChildViewById(inflate, missingId)
                if (content != null) {
                    val rowViews = ConnectionRowViews.bind(content)
                    missingId = R.id.connectionDate
                    val dateView = ViewBindings.findChildViewById(inflate, missingId) as TextView?
                    if (dateView != null) {
                        missingId = R.id.connectionInfos
                        if ((ViewBindings.findChildViewById(inflate, missingId) as LinearLayout?) != null) {
                            missingId = R.id.connectionSummary
                            val summaryView = ViewBindings.findChildViewById(inflate, missingId) as ConnectionTitleLineView?
                            if (summaryView != null) {
                                missingId = R.id.homeIcon
                                if ((ViewBindings.findChildViewById(inflate, missingId) as ImageView?) != null) {
                                    val layout = inflate as RoundLinearLayout
                                    val binding = ConnectionViewHolder(layout, rowViews, dateView, summaryView)
                                    summaryView.setText(context.getString(R.string.label_departure_destination, model2.departure, model2.destination))
                                    val dateTimeUtils = DateTimeUtils.INSTANCE
                                    dateView.setText(DateTimeUtils.formatDate(model2.departureDate, DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR, context))
                                    val vh = ConnectionViewHolder2(rowViews, false, null)
                                    vh.bindConnection(model2)
                                    LayoutStyling.applyCorners(layout, 0f, 0f, 0f, 0f, 0f, 30)
                                    vh.bindDetails(model2.details, null, null)
                                    val rowBinding = rowViews.connectionRow as ConnectionConnectionRowBinding
                                    (rowBinding.occupancyView as OccupancyView).setVisibility(8)
                                    val durationText = rowBinding.durationText as TextView
                                    val departureTime = model2.getDepartureDateTime()
                                    val arrivalTime = model2.getArrivalDateTime()
                                    durationText.setText(DateTimeUtils.formatDuration(dateTimeUtils, Duration.between(departureTime, arrivalTime)))
                                    ((rowBinding.cornerTag as CornerTagBinding).tagLayout as CornerTagLayout).setVisibility(8)
                                    (rowBinding.infoBar as InfoBarBinding).container.setVisibility(8)
                                    // The image is rendered at a fixed width of 440 dp, converted
                                    // to pixels for the current context.
                                    ViewImageWriter.write(stream, binding, DimenRes.toSize(UiHelpers.dpToPx(440, context)), null)
                                    return Unit
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(missingId))
            }
            23 -> {
                val binder = state as StreamBinder
                val callback = extra as StreamCallback
                binder.target.attach(value as StatementSource, callback)
                return Unit
            }
            24 -> {
                val range = (state as Range2)
                val interactionState = (extra as LinkInteraction).state
                val applier = value as StyleApplier
                val link = range.item as StyledLink
                val baseStyle = link.styles()?.base
                // each active interaction layers its style over the previous one
                var focusedStyle: TextStyling? = if ((interactionState.activeBits() and 1) != 0) link.styles()?.focused else null
                if (baseStyle != null) focusedStyle = baseStyle.merge(focusedStyle)
                var hoveredStyle: TextStyling? = if ((interactionState.activeBits() and 2) != 0) link.styles()?.hovered else null
                if (focusedStyle != null) hoveredStyle = focusedStyle.merge(hoveredStyle)
                var pressedStyle: TextStyling? = null
                if ((interactionState.activeBits() and 4) != 0) {
                    val styles = link.styles()
                    if (styles != null) pressedStyle = styles.pressed
                }
                if (hoveredStyle != null) pressedStyle = hoveredStyle.merge(pressedStyle)
                val flag = BooleanFlag()
                applier.current = applier.source.withStyle(CaseLambda(flag, range, pressedStyle))
                return Unit
            }
            25 -> {
                val holder = (state as ConditionHolder)
                val range = (extra as Range2)
                val target = (value as ClipTarget)
                val selectableId = holder.selectableId
                val layoutState = holder.layoutState
                val current = (layoutState as LazyValue3).value as ResultWrapper2?
                val currentId = current?.input?.source
                var pathWrapper: PathWrapper? = null
                // A clip path is built only when the current layout result belongs to this
                // selectable. Otherwise the target's clip is left unchanged.
                if (selectableId == currentId) {
                    val layout = (layoutState as LazyValue3).value as ResultWrapper2?
                    val visible = if (layout != null) ConditionHolder.visibleRange(range, layout) else null
                    if (layout != null && visible != null) {
                        val end = visible.end
                        val start = visible.start
                        val path = layout.pathForRange(start, end)
                        val startBounds = layout.boundsAt(start)
                        // end is exclusive, so the last character of the visible range is at end -
                        // 1.
                        val lastIndex = end - 1
                        val endBounds = layout.boundsAt(lastIndex)
                        // When the range stays on one line, the path starts at the leftmost of the
                        // first and last characters. When it spans lines, the path can reach the
                        // line start, so x is 0.
                        val startX = if (layout.lineOf(start) == layout.lineOf(lastIndex)) Math.min(endBounds.left, startBounds.left) else 0f
                        val startY = startBounds.top
                        // packs both coordinates and flips their signs to move the path to the origin
                        val packedFloats: Long = ((java.lang.Float.floatToRawIntBits(startX).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(startY).toLong() and 0xFFFFFFFF)) xor (-9223372034707292160L)
                        val matrixApplier = path.matrix
                        // One matrix is created per path and reused afterwards. It is reset before
                        // the new translation is set.
                        if (matrixApplier == null) path.matrix = Matrix()
                        else {
                            matrixApplier.reset()
                        }
                        // The high half is x and the low half is y, so with the example above the
                        // matrix translates by (-12, -40). A zero coordinate turns into -0f, which
                        // translates the same as 0f.
                        path.matrix!!.setTranslate(java.lang.Float.intBitsToFloat((packedFloats shr 32).toInt()), java.lang.Float.intBitsToFloat((packedFloats and 0xFFFFFFFF).toInt()))
                        // The path is transformed in place, so the returned wrapper holds the
                        // already-shifted path.
                        path.path.transform(path.matrix!!)
                        pathWrapper = path
                    }
                }
                if (pathWrapper != null) {
                    val outline = PathOutline(pathWrapper)
                    target.setClipShape(outline)
                    target.setClipEnabled(true)
                }
                return Unit
            }
            26 -> {
                val measured = (state as List<*>?)
                val deferred = (extra as List<*>?)
                val t = (value as PlacementReceiver)
                // Measured entries are placed before deferred ones. Deferred offsets are computed
                // only at placement time.
                if (measured != null) {
                    val size = measured.size
                    for (index in 0 until size) {
                        val entry = measured[index] as ValuePair
                        with(t) { (entry.first as PlaceableItem).placeRelative(entry.second as PackedOffset) }
                    }
                }
                if (deferred != null) {
                    val size = deferred.size
                    for (index in 0 until size) {
                        val entry = deferred[index] as ValuePair
                        val placeable = entry.first as PlaceableItem
                        val offsetProvider = entry.second as Function0<*>?
                        with(t) { placeable.placeRelative(PackedOffset(if (offsetProvider != null) (offsetProvider.invoke() as PackedOffset).packedValue else 0L)) }
                    }
                }
                return Unit
            }
            27 -> {
                val fragment = (state as HostFragment)
                val selection = extra as PaymentMethodSelection
                value as View
                fragment.applySelection(selection)
                val tracker = fragment.tracker()
                val fragments = fragment.getChildFragmentManager().fragments
                val collection = ListFactory.newListSizedFor(fragments)
                for (element in fragments) {
                    if (element is TicketOffersSummationFragment) collection.add(element)
                }
                // The screen name depends on whether a TicketOffersSummationFragment is among the
                // child fragments.
                val trackingScreen = if (collection.isEmpty()) TrackingScreen("Billettoptionen", false, null, null, null, 30)
                else TrackingScreen("Billettdetails", false, null, null,
                    null, 30)
                tracker.trackScreen(trackingScreen, TrackingParams.from(fragment.ticketViewModel().currentOffer()), fragment.ticketViewModel().trackingContext, false)
                return Unit
            }
            28 -> {
                val labels = (state as List<*>)
                val fragment = extra as JourneySearchFragment
                val index = value as Int
                val label: String
                // An index outside the list yields an empty label instead of throwing.
                if ((index >= 0) && (index < labels.size)) {
                    val provider = labels[index] as LabelProvider
                    val requireContext = fragment.requireContext()
                    label = provider.getLabel(requireContext)
                }
                else label = ""
                return label
            }
            else -> {
                val liveValue = (state as MutableLiveData<Any?>)
                val forceUpdate = (extra as BooleanHolder)
                val currentValue = liveValue.getValue()
                // An update happens when forceUpdate is set, or when the new value differs by
                // equals. Null replacing null never counts as a change. The flag is cleared on
                // first use, so at most one update is forced whatever the value.
                if (forceUpdate.value || (currentValue == null) && (value != null) || (currentValue != null) && (currentValue != value)) {
                    forceUpdate.value = false
                    liveValue.setValue(value)
                }
                return Unit
            }
        }
    }

}

private typealias ValuePair = Pair<*, *>
