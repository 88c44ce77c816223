package com.cyletec

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.cyletec.BundleUtils.requireString

class PoiDetailFragment : ComposeDialogFragment() {

    /**
     * Owned by the parent fragment, so the selected point and status are the parent's.
     */
    private val viewModel: MapLocationViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { FragmentLambda(this, 0).invoke() as ViewModelProvider.Factory },
    )

    @Composable
    override fun renderContent() {
        val selectedPoint = viewModel.selectedPoint
        val poiStatus = viewModel.status
        // Throws if the fragment was created without arguments or without ARG_POI_NAME.
        val poiName = requireString("ARG_POI_NAME", requireArguments())

        ParkAndRailSection.RenderParkAndRail(
            poi = selectedPoint,
            poiStatus = poiStatus,
            poiName = poiName,
            onCapacityLinkClicked = { viewModel.onCapacityLinkClick() },
            onDetailClicked = { viewModel.onNavigateToDetails() }
        )
    }

    override val title get() = null

    override fun isFullWidth() = true

    override fun isTitleVisible() = false

    companion object {
        /**
         * Used as the fragment tag for this dialog.
         */
        val className: String = PoiDetailFragment::class.java.canonicalName
    }

}
