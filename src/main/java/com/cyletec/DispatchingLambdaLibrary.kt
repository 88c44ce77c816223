package com.cyletec

import android.widget.Button
import ch.datatrans.payment.O1
import ch.datatrans.payment.Pa
import ch.datatrans.payment.S0
import ch.datatrans.payment.paymentmethods.CvvOnlyCard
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ch.datatrans.payment.api.TransactionSuccess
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

/*
 * Kinds 5 and 18 of DispatchingLambda (the payment SDK's own lambdas over its R8-named O1/Pa/S0:
 * the CVV-only card step and a button text update), with kinds 0-4, 9, 10, 15, 16, 19-23 and 25-28
 * (Compose layout/overscroll/clip internals and app callbacks that no file builds), moved out of
 * it as they stand; nothing in the app builds those kinds, so this file stays out of the build
 * with the rest of that copy.
 */
internal class DispatchingLambdaLibrary(
    val caseId: Int,
    val state: Any?,
    val extra: Any?
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (caseId) {
            5 -> {
                return O1.a(state as O1, extra as Pa, value as CvvOnlyCard)
            }
            18 -> {
                return S0.a(state as Button, extra as S0, value as String)
            }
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
            else -> throw IllegalArgumentException(caseId.toString())
        }
    }
}

private typealias ValuePair = Pair<*, *>