/*
 * Hosts a traveler-detail child fragment below a header and relays its results. On first creation
 * it adds the child to the content container, passing this fragment's request keys, the traveler
 * id and a button label. On every creation it registers listeners for the save, fare network and
 * international keys. onViewCreated fills the header from the header data in the arguments. A back
 * press goes first to the child stack, then two entries back on the parent stack.
 */
package com.cyletec
import com.cyletec.FragmentResults as FragmentResultUtils

import ch.sbb.mobile.android.vnext.R.layout as LayoutRes

import android.os.Bundle
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOptionsHeaderData
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.uicomponents.views.TicketOptionsHeaderView

import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.core.os.BundleCompat
class ChooseDefaultTravelCardFragment :
    BaseBindingFragment<FragmentChooseDefaultTravelCardTypeBinding>(LayoutRes.fragment_choose_default_travel_card_type) {
    /**
     * One-shot flag: when set, the next getReturnTransition call returns the fade and clears the
     * flag; every other call falls back to the superclass.
     */
    var returnTransitionPending = false

    /**
     * Checks the required child views in order, and id always holds the last ID looked up, so the
     * failure message names the first missing view; a missing header, for example, reports the
     * header's resource name. Only the root and the header go into the binding, while the other
     * views just have to exist. The method returns null after reporting.
     */
    override fun createBinding(view: View): ViewBinding? {
        var id = android.R.id.content
        val contentsFragment = ViewBindings.findChildViewById<FragmentContainerView>(view, android.R.id.content)
        if (contentsFragment != null) {
            id = ResourceIds.header
            val header = ViewBindings.findChildViewById<TicketOptionsHeaderView>(view, id)
            if (header != null) {
                id = ResourceIds.space
                val space = ViewBindings.findChildViewById<Space>(view, id)
                if (space != null) {
                    id = ResourceIds.space2
                    val space2 = ViewBindings.findChildViewById<Space>(view, id)
                    if (space2 != null) {
                        id = ResourceIds.toolbar
                        val toolbar = ViewBindings.findChildViewById<SbbToolbar>(view, id)
                        if (toolbar != null) {
                            return FragmentChooseDefaultTravelCardTypeBinding(
                                view as ConstraintLayout,
                                header
                            )
                        }
                    }
                }
            }
        }
        ErrorReporter2.fail("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        return null
    }

    override fun onBackPressed(): Boolean {
        // A child fragment that can pop takes the press before the parent back stack is touched.
        if (tryPopChildFragment(0)) {
            return true
        }

        val fragmentManager = getParentFragmentManager()
        val backStackEntryCount = fragmentManager.backStackEntryCount
        // With flags 0 the named entry itself stays, so this pops the top two entries: with 5
        // entries, index 2 stays on top and indices 3 and 4 go. With fewer than three entries the
        // press is left to the caller.
        if (backStackEntryCount >= 3) {
            val entry = fragmentManager.getBackStackEntryAt(backStackEntryCount - 3)
            fragmentManager.popBackStack(entry.id, 0)
            return true
        }

        return false
    }

    /**
     * A new fade transition is inflated on each call.
     */
    override fun getEnterTransition(): Any? {
        return androidx.transition.TransitionInflater.from(requireContext()).inflateTransition(R.transition.fade_in_out)
    }

    override fun getReturnTransition(): Any? {
        if (returnTransitionPending) {
            returnTransitionPending = false
            return androidx.transition.TransitionInflater.from(requireContext()).inflateTransition(R.transition.fade_in_out)
        }
        return super.getEnterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val s = addInternationalRequestKey
        val s2 = addFareNetworkRequestKey

        // Restored child fragments come back through the child fragment manager, so the child is
        // added only on first creation; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val arguments = getArguments()
            // The id is read only when the key is present, so a missing key gives null instead of
            // getLong's default of 0.
            val long = if (arguments != null && arguments.containsKey("ARG_TRAVELER_ID")) {
                getArguments()?.getLong("ARG_TRAVELER_ID")
            } else {
                null
            }

            val childFragmentManager = getChildFragmentManager()
            childFragmentManager.beginTransaction().apply {
                val label = R.string.label_choose_abo_apply
                val fragment = TravelerDetailFragment2()
                fragment.applyArguments(
                    s2,
                    s,
                    travelerNameRequestKey,
                    saveRequestKey,
                    long,
                    label,
                    true
                )
                add(android.R.id.content, fragment)
            }.commit()
        }

        // Result listeners are not kept in saved state, so they are registered on every creation,
        // restores included; the second argument tells the three registrations apart.
        FragmentResultUtils.setResultListener(this, saveRequestKey, KeyResultListener(this, 0))
        FragmentResultUtils.setResultListener(this, s2, KeyResultListener(this, 1))
        FragmentResultUtils.setResultListener(this, s, KeyResultListener(this, 2))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = requireArguments()
        // requireArguments throws when the fragment has no arguments at all; a missing or wrongly
        // typed header entry only reaches the report below.
        val parcelable = BundleCompat.getParcelable(bundle, "ARG_HEADER_DATA", TicketOptionsHeaderData::class.java)

        if (parcelable != null) {
            val headerData = parcelable
            val m = binding!!
            // The header view shows the uicomponents model: the options' title, sub line and
            // ticket type/class line go into its main, sub and extra lines.
            val context = requireContext()
            // Header data that is not the Other variant gets icon resource 0.
            m.header.setData(
                ch.sbb.mobile.android.vnext.uicomponents.model.TicketOptionsHeaderData.Other(
                    headerData.buildTitle(context),
                    headerData.getSubLine(context),
                    headerData.buildHeader(context),
                    (headerData as? TicketOptionsHeaderData.Other)?.iconRes ?: 0,
                ),
            )
            return
        }
        Logger5.illegalArgument("Required value was null.")
    }

    companion object {
        /**
         * Each key is the canonical class name plus a suffix with no separator, e.g.
         * "com.cyletec.ChooseDefaultTravelCardFragmentSAVE_REQUEST_KEY", which keeps them apart
         * from keys made from other class names.
         */
        @JvmField
        val requestKeyPrefix: String = ChooseDefaultTravelCardFragment::class.java.canonicalName!!

        @JvmField
        val travelerNameRequestKey: String =
            requestKeyPrefix.plus("TRAVELER_NAME_REQUEST_KEY")

        @JvmField
        val saveRequestKey: String = requestKeyPrefix.plus("SAVE_REQUEST_KEY")

        @JvmField
        val addFareNetworkRequestKey: String =
            requestKeyPrefix.plus("ADD_FARE_NETWORK_SCREEN_REQUEST_KEY")

        @JvmField
        val addInternationalRequestKey: String =
            requestKeyPrefix.plus("ADD_INTERNATIONAL_SCREEN_REQUEST_KEY")
    }
}
