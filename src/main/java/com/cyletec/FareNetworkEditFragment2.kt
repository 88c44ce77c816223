/*
 * Hosts the fare network editor for the traveler in ARG_TRAVELER. On first creation it adds a
 * FareNetworkEditContentFragment with the request code, and it titles the header with the
 * traveler's name.
 */
package com.cyletec

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commitNow
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel

class FareNetworkEditFragment :
    BaseBindingFragment<FragmentFareNetworkEditBinding>(R.layout.fragment_fare_network_edit) {
    companion object {
        val TAG: String = FareNetworkEditFragment::class.java.canonicalName
    }

    override fun createBinding(view: View) = FragmentFareNetworkEditBinding.bind(view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the child fragment manager restores the child itself, so adding it
        // again would duplicate it.
        if (savedInstanceState == null) {
            val args = requireArguments()
            // A missing traveler argument throws an IllegalArgumentException.
            val traveler = requireNotNull(
                args.getParcelableCompat("ARG_TRAVELER", TravelerModel::class.java),
            )
            // commitNow adds the child synchronously, before onCreate returns.
            childFragmentManager.commitNow {
                add(
                    android.R.id.content,
                    FareNetworkEditContentFragment.newInstance(
                        args.getString("ARG_REQUEST_CODE", ""),
                        traveler,
                    ),
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val traveler = requireNotNull(
            requireArguments().getParcelableCompat("ARG_TRAVELER", TravelerModel::class.java),
        )
        // A traveler with first name "A" and family name "B" gets the title "A B".
        binding.header.setTitle("${traveler.firstName} ${traveler.familyName}")
    }

    override fun onBackPressed(): Boolean = tryPopChildFragment(0)
}
