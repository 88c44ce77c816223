package com.cyletec

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.cyletec.BundleUtils.requireString

class PoiDetailFragment : ComposeDialogFragment() {

    /**
     * Owned by the parent fragment, so the selected point and status are the parent's.
     */
    @JvmField
    val viewModel: Lazy<MapLocationViewModel> = viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { FragmentLambda(this, 0).invoke() as ViewModelProvider.Factory },
    )

    @Composable
    override fun renderContent() {
        val selectedPoint = viewModel.value.selectedPoint
        val poiStatus = viewModel.value.status
        // Throws if the fragment was created without arguments or without ARG_POI_NAME.
        val poiName = requireString("ARG_POI_NAME", requireArguments())

        // The two actions are this dialog's own callbacks (FragmentLambda): the error view's retry
        // loads the POI again (kind 1), the sheet's action closes the dialog (kind 2, the default).
        ParkAndRailSection.RenderParkAndRail(
            selectedPoint,
            poiStatus,
            poiName,
            FragmentLambda(this, 1),
            FragmentLambda(this, 2),
            currentComposer,
            0
        )
    }

    override fun getTitle(): String? = null

    override fun isFullWidth() = true

    override fun isTitleVisible() = false

    companion object {
        /**
         * Used as the fragment tag for this dialog.
         */
        @JvmField
        val className: String = PoiDetailFragment::class.java.canonicalName
    }

}
