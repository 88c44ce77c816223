package com.cyletec
import com.cyletec.DateTimeUtils as DateFormatUtils
import com.cyletec.collectWhenStarted as collectState

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.core.os.BundleCompat
import androidx.core.view.isInvisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.oevg.activation.OevgActivationModel
import ch.sbb.mobile.android.vnext.common.views.ErrorView

import com.google.android.material.button.MaterialButton

import java.time.LocalDate

import androidx.viewbinding.ViewBindings
class OevgActivationFragment : BaseBottomSheetDialogFragment<DialogOevgActivationBinding>() {

    companion object {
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
     * Null states are ignored, so the views keep their last visibility. isInvisible keeps each
     * view's layout space, so toggling does not change the measured size of the sheet.
     */
    fun observeActivationState() {
        val binding = viewBinding
        viewLifecycleOwner.collectState(activationViewModel.activationState) { activationState: OevgActivationState? ->
            if (activationState != null) {
                binding.scrollView.isInvisible = (activationState.initialWait || activationState.activating)
                binding.initialHint.isInvisible = !activationState.initialWait
                // The same error view is shown both after a failed activation and after a
                // successful one.
                binding.errorView.isInvisible = !(activationState.failedActivation || activationState.activated)
                binding.activationButton.apply {
                    isInvisible = !activationState.readyToActivate
                    isEnabled = activationState.readyToActivate
                }
                binding.gotoAccountButton.apply {
                    isInvisible = !activationState.needsLogin
                    // When login is needed, the button is visible but stays disabled if the user
                    // is already logged in.
                    isEnabled = activationState.needsLogin && !activationViewModel.userLoggedIn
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
        val startDate: LocalDate? = activationViewModel.activationModel.validityStartDate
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
        binding.activationButton.setOnClickListener { activationViewModel.activate() }
        binding.gotoAccountButton.setOnClickListener { activationViewModel.goToAccount() }
        binding.successHint.setMessage(getString(R.string.halffare_plus_activation_success_message, validityStartDate))

        // After recreation, observing starts at once. On first creation it starts only from the
        // block given to w.
        if (savedInstanceState != null) {
            observeActivationState()
            return
        }
        (dialog as BottomSheetDialog2?)?.getSheetBehavior()?.w {
            observeActivationState()
        }
    }
}
