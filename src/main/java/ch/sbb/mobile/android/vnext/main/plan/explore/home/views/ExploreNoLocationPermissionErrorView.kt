/*
 * Shows an info box about a missing location permission with a primary and a secondary button. It
 * inflates its layout once, at construction. It forwards clicks on those buttons to an
 * ExploreNoLocationPermissionListener. This class sets no click handlers until setListener is
 * called.
 */
package ch.sbb.mobile.android.vnext.main.plan.explore.home.views

import databinding.ExploreNoLocationPermissionErrorBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StyleRes
import ch.sbb.mobile.android.vnext.common.views.InfoBoxLayout
import ch.sbb.mobile.android.vnext.main.plan.explore.home.ExploreHomeAdapter.ExploreNoLocationPermissionListener

class ExploreNoLocationPermissionErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 2132017552
) : InfoBoxLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflating with this as parent attaches the layout's views directly into this InfoBoxLayout.
     */
    private val binding: ExploreNoLocationPermissionErrorBinding =
        ExploreNoLocationPermissionErrorBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The clicked view is received but not used; only the listener's primary action is called.
     */
    private fun onPrimaryClick(exploreNoLocationPermissionListener: ExploreNoLocationPermissionListener, view: View) {
        exploreNoLocationPermissionListener.onPrimaryAction()
    }

    private fun onSecondaryClick(exploreNoLocationPermissionListener: ExploreNoLocationPermissionListener, view: View) {
        exploreNoLocationPermissionListener.onSecondaryAction()
    }

    /**
     * Each button keeps one click listener, so calling this again replaces the previous listener
     * for both buttons.
     */
    fun setListener(exploreNoLocationPermissionListener: ExploreNoLocationPermissionListener){
        binding.primaryButton.setOnClickListener {
            onPrimaryClick(exploreNoLocationPermissionListener, it)
        }
        binding.secondaryButton.setOnClickListener {
            onSecondaryClick(exploreNoLocationPermissionListener, it)
        }
    }
}
