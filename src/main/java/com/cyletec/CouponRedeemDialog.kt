/*
 * Shows the coupon-entry screen inside a full-width dialog. It builds the content fragment from
 * the coupon and two string keys in its arguments, and records a screen view on every resume.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.CouponRequestDto
import com.cyletec.TransitionHelper2 as TransitionHelper
import com.cyletec.BundleUtils.requireString as requireStringArgument

class CouponRedeemDialog : DialogWithContentFragment() {
    companion object {
        val TAG: String = CouponRedeemDialog::class.java.canonicalName
    }

    override fun createContentFragment(): BaseBindingFragment<*>? {
        val bundle = requireArguments()
        // The coupon argument must be present: requireNotNull throws IllegalArgumentException when
        // getParcelableCompat yields null.
        val coupon: CouponRequestDto = bundle.getParcelableCompat(
            "ARG_COUPON", CouponRequestDto::class.java).let(::requireNotNull)
        // Both keys must also be present in the arguments, because requireStringArgument reads
        // them as required strings.
        return TransitionHelper.newCouponFragment(
            coupon,
            true,
            requireStringArgument("ARG_REQUEST_KEY", bundle),
            requireStringArgument("ARG_RESULT_KEY", bundle)
        )
    }

    override fun getContentTag(): String = AddCouponFragment.CANONICAL_NAME

    override fun getTitle(): CharSequence? = getString(R.string.label_promocode_redeem)

    override fun isFullWidth(): Boolean = true

    override fun onResume() {
        super.onResume()
        Tracker.getInstance(requireContext()).trackScreen(TrackingScreen("Coupon erfassen"), null)
    }

}
