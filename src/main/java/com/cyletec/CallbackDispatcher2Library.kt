package com.cyletec
import com.cyletec.DisplayUtils as DisplayUnits
import com.cyletec.CoroutineBuilders as CoroutineLauncher
import com.shawnlin.numberpicker.NumberPicker.Formatter as DateLabelFormatter
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.ViewModel
import android.content.IntentSender
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import ch.datatrans.payment.ExternalProcessRelayActivity
import ch.datatrans.payment.Td
import ch.sbb.mobile.android.vnext.uicomponents.views.picker.SbbDatePicker
import com.cyletec.support.play_service_v20.PlayServiceElementHandler
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.Task
import com.google.android.material.slider.Slider
import com.google.firebase.messaging.FirebaseMessaging
import java.time.LocalDate
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import androidx.lifecycle.viewModelScope

/**
 * The library roles of CallbackDispatcher2 (the transport event store's dropped-event cleanup, the
 * task-await latch listener and the messaging success callback), moved out of it as they stand;
 * nothing in the app builds a CallbackDispatcher2 for them, so this file stays out of the build.
 * With them, the roles whose kinds no file in the tree builds, as they stand: the activity-result
 * callback (kinds 1 and 19, the datatrans relay activity and payment result; 2, 16 and 21, the
 * feedback, refund and ticket-selection photo picks; the deferred role result), the slider label
 * formatter, the permission/selection list change (11 and the selection list), the refresh and
 * reset runnables (6, 22, 24, 25 and the ticket list), the tab label binder and the window-insets
 * listener (8 and the map dialog). Also the task-failure resolution callback (kind 7, built only by
 * ClickListenerFactoryLibrary) and the element visitor (kind 13, built only by the play-service
 * ServiceRequest copy, which is not in the set), with the marker supertypes that went with them.
 */
