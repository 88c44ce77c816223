/*
 * Creates the real-time message dialog fragment with the given message stored in its arguments
 * Bundle.
 */
package com.cyletec

import android.os.Bundle
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessage
import java.io.Serializable
import com.cyletec.RealTimeInfoDialog as RealTimeMessageFragment

object RealTimeMessageUtils {
    @JvmStatic
    fun newRealTimeMessageFragment(message: RealTimeMessage) = RealTimeMessageFragment().apply {
        // Arguments set this way are restored when the system recreates the fragment.
        arguments = Bundle().apply { putParcelable("ARG_REALTIME_MESSAGE", message) }
    }

}
