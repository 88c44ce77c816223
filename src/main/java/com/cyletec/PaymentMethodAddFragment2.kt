/*
 * Shows the payment methods that can be added for a role, either inside a bottom-sheet dialog or
 * as a full screen, and reports a successful registration back to the caller. The lazily resolved
 * arguments and the registration view model, which is shared through the parent fragment's store,
 * are set up at construction. onCreate registers listeners for error-dialog answers and for the
 * parent's add-payment-methods request. onViewCreated sizes the content for its host, fills the
 * list, and collects the view model's state and error flows. When the state becomes success,
 * sendResult stores the result and either dismisses the host sheet or navigates back.
 */
package com.cyletec
import com.cyletec.ResultListener6 as FragmentResultCallback
import com.cyletec.BundleUtils as BundleFactory
import kotlin.LazyThreadSafetyMode
import com.cyletec.LazyViewModelHolder as ViewModelLazyHolder
import ch.sbb.mobile.android.vnext.R.layout as LayoutIds

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ch.sbb.mobile.android.vnext.R.dimen as DimensionRes

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole
import ch.sbb.mobile.android.vnext.common.views.PaymentMethodsView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import java.io.Serializable
import ch.sbb.mobile.android.vnext.common.state.ViewState
import kotlinx.coroutines.flow.Flow

import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
/**
 * The binding comes from bind2, and every later cast of binding to PaymentMethodBinding assumes
 * that call succeeded.
 */
class PaymentMethodAddFragment : BaseBindingFragment<ViewBinding>(LayoutIds.fragment_payment_method_add_content) {
    @JvmField val paymentMethodScope: LazyValue
    @JvmField val paymentMethodsLazy: LazyValue
    @JvmField val requestKey: LazyValue
    @JvmField val resultKeyLazy: LazyValue
    @JvmField val resultListener: PaymentMethodsFragment2
    @JvmField var resultBundle: Bundle
    @JvmField val viewModel: ViewModelLazyHolder
    @JvmField val allowedMethods: LazyValue

