/*
 * Shows a bottom sheet where the user picks one of the stored coupons, redeems a new code or
 * confirms the choice. The view model's enteredCoupons flow drives a list of radio rows that is
 * rebuilt on each emission, and a tap on a row goes back to the view model through select. The
 * new-coupon button opens a redeem dialog, and the listener registered in onCreate hands that
 * dialog's answer to addCoupon. The submit button calls submit. Whatever formFinishedAction then
 * emits is sent to the caller under the keys from the arguments, and the sheet closes.
 */
package com.cyletec
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import ch.sbb.mobile.android.vnext.common.dto.CouponRequestDto
import ch.sbb.mobile.android.vnext.common.dto.CouponResponseDto
import com.google.android.material.radiobutton.MaterialRadioButton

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
class CouponFragment :
    BaseBottomSheetDialogFragment<CouponBinding>() {

    /**
     * Holds the tracker lazily. The value is first computed in onResume, where it is cast to
     * Tracker, and the same instance is reused on later resumes.
     */
    val tracker = lazy(CouponsFactory(this, 0))

    // view model scoped to this fragment, built by CouponsFactory's CouponPresenter
    val viewModelLazy = viewModels<CouponViewModel> { CouponsFactory(this, 1).invoke() as ViewModelProvider.Factory }
    /**
     * Maps each shown coupon code to its radio row. It is cleared and refilled together with the
     * list, so it only holds rows of the latest emission, in list order.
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
     * Looks up the three required views in order and fails on the first one missing. id is
     * advanced before each lookup, so if couponList is found but newCouponButton is not, the
     * message names newCouponButton. The root must be a FrameLayout, or the cast at the return
     * throws.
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

    override fun isFullWidth() = fullWidth

    val viewModel: CouponViewModel
        get() = viewModelLazy.value

    /**
     * The listener ignores a result bundle that holds no CouponResponseDto under
     * COUPON_RESULT_KEY, and it touches the view model only when a coupon arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so this happens once per fragment instance rather than on each
        // view creation.
        // A redeemed code is stored in the wallet and selected.
        FragmentResults.setResultListener(this, ADD_COUPON_REQUEST_KEY) { _, bundle ->
            BundleCompat.getParcelable(bundle, COUPON_RESULT_KEY, CouponResponseDto::class.java)?.let { viewModel.addCoupon(it) }
        }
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
        // One row per stored coupon; a tap selects it (or clears the selection).
        LifecycleCollector.collect(viewLifecycleOwner, viewModel.enteredCoupons, null) { coupons ->
            val couponList = binding!!.couponList
            // Rows are rebuilt from scratch on each emission, so no row or map entry from an
            // earlier list survives. Example: two coupons with the second selected give two rows,
            // and only the second is checked.
            couponList.removeAllViews()
            couponViews.clear()
            for ((coupon, selected) in coupons) {
                val row = MaterialRadioButton(requireContext())
                row.text = listOfNotNull(coupon.title, coupon.subtitle).joinToString("\n")
                row.isChecked = selected
                // The tap only reports the code. The checked states come from the next emission of
                // enteredCoupons, which redraws every row.
                row.setOnClickListener { viewModel.select(coupon.code) }
                couponList.addView(row)
                couponViews[coupon.code] = row
            }
        }
        // The selected coupon (none: null) goes back under the caller's request and result keys.
        LifecycleCollector.collect(viewLifecycleOwner, viewModel.formFinishedAction, null) { coupon ->
            val args = requireArguments()
            // ARG_REQUEST_KEY must be in the arguments, because the !! throws otherwise.
            parentFragmentManager.setFragmentResult(
                args.getString("ARG_REQUEST_KEY")!!,
                Bundle().apply { putParcelable(args.getString("ARG_RESULT_KEY"), coupon) },
            )
            // Allowing state loss lets the sheet close even if its state has already been saved.
            dismissAllowingStateLoss()
        }

        binding!!.newCouponButton.setOnClickListener {
            // Without an ARG_COUPON argument the button does nothing. The redeem dialog gets
            // ADD_COUPON_REQUEST_KEY and COUPON_RESULT_KEY, the same keys the onCreate listener
            // reads.
            val request = BundleCompat.getParcelable(requireArguments(), "ARG_COUPON", CouponRequestDto::class.java)
            if (request != null) {
                FragmentUtils.show(this, newCouponRedeemDialog(request, ADD_COUPON_REQUEST_KEY, COUPON_RESULT_KEY), CouponRedeemDialog.TAG)
            }
        }
        binding!!.submitButton.setOnClickListener { viewModel.submit() }
    }
}
