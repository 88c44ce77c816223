/*
 * Hosts the coupon screen as a shell fragment. Its layout must contain a content container, a
 * header, a barrier, two spaces and a toolbar. On first creation it places the coupon fragment
 * into that content container. It reports a screen view every time it resumes.
 */
package com.cyletec

import android.os.Bundle
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.CouponRequestDto
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView

class AddCouponFragment : BaseBindingFragment<AddCouponBinding>(LayoutIds3.fragment_add_coupon) {
    /**
     * The views are checked in a fixed order, and id is set before each lookup. When a lookup
     * fails, id therefore names the view that was missing. For example, if the header is found but
     * the barrier is not, the exception names headerBarrier. The views found are not kept; only
     * the root is passed on.
     */
    override fun createViewBinding(rootView: View): ViewBindingHolder {
        var id = android.R.id.content
        if (ViewBindings.findChildViewById<FragmentContainerView>(rootView, android.R.id.content) != null) {
            id = ViewIds.header
            if (ViewBindings.findChildViewById<ProfileHeaderView>(rootView, id) != null) {
                id = ViewIds.headerBarrier
                if (ViewBindings.findChildViewById<Barrier>(rootView, id) != null) {
                    id = ViewIds.space
                    if (ViewBindings.findChildViewById<Space>(rootView, id) != null) {
                        id = ViewIds.space2
                        if (ViewBindings.findChildViewById<Space>(rootView, id) != null) {
                            id = ViewIds.toolbar
                            if (ViewBindings.findChildViewById<SbbToolbar>(rootView, id) != null) {
                                return AddCouponBinding(rootView as ConstraintLayout, 0)
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is skipped when state is restored, because the child fragment manager brings back
        // the fragments it held itself.
        if (savedInstanceState == null) {
            val args = requireArguments()
            // Both keys are read from this fragment's arguments and passed unchanged to the coupon
            // fragment. requireArguments throws if this fragment was created without arguments.
            val requestCode = readString("ARG_REQUEST_KEY", args)
            val resultCode = readString("ARG_RESULT_KEY", args)
            // The coupon fragment goes into the android.R.id.content container, which is the same
            // FragmentContainerView that the binding requires to exist.
            BaseBindingFragment.addFragmentIfAbsent(
                CouponFragmentFactory.createCouponFragment(
                    CouponRequestDto.ValidityCouponRequestDto(null),
                    false,
                    requestCode,
                    resultCode,
                ),
                CouponFragment.CANONICAL_NAME,
                false,
                childFragmentManager,
                android.R.id.content,
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back to this screen from another one reports it
        // again.
        Tracker.getInstance(requireContext()).trackScreenTransition(
            trackingScreen = TrackingScreen(name = "Coupon erfassen"),
            null,
        )
    }

    companion object {
        val CANONICAL_NAME: String = AddCouponFragment::class.java.canonicalName!!
    }
}
