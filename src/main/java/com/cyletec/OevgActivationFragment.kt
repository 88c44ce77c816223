package com.cyletec
import com.cyletec.DateTimeUtils as DateFormatUtils

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.core.os.BundleCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.oevg.activation.OevgActivationModel
import ch.sbb.mobile.android.vnext.common.views.ErrorView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton

import java.time.LocalDate

import androidx.viewbinding.ViewBindings
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
class OevgActivationFragment : BaseBottomSheetDialogFragment<DialogOevgActivationBinding>() {

    companion object {
        @JvmField
        val CLASS_NAME: String = OevgActivationFragment::class.java.canonicalName
    }

    // Built as ActivationFragmentFactory kind 0 builds it: the ARG_DATA model, the API client and
    // the account manager (ComponentFactory3's OEVG activation kind).
    val activationViewModel by viewModels<OevgActivationViewModel> {
        val context = requireContext()
        val model = requireNotNull(BundleCompat.getParcelable(requireArguments(), "ARG_DATA", OevgActivationModel::class.java)) {
            "Required value was null."
        }
        ComponentFactory3(model, ApiClient.HOLDER.get(context), AccountManager.HOLDER.get(context), this)
    }

    private val tracker by lazy { Tracker.HOLDER.get(requireContext()) }
    private val trackerLazy by lazy { tracker }
    override fun getScrollView(): View {
        return viewBinding.scrollView
    }

    /**
     * As in the other sheets, lookups stop at the first missing view and its resource name is
     * reported.
     */
    override fun createViewBinding(view: View): DialogOevgActivationBinding {
        var id = R.id.activationButton
        // Stops at the first required view that is missing and reports its id.
        run {
            val activationButton = ViewBindings.findChildViewById(view, id) as MaterialButton? ?: return@run
            id = R.id.errorView
            val errorView = ViewBindings.findChildViewById(view, id) as ErrorView? ?: return@run
            id = R.id.gotoAccountButton
            val gotoAccountButton = ViewBindings.findChildViewById(view, id) as MaterialButton? ?: return@run
            id = R.id.initialHint
            val initialHint = ViewBindings.findChildViewById(view, id) as ErrorView? ?: return@run
            id = R.id.scrollView
            val scrollView = ViewBindings.findChildViewById(view, id) as NestedScrollView? ?: return@run
            id = R.id.successHint
            val successHint = ViewBindings.findChildViewById(view, id) as ErrorView? ?: return@run
            // The layout root must be a LinearLayout, or this cast throws.
            return DialogOevgActivationBinding(view as LinearLayout, activationButton, errorView, gotoAccountButton, initialHint, scrollView, successHint)
        }
        ErrorReporter2.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_oevg_activation
    }

    /**
     * The title comes from the "ARG_DATA" argument. A missing or null model fails here, so this
     * sheet cannot be shown without it.
     */
    override fun getTitle(): String {
        val activationModel = requireArguments().getParcelableCompat("ARG_DATA", OevgActivationModel::class.java)
        if (activationModel != null) {
            return activationModel.title
        }
        Checks.fail("Required value was null.")
    }

    override fun isFullWidth(): Boolean {
        return false
    }

    /**
     * The activation's outcome, the view model's initState, which the request, the payment and the
     * confirmation write (the other version's activationState, with its wait, activating and login
     * states, stands in no version): a failure shows its error over the sheet, whose activate button
     * tries again; a confirmed activation shows the success hint and answers the opener under
     * ARG_REQUEST_CODE with result 1 (the tickets list reloads, the payment method picker closes).
     */
    fun observeActivationState() {
        LifecycleCollector.collect(viewLifecycleOwner, activationViewModel.initStateHolder, null) { state ->
            val binding = viewBinding
            when (state) {
                is ErrorResult -> {
                    binding.errorView.setUiError(state.exception.toUiError(), false, null)
                    binding.errorView.visibility = View.VISIBLE
                }
                is CachedOutcome -> {
                    binding.errorView.visibility = View.GONE
                    binding.initialHint.visibility = View.GONE
                    binding.activationButton.visibility = View.GONE
                    binding.successHint.visibility = View.VISIBLE
                    requireArguments().getString("ARG_REQUEST_CODE")?.let { requestCode ->
                        parentFragmentManager.setFragmentResult(requestCode, androidx.core.os.bundleOf("KEY_RESULT_CODE" to 1))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        tracker.trackScreenTransition(TrackingScreen("Guthaben aktivieren"), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null start date is passed on as a null format argument to both messages below.
        val startDate: LocalDate? = activationViewModel.activationModel.validFrom
        val validityStartDate = if (startDate != null) {
            DateFormatUtils.format(startDate, DatePattern.PATTERN_DAY_MONTH_YEAR)
        } else {
            null
        }
        val binding = viewBinding

        binding.initialHint.setMessage(
            getString(R.string.halffare_plus_activation_message, validityStartDate)
                + "\n\n" + getString(R.string.halffare_plus_swisspass_more_info_hint)
        )
        // "Guthaben aktivieren" (the other version's click, BalanceClickListener kind 0): tracked, then the view
        // model's activation runs in its scope, off the main thread.
        binding.activationButton.setOnClickListener {
            tracker.trackClick(TrackingClick("Guthaben aktivieren", TrackingScreen("Guthaben aktivieren")))
            activationViewModel.viewModelScope.launch(Dispatchers.IO) { activationViewModel.activate() }
        }
        // "Zum SwissPass-Konto" (the other version's click, BalanceClickListener kind 1): tracked, then the
        // SwissPass account page opens in the app scope (CoroutineTaskRunner kind 25, which also dismisses
        // the dialogs shown over the parent, this sheet among them).
        binding.gotoAccountButton.setOnClickListener {
            tracker.trackClick(TrackingClick("Zum SwissPass-Konto", TrackingScreen("Guthaben aktivieren")))
            AppScope.scope.launch { CoroutineTaskRunner(this@OevgActivationFragment, 25).invoke(this) }
        }
        binding.successHint.setMessage(getString(R.string.halffare_plus_activation_success_message, validityStartDate))

        // After recreation, observing starts at once. On first creation it starts only from the
        // block given to w.
        if (savedInstanceState != null) {
            observeActivationState()
            return
        }
        // Once the sheet is first expanded (as ExternalTicketFragment's BottomSheetCallbackImpl).
        (dialog as BottomSheetDialog?)?.behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            private var observing = false

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED && !observing) {
                    observing = true
                    observeActivationState()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }
}
