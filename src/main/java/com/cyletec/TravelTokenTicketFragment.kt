package com.cyletec
import com.cyletec.BundleUtils as BundleArgs

import android.os.Bundle
import android.view.View
import android.view.WindowManager

class TravelTokenTicketFragment : DialogWithContentFragment() {

    companion object {
        val CLASS_NAME: String = TravelTokenTicketFragment::class.java.canonicalName
    }

    /**
     * Lazy, so the repository is read on first title access, which needs the fragment attached.
     */
    private val useStandardTitle by lazy {
        TRAVEL_TOKEN_ROUTE_API_REPOSITORY.createInstance(requireContext()).hasStandardTicketTravelToken()
    }

    override fun getTitle(): String =
        getString(if (useStandardTitle) StringResourceIds4.myride_bibo_ticket_title_standard
        else StringResourceIds4.my_ride_ticket_button)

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
