/*
 * Shows seat reservation details for a graphical seat selection inside a dialog built with Jetpack
 * Compose. createViewBinding finds the ComposeView, and onViewCreated sets its content. That
 * content reads a GraphicalReservationSelectionInfo from the arguments under CLASS_NAME and
 * renders it through SelectionInfoContent. SelectionInfoContent stacks a legend of train service
 * attributes, a card of the selected places and an info card in a scrolling column, and draws a
 * top shadow once the column is scrolled. onResume records a screen view each time the dialog
 * resumes.
 */
package com.cyletec

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ServiceAttributeDto
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.GraphicalReservationSelectedPlaceInfo
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.GraphicalReservationSelectionInfo

import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.layout as LayoutRes
import ch.sbb.mobile.android.vnext.R.id as IdRes
class GraphicalReservationInfoFragment : BaseDialogFragment2<DialogGraphicalReservationInfoBinding>() {

    override val marginRes: Int?
        get() = null

    override fun getContentLayoutId(): Int =
        LayoutRes.dialog_graphical_reservation_info

    override fun getTitle(): String =
        getString(ResultCodes.graphical_reservation_detailinformations)

    override fun isFullWidth(): Boolean = false

    val tracker: Tracker by lazy { Tracker.getInstance(requireContext()) }
    /**
     * Lazily evaluates to true on every access, so the tracked national attribute in onResume is
     * always false.
     */
    val pagerSelectedTabs: Boolean by lazy {
        true
    }

    companion object {
        /**
         * Doubles as the arguments key under which the selection info is read in onViewCreated.
         */
        val CLASS_NAME: String = GraphicalReservationInfoFragment::class.java.canonicalName
    }

    // isDismissOnTouch left out: the base dialog always dismisses on a touch outside.

    // region - BaseDialogFragment

    override fun createViewBinding(view: View): DialogGraphicalReservationInfoBinding? {
        // A missing details view is reported with its resource name and yields a null binding; a
        // view that is not a ComposeView makes the cast throw.
        val details = ViewBindings.findChildViewById(view, IdRes.details) as ComposeView? ?: run {
            val missingId = IdRes.details
            ErrorReporter2.fail("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
            return null
        }
        // The layout root must be a FrameLayout, or the cast throws.
        return DialogGraphicalReservationInfoBinding(view as FrameLayout, details)
    }

    // endregion

    // region - Lifecycle events

    override fun onResume() {
        super.onResume()
        tracker.trackScreen(
                TrackingScreen(
                    cat = "grafische Sitzplatzwahl info",
                    attributes = mapOf("national" to pagerSelectedTabs.not())
                ),
                null
        )
    }

    // endregion

    // region - BaseDialogFragment lifecycle events

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the binding that createViewBinding built; the cast throws if that method returned
        // null.
        val viewBinding = this.viewBinding as DialogGraphicalReservationInfoBinding
        val composeView = viewBinding.details
        // The arguments are read when the content composes; requireArguments() throws without an
        // arguments bundle, and a missing entry under CLASS_NAME leaves the dialog body empty.
        val content: @Composable () -> Unit = {
            requireArguments().getParcelable<GraphicalReservationSelectionInfo>(CLASS_NAME)?.let { info ->
                SelectionInfoContent(info)
            }
        }
        // The unchecked cast only adapts the composable lambda to the parameter type of
        // setComposeContent.
        @Suppress("UNCHECKED_CAST")
        RealtimeComposables.setComposeContent(composeView, content as Function2<Any?, Any?, Any?>)
    }

