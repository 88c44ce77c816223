/*
 * Registers a fragment result listener for the given request key on the fragment's parent fragment
 * manager, bound to that fragment's lifecycle, with the two-argument callback wrapped in an
 * adapter.
 */
package com.cyletec

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object CoroutineUtils2 {
    @JvmStatic
    fun registerResultListener(
        fragment: Fragment,
        requestKey: String,
        listener: Function2<String, Bundle?, Any?>
    ) {
        val fragmentManager = fragment.parentFragmentManager
        val adapter = AnalyticsListenerAdapter(listener)
        fragmentManager.setFragmentResultListener(requestKey, fragment, adapter)
    }

}
