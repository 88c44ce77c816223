package com.cyletec

import android.os.Bundle
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.profile.TravelerHeaderView

import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
class TravelerDetailFragment : BaseBindingFragment<TravelerHeaderBinding>(LayoutIds4.fragment_traveler_detail) {

    companion object {
        val CANONICAL_NAME: String = TravelerDetailFragment::class.java.canonicalName!!
        /**
         * The keys are prefixed with the canonical class name so they cannot clash with result
         * keys from other fragments.
         */
        val travelerNameRequestKey = "${CANONICAL_NAME}TRAVELER_NAME_REQUEST_KEY"
        val addFareNetworkRequestKey = "${CANONICAL_NAME}ADD_FARE_NETWORK_SCREEN_REQUEST_KEY"
        val addInternationalRequestKey = "${CANONICAL_NAME}ADD_INTERNATIONAL_SCREEN_REQUEST_KEY"
        val CLASS_NAME_PREFIX: String = CANONICAL_NAME
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The child is added only on first creation. After a restore the child fragment manager
        // already holds it, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            // Bundle.getLong returns 0 for a missing key, so containsKey keeps "no traveler" as
            // null rather than id 0.
            val travelerId: Long? = arguments?.takeIf { it.containsKey("ARG_TRAVELER_ID") }?.getLong("ARG_TRAVELER_ID")

            val transaction = childFragmentManager.beginTransaction()
            val travelerDetailFragment = TravelerDetailFragment2()
            FragmentArguments.putTravelerDetailArguments(
                travelerDetailFragment,
                addFareNetworkRequestKey,
                addInternationalRequestKey,
                travelerNameRequestKey,
                null,
                travelerId,
                StringResourceIds.save,
                false
            )
            transaction.add(android.R.id.content, travelerDetailFragment, null)
            transaction.commit()
        }

        // These calls sit outside the savedInstanceState check, so they run on every creation,
        // including after a restore.
        // The name result updates the header title (a missing name becomes an empty title); the
        // fare-network and international results open their editor beside the header.
        registerResultListener(travelerNameRequestKey) { _, result ->
            binding.header.setTitle(result.getString("RESULT_KEY_TRAVELER_NAME", ""))
        }
        registerResultListener(addFareNetworkRequestKey) { _, result ->
            openTravelcardEditor(result, FareNetworkEditFragment(), FareNetworkEditFragment.CANONICAL_NAME, "RESULT_FARENETWORK_REQUEST_KEY", "RESULT_FARENETWORK_TRAVELER")
        }
        registerResultListener(addInternationalRequestKey) { _, result ->
            openTravelcardEditor(result, TravelcardAddFragment(), TravelcardAddFragment.TAG, "RESULT_INTERNATIONAL_REQUEST_KEY", "RESULT_INTERNATIONAL_TRAVELER")
        }
    }

    /**
     * Opens [editor] for the traveler of [result], with the header as the shared element. Without
     * a traveler nothing is opened and the failure is logged.
     */
    private fun openTravelcardEditor(result: Bundle, editor: androidx.fragment.app.Fragment, tag: String, requestKeyName: String, travelerName: String): Unit? {
        val requestCode = BundleUtils.readString(requestKeyName, result)
        val traveler = androidx.core.os.BundleCompat.getParcelable(result, travelerName, ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel::class.java)
        if (traveler == null) {
            Logger2.log("Required value was null.")
            return null
        }
        editor.arguments = Bundle().apply {
            putString("ARG_REQUEST_CODE", requestCode)
            putParcelable("ARG_TRAVELER", traveler)
        }
        replaceWithTransitions(editor, tag, listOf(binding.header))
        return Unit
    }

    /**
     * Back presses go to the child stack first.
     */
    override fun onBackPressed(): Boolean = tryPopChildFragment(0)

    override fun createBinding(view: View): ViewBinding {
        // Tracks the view being checked so a missing one can be reported
        var id = android.R.id.content
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, android.R.id.content) != null) {
            id = ViewIds.header
            val findViewById2 = ViewBindings.findChildViewById<TravelerHeaderView>(view, id)
            if (findViewById2 != null) {
                id = ViewIds.space
                if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                    id = ViewIds.space2
                    if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                        id = ViewIds.toolbar
                        if (ViewBindings.findChildViewById<SbbToolbar>(view, id) != null) {
                            return TravelerHeaderBinding(
                                view as ConstraintLayout,
                                findViewById2
                            )
                        }
                    }
                }
            }
        }
        // id holds the first view found missing, so the message names that resource.
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
    }
}

private object FragmentArguments {
    /**
     * Sets the arguments the traveler detail screen reads: the host's request keys, the traveler id
     * (edit mode when present), the save button label and whether a traveler is required.
     */
    fun putTravelerDetailArguments(
        fragment: androidx.fragment.app.Fragment,
        fareNetworkRequestKey: String,
        internationalRequestKey: String,
        travelerNameRequestKey: String,
        traveler: Any?,
        travelerId: Long?,
        buttonRes: Int,
        travelerNeeded: Boolean
    ) {
        val arguments = Bundle()
        // The host's request keys: the form asks its host under them to open the fare network or
        // international travel card editor, and tells it the traveler's name.
        arguments.putString("ARG_FARE_NETWORK_REQUEST_KEY", fareNetworkRequestKey)
        arguments.putString("ARG_INTERNATIONAL_REQUEST_KEY", internationalRequestKey)
        arguments.putString("ARG_TRAVELER_NAME_REQUEST_KEY", travelerNameRequestKey)
        // The fourth key (ChooseDefaultTravelCardFragment's save request key; null from the detail
        // screen) is the one the save step answers under (TicketDetailLoader: ARG_SAVE_REQUEST_KEY).
        (traveler as? String)?.let { arguments.putString("ARG_SAVE_REQUEST_KEY", it) }
        if (travelerId != null) {
            arguments.putLong("ARG_TRAVELER_ID", travelerId)
        }
        arguments.putInt("ARG_BUTTON_RES", buttonRes)
        arguments.putBoolean("ARG_TRAVELER_NEEDED", travelerNeeded)
        fragment.arguments = arguments
    }
}

fun androidx.fragment.app.Fragment.applyArguments(
    fareNetworkRequestKey: String,
    internationalRequestKey: String,
    travelerNameRequestKey: String,
    traveler: Any?,
    travelerId: Long?,
    buttonRes: Int,
    travelerNeeded: Boolean
) = FragmentArguments.putTravelerDetailArguments(
    this,
    fareNetworkRequestKey,
    internationalRequestKey,
    travelerNameRequestKey,
    traveler,
    travelerId,
    buttonRes,
    travelerNeeded
)
