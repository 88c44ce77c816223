package com.cyletec
import com.cyletec.BundleUtils as BundleArgs

import android.os.Bundle
import android.view.View
import android.view.WindowManager

class TravelTokenTicketFragment : DialogWithContentFragment() {

    companion object {
        val CLASS_NAME: String = TravelTokenTicketFragment::class.java.canonicalName
    }

    // (Another version titled the dialog myride_bibo_ticket_title_standard when the travel token
    // repository (TRAVEL_TOKEN_ROUTE_API_REPOSITORY) held a standard ticket's token
    // (hasStandardTicketTravelToken); neither stands in any version, so the title is the other branch's.)
    override fun getTitle(): String = getString(StringResourceIds4.my_ride_ticket_button)

    override val isClipChildren: Boolean
        get() = false

    override fun getContentTag(): String = EasyRideTicketFragment.TAG

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onDestroyView clears FLAG_SECURE from the same window.
        dialog?.window?.let(ViewUtils2::preventScreenshots)
    }

    override fun createContentFragment(): BaseBindingFragment<*> {
        // Throws if the token ID argument is missing; it is passed on under the same key.
        val travelTokenId = BundleArgs.requireString("ARG_TRAVEL_TOKEN_ID", requireArguments())
        val fragment = EasyRideTicketFragment()
        val args = Bundle()
        args.putString("ARG_TRAVEL_TOKEN_ID", travelTokenId)
        fragment.arguments = args
        return fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