class CallbackDispatcher2Library(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : SuccessCallback,
    Task2,
    ResultCallback,
    TabBinder,
    SelectionListener,
    Callback,
    Dispatchable,
    InstanceSupplier,
    ScrollCallback,
    Visitor,
    ContinuationFactory {

    override fun onError2(exception: Exception) {
        val activity = this.target as FragmentActivity
        // Only resolvable failures start the resolution flow. Other exceptions, and a resolution
        // intent that can no longer be sent, are dropped.
        if (exception is ResolvableException) {
            try {
                exception.pendingIntent.startResolutionForResult(activity, 35)
            } catch (e: IntentSender.SendIntentException) {
            }
        }
    }

    override fun accept(element: DisposableElement) {
        when (this.kind) {
            // Kind 13 goes to the play-service handler. Every other kind expects an ElementHandler
            // target.
            13 -> PlayServiceElementHandler.onElement(this.target as PlayServiceElementHandler, element)
            else -> ElementHandler.onElement(this.target as ElementHandler, element)
        }
    }

    // Clears the dropped-event log and stores the time of the last metrics upload in one transaction.
    override fun execute(): Any? {
        val eventStore = (this.target as DatabaseWrapper).store as EventStore
        val writableDatabase: SQLiteDatabase = eventStore.writableDatabase()
        // If either statement throws, setTransactionSuccessful is skipped and endTransaction in
        // the finally block rolls both back, so the delete and the timestamp update land together
        // or not at all.
        writableDatabase.beginTransaction()
        try {
            writableDatabase.compileStatement("DELETE FROM log_event_dropped").execute()
            writableDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute()
            writableDatabase.setTransactionSuccessful()
        } finally {
            writableDatabase.endTransaction()
        }
        return null
    }

    override fun onComplete(task: Task<*>): Any? {
        (this.target as CountDownLatch).countDown()
        return null
    }

    override fun onSuccess(o: Any) {
        FirebaseMessaging.f(this.target as FirebaseMessaging, o as CloudMessage)
    }

    override fun accept3(result: Any) {
        when (this.kind) {
            1 -> {
                ExternalProcessRelayActivity.a(this.target as ExternalProcessRelayActivity, result as ActivityResult)
            }
            2 -> {
                val fragment = this.target as FeedbackFormFragment
                val activityResult = result as ActivityResult
                // -1 is Activity.RESULT_OK, so a cancelled pick never reaches the view model.
                if (activityResult.resultCode == -1) {
                    val pa = fragment.viewModel
                    val requireContext = fragment.requireContext()
                    pa.onPhotoResult(requireContext, activityResult.data)
                }
            }
            16 -> {
                val fragment2 = this.target as RefundFormFragment
                val activityResult2 = result as ActivityResult
                val pa2 = fragment2.viewModel
                if (activityResult2.resultCode == -1) {
                    pa2.onPhotoResult(fragment2.requireContext(), activityResult2.data)
                }
            }
            19 -> {
                Td.a(this.target as Td, result as ActivityResult)
            }
            21 -> {
                val fragment3 = this.target as TicketSelectionFragment
                val activityResult3 = result as ActivityResult
                val pa3 = fragment3.viewModel
                if (activityResult3.resultCode == -1) {
                    pa3.onPhotoResult(fragment3.requireContext(), activityResult3.data)
                }
            }
            else -> {
                val deferredCallbackHolder = this.target as DeferredCallbackHolder
                val value = result as RoleResult
                // The pending flag is cleared before the callback runs, so the callback already
                // sees the holder as not pending.
                deferredCallbackHolder.pending = false
                deferredCallbackHolder.callback.invoke(value)
            }
        }
    }

    override fun formatSliderLabel(f: Float): String {
        val slider = this.target as Slider
        // Whole numbers print without a fraction, so 3.0 is shown as "3".
        val valueOf = if (f % 1.0f == 0.0f) f.toInt().toString() else f.toString()
        // Truncation gives 2 for any value from 1.0 up to but not including 1.5, so 1.0 and 1.4
        // both take the singular text, while 1.5 gives 3 and is shown as "1.5" with the plural.
        val i = (f * 2).toInt()
        if (i == 2) {
            return slider.context.getString(ResultCodes.interchange_time_x_times_singular)
        }
        return slider.context.getString(ResultCodes.interchange_time_x_times_plural, valueOf)
    }

    override fun onItemsChanged(selections: ArrayList<PermissionSelection>) {
        when (this.kind) {
            11 -> {
                val fragment = this.target as PermissionSelectionFragment
                val value = fragment.viewModelLazy.value as PermissionSelectionViewModel
                val scope = value.viewModelScope
                // The update runs on the IO dispatcher inside the view model's scope.
                CoroutineLauncher.launch(scope, Dispatchers.IO, null, SuspendBlock(value, selections, null, 18), 2)
            }
            else -> {
                val fragment = this.target as SelectionListFragment
                val allSelectedState = fragment.viewModel.allSelected
                // An empty list counts as fully selected.
                val allSelected = selections.all { it.selected }
                StateUpdates.set(allSelected, allSelectedState, null)
            }
        }
    }

    override fun run() {
        when (this.kind) {
            6 -> {
                val fragment = this.target as JourneyInformationFragment
                val journeyInformationViewModel = fragment.viewModel()
                journeyInformationViewModel.refresh(true, false)
            }
            22 -> {
                val fragment = this.target as JourneySearchFragment
                // The flag is set before releaseResources, so it is already true while resources
                // are released.
                fragment.pendingReset = true
                fragment.releaseResources()
            }
            24 -> {
                val fragment = this.target as TrainFormationFragment
                val trainFormationViewModel = fragment.viewModel()
                trainFormationViewModel.refresh(true, false)
            }
            25 -> {
                val fragment = this.target as TripListFragment
                val tripListViewModel = fragment.viewModel()
                val scope = tripListViewModel.viewModelScope
                CoroutineLauncher.launch(scope, Dispatchers.IO, null, TripListTask(tripListViewModel, null, 2), 2)
            }
            else -> {
                val fragment = this.target as ValidTicketListFragment
                fragment.ticketViewModel.setAllSelected(true)
            }
        }
    }

    override fun bindText(tab: TabView, position: Int) {
        val function1 = this.target as PositionLabelProvider?
        if (function1 != null) {
            tab.text = function1.invoke(position) as CharSequence?
            val tabView = tab.tabView
            // The tab's view is only refreshed when it already exists. With a null provider the
            // text is left unchanged.
            if (tabView != null) {
                tabView.updateText()
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot? {
        when (this.kind) {
            8 -> {
                val closableViewModel = this.target as ViewModel
                val iner = insets.impl.insetsOf(647)
                val statusBar = iner.top
                val statusBarSpacer = closableViewModel.statusBarSpacer
                if (statusBarSpacer != null) {
                    val layoutParams = statusBarSpacer.getLayoutParams()
                    // A missing LayoutParams reports and returns null at once, so views later in
                    // this branch keep their old sizes.
                    if (layoutParams == null) {
                        ErrorReporter2.report("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                        return null
                    }
                    layoutParams.height = statusBar
                    statusBarSpacer.setLayoutParams(layoutParams)
                }
                val statusBarBackground = closableViewModel.statusBarBackground
                val layoutParams2 = statusBarBackground.getLayoutParams()
                if (layoutParams2 == null) {
                    ErrorReporter2.report("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    return null
                }
                layoutParams2.height = statusBar
                statusBarBackground.setLayoutParams(layoutParams2)
                val navigationBarSpacer = closableViewModel.navigationBarSpacer
                val layoutParams3 = navigationBarSpacer.getLayoutParams()
                if (layoutParams3 == null) {
                    ErrorReporter2.report("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    return null
                }
                layoutParams3.height = iner.bottom
                navigationBarSpacer.setLayoutParams(layoutParams3)
                // Only the horizontal insets become padding. The view's own top and bottom padding
                // are kept.
                view.setPadding(iner.left, view.getPaddingTop(), iner.right, view.getPaddingBottom())
                return insets
            }
            else -> {
                val fragment = this.target as MapDialogFragment
                // Insets ignoring visibility give the same value whether the bars are currently
                // shown or hidden.
                val iner2 = insets.impl.insetsIgnoringVisibilityOf(647)
                val d = iner2.bottom
                // The cover is only shown on SDK above 34 with a bottom inset larger than 36dp,
                // and its height is set to that bottom inset. Nothing in this method hides it
                // again.
                if (Build.VERSION.SDK_INT > 34) {
                    val context = fragment.requireContext()
                    if (d > DisplayUnits.dpToPx(36, context)) {
                        val componentMapDialogBinding = fragment.binding as ComponentMapDialogBinding
                        val statusBarCover = componentMapDialogBinding.statusBarCover
                        val layoutParams4 = statusBarCover.getLayoutParams()
                        if (layoutParams4 == null) {
                            ErrorReporter2.report("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                            return null
                        }
                        layoutParams4.height = d
                        statusBarCover.setLayoutParams(layoutParams4)
                        statusBarCover.setVisibility(0)
                    }
                }

                val componentMapDialogBinding2 = fragment.binding as ComponentMapDialogBinding
                val navigationEntries = componentMapDialogBinding2.navigationEntries
                val layoutParams5 = navigationEntries.getLayoutParams()
                if (layoutParams5 == null) {
                    ErrorReporter2.report("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
                    return null
                }
                val marginLayoutParams = layoutParams5 as ViewGroup.MarginLayoutParams
                val context = fragment.requireContext()
                // For example, a 48px inset and 8dp at density 2 give a bottom margin of 48 + 16 =
                // 64px.
                val bottomMargin = d + DisplayUnits.dpToPx(8, context).toInt()
                marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, bottomMargin)
                navigationEntries.setLayoutParams(marginLayoutParams)
                return insets
            }
        }
    }
}
