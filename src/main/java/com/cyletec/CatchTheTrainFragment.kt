/*
 * Dialog container whose content is an EasterEggFragment. It copies the ARG_TK_ID string from its
 * own arguments into the new content fragment, tags that fragment with EasterEggFragment's
 * canonical name, and reports a screen view on each resume.
 */
package com.cyletec
import com.cyletec.DialogWithContentFragment as ContainerFragment

import android.os.Bundle
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

class CatchTheTrainFragment : ContainerFragment() {

    override fun getTitle(): String {
        return "#catchthetrain"
    }

    override fun createContentFragment(): BaseBindingFragment<*> {
        // requireArguments throws when the fragment has no arguments bundle. A bundle without the
        // key only yields null, which is passed on unchanged.
        val tkId = requireArguments().getString("ARG_TK_ID")
        val fragment = EasterEggFragment()
        val bundle = Bundle()
        bundle.putString("ARG_TK_ID", tkId)
        fragment.arguments = bundle
        return fragment
    }

    override fun getContentTag(): String {
        return EasterEggFragment.CANONICAL_NAME
    }

    override fun onResume() {
        super.onResume()
        (Tracker.DEFAULT_CONFIG.getInstance(requireContext()) as Tracker)
            .trackScreen(TrackingScreen("Game1"), null)
    }

    companion object {
        @JvmField
        val CANONICAL_NAME: String = CatchTheTrainFragment::class.java.canonicalName!!
    }
}
