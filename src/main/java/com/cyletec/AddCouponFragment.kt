/*
 * Shows a form for entering a coupon code and submitting it. createBinding resolves the input and
 * button views. onCreate registers a listener for the error dialog's result. onViewCreated sets
 * margins that depend on the host, keeps the button enabled only while the text is not blank, and
 * starts redemption on click. It also collects the view model's promo code data and state for as
 * long as the view lives. onViewCreated reads binding with !!, so the binding must already be set
 * when it runs.
 */
package com.cyletec
import com.cyletec.CallbackDispatcher as ErrorDialogResultListener

import ch.sbb.mobile.android.vnext.SbbApplication as AppContext2
import androidx.viewbinding.ViewBinding

import com.cyletec.LifecycleCollector as LifecycleFlowBinder
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import com.google.android.material.button.MaterialButton

import androidx.viewbinding.ViewBindings
class AddCouponFragment : BaseBindingFragment<ViewBinding>(LayoutIds3.fragment_add_coupon_content) {
    /**
     * Created on first access by the viewModels delegate and scoped to this fragment, using what
     * the supplier of kind 0 returns; if that is not a ViewModelProvider.Factory, the cast throws
     * ClassCastException.
     */
    val viewModel: AddCouponViewModel by viewModels(
        factoryProducer = { CouponFragmentSupplier(this, 0).invoke() as ViewModelProvider.Factory }
    )
    // Whether an already stored code may be added again (ARG_ALLOW_DUPLICATES).
    @JvmField
    val bindingProvider: Lazy<Boolean> = lazy { CouponFragmentSupplier(this, 1).invoke() as Boolean }

    /**
     * id is updated before each lookup, so the exception names the first view that is missing:
     * with coupon present and submitButton absent, the message names submitButton. The root view
     * must be a FrameLayout, or the cast throws.
     */
    override fun createBinding(view: View): ViewBinding? {
        var id = ResourceIds.coupon
        val sbbTextInputLayout2 = ViewBindings.findChildViewById(view, id) as SbbTextInputLayout?
        if (sbbTextInputLayout2 != null) {
            id = ResourceIds.submitButton
            val button = ViewBindings.findChildViewById(view, id) as MaterialButton?
            if (button != null) {
                return AddCouponBinding(view as FrameLayout, sbbTextInputLayout2, button)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registered once per fragment instance under REQUEST_CODE_ERROR_DIALOG; the listener runs
        // only for results sent under that same key.
        CoroutineUtils2.registerResultListener(this, REQUEST_CODE_ERROR_DIALOG, ErrorDialogResultListener(this, 0))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val binding = binding!! as AddCouponBinding
        val button = binding.submitButton
        val sbbTextInputLayout2 = binding.couponInput
        // Inside a bottom sheet, only the left and right margins are set, to dp8 each. Otherwise
        // the input gets a top margin of dp32 and the button a bottom margin of
        // fancy_tablayout_bottom_offset. Each cast requires MarginLayoutParams.
        if (getParentFragment() is BaseBottomSheetDialogFragment<*>) {
            val layoutParams = binding.rootLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = getResources().getDimensionPixelSize(DimenRes.dp8)
            layoutParams.rightMargin = getResources().getDimensionPixelSize(DimenRes.dp8)
            // Assigning layoutParams back is what makes the view lay itself out again with the
            // changed margins.
            binding.rootLayout.layoutParams = layoutParams
        } else {
            val layoutParams2 = sbbTextInputLayout2.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams2.topMargin = getResources().getDimensionPixelSize(DimenRes.dp32)
            sbbTextInputLayout2.layoutParams = layoutParams2
            val layoutParams3 = button.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams3.bottomMargin = getResources().getDimensionPixelSize(DimenRes.fancy_tablayout_bottom_offset)
            button.layoutParams = layoutParams3
        }
        val text = sbbTextInputLayout2.text
        // Sets the starting state before any text change arrives: null or whitespace-only text
        // such as "  " leaves the button disabled.
        button.setEnabled(!(text == null || text.isBlank()))
        // Later edits reach the collector of kind 1. Collection is tied to the view lifecycle
        // owner rather than the fragment, so it follows the view's lifetime.
        LifecycleFlowBinder.collect(getViewLifecycleOwner(), sbbTextInputLayout2.textChanges(), null, FlowCollectorHelper(binding, null, 1))
        // A click redeems the entered code in the view model's scope, off the main thread.
        button.setOnClickListener {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // The text and the duplicates flag are read when the click runs, not when the
                // listener is set. bindingProvider is resolved here if nothing resolved it
                // earlier.
                AddCouponCoroutine(viewModel, bindingProvider.value, binding.codeInput.text.toString()).run()
            }
        }
        LifecycleFlowBinder.collect(getViewLifecycleOwner(), viewModel.promoCodeLiveData, null, FlowCollectorHelper(this, null, 2))
        // The state collector gets both the fragment and the binding, so it can update the views
        // directly.
        LifecycleFlowBinder.collect(getViewLifecycleOwner(), viewModel.promoCodeState, null, PromoCodeStateCollector(this, binding, null))
        // sbbTextInputLayout2.refreshState() left out: no version of SbbTextInputLayout has it, nor tells which state it refreshed.
        val applicationContext = requireContext().getApplicationContext()
        // Throws ClassCastException unless the application context is an SbbApplication.
        if (!(applicationContext as AppContext2).getIsProduction()) {
            // The long-click hook (DeviceSettingsApi kind 0) left out: it stands in no version and nothing tells what it opened.
        }
    }

    companion object {
        /**
         * For a named top-level class, getCanonicalName returns non-null, so the String type
         * holds.
         */
        @JvmStatic  val TAG: String = AddCouponFragment::class.java.getCanonicalName()
        @JvmField val CANONICAL_NAME: String = TAG
        /**
         * Derived from TAG, e.g. "com.cyletec.AddCouponFragment.REQUEST_CODE_ERROR_DIALOG", so
         * the key differs between fragment classes.
         */
        val REQUEST_CODE_ERROR_DIALOG = TAG.plus(".REQUEST_CODE_ERROR_DIALOG")
    }
}
