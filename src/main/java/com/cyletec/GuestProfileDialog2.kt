/*
 * Full-width dialog that collects a guest's email and terms acceptance, then hands off to
 * payment-method selection. Its own view model is built from the ARG_TRAVELER argument and saved
 * state, and holds the email, the email error, the terms flag and canSubmit. A second, scoped
 * purchase-process view model holds the loading flag and the payment-selection event.
 * onViewCreated binds the views in both directions to the first view model and collects flows
 * while the view lifecycle is started. Dismissing the dialog resets the purchase state.
 */
package com.cyletec
import com.cyletec.CombinedFlow as NumberPlateLoader

import com.cyletec.ScopedViewModelLazy as LazyViewModel
import com.cyletec.UiUpdateCoroutine as CombinedCollectAction
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.GuestPurchaseProcessViewModel
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.SavedStateHandle
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.guestpurchase.GuestUserData
import viewmodel.SavedStateViewModelFactoryBase

import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.layout as LayoutRes
import com.cyletec.collectWhenStarted as collectWhileStarted
import ch.sbb.mobile.android.vnext.R.string as ResultCodes
/**
 * viewBinding is read with !! in getScrollView and onViewCreated, so the base class must have
 * built it through createViewBinding before either runs.
 */
class GuestProfileDialog2 : BaseDialogFragment2<DialogGuestPurchaseProfileBinding>() {

    /**
     * Built over the traveler the dialog was opened for (ARG_TRAVELER) and the dialog's saved state.
     */
    val viewModelDelegate = viewModels<GuestPurchaseViewModel2>(factoryProducer = {
        object : SavedStateViewModelFactoryBase<GuestPurchaseViewModel2>(this@GuestProfileDialog2) {
            /**
             * The suppression covers Bundle.getParcelable(String). The !! means that opening the
             * dialog without an ARG_TRAVELER parcelable fails when the view model is created.
             */
            @Suppress("DEPRECATION")
            override fun create(savedStateHandle: SavedStateHandle) =
                GuestPurchaseViewModel2(requireArguments().getParcelable<TravelerModel>("ARG_TRAVELER")!!, savedStateHandle)
        }
    })
    /**
     * The purchase view model's key joins LazyViewModel.KEY_PREFIX, ".SCOPED:" and the class's
     * canonical name.
     */
    val purchaseViewModelDelegate = LazyViewModel(
        "${LazyViewModel.KEY_PREFIX}.SCOPED:${GuestPurchaseProcessViewModel::class.java.canonicalName}",
        GuestPurchaseProcessViewModel::class,
        ScopeOwnerProducer(this, 7),
        {
            // The same dependencies as the ticket offers' guest purchase scope.
            val context = requireContext()
            // The lambda calls requireContext and requireActivity, so it has to run while the
            // fragment is attached to an activity.
            GuestPurchaseProcessViewModel.Factory(
                ApiClient.serviceLocator.get(context) as ApiClient,
                AccountTicketRepository.FACTORY.get(context) as AccountTicketRepository,
                TicketConfigRepository(1, context),
                PaymentRequest.KEY.get(context) as PaymentRequest,
                Analytics.getInstance(context),
                Tracker.getInstance(context),
                requireActivity()
            )
        }
    )

    companion object {
        // @JvmField lets Java callers read TAG as a static field rather than through the
        // companion.
        @JvmField
        val TAG: String = GuestProfileDialog2::class.java.canonicalName
    }

    override fun isFullWidth() = true

    override fun getScrollView() = // From BaseDialogFragment2
        viewBinding!!.scrollview

    override fun getContentLayoutId(): Int = LayoutRes.dialog_guest_purchase_profile

    /**
     * Each required child is looked up by id, and the first missing one makes the whole result
     * null through missingView, so no partly filled binding is ever built.
     */
    override fun createViewBinding(view: View): DialogGuestPurchaseProfileBinding? {
        val agbButton = ViewBindings.findChildViewById(view, ResourceIds.agbButton) as TextView? ?: return missingView(view, ResourceIds.agbButton)
        val agbCheckbox = ViewBindings.findChildViewById(view, ResourceIds.agbCheckbox) as SbbCheckbox? ?: return missingView(view, ResourceIds.agbCheckbox)
        val emailInput = ViewBindings.findChildViewById(view, ResourceIds.emailTextInput) as SbbTextInputLayout? ?: return missingView(view, ResourceIds.emailTextInput)
        val scrollview = ViewBindings.findChildViewById(view, ResourceIds.scrollview) as NestedScrollView? ?: return missingView(view, ResourceIds.scrollview)
        val selectPaymentMethodButton = ViewBindings.findChildViewById(view, ResourceIds.selectPaymentMethodButton) as MaterialButton? ?: return missingView(view, ResourceIds.selectPaymentMethodButton)

        // The cast requires the layout's root view to be a FrameLayout.
        return DialogGuestPurchaseProfileBinding(view as FrameLayout, agbButton, agbCheckbox, emailInput, scrollview, selectPaymentMethodButton)
    }