    @Composable
    fun SelectedPlaceContent(info: GraphicalReservationSelectedPlaceInfo) {
        Column(
            modifier = Modifier.padding(end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The heading is a formatted string filled with the coach number and the place number,
            // in that order.
            val placeSelection = info.placeSelection
            TextComposables.text(
                stringResource(
                    ResultCodes.graphical_reservation_coach_and_seat_number,
                    placeSelection.coachNumber,
                    placeSelection.placeNumber
                ),
                TextStyle2.TEXT_MEDIUM
            )
            // The same fixed 24 by 20 dp box is used for every row, so texts line up whether or
            // not a row has an icon.
            val iconModifier = Modifier.size(24.dp, 20.dp)
            val iconRes = placeSelection.accommodationType.iconRes
            // Accommodation types without a string resource give a null title, and their row then
            // shows only the icon.
            val sectionTitle = placeSelection.accommodationType.stringRes?.let { stringResource(it) }
            FeatureItem(iconRes = iconRes, text = sectionTitle, modifier = iconModifier)
            // One extra row per place feature; a feature without a type has no icon and gets an
            // empty box of the same size.
            info.placeFeatures.forEach { item ->
                FeatureItem(iconRes = item.type?.iconRes, text = item.label, modifier = iconModifier)
            }
        }
    }

    @Composable
    fun SelectionInfoContent(info: GraphicalReservationSelectionInfo) {
        val scrollState = rememberScrollState()
        val isScrolled = remember { mutableStateOf(false) }
        // snapshotFlow re-reads the scroll offset on each snapshot change but emits only when the
        // boolean flips, so isScrolled changes only when the column leaves or returns to offset 0.
        // For example, scrolling from 0 to 30 px sets true, and scrolling back to 0 sets false.
        // Keyed on the remembered scroll state, the effect starts once while this content stays
        // composed.
        LaunchedEffect(scrollState) {
            snapshotFlow { scrollState.value > 0 }.collect { isScrolled.value = it }
        }
        Box {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Empty lists skip their whole card; the info card below is always shown, so an
                // empty selection still renders one card.
                if (info.trainServiceAttributes.isNotEmpty()) {
                    SelectionLegend(listData = info.trainServiceAttributes)
                }
                if (info.selectedPlacesInfo.isNotEmpty()) {
                    FeatureList(items = info.selectedPlacesInfo)
                }
                InfoCard()
            }
            // shadow along the top edge while the content is scrolled
            if (isScrolled.value) {
                // Drawn after the column, so it lies on top; shifting a 4 dp strip up by its own
                // height places it just above the top edge, leaving only its shadow over the
                // content.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                        .offset(y = (-4).dp)
                        .shadow(4.dp, RectangleShape)
                        .background(Color.White, RectangleShape)
                )
            }
        }
    }

    @Composable
    fun SelectionLegend(listData: List<ServiceAttributeDto>) {
        ContentCard {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                listData.forEach { item ->
                    FeatureItem(
                        iconRes = item.icon?.iconRes,
                        text = item.label,
                        modifier = Modifier.size(24.dp, 20.dp)
                    )
                }
            }
        }
    }

    /**
     * Each selected place becomes one SelectedPlaceContent block, in list order, all inside a
     * single card.
     */
    @Composable
    fun FeatureList(items: ArrayList<GraphicalReservationSelectedPlaceInfo>) {
        ContentCard {
            Column {
                items.forEach { item ->
                    SelectedPlaceContent(item)
                }
            }
        }
    }

    @Composable
    fun InfoCard() {
        ContentCard {
            // Repeats the dialog title as text; the empty icon slot leaves only the 12 dp gap
            // before it.
            SectionContent(title = getTitle()) { }
        }
    }

    @Composable
    fun FeatureItem(
        iconRes: Int?,
        text: String?,
        modifier: Modifier
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Without an icon, a Spacer with the caller's modifier holds the icon's space;
            // Color.Unspecified keeps the drawable's own colors instead of tinting it.
            if (iconRes != null) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = modifier,
                    tint = Color.Unspecified
                )
            } else {
                Spacer(modifier)
            }
            Spacer(Modifier.width(8.dp))
            // A null text leaves the row with just the icon slot and the 8 dp gap.
            text?.let {
                TextComposables.text(it, TextStyle2.TEXT_MEDIUM)
            }
        }
    }

    @Composable
    fun SectionContent(title: String, icon: @Composable () -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            icon()
            Spacer(Modifier.width(12.dp))
            TextComposables.text(title, TextStyle2.TEXT_MEDIUM)
        }
    }

    // endregion

}
