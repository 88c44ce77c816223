package com.cyletec
import androidx.lifecycle.ViewModelLazy as LazyViewModel
import com.cyletec.LambdaDispatcher as CouponResultListener
import kotlin.LazyThreadSafetyMode as LazyMode

import ch.sbb.mobile.android.vnext.R.id as MainIds
import ch.sbb.mobile.android.vnext.R.string as MainStrings
import ch.sbb.mobile.android.vnext.R.layout as MainLayouts

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout

import com.google.android.material.button.MaterialButton

import java.util.LinkedHashMap

import androidx.viewbinding.ViewBindings
/**
 * Bottom sheet for redeeming promo codes. Newly added codes come back under
 * ADD_COUPON_REQUEST_KEY.
 */
class CouponFragment :
    BaseBottomSheetDialogFragment<CouponBinding>() {

    /**
     * The tracker is resolved on first use, which is in onResume.
     */
    val tracker = lazy(CouponsFactory(this, 0))

    // view model scoped to this fragment
    val viewModelLazy = run {
        val factoryProducer = CouponFragmentProducer(this, 1)
        val fragmentProducer = FragmentOwnerProducer(this, 29)
        val owner = lazy(LazyMode.NONE, CouponOwnerProducer(fragmentProducer, 0))
        val viewModelClass = CouponViewModel::class
        val storeProducer = CouponOwnerAccessor(owner, 4)
        val extrasProducer = CouponOwnerAccessor(owner, 5)
        LazyViewModel(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }
    /**
     * LinkedHashMap keeps coupon entries in the order they were inserted.
     */
    val couponViews = LinkedHashMap<Any, Any>()
    val fullWidth = true

    companion object {
        @JvmField val CANONICAL_NAME: String = CouponFragment::class.java.canonicalName

        /**
         * Unlike the fare network keys, these keys use a dot separator, for example
         * "com.cyletec.CouponFragment.REQUEST_KEY_ADD_COUPON".
         */
        val ADD_COUPON_REQUEST_KEY = "${CANONICAL_NAME}.REQUEST_KEY_ADD_COUPON"

        val COUPON_RESULT_KEY = "${CANONICAL_NAME}.RESULT_KEY_COUPON"
    }

    /**
     * id holds the last ID looked up, so the exception names the first view that is missing.
     */
    override fun createBinding(view: View): CouponBinding {
        var id = MainIds.couponList
        val couponList = ViewBindings.findChildViewById(view, id) as RoundLinearLayout?
        if (couponList != null) {
            id = MainIds.newCouponButton
            val newCouponButton = ViewBindings.findChildViewById(view, id) as MaterialButton?
            if (newCouponButton != null) {
                id = MainIds.submitButton
                val submitButton = ViewBindings.findChildViewById(view, id) as MaterialButton?
                if (submitButton != null) {
                    return CouponBinding(view as FrameLayout, couponList, newCouponButton, submitButton)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun getContentLayoutId() = MainLayouts.fragment_select_coupon_content

    override fun getTitle(): String {
        val title: String = getString(MainStrings.label_promocode_redeem)
        return title
    }

    /**
     * Always true, so the sheet is laid out at full width.
     */
    override fun isFullWidth() = fullWidth

    val viewModel: CouponViewModel
        get() = viewModelLazy.value as CouponViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so this happens once per fragment instance rather than on each
        // view creation.
        val addCouponListener = CouponResultListener(this, 3)
        FragmentResults.setResultListener(this, ADD_COUPON_REQUEST_KEY, addCouponListener)
    }

    override fun onResume() {
        super.onResume()
        val tracker = this.tracker.value as Tracker
        val screen = TrackingScreen("Coupon einl\u00f6sen")
        tracker.trackScreen(screen, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both flows are collected with the view lifecycle, so collection ends when the view is
        // destroyed.
        FlowCollection.collectWithViewLifecycle(this, viewModel.enteredCoupons, null, CouponStateCollector(this, null, 0))
        FlowCollection.collectWithViewLifecycle(this, viewModel.formFinishedAction, null, CouponStateCollector(this, null, 1))

        (binding!! as CouponBinding).newCouponButton.setOnClickListener(CouponClickListener(this, 0))
        (binding!! as CouponBinding).submitButton.setOnClickListener(CouponClickListener(this, 1))
    }
}