    private fun missingView(view: View, id: Int): DialogGuestPurchaseProfileBinding? {
        // The id is reported by its full resource name, in the form "package:id/entry", rather
        // than as a bare integer.
        val nameResource = view.resources.getResourceName(id)
        ErrorReporter2.fail("Missing required view with ID: $nameResource")
        // If ErrorReporter2.fail returns, createViewBinding passes this null straight through as
        // its own result.
        return null
    }

    override fun getTitle(): String = getString(ResultCodes.label_login_guest)

    fun getViewModel(): GuestPurchaseViewModel2 {
        return viewModelDelegate.value
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The keyboard stays hidden when the dialog opens, and the window pans instead of resizing
        // when the keyboard appears.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The purchase state is reset on every dismissal, so the next opening does not see the
        // last attempt's state.
        purchaseViewModelDelegate.value.resetPurchaseState()
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, including the return from the terms dialog opened
        // below.
        Tracker.getInstance(requireContext()).trackScreen(TrackingScreen("Gast erfassen"), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding!!
        binding.let {
        // The cast assumes the view model's email is a MutableStateFlow. The field gets the flow,
        // the error flow and the change callback together.
        it.emailTextInput.bindState(getViewModel().email as MutableStateFlow<String>, getViewModel().emailError, getViewModel().onEmailChanged)

        val app = requireContext().applicationContext as SbbApplication
        // The long press that fills in a fixed test address is only installed outside production
        // builds. Returning true consumes the long press.
        if (!app.isProduction()) {
            it.emailTextInput.editText!!.setOnLongClickListener { _ ->
                binding.emailTextInput.editText!!.setText("test@example.com")
                true
            }
        }

        // User toggles write into acceptedTerms. The collector below writes the value back to the
        // checkbox, so the view model's value is what the box shows.
        it.agbCheckbox.listeners.add { isChecked: Boolean ->
            getViewModel().acceptedTerms.value = isChecked
        }

        // The checkbox shows the view model's value.
        viewLifecycleOwner.collectWhileStarted(getViewModel().acceptedTerms as Flow<Boolean>, null) { accepted ->
            binding.agbCheckbox.isChecked = accepted
        }

        it.agbButton.setOnClickListener {
            // The terms are shown as a child dialog, tagged with TermsWebViewDialog.CLASS_NAME.
            FragmentNavigation.show(
                this@GuestProfileDialog2,
                TermsWebViewDialogs.newInstance(ResultCodes.title_agbs_normal, TermsWebViewDialog.TermsType.VNEXT, TrackingScreen("AGB", false, null, null, null, 30)),
                TermsWebViewDialog.CLASS_NAME
            )
        }
        it.selectPaymentMethodButton.setOnClickListener {
            // Name and birthdate come from the traveler the dialog was opened for; the email is
            // the one entered here.
            val traveler = getViewModel().traveler
            // A date of birth becomes its toString text, or an empty string when the traveler has
            // none.
            purchaseViewModelDelegate.value.continueToPaymentMethodSelection(
                GuestUserData(traveler.firstName, traveler.familyName, getViewModel().email.value as String, traveler.dateOfBirth?.toString().orEmpty()),
                requireContext()
            )
        }
        // canSubmit and loading are combined into one Pair, so an emission from either flow
        // recomputes the spinner, the enabled state and the description together.
        viewLifecycleOwner.collectWhileStarted(
            NumberPlateLoader(
                getViewModel().canSubmit,
                purchaseViewModelDelegate.value.loading,
                { canSubmit: Any?, loading: Any? -> Pair(canSubmit as Boolean, loading as Boolean) },
                1
            ), null
        ) { state ->
            val (canSubmit, loading) = state as Pair<*, *>
            // Enabled only when the input is complete and nothing is loading; the loading flag
            // also drives the button's spinner. A disabled button's description starts with an
            // input-error hint for screen readers.
            val button = binding.selectPaymentMethodButton
            TransitionHelper2.setLoading(button, loading == true, 0, false, 6)
            // Example: canSubmit true and loading true shows the spinner and disables the button,
            // and its description then gets the input-error hint. With canSubmit true and loading
            // false, the button is enabled and its description is just its text.
            button.isEnabled = canSubmit == true && loading != true
            button.contentDescription = if (button.isEnabled) button.text
                else getString(ResultCodes.accessibility_errors_in_input_fields) + " " + button.text
        }

        // The content is disabled while the purchase view model is loading (the button by the collector above).
        viewLifecycleOwner.collectWhileStarted(purchaseViewModelDelegate.value.loading, null) { loading ->
            binding.root.setEnabledRecursive(!loading, binding.selectPaymentMethodButton)
        }

        // Payment-selection events are handed to a ResumableTask bound to this dialog, and only
        // while the view lifecycle is started.
        viewLifecycleOwner.collectWhileStarted(purchaseViewModelDelegate.value.paymentMethodSelectionEvent, null, ResumableTask(this@GuestProfileDialog2, null, 12))
    }
}
}