    init {
        // Each lazy value below is built from a RoleFragmentSupplier on this fragment, and the
        // supplier index alone tells them apart, so changing an index changes which value a field
        // yields.
        val scopeSupplier = RoleFragmentSupplier(this, 0)
        paymentMethodScope = LazyValue(scopeSupplier)
        val methodsSupplier = RoleFragmentSupplier(this, 1)
        paymentMethodsLazy = LazyValue(methodsSupplier)
        val requestKeySupplier = RoleFragmentSupplier(this, 2)
        requestKey = LazyValue(requestKeySupplier)
        val resultKeySupplier = RoleFragmentSupplier(this, 3)
        resultKeyLazy = LazyValue(resultKeySupplier)
        // The payment method rows report their selection to this fragment.
        resultListener = TypedWrapper(this, 23)
        // Until a registration succeeds, the stored result carries code 0 under KEY_RESULT_CODE;
        // sendResult replaces it with code 1 plus the payment methods.
        resultBundle = BundleFactory.singleEntry(0, "KEY_RESULT_CODE")
        val viewModelFactory = RoleFragmentSupplier(this, 4)
        // Owned by the parent, which also hosts the credit card form of the same registration.
        val owner = lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() }
        // The view model comes from the parent's store and default creation extras, with supplier
        // index 4 as factory. requireParentFragment throws when there is no parent, and the NONE
        // lazy mode is meant for single-thread use, so read it only from the main thread while
        // attached.
        viewModel = ViewModelLazyHolder(
            PaymentMethodRegistrationViewModel::class,
            { owner.value.viewModelStore },
            viewModelFactory,
            { owner.value.defaultViewModelCreationExtras },
        )
        val allowedMethodsSupplier = RoleFragmentSupplier(this, 5)
        allowedMethods = LazyValue(allowedMethodsSupplier)
    }

    /**
     * Valid only once the binding exists, because it reads the scroll view from it.
     */
    val rootView: View
        get() = (binding as PaymentMethodBinding).scrollView

    override fun createBinding(view: View): ViewBinding? = bind2(view)

    /**
     * Checks the required children in a fixed order: header, loading view, list, scroll view and
     * scroll content. The header is only checked for presence and is not kept. The root must be a
     * FrameLayout, or the cast at the end throws.
     */
    fun bind2(view: View): ViewBinding? {
        var i = ViewIds.addPaymentMethodHeader
        if (ViewBindings.findChildViewById(view, i) as TextView? != null) {
            i = ViewIds.loadingView
            val sbbLoadingView = ViewBindings.findChildViewById(view, i) as SbbLoadingView?
            if (sbbLoadingView != null) {
                i = ViewIds.paymentMethods
                val paymentMethodsView = ViewBindings.findChildViewById(view, i) as PaymentMethodsView?
                if (paymentMethodsView != null) {
                    i = ViewIds.scrollView
                    val nestedScrollView = ViewBindings.findChildViewById(view, i) as NestedScrollView?
                    if (nestedScrollView != null) {
                        i = ViewIds.scrollViewContent
                        val constraintLayout = ViewBindings.findChildViewById(view, i) as ConstraintLayout?
                        if (constraintLayout != null) {
                            val frameLayout = view as FrameLayout
                            return PaymentMethodBinding(frameLayout, sbbLoadingView, paymentMethodsView, nestedScrollView, constraintLayout)
                        }
                    }
                }
            }
        }
        // Here i still holds the ID of the first child that was not found; if the loading view is
        // missing, the message names loadingView. Null is returned instead of a binding.
        val sb = StringBuilder()
        sb.append("Missing required view with ID: ")
        sb.append(view.getResources().getResourceName(i))
        ErrorReporter2.report(sb.toString())
        return null
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The first two listeners watch this fragment for answers from the CembraPay and SwissPass
        // error dialogs.
        val cembraPayErrorListener = FragmentResultCallback(this, 0)
        FragmentResults.listen(this, REQUEST_KEY_ERROR_CEMBRAPAY, cembraPayErrorListener)
        val swissPassErrorListener = FragmentResultCallback(this, 1)
        FragmentResults.listen(this, REQUEST_KEY_ERROR_SWISSPASS, swissPassErrorListener)
        val parent = requireParentFragment()
        // This listener is attached to the parent rather than to this fragment, under the key
        // AddCreditCardFragment defines.
        FragmentResults.listen(parent, AddCreditCardFragment.REQUEST_ADD_PAYMENT_METHODS_KEY, FragmentResultCallback(this, 2))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout depends on the host: inside a bottom sheet the content is stretched to full
        // width, and on a full screen it gets vertical padding instead.
        val isDialog = getParentFragment() is BottomSheetDialogFragment
        if (isDialog) {
            val contentView = (binding as PaymentMethodBinding).scrollViewContent
            val layoutParams = contentView.getLayoutParams()
            // Missing layout params end onViewCreated early, so neither the list nor the flow
            // collectors are set up.
            if (layoutParams == null) {
                ErrorReporter2.report("null cannot be cast to non-null type android.widget.FrameLayout.LayoutParams")
                return
            }
            val frameLayoutParams = layoutParams as FrameLayout.LayoutParams
            frameLayoutParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            contentView.setLayoutParams(frameLayoutParams)
        } else {
            val contentView = (binding as PaymentMethodBinding).scrollViewContent
            // The full-screen variant keeps its left and right padding and replaces only the top
            // and bottom values.
            val paddingTop = getResources().getDimensionPixelSize(DimensionRes.dp32)
            val paddingBottom = getResources().getDimensionPixelSize(DimensionRes.fancy_tablayout_bottom_offset)
            contentView.setPadding(contentView.getPaddingLeft(), paddingTop, contentView.getPaddingRight(), paddingBottom)
        }
        (binding as PaymentMethodBinding).paymentMethods.showPaymentMethods(
            allowedMethods.value as AllowedPaymentMethodsPerRole,
            // The role of the section (none for the private payment methods).
            requestKey.value as String?,
            resultListener,
        )
        // Both collectors are bound to the view's lifecycle owner, not to the fragment's.
        val owner = getViewLifecycleOwner()
        // The loading view shows while a registration is running; a registration that succeeded
        // hands the user's payment methods back and closes the screen.
        LifecycleCollector.collect(owner, registrationViewModel().stateHolder as Flow<Any?>, null) { state: Any? ->
            (binding as PaymentMethodBinding).loadingView.visibility =
                if (state is ViewState.Loading) View.VISIBLE else View.GONE
            // Loading is matched by type, but Success by equality, so only a state equal to
            // ViewState.Success triggers sendResult, and each such emission triggers it again.
            if (state == ViewState.Success) sendResult()
        }
        val owner2 = getViewLifecycleOwner()
        // A failed registration shows its error; the dialog answers under REQUEST_KEY_ERROR.
        LifecycleCollector.collectEvents(owner2, registrationViewModel().statusHolder as Flow<Any?>, null) { error: Any? ->
            if (error is AppError) {
                FragmentUtils.showDialog(
                    this,
                    ErrorDialogFragment.newErrorDialog(REQUEST_KEY_ERROR, error.toUiError()),
                    ErrorDialogFragment.TAG,
                )
            }
        }
    }

    /**
     * The first call creates or fetches the instance in the parent's store, so sibling fragments
     * under the same parent get the same one.
     */
    fun registrationViewModel(): PaymentMethodRegistrationViewModel = viewModel.value as PaymentMethodRegistrationViewModel

    fun getViewModel(): PaymentMethodRegistrationViewModel = registrationViewModel()

    fun sendResult() {
        // The stored payment methods may be null, in which case a null parcelable is put under
        // RESULT_PAYMENT_METHODS.
        val bundle = BundleFactory.singleEntry(1, "KEY_RESULT_CODE")
        val dto: PaymentMethodsDto? = registrationViewModel().paymentMethods
        bundle.putParcelable(RESULT_PAYMENT_METHODS, dto)
        resultBundle = bundle
        // Inside a dialog the result is not sent directly.
        if (getParentFragment() !is BottomSheetDialogFragment) {
            // Full-screen callers get the bundle immediately through the parent fragment manager
            // under REQUEST_ADD_PAYMENT_METHODS.
            parentFragmentManager.setFragmentResult(REQUEST_ADD_PAYMENT_METHODS, resultBundle)
        }
        // The screen closes after the result is stored, whether or not it was sent: a hosting
        // sheet is dismissed (and delivers resultBundle), otherwise the screen goes back.
        if (getParentFragment() is BottomSheetDialogFragment) {
            dismissWithStateLoss()
        } else {
            navigateBack()
        }
    }

    companion object {
        /**
         * Every key is prefixed with the class's canonical name, so the keys stay distinct from
         * those of other fragments that share a fragment manager.
         */
        @JvmField val CLASS_NAME: String = PaymentMethodAddFragment::class.java.canonicalName
        @JvmField val REQUEST_KEY_ERROR: String = CLASS_NAME + "REQUEST_KEY_ERROR_DIALOG"
        @JvmField val REQUEST_KEY_ERROR_SWISSPASS: String = CLASS_NAME + "REQUEST_KEY_ERROR_DIALOG_SWISSPASS"
        @JvmField val REQUEST_KEY_ERROR_CEMBRAPAY: String = CLASS_NAME + "REQUEST_KEY_ERROR_DIALOG_CEMBRAPAY"
        @JvmField val KEY_SHOW_EDIT_SWISSPASS: String = CLASS_NAME + "KEY_SHOW_EDIT_SWISSPASS"
        @JvmField val KEY_WEBSITE_INTENT: String = CLASS_NAME + "KEY_WEBSITE_INTENT"
        @JvmField val REQUEST_ADD_PAYMENT_METHODS: String = CLASS_NAME + "REQUEST_ADD_PAYMENT_METHODS"
        @JvmField val RESULT_PAYMENT_METHODS: String = CLASS_NAME + "RESULT_PAYMENT_METHODS"

        /**
         * Reads ARG_PAYMENT_METHOD_SCOPE from the arguments, which must exist or requireArguments
         * throws. From API 33 the typed lookup is used; older versions use the untyped call and a
         * cast. When no value is found, an error is logged and null is returned rather than an
         * exception thrown.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun getPaymentMethodScope(fragment: PaymentMethodAddFragment): ProductType? {
            val args = fragment.requireArguments()
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("ARG_PAYMENT_METHOD_SCOPE", ProductType::class.java)
            } else {
                args.getSerializable("ARG_PAYMENT_METHOD_SCOPE") as ProductType?
            }
            if (serializable != null) {
                return serializable as ProductType
            }
            Logger5.error("Required value was null.")
            return null
        }
    }
}
