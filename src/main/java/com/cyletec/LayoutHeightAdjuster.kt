/*
 * A suspend callback for a timetable-with-map fragment whose kind chooses one of two actions. Kind
 * 0 adds a location permission fragment under the permission reason tag. Any other kind sizes the
 * bottom space view. Sizing needs a finished layout, so if the root view is not laid out yet, or
 * has a layout pending, a layout-change listener is registered instead.
 */
package com.cyletec

import android.view.ViewGroup

class LayoutHeightAdjuster(
    private val fragment: TimetableWithMapFragment,
    private val kind: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(input: Any?) {
        if (kind == 0) {
            FragmentUtils.addFragment(
                fragment,
                CommonUtils3.newLocationPermissionFragment(),
                PermissionReasonFragment.CANONICAL_NAME
            )
        } else {
            adjustHeight()
        }
    }

    private fun adjustHeight() {
        val binding = fragment.binding as TimetableWithMapBinding
        val container = binding.root
        if (container.isLaidOut && !container.isLayoutRequested) {
            val parent = fragment.requireParentFragment() as SearchTags
            val rawHeight = (fragment.binding as TimetableWithMapBinding).root.getHeight()
            val width = parent.getSpaceHeight() + rawHeight
            val scale = 32
            val requireContext = fragment.requireContext()
            val rawScale = DpConverter.toPx((scale), requireContext)
            // For example, a space height of 100 px plus a root height of 600 px, minus 32 dp (64
            // px at density 2), gives a bottom space height of 636 px.
            val height = width - rawScale.toInt()
            val targetView = (fragment.binding as TimetableWithMapBinding).bottomSpace
            val resultParams = targetView.getLayoutParams() as ViewGroup.LayoutParams
            resultParams.height = (height)
            targetView.setLayoutParams(resultParams)
        } else {
            container.addOnLayoutChangeListener(ViewLayoutChangeListener(fragment, 13))
        }
    }
}
