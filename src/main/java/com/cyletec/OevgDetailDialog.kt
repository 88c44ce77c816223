/*
 * Shows a travel card contract's detail in a bottom sheet, built from the packet id, contract
 * state and title passed as arguments. The view model is created from those arguments and the
 * repository instance, and createViewBinding checks that every layout child exists. Observers and
 * button handlers are bound at once when the dialog is restored from saved state, and otherwise
 * only after the sheet reports the expanded state. The contract state argument also chooses which
 * screen is reported on resume and which origin screen is used to track a click to the account.
 */
package com.cyletec
import com.cyletec.collectWhenStarted as collectWith
import com.cyletec.AppScope as AppCoroutineScope
import androidx.viewbinding.ViewBindings.findChildViewById
import com.cyletec.BundleUtils.requireString
import com.cyletec.ApiClient as TravelCardRepository
import com.google.android.material.bottomsheet.BottomSheetDialog

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractState
import ch.sbb.mobile.android.vnext.common.oevg.OevgPacketId
import ch.sbb.mobile.android.vnext.common.oevg.detail.OevgSpeedometerView
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

internal class OevgDetailDialog : BaseBottomSheetDialogFragment<OevgDetailDialogBinding>() {

    /**
     * Arguments must contain ARG_PACKET_ID and ARG_STATE, and requireNotNull throws
     * IllegalArgumentException if either is missing. From API 33 the typed getSerializable
     * overload is used; below that, the untyped one with a cast.
     */
    private val viewModel: TravelCardContractViewModel by viewModels {
        val context = requireContext()
        val bundle = requireArguments()
        val packetId = requireNotNull(getParcelableCompat(bundle, "ARG_PACKET_ID", OevgPacketId::class.java))
        val state = requireNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("ARG_STATE", TravelCardContractState::class.java)
            } else {
                bundle.getSerializable("ARG_STATE") as TravelCardContractState?
            }
        )
        OevgDetailViewModelFactory(packetId, state, TravelCardRepository.getInstance(context))
    }

    /**
     * Created on first use, which comes after the fragment has a context.
     */
    private val tracker: Tracker by lazy { Tracker.getInstance(requireContext()) }

    override fun createViewBinding(view: View): OevgDetailDialogBinding {
        // Each id is stored in missingId before its lookup, and the first absent view jumps to the
        // throw naming it. The guidelines and the used-credit currency and title views are only
        // checked for presence and not kept in the binding. Removing any of them from the layout
        // still makes this throw; for example, a missing speedometerMinAnchor gives a message
        // naming that id.
        var missingId = R.id.contentView
        run {
            val contentView = findChildViewById(view, missingId) as LinearLayout? ?: return@run
            missingId = R.id.contractStateLabel
            val contractStateLabel = findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.errorView
            val errorView = findChildViewById(view, missingId) as ErrorView? ?: return@run
            missingId = R.id.gotoAccount
            val gotoAccount = findChildViewById(view, missingId) as MaterialButton? ?: return@run
            missingId = R.id.gotoAccountSecondary
            val gotoAccountSecondary = findChildViewById(view, missingId) as MaterialButton? ?: return@run
            missingId = R.id.loadingView
            val loadingView = findChildViewById(view, missingId) as SbbLoadingView? ?: return@run
            missingId = R.id.mainLine
            val mainLine = findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.mainLineContainer
            val mainLineContainer = findChildViewById(view, missingId) as RoundLinearLayout? ?: return@run
            missingId = R.id.notification
            val notification = findChildViewById(view, missingId) as StatusBoxView? ?: return@run
            missingId = R.id.refillNow
            val refillNow = findChildViewById(view, missingId) as MaterialButton? ?: return@run
            missingId = R.id.remainingCredit
            val remainingCredit = findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.scrollView
            val scrollView = findChildViewById(view, missingId) as NestedScrollView? ?: return@run
            missingId = R.id.speedometer
            val speedometer = findChildViewById(view, missingId) as OevgSpeedometerView? ?: return@run
            missingId = R.id.speedometerContainer
            val speedometerContainer = findChildViewById(view, missingId) as RoundConstraintLayout? ?: return@run
            missingId = R.id.speedometerMaxAnchor
            findChildViewById(view, missingId) as Guideline? ?: return@run
            missingId = R.id.speedometerMaxValue
            val speedometerMaxValue = findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.speedometerMinAnchor
            findChildViewById(view, missingId) as Guideline? ?: return@run
            missingId = R.id.speedometerMinValue
            val speedometerMinValue = findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.subLine
            val subLine = findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.usedCreditAnchor
            findChildViewById(view, missingId) as Guideline? ?: return@run
            missingId = R.id.usedCreditCurrency
            findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.usedCreditTitle
            findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.usedCreditValue
            val usedCreditValue = findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.validityExplanation
            val validityExplanation = findChildViewById(view, missingId) as TextView? ?: return@run
            return OevgDetailDialogBinding(
                view as LinearLayout,
                contentView,
                contractStateLabel,
                errorView,
                gotoAccount,
                gotoAccountSecondary,
                loadingView,
                mainLine,
                mainLineContainer,
                notification,
                refillNow,
                remainingCredit,
                scrollView,
                speedometer,
                speedometerContainer,
                speedometerMaxValue,
                speedometerMinValue,
                subLine,
                usedCreditValue,
                validityExplanation
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getContentLayoutId() = R.layout.dialog_oevg_detail
    override fun isFullWidth() = false
    /**
     * The title comes from the ARG_TITLE argument through requireString.
     */
    override fun getTitle() = requireString("ARG_TITLE", requireArguments())
    override fun getScrollView(): View = binding.scrollView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored dialog binds immediately, while a fresh one waits until the sheet is
        // expanded. The callback stays registered, so bindObservers runs again on every later
        // transition into STATE_EXPANDED. If dialog is null or has no behavior, nothing is bound.
        if (savedInstanceState != null) {
            bindObservers()
        } else {
            (dialog as BottomSheetDialog?)?.behavior?.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                            bindObservers()
                        }
                    }

                    // BottomSheetCallback requires this override; slide offsets need no handling
                    // here.
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {

                    }
                })
        }
    }

    fun bindObservers() {
        val binding = binding
        // Each message sets three views. A message that is not a DepartureTableState yields null,
        // which shows the content and hides both the loading and error views. A loading state
        // shows only the loading view, and the error view's visibility comes from isError on its
        // own.
        viewLifecycleOwner.collectWith(viewModel.messageFlow, null) { message ->
            // The message state: loading, an error (hint) or the shown contract message.
            val messageState = message as? DepartureTableState
            binding.contentView.isVisible = messageState?.isLoading != true
            binding.loadingView.isVisible = messageState?.isLoading == true
            binding.errorView.isVisible = messageState?.isError == true
        }
        // Both account buttons run the same tracking and navigation.
        binding.gotoAccount.setOnClickListener {
            trackGotoAccountClick()
        }
        binding.gotoAccountSecondary.setOnClickListener {
            trackGotoAccountClick()
        }
    }

    fun trackGotoAccountClick() {
        // Rereads ARG_STATE the same way as the view model factory. INITIAL is tracked with the
        // missing-credit origin screen and every other state with the infographic screen, and the
        // click is recorded before the navigation is launched.
        val bundle = requireArguments()
        val state = requireNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("ARG_STATE", TravelCardContractState::class.java)
            } else {
                bundle.getSerializable("ARG_STATE") as TravelCardContractState?
            }
        )
        val click = when (state) {
            TravelCardContractState.INITIAL -> TrackingClick(
                "Zum SwissPass-Konto",
                TrackingScreen("Halbtax PLUS fehlendes Guthaben")
            )
            else -> TrackingClick(
                "Zum SwissPass-Konto",
                TrackingScreen("Halbtax PLUS Infografik")
            )
        }
        tracker.trackClick(click)
        // Navigation is launched in AppCoroutineScope rather than in viewLifecycleOwner's scope.
        // The SwissPass account page, opened in the login client as the other account links do.
        AppCoroutineScope.launch {
            SwissPassLoginClientHolder.getInstance().openSwissPass(PageType.ACCOUNT_MANAGEMENT, "")
        }
    }

    override fun onResume() {
        super.onResume()
        // Maps the state to the screen reported each time the dialog resumes: INITIAL and LOCKED
        // each have their own screen, and all other states share the infographic screen.
        val bundle = requireArguments()
        val state = requireNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("ARG_STATE", TravelCardContractState::class.java)
            } else {
                bundle.getSerializable("ARG_STATE") as TravelCardContractState?
            }
        )
        val originScreen = when (state) {
            TravelCardContractState.INITIAL -> TrackingScreen("Halbtax PLUS fehlendes Guthaben")
            TravelCardContractState.LOCKED -> TrackingScreen("Halbtax PLUS gesperrt")
            else -> TrackingScreen("Halbtax PLUS Infografik")
        }
        tracker.trackScreen(originScreen, null)
    }

    companion object {
        /**
         * Exposed to Java callers as a static field through JvmField and set once in init.
         */
        @JvmField
        val className: String

        init {
            val canonicalName: String = OevgDetailDialog::class.java.canonicalName
            // Holds the fully qualified name, "com.cyletec.OevgDetailDialog".
            className = canonicalName
        }
    }
}
