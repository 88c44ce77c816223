/*
 * Shows a non-hideable bottom sheet where the user picks reservation places on a graphical coach
 * plan, driven by a saved-state view model that is built from the fragment arguments.
 * onViewCreated binds the classic views to the view model's flows and forwards taps to it, while a
 * Compose view draws the coach plan from the same flows. Every dismissal posts one result under
 * the caller's ARG_REQUEST_CODE, carrying the confirmed places, a null place list after a cancel
 * request, or else the view model's live selection. Other fragments can ask, through fragment
 * results, to cancel the purchase or to adjust the selection.
 */
package com.cyletec

import android.content.DialogInterface
import android.os.Build
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationAvailabilitiesResponseDto
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel
import kotlinx.coroutines.flow.filter
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationItem
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.GraphicalReservationSelectionInfo
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView
import ch.sbb.mobile.android.vnext.common.views.DividerView
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundTextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.cyletec.collectWhenStarted as collectWhileStarted
import com.cyletec.BundleUtils.requireString as getStringOrThrow

class GraphicalPlaceSelectionDialog : BaseBottomSheetDialogFragment<GraphicalPlaceSelectionBinding>() {

    companion object {

        /**
         * The request keys are prefixed with the canonical class name, so the listeners in
         * onCreate react only to results sent under exactly these strings.
         */
        val CLASS_NAME: String = GraphicalPlaceSelectionDialog::class.java.canonicalName
        val REQUEST_KEY_CANCEL_PURCHASE = "$CLASS_NAME.REQUEST_KEY_CANCEL_PURCHASE"
        val REQUEST_KEY_ADJUST_PLACE_SELECTION = "$CLASS_NAME.REQUEST_KEY_ADJUST_PLACE_SELECTION"
    }

    /**
     * Set just before dismiss by the cancel listener or the confirmed-selection collector. If it
     * is still null in onDismiss, the live selection is sent instead. It is public and mutable, so
     * a value stored from outside also takes precedence.
     */
    var resultBundle: Bundle? = null

    /**
     * Read once, on first use. The !! throws when ARG_RESERVATION_ITEM is missing, and the
     * factory, the header texts and buildResultBundle all depend on it.
     */
    private val reservationItem by lazy {
        @Suppress("DEPRECATION")
        requireArguments().getParcelable<ReservationItem>("ARG_RESERVATION_ITEM")!!
    }
    /**
     * getBoolean yields false when the argument is absent.
     */
    private val selectionMode by lazy { requireArguments().getBoolean("ARG_SELECTION_MODE") }
    private val tracker by lazy { Tracker.getInstance(requireContext()) }
    /**
     * The screen name is the opener's: null when ARG_TRACKING_SCREEN is missing, and then onResume
     * reports no screen (as MapDialogFragment).
     */
    private val trackingScreen: TrackingScreen? by lazy {
        @Suppress("DEPRECATION")
        arguments?.getParcelable<android.os.Parcelable>("ARG_TRACKING_SCREEN") as? TrackingScreen
    }

