/*
 * Bottom sheet dialog for adding a voucher payment method. Its registration view model is scoped
 * to the parent fragment, and voucher registration starts on first creation only. Once the view
 * exists, the view model's state flow and status flow both write into one local ViewState flow.
 * That flow drives the binding's loading and error views. On dismiss, resultBundle goes to the
 * parent fragment manager under the request code taken from the arguments.
 */
package com.cyletec

import com.cyletec.LifecycleCollector as LifecycleFlows
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.state.ViewState
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import kotlinx.coroutines.flow.MutableStateFlow

import androidx.viewbinding.ViewBindings
internal class AddVoucherDialogFragment : BaseBottomSheetDialogFragment<AddVoucherBinding>() {
    override fun getContentLayoutId(): Int = R.layout.dialog_add_voucher

    override fun getTitle() = getString(R.string.label_payment_method_add_voucher)

    /**
     * Owning the view model through the parent fragment lets the dialog and its parent share one
     * registration state.
     */
    private val viewModel by viewModels<PaymentMethodRegistrationViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    override fun isFullWidth() = true

    /**
     * Starts with KEY_RESULT_CODE set to 0 and is sent as it stands when the dialog is dismissed,
     * so any change to it must happen before dismissal.
     */
    @JvmField
    internal val resultBundle = bundleOf("KEY_RESULT_CODE" to 0)

    companion object {
        internal val TAG: String = AddVoucherDialogFragment::class.java.canonicalName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state means the fragment is being recreated and the parent-scoped view model
        // already holds the registration, so it is not started again.
        if (savedInstanceState == null) {
            viewModel.register(PaymentMethodType.VOUCHER, null)
        }
    }

    /**
     * Unlike onCreate, this starts registration with no check on saved state.
     */
    fun registerVoucher() = viewModel.register(PaymentMethodType.VOUCHER, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding!!
        // The local flow starts as Loading, so the views show loading until either source emits.
        val viewState = MutableStateFlow<ViewState>(ViewState.Loading(false))
        LifecycleFlows.collect(
            viewLifecycleOwner,
            viewModel.stateHolder,
            null,
            FlowCollectorHelper(viewState, null, 3)
        )
        // Each status value is cast to AppError, so any other type throws ClassCastException.
        LifecycleFlows.collect(
            viewLifecycleOwner,
            viewModel.statusHolder,
            null,
        ) { error: Any? -> viewState.value = ViewState.Error(error as AppError) }
        // All three collections use viewLifecycleOwner, the lifecycle of the fragment's view
        // rather than of the fragment itself.
        LifecycleFlows.collect(
            viewLifecycleOwner,
            viewState,
            null,
            ViewStateCollector(binding, this, null)
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val requestCode =
            BundleUtils.getStringArgument("ARG_REQUEST_CODE", requireArguments())
        parentFragmentManager.setFragmentResult(requestCode, resultBundle)
    }

    override fun createViewBinding(view: View): AddVoucherBinding? {
        // If a required child view is missing, the lookup reports it and returns null instead of a
        // binding. The root view must be a FrameLayout, or the cast below throws.
        val errorView = ViewBindings.findChildViewById(view, R.id.errorView) as ErrorView? ?: return null.also {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.errorView)}")
        }
        val loadingView = ViewBindings.findChildViewById(view, R.id.loadingView) as SbbLoadingView? ?: return null.also {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.loadingView)}")
        }
        return AddVoucherBinding(
            view as FrameLayout,
            errorView,
            loadingView
        )
    }
}
