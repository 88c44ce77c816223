/*
 * Shows the formation of a train passed in the fragment arguments, with a header, error view,
 * loader and pull-to-refresh. onCreate starts the load in the view model on the IO dispatcher and
 * replaces any earlier load job. onViewCreated sets up padding, decorations and the scroll
 * divider, then collects the view model's header, formation, error, view state and refresh-failure
 * flows. Each header emission is also sent to the parent fragment as a result under
 * KEY_HEADER_INFO. Reloads come from pull-to-refresh, the error view, the retry dialog result and
 * refreshIfStale; refreshIfStale instead closes the screen once the departure has passed.
 */
package com.cyletec

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.snackbar.Snackbar
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.timetable.CompoundTrainResponseDto
import ch.sbb.mobile.android.vnext.common.state.ViewState
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.LegendView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout
import ch.sbb.mobile.android.vnext.uicomponents.views.TrainFormationView
import ch.sbb.mobile.android.vnext.main.plan.connectionadditionaldetails.ConnectionAdditionalDetailsHeaderView
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TrainFormationFragment :
    BaseBindingFragment<TrainFormationBinding>(R.layout.fragment_train_formation),
    BackPressHandler,
    TitleHost {
    val viewModel: TrainFormationViewModel by viewModels(factoryProducer = { defaultViewModelProviderFactory })
    var trackingPending = false
    override fun refreshIfStale(lastUpdateTimeStamp: Duration, isProgrammatically: Boolean) {
        // Data counts as stale from one full minute on: 59 seconds does nothing, 60 seconds
        // continues below.
        val isOutdated = lastUpdateTimeStamp >= 1.toDuration(DurationUnit.MINUTES)
        if (isOutdated) {
            // Departure already passed -> close the screen
            val connectionDepartureTimeIsInThePast =
                viewModel.departureTimestamp?.let { DateTimeUtils.now().isAfter(it) } ?: false
            if (connectionDepartureTimeIsInThePast) {
                popHostBackStack()
            } else if (!isProgrammatically) {
                viewModel.loadTrainFormationData(silent = true, forceRefresh = true)
            }
        }
    }

    /**
     * Looks up each required child in order. id always holds the id looked up last, so the
     * exception names the first view that is missing.
     */
    override fun createBinding(view: View): TrainFormationBinding {
        var id = R.id.connectionErrorView
        val connectionErrorView = ViewBindings.findChildViewById<ErrorView>(view, id)
        if (connectionErrorView != null) {
            id = R.id.connectionLegend
            val connectionLegend = ViewBindings.findChildViewById<LegendView>(view, id)
            if (connectionLegend != null) {
                id = R.id.formationContainer
                val formationContainer = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (formationContainer != null) {
                    id = R.id.header
                    val header = ViewBindings.findChildViewById<ConnectionAdditionalDetailsHeaderView>(view, id)
                    if (header != null) {
                        id = R.id.screenLoadingView
                        val screenLoadingView = ViewBindings.findChildViewById<SbbLoadingView>(view, id)
                        if (screenLoadingView != null) {
                            id = R.id.scrollView
                            // The scroll view must exist but is not stored in the binding; setupUi
                            // looks it up again.
                            if (ViewBindings.findChildViewById<NestedScrollView>(view, id) != null) {
                                id = R.id.space
                                val space = ViewBindings.findChildViewById<Space>(view, id)
                                if (space != null) {
                                    id = R.id.swipeRefreshLayout
                                    val swipeRefreshLayout =
                                        ViewBindings.findChildViewById<SbbSwipeRefreshLayout>(view, id)
                                    if (swipeRefreshLayout != null) {
                                        id = R.id.trainFormationView
                                        val trainFormationView =
                                            ViewBindings.findChildViewById<TrainFormationView>(view, id)
                                        if (trainFormationView != null) {
                                            // The root view is cast to ConstraintLayout, so a
                                            // different root type throws here.
                                            return TrainFormationBinding(
                                                view as ConstraintLayout,
                                                connectionErrorView,
                                                connectionLegend,
                                                formationContainer,
                                                header,
                                                screenLoadingView,
                                                space,
                                                swipeRefreshLayout,
                                                trainFormationView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    private val tracker: Tracker by lazy { Tracker.getInstance(requireContext()) }
    /** Edge padding (and the header) only outside a bottom sheet, as JourneyInformationFragment decides. */
    private val paddingEnabled: Boolean by lazy { parentFragment !is BaseBottomSheetDialogFragment<*> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read under the key "ARG_COMPOUND_TRAIN". A missing value stays null and is passed to
        // loadCompoundTrain as it is.
        val compoundTrainResponseDto: CompoundTrainResponseDto? =
            BundleCompat.getParcelable(
                requireArguments(),
                "ARG_COMPOUND_TRAIN",
                CompoundTrainResponseDto::class.java
            )

        with(viewModel) {
            // Loading is set before the job starts, so the loader shows from the first view state
            // the view collects.
            mutableViewState.value = ViewState.Loading(false)
            // Cancelling first keeps a second onCreate, for example after recreation, from running
            // two loads at once. The job lives in viewModelScope, so it outlives the fragment's
            // view.
            loadJob?.cancel()
            loadJob = viewModelScope.launch(Dispatchers.IO) {
                loadCompoundTrain(compoundTrainResponseDto)
            }
        }

        registerRetryDialogResponseListener()
    }

    override fun onResume() {
        super.onResume()
        tracker.trackScreenTransition(
            TrackingScreen("Zugformation"),
            null
        )
        trackingPending = false
    }

    private fun registerRetryDialogResponseListener() {
        // The error dialog (ListUiUpdateLambda opens it under this key) answers 1 for its positive
        // (retry) button; any other answer only drops the result.
        setFragmentResultListener(REQUEST_KEY_RETRY_DIALOG) { requestKey, bundle ->
            if (bundle.getInt("KEY_ERROR_DIALOG_RESULT") == 1) {
                viewModel.loadTrainFormationData()
            } else {
                parentFragmentManager.clearFragmentResult(requestKey)
            }
        }
    }

    private fun setupUi() {
        // Outside a bottom sheet, the refresh layout gets 16dp of top padding and the header and
        // spacer are shown; inside one, the layout's defaults remain.
        if (paddingEnabled) {
            with(binding.swipeRefreshLayout) {
                updatePadding(top = 16.dpToPx(requireContext()).toInt())
                binding.header.isVisible = true
                binding.space.isVisible = true
            }
        }

        binding.trainFormationView.apply {
            addItemDecoration(
                RoundedBackgroundDecoration(requireContext()).apply {
                    // The background starts 28dp below the top, leaving room for the header.
                    verticalOffset = 28.dpToPx(requireContext())
                }
            )
        }
        // The header's divider shows once the content is scrolled away from the top.
        requireView().findViewById<NestedScrollView>(R.id.scrollView).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, top, _, _ -> binding.header.showDivider(top > 0) }
        )

        binding.swipeRefreshLayout.apply {
            setOnRefreshListener {
                // A refresh by pull is not silent and is always forced. The view state collector
                // clears the refresh spinner on its next emission.
                viewModel.loadTrainFormationData(silent = false, forceRefresh = true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUi()

        // onEach sends the parent result before the header updates. sendResultToParent reads
        // headerInfoState.value rather than the emitted item.
        viewLifecycleOwner.collectLatestWhenStarted(
            viewModel.headerInfoState.onEach { sendResultToParent() },
            null
        ) { headerInfo ->
            binding.header.updateHeaderSmall(headerInfo)
        }

        // Null data is skipped, so the last formation shown stays on screen.
        viewLifecycleOwner.collectWhenStarted(viewModel.formationData.filterNotNull(), null) { data ->
            binding.trainFormationView.setData(data)
        }

        viewLifecycleOwner.collectWhenStarted(viewModel.formationError.filterNotNull(), null) { errorViewModel ->
            binding.connectionErrorView.showError(errorViewModel) { viewModel.loadTrainFormationData() }
        }

        viewLifecycleOwner.collectWhenStarted(viewModel.viewState, null) { state ->
            binding.screenLoadingView.isVisible = state is ViewState.Loading
            // Cleared on every state, Loading included; the full-screen loader is shown instead of
            // the refresh spinner.
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // Every emission shows a new long snackbar.
        viewLifecycleOwner.collectWhenStarted(viewModel.refreshFailed, null) {
            Snackbar.make(binding.root, R.string.label_next_refresh_for_information, Snackbar.LENGTH_LONG).show()
        }
    }

    fun sendResultToParent() {
        // The same key is used both as the result's request key and as the bundle key of the
        // parcelable header info.
        parentFragmentManager.setFragmentResult(
            KEY_HEADER_INFO,
            Bundle().apply { putParcelable(KEY_HEADER_INFO, viewModel.headerInfoState.value) }
        )
    }

    companion object {
        /**
         * There is no separator, so the key is
         * "com.cyletec.TrainFormationFragmentKEY_HEADER_INFO".
         */
        val KEY_HEADER_INFO = "${TrainFormationFragment::class.java.canonicalName}KEY_HEADER_INFO"

        val KEY_LAST_UPDATE_TIMESTAMP =
            "${TrainFormationFragment::class.java.canonicalName}KEY_LAST_UPDATE_TIMESTAMP"
        /**
         * The retry dialog answers under this key, which registerRetryDialogResponseListener
         * listens for, built like the other keys without a separator.
         */
        val REQUEST_KEY_RETRY_DIALOG = "${TrainFormationFragment::class.java.canonicalName}REQUEST_KEY_RETRY_DIALOG"
    }
}