    /**
     * Passing args as default args seeds the SavedStateHandle with the fragment arguments. create
     * ignores key and modelClass and always builds the same type, which is why the result is cast
     * unchecked.
     */
    private val viewModel: GraphicalReservationViewModel by viewModels {
        val context = requireContext()
        val args = requireArguments()
        // The view model's constructor takes the backend client, the item, the selection mode, the
        // purchase session, the starting selection and the saved state (GraphicalReservationViewModel).
        object : AbstractSavedStateViewModelFactory(this@GraphicalPlaceSelectionDialog, args) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return GraphicalReservationViewModel(
                    ApiClient.serviceLocator.get(context),
                    reservationItem,
                    selectionMode,
                    getStringOrThrow("ARG_PURCHASE_SESSION_ID", args),
                    (
                        if (Build.VERSION.SDK_INT >= 33) {
                            // From API 33 the typed overload is used and older releases use the
                            // deprecated one. A missing list becomes an empty set, so the view
                            // model always starts with a non-null selection, and duplicate places
                            // collapse in toSet.
                            args.getParcelableArrayList("ARG_SELECTED_PLACES", SelectedPlace::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            args.getParcelableArrayList<SelectedPlace>("ARG_SELECTED_PLACES")
                        } ?: emptyList()
                        ).toSet(),
                    handle,
                ) as T
            }
        }
    }

    /**
     * Fixed values handed to the base sheet through isTitleVisible and getBackgroundColorRes.
     */
    private val titleVisible = true
    private val backgroundColorRes = R.color.white_or_midnight

    override fun bindView(view: View): GraphicalPlaceSelectionBinding {
        // Each required view is looked up in turn; the id of the first missing one ends up in the exception.
        var id = R.id.applyButton
        // The return inside the inline run leaves bindView directly, so the throw below is reached
        // only after some lookup hits return@run.
        run {
            val applyButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.close
            val close = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = R.id.coaches
            val coaches = ViewBindings.findChildViewById<ComposeView>(view, id) ?: return@run
            id = R.id.coachesFrame
            val coachesFrame = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.connectionTitleLine
            val connectionTitleLine = ViewBindings.findChildViewById<ConnectionTitleLineView>(view, id) ?: return@run
            id = R.id.deckSelection
            val deckSelection = ViewBindings.findChildViewById<TabLayout>(view, id) ?: return@run
            id = R.id.errorView
            val errorView = ViewBindings.findChildViewById<ErrorView>(view, id) ?: return@run
            id = R.id.footer
            val footer = ViewBindings.findChildViewById<RoundConstraintLayout>(view, id) ?: return@run
            id = R.id.header
            // header, headerDivider and reservationSummaryWrapper are only checked for presence
            // and are not kept in the binding.
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.headerDivider
            ViewBindings.findChildViewById<DividerView>(view, id) ?: return@run
            id = R.id.infoButton
            val infoButton = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.loadingView
            val loadingView = ViewBindings.findChildViewById<SbbLoadingView>(view, id) ?: return@run
            id = R.id.reservationSummary
            val reservationSummary = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.reservationSummaryWrapper
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.scrollview
            val scrollview = ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@run
            id = R.id.statusbox
            val statusbox = ViewBindings.findChildViewById<StatusBoxView>(view, id) ?: return@run
            id = R.id.subtitle
            val subtitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.summaryFeeAmount
            val summaryFeeAmount = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.summaryFeeCurrency
            val summaryFeeCurrency = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.summaryTitle
            val summaryTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.travelDirection
            val travelDirection = ViewBindings.findChildViewById<RoundTextView>(view, id) ?: return@run
            // The root cast throws ClassCastException if the layout's root view is not a
            // ConstraintLayout.
            return GraphicalPlaceSelectionBinding(
                view as ConstraintLayout, applyButton,
                close, coaches, coachesFrame, connectionTitleLine, deckSelection,
                errorView, footer, infoButton, loadingView, reservationSummary,
                scrollview, statusbox, subtitle, summaryFeeAmount, summaryFeeCurrency,
                summaryTitle, travelDirection
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun isHideable(): Boolean = false

    /**
     * Both title sources return null even though isTitleVisible returns true.
     */
    override fun getTitleRes(): Int? = null

    override fun getContentLayoutId(): Int =
        R.layout.dialog_graphical_reservation

    override fun getBackgroundColorRes(): Int? = backgroundColorRes

    override fun getTitle(): String? = null

    override fun isTitleVisible(): Boolean = titleVisible

    /**
     * Recomposes whenever any of the four collected flows emits. Nothing is drawn until the
     * availabilities state holds data, so during loading or after an error this area stays empty
     * and the classic views report the state.
     */
    @Composable
    private fun ComposeContent() {
        val availabilities by viewModel.availabilitiesFlow.collectAsState()
        val deckLevel by viewModel.deckLevelFlow.collectAsState()
        val selection = viewModel.selectedPlacesFlow.collectAsState().value as Set<*>?
        val focusedCoach by viewModel.focusedCoachFlow.collectAsState()
        // The composable takes untyped callbacks: a SelectedPlace and a coach index.
        val onPlaceToggled = { place: Any? -> viewModel.togglePlaceSelection(place as SelectedPlace) }
        val onCoachFocused = { index: Any? -> viewModel.focusCoach(index as Int) }
        val availabilitiesResponse = availabilities.dataOrNull() as ReservationAvailabilitiesResponseDto?
        if (availabilitiesResponse != null) {
            // The scroll callback takes a vertical offset and smooth-scrolls the outer
            // NestedScrollView to it. accessibilityFocusSummary lets the plan move screen-reader
            // focus to the summary.
            GraphicalReservationContent.INSTANCE.Content(
                availabilitiesResponse,
                deckLevel,
                selection,
                focusedCoach,
                onPlaceToggled,
                onCoachFocused,
                ::accessibilityFocusSummary,
                { offset: Any? -> binding.scrollview.smoothScrollTo(0, offset as Int) },
                currentComposer,
                0
            )
        }
    }

    /**
     * The KTX setFragmentResultListener registers on the parent fragment manager, tied to this
     * fragment's lifecycle, so both requests must be sent through that manager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Storing a result with no places before dismissing makes onDismiss report a cancellation
        // instead of the current selection.
        setFragmentResultListener(REQUEST_KEY_CANCEL_PURCHASE) { _, _ ->
            resultBundle = buildResultBundle(null)
            dismiss()
        }
        // Only forwards the request to the view model, and the sheet stays open.
        setFragmentResultListener(REQUEST_KEY_ADJUST_PLACE_SELECTION) { _, _ ->
            viewModel.adjustPlaceSelection()
        }
    }

    /**
     * Precedence rule: a bundle stored earlier, by confirm or cancel, wins over the live
     * selection. For example, if the user picks two seats and taps close, resultBundle is null, so
     * the two seats from viewModel.selectedPlaces are sent.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        val args = requireArguments()
        val result = resultBundle ?: buildResultBundle(viewModel.selectedPlaces)
        val requestCode = getStringOrThrow("ARG_REQUEST_CODE", args)

        parentFragmentManager.setFragmentResult(requestCode, result)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one.
        trackingScreen?.let { tracker.trackScreen(it, null) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {

            connectionTitleLine.text = reservationItem.title
            // Falls back to the travel class label when the item has no detail-sheet subtitle.
            subtitle.text = reservationItem.detailSheetSubtitle ?: getString(reservationItem.travelClass.stringRes)

            close.setOnClickListener {
                dismiss()
            }

            // The response says whether the train's direction of travel is shown over the coach plan.
            viewLifecycleOwner.collectWhileStarted(viewModel.travelDirectionFlow, null) { showDirection: Boolean ->
                travelDirection.isVisible = showDirection
                travelDirection.setText(R.string.label_train_direction)
            }
            // The tab index is the enum ordinal, so the tab order must match the declaration order
            // of LocationType2. A select() from code also fires onTabSelected below, which calls
            // selectDeck with the same position. If that tab is already selected, TabLayout
            // reports a reselect instead, and the reselect is ignored.
            viewLifecycleOwner.collectWhileStarted(viewModel.deckLevelFlow, null) { deckLevel: LocationType2 ->
                deckSelection.getTabAt(deckLevel.ordinal)?.select()
            }

            deckSelection.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tab position is passed as is; the view model maps it back to a deck.
                    viewModel.selectDeck(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })

            viewLifecycleOwner.collectWhileStarted(viewModel.deckSelectionVisibleFlow, null) { hasDecks: Boolean ->
                deckSelection.isVisible = hasDecks
            }
            // Loading and error each toggle their own view. The scroll view holding the coach plan
            // is shown only while the state carries data.
            viewLifecycleOwner.collectWhileStarted(viewModel.availabilitiesFlow, null) { state: DepartureTableState ->
                loadingView.isVisible = state.isLoading()
                errorView.isVisible = state.isError()
                // The error view shows the failed fetch's title and message (it has none of its own).
                if (state is ErrorResult) errorView.showError(state.exception.toUiError())
                scrollview.isVisible = state.dataOrNull() != null
            }

            infoButton.setOnClickListener {
                viewModel.onInfoClicked()
            }
            // The info dialog over the sheet: the train's attributes and the chosen places.
            viewLifecycleOwner.collectWhileStarted(viewModel.infoFlow, null) { info: GraphicalReservationSelectionInfo ->
                GraphicalReservationInfoFragment().apply {
                    arguments = bundleOf(GraphicalReservationInfoFragment.CLASS_NAME to info)
                }.show(childFragmentManager, GraphicalReservationInfoFragment.CLASS_NAME)
            }

            // The filter reads statusDismissed at each emission, so after the user dismisses the
            // box, later statuses are dropped rather than shown. isAdded stops binding once the
            // fragment is detached. collectLatest cancels an unfinished handler when a newer
            // status arrives, and a null status that passes the filter hides the box.
            val statusDismissed = viewModel.statusDismissedFlow
            viewLifecycleOwner.collectLatestWhenStarted(
                viewModel.statusFlow.filter { !statusDismissed.value && isAdded },
                null
            ) { status: StatusMessageModel? ->
                statusbox.isVisible = status != null
                if (status != null) statusbox.bind(status)
            }
            statusbox.setOnDismissListener { viewModel.dismissStatus() }

            // Runs on every layout pass, so the Compose plan is always at least as tall as its
            // frame and short content still fills the frame.
            coachesFrame.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                coaches.minimumHeight = coachesFrame.height
            }

            val content: @Composable () -> Unit = { ComposeContent() }
            // setComposeContent takes the content as an untyped two-argument function, which is
            // why the composable lambda is cast unchecked.
            @Suppress("UNCHECKED_CAST")
            RealtimeComposables.setComposeContent(coaches, content as Function2<Any?, Any?, Any?>)

            // A null summary hides the whole block. The texts are written only when a summary is
            // present, so the hidden views keep their old texts.
            viewLifecycleOwner.collectWhileStarted(viewModel.summaryFlow, null) { summary: GraphicalReservationSummary? ->
                reservationSummary.isVisible = summary != null
                if (summary != null) {
                    summaryTitle.text = summary.title
                    summaryFeeAmount.text = summary.amount
                    summaryFeeCurrency.text = summary.currency
                }
            }
            viewLifecycleOwner.collectWhileStarted(viewModel.applyEnabledFlow, null) { enabled: Boolean ->
                applyButton.isEnabled = enabled
            }

            // Tapping only asks the view model to apply. The sheet closes when
            // confirmedSelectionFlow emits.
            applyButton.setOnClickListener {
                viewModel.applySelection()
            }

            // Storing the confirmed places before dismiss makes onDismiss send them instead of
            // re-reading the live selection.
            viewLifecycleOwner.collectWhileStarted(viewModel.confirmedSelectionFlow, null) { confirmedPlaces ->
                resultBundle = buildResultBundle(confirmedPlaces)
                dismiss()
            }
        }
    }

    /**
     * Returns whether the view accepted the focus action.
     */
    private fun accessibilityFocusSummary(): Boolean =
        binding.reservationSummary.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)

    /**
     * Every result carries the item's token and the caller's ARG_EXTRA_BUNDLE, echoed back
     * unchanged (null if absent). A null selection stores a null place list, which is how a cancel
     * is reported. requireArguments throws if the fragment has no arguments.
     */
    fun buildResultBundle(selection: Set<SelectedPlace>?): Bundle =
        requireArguments().let { args ->
            val bundle = Bundle()
            bundle.putString("RESULT_KEY_RESERVATION_ITEM_TOKEN", reservationItem.reservationItemToken)
            bundle.putParcelableArrayList("RESULT_KEY_SELECTED_PLACES", selection?.toArrayList())
            bundle.putBundle("RESULT_KEY_EXTRA_BUNDLE", args.getBundle("ARG_EXTRA_BUNDLE"))
            bundle
        }

}
