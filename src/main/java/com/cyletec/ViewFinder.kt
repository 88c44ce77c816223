package com.cyletec

import androidx.core.os.bundleOf
import ch.sbb.mobile.android.vnext.common.model.DidComeFrom

/**
 * Creates the connection detail screen for the place it is
 * opened from. The origin goes into the arguments under "didComeFrom", the name of the
 * ConnectionDetailFragment property that reads it back.
 */
object ViewFinder {

    @JvmStatic
    fun newConnectionDetailFragment(didComeFrom: DidComeFrom): ConnectionDetailFragment =
        ConnectionDetailFragment().apply { arguments = bundleOf("didComeFrom" to didComeFrom) }

    @JvmStatic
    fun newInstance(didComeFrom: DidComeFrom): ConnectionDetailFragment = newConnectionDetailFragment(didComeFrom)

    @JvmStatic
    fun newFragment(didComeFrom: DidComeFrom): ConnectionDetailFragment = newConnectionDetailFragment(didComeFrom)
}
