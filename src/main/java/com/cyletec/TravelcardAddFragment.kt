/*
 * Hosts a traveler's international travelcard screen: a header showing the traveler's name above a
 * child fragment container. The child is built from the ARG_TRAVELER model and the
 * ARG_REQUEST_CODE string and added only on first creation. The header title is set on every view
 * creation, because a recreated fragment skips the child setup. Back presses are delegated to
 * tryPopChildFragment(0).
 */
package com.cyletec

import androidx.viewbinding.ViewBindings

import androidx.viewbinding.ViewBinding
import androidx.core.os.BundleCompat

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.profile.TravelerHeaderView

class TravelcardAddFragment :
    BaseBindingFragment<TravelerHeaderBinding>(LayoutIds4.fragment_international_travelcard_add) {

    /**
     * All five ids must resolve, or missing reports it and the binding is null; only the root and
     * header are kept.
     */
    override fun createBinding(view: View): ViewBinding? {
        val id = android.R.id.content
        ViewBindings.findChildViewById<View>(view, id) as FragmentContainerView? ?: return missing(view, id)
        val id2 = ViewIds.header
        val header = ViewBindings.findChildViewById<View>(view, id2) as TravelerHeaderView? ?: return missing(view, id2)
        val id3 = ViewIds.space
        ViewBindings.findChildViewById<View>(view, id3) as Space? ?: return missing(view, id3)
        val id4 = ViewIds.space2
        ViewBindings.findChildViewById<View>(view, id4) as Space? ?: return missing(view, id4)
        val id5 = ViewIds.toolbar
        ViewBindings.findChildViewById<View>(view, id5) as SbbToolbar? ?: return missing(view, id5)
        return TravelerHeaderBinding(view as ConstraintLayout, header)
    }

    override fun onBackPressed(): Boolean = tryPopChildFragment(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the child fragment manager restores the added fragment, so adding it
        // again would duplicate it.
        if (savedInstanceState != null) return
        val bundle = requireArguments()
        // BundleCompat reads the typed parcelable the same way across API levels; a missing
        // traveler is reported and nothing is added.
        val extra = BundleCompat.getParcelable(bundle, "ARG_TRAVELER", TravelerModel::class.java) as Parcelable?
        if (extra == null) {
            Logger5.illegalArgument("Required value was null.")
            return
        }
        val model = extra as TravelerModel
        val fragmentManager = getChildFragmentManager()
        val transaction = fragmentManager.beginTransaction()
        // An absent request code falls back to the given default.
        val string = bundle.getString("ARG_REQUEST_CODE", "")
        // The container id was checked in createBinding. The child is added without a tag, so it
        // can only be found by its container.
        transaction.add(android.R.id.content, InternationalTravelcardAddFragment.newTravelerFragment(string, model), null)
        transaction.commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = requireArguments()
        // The traveler is read again here because onCreate returns early on recreation, while the
        // header still needs its title.
        val extra = BundleCompat.getParcelable(bundle, "ARG_TRAVELER", TravelerModel::class.java) as Parcelable?
        if (extra == null) {
            Logger5.illegalArgument("Required value was null.")
            return
        }
        val model = extra as TravelerModel
        // Joins the two names with one space, so first name "A" and family name "B" give "A B".
        binding!!.header.setTitle(model.firstName + " " + model.familyName)
    }

    /**
     * Reports the missing id by resource name and returns null, ending createBinding early.
     */
    private fun missing(view: View, id: Int): ViewBinding? {
        ErrorReporter2.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    companion object {
        val TAG: String = TravelcardAddFragment::class.java.canonicalName!!
    }
}
