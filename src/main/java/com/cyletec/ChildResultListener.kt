package com.cyletec

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentResultListener

/**
 * The results the pages of [ConnectionAdditionalDetailsFragment] (journey information, train
 * formation) send to it under [key]: variant 0 carries the header info, which the header shows;
 * variant 1 the time of the last successful update (0 when there is none).
 */
class ChildResultListener(
    private val key: String,
    private val fragment: ConnectionAdditionalDetailsFragment,
    private val variant: Int
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Results that arrive while the fragment has no view are dropped.
        val header = (fragment.bindingOrNull as? ConnectionAdditionalDetailsBinding)?.header ?: return
        when (variant) {
            0 -> header.bind(BundleCompat.getParcelable(result, key, Parcelable::class.java))
            else -> header.lastUpdateTimestamp = result.getLong(key)
        }
    }
}
