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

import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.layout as LayoutRes
import com.cyletec.collectWhenStarted as collectWhileStarted
import ch.sbb.mobile.android.vnext.R.string as ResultCodes
class GuestProfileDialog2 : BaseDialogFragment2<DialogGuestPurchaseProfileBinding>() {

    /**
     * The same factory class is used with mode 0 here and mode 1 for the purchase view model.
     */
    val viewModelDelegate = viewModels<GuestPurchaseViewModel2>(factoryProducer = GuestProfileProvider(this, 0))
    /**
     * The key is the prefix plus the canonical class name, so every lookup with this key resolves
     * the same scoped instance.
     */
    val purchaseViewModelDelegate = LazyViewModel(
        "${LazyViewModel.KEY_PREFIX}.SCOPED:${GuestPurchaseProcessViewModel::class.java.canonicalName}",
        GuestPurchaseProcessViewModel::class,
        ScopeOwnerProvider(this, 7),
        GuestProfileProvider(this, 1)
    )

    companion object {
        @JvmField
        val TAG: String = GuestProfileDialog2::class.java.canonicalName
    }

    override fun isFullWidth() = true

    override fun getScrollView() = // From BaseDialogFragment2
        viewBinding!!.scrollview

    override fun getContentLayoutId(): Int = LayoutRes.dialog_guest_purchase_profile

    override fun createViewBinding(view: View): DialogGuestPurchaseProfileBinding? {
        // The first missing view is reported by resource name and null is returned. The lookups
        // after it are skipped.
        val agbButton = ViewBindings.findChildViewById(view, ResourceIds.agbButton) as TextView? ?: return missingView(view, ResourceIds.agbButton)
        val agbCheckbox = ViewBindings.findChildViewById(view, ResourceIds.agbCheckbox) as SbbCheckbox? ?: return missingView(view, ResourceIds.agbCheckbox)
        val emailInput = ViewBindings.findChildViewById(view, ResourceIds.emailTextInput) as SbbTextInputLayout? ?: return missingView(view, ResourceIds.emailTextInput)
        val scrollview = ViewBindings.findChildViewById(view, ResourceIds.scrollview) as NestedScrollView? ?: return missingView(view, ResourceIds.scrollview)
        val selectPaymentMethodButton = ViewBindings.findChildViewById(view, ResourceIds.selectPaymentMethodButton) as MaterialButton? ?: return missingView(view, ResourceIds.selectPaymentMethodButton)

        // The layout root must be a FrameLayout, or this cast throws.
        return DialogGuestPurchaseProfileBinding(view as FrameLayout, agbButton, agbCheckbox, emailInput, scrollview, selectPaymentMethodButton)
    }

    private fun missingView(view: View, id: Int): DialogGuestPurchaseProfileBinding? {
        val nameResource = view.resources.getResourceName(id)
        ErrorReporter2.fail("Missing required view with ID: $nameResource")
        return null
    }

    override fun getTitle(): String = getString(ResultCodes.label_login_guest)

    fun getViewModel(): GuestPurchaseViewModel2 {
        return viewModelDelegate.value
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The keyboard stays hidden when the dialog opens, and the window pans instead of resizing
        // when it appears.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, after the base class has handled it.
        purchaseViewModelDelegate.value.onGuestProfileDismissed()
    }

    override fun onResume() {
        super.onResume()
        Tracker.getInstance(requireContext()).trackScreen(TrackingScreen("Gast erfassen"), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding!!
        binding.let {
        it.emailTextInput.bindInput(getViewModel().email, getViewModel().emailError, getViewModel().onEmailChanged)

        // The application class must be SbbApplication, or this cast throws.
        val app = requireContext().applicationContext as SbbApplication
        if (!app.isReleaseBuild()) {
            // The long-click action is attached only in non-release builds. The !! throws if the
            // layout has no EditText.
            it.emailTextInput.editText!!.setOnLongClickListener(LongClickAction(this@GuestProfileDialog2, 2))
        }

        it.agbCheckbox.listeners.add(CheckedChangeAction(this@GuestProfileDialog2, 3))

        viewLifecycleOwner.collectWhileStarted(getViewModel().agbAccepted, null, CollectAction(it, null, 18))

        it.agbButton.setOnClickListener(GuestProfileClickListener(this@GuestProfileDialog2, 0))
        it.selectPaymentMethodButton.setOnClickListener(GuestProfileClickListener(this@GuestProfileDialog2, 1))
        // The button state combines canContinue with the purchase view model's isLoading, so it
        // reacts to both flows.
        viewLifecycleOwner.collectWhileStarted(
            NumberPlateLoader(
                getViewModel().canContinue,
                purchaseViewModelDelegate.value.isLoading,
                GuestStateCombiner(3, null, 0),
                1
            ), null, CombinedCollectAction(it, this@GuestProfileDialog2, null, 16)
        )

        viewLifecycleOwner.collectWhileStarted(purchaseViewModelDelegate.value.isLoading, null, CollectAction(this@GuestProfileDialog2, null, 19))

        viewLifecycleOwner.collectWhileStarted(purchaseViewModelDelegate.value.events, null, EventCollectAction(this@GuestProfileDialog2, null, 12))
    }
}
}
