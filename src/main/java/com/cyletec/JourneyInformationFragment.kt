/*
 * Shows a journey's itinerary in a list under a header, either as a screen of its own or inside a
 * bottom sheet parent. onCreate reads the arguments, starts the first load on the view model and
 * listens for the retry and transport-hint dialog results. onViewCreated then sets up the list,
 * its decorations and pull-to-refresh, and collects the view model's flows into the header, the
 * adapter, scrolling and dismissal. Each header state is also published as a fragment result under
 * headerInfoKey. Whether the parent is a BaseBottomSheetDialogFragment decides the header
 * visibility, the list padding and how a stale journey is closed.
 */
package com.cyletec
import androidx.viewbinding.ViewBindings.findChildViewById

import android.os.Bundle
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.timetable.ItineraryContentDto
import ch.sbb.mobile.android.vnext.common.state.ViewState
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout
import ch.sbb.mobile.android.vnext.main.plan.connectionadditionaldetails.ConnectionAdditionalDetailsHeaderView
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.cyletec.collectWhenStarted as collectWith
import com.cyletec.RoundedBackgroundDecoration as BackgroundDecoration

internal class JourneyInformationFragment :
    BaseBindingFragment<JourneyInformationContentBinding>(R.layout.fragment_journey_information_content),
    BackPressHandler, TitleHost {

    /**
     * Both decorations are created for each view in onViewCreated, so they must not be used before
     * it runs. They are added to the list in this order, background first.
     */
    private lateinit var backgroundDecoration: BackgroundDecoration
    private lateinit var pearlCordDecoration: PearlCordDecoration

    /**
     * Starts as false and is overwritten in onCreate from ARG_FORCE_SCROLL_TO_CURRENT_POSITION.
     * scrollToItem uses it to choose between a smooth scroll and an instant jump.
     */
    private var forceScrollToCurrentPosition = false

    /**
     * Computed on first read, which happens in onViewCreated when parentFragment is already
     * attached. True means the fragment is not hosted in a bottom sheet, so the header and spacer
     * are shown.
     */
    private val shouldShowLoading: Lazy<Boolean> = lazy { parentFragment !is BaseBottomSheetDialogFragment<*> }

    /**
     * The factory reads requireArguments, so arguments must be set before the first access, which
     * is in onCreate. viewModels keeps the same instance across configuration changes.
     */
    private val viewModel: JourneyInformationViewModel by viewModels {
        JourneyInformationViewModelFactory(requireArguments())
    }

    /**
     * Publishes the current header state under headerInfoKey, which serves as both the result
     * request key and the bundle key, so a listener reads it back with the same string. It is
     * called on every state emission collected in onViewCreated.
     */
    fun sendHeaderResult() {
        setFragmentResult(
            headerInfoKey,
            Bundle().apply { putParcelable(headerInfoKey, viewModel.state.value) }
        )
    }

    override fun createBinding(view: View): JourneyInformationContentBinding {
        // Looks up each required child in turn and stores its id in missingId before the lookup.
        // The first null ends the run block early and falls through to the throw, which then names
        // that id. For example, if the error view and header exist but recyclerView does not, the
        // message names recyclerView. The binding is returned only when all six views are found,
        // with the root cast to ConstraintLayout.
        var missingId = R.id.connectionErrorView
        run {
            val connectionErrorView = findChildViewById(view, missingId) as ErrorView? ?: return@run
            missingId = R.id.header
            val header = findChildViewById(view, missingId) as ConnectionAdditionalDetailsHeaderView? ?: return@run
            missingId = R.id.recyclerView
            val recyclerView = findChildViewById(view, missingId) as RecyclerView? ?: return@run
            missingId = R.id.screenLoadingView
            val screenLoadingView = findChildViewById(view, missingId) as SbbLoadingView? ?: return@run
            missingId = R.id.space
            val space = findChildViewById(view, missingId) as Space? ?: return@run
            missingId = R.id.swipeRefreshLayout
            val swipeRefreshLayout = findChildViewById(view, missingId) as SbbSwipeRefreshLayout? ?: return@run
            return JourneyInformationContentBinding(
                view as ConstraintLayout,
                connectionErrorView,
                header,
                recyclerView,
                screenLoadingView,
                space,
                swipeRefreshLayout
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Acts only when the hide delay is at least one minute. If the view model's last update lies
     * before now, the fragment closes itself, using the state-loss variant inside a bottom sheet;
     * otherwise it asks for a refresh unless forceRefresh is set. A null timestamp makes the
     * comparison false: a 30-second delay does nothing, while a 2-minute delay with no timestamp
     * requests a refresh.
     */
    override fun refreshIfStale(hideDelayTime: Duration, forceRefresh: Boolean) {
        if (hideDelayTime >= 1.minutes) {
            val canHideStaleJourney =
                viewModel.lastUpdateTimestamp?.isBefore(DateTimeUtils.now()) == true

            if (canHideStaleJourney) {
                if (parentFragment is BaseBottomSheetDialogFragment<*>) {
                    dismissWithStateLoss()
                } else {
                    dismiss()
                }
            } else if (!forceRefresh) {
                viewModel.refresh(true, true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored default of false applies when the argument is absent.
        forceScrollToCurrentPosition = requireArguments().getBoolean(
            "ARG_FORCE_SCROLL_TO_CURRENT_POSITION",
            forceScrollToCurrentPosition
        )
        val journeyViewModel = viewModel
        // Marks the screen as loading, cancels any earlier load job kept on the view model, then
        // starts a new one on the IO dispatcher in viewModelScope. The load is therefore not tied
        // to this fragment's lifecycle, and the job it replaces does not keep running beside it.
        journeyViewModel.viewState.value = ViewState.Loading(false)
        journeyViewModel.loadJob?.cancel(null)
        journeyViewModel.loadJob = journeyViewModel.viewModelScope.launch(Dispatchers.IO) {
            journeyViewModel.loadJourneyInformation()
        }

        setFragmentResultListener(retryDialogRequestKey) { _, result ->
            // The error dialog answers 1 for its positive (retry) button.
            if (result.getInt("KEY_ERROR_DIALOG_RESULT") == 1) {
                // Any other answer from the retry dialog closes the fragment instead.
                viewModel.refresh(true, false)
            } else {
                dismiss()
            }
        }
        // This request key joins the class name with a dot, unlike the companion keys, e.g.
        // com.cyletec.JourneyInformationFragment.REQUEST_KEY_TRANSPORT_HINT_DIALOG. The received
        // key and bundle are passed on unchanged.
        val canonicalName: String = JourneyInformationFragment::class.java.canonicalName
        setFragmentResultListener(
            canonicalName + ".REQUEST_KEY_TRANSPORT_HINT_DIALOG"
        ) { requestKey, bundle ->
            TransportHintDialogs.handleDialogResult(
                requireContext(),
                TrackingScreen("Information Fahrtinfo", true),
                requestKey,
                bundle
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen on every resume, not only on first display.
        Tracker.getInstance(requireContext()).trackScreen(TrackingScreen("Fahrtinfo"), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backgroundDecoration = BackgroundDecoration(requireContext())
        pearlCordDecoration = PearlCordDecoration(requireContext())

        // The itinerary rows (the other version's CardsAdapter; no row kind here reacts to a click).
        val multiTypeAdapter = JourneyInformationAdapter()

        val contentBinding = binding

        // Header and spacer are made visible only outside a bottom sheet; otherwise they keep the
        // visibility set in the layout.
        if (shouldShowLoading.value) {
            contentBinding.header.visibility = View.VISIBLE
            contentBinding.space.visibility = View.VISIBLE
        }

        contentBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = multiTypeAdapter
            addItemDecoration(backgroundDecoration)
            addItemDecoration(pearlCordDecoration)

            // Invalidates the decorations once more after launchDelayed's delay of 100. Because it
            // runs in the view lifecycle scope, it is cancelled if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launchDelayed(100L) { invalidateItemDecorations() }

            // Start and end padding are kept. Inside a bottom sheet the top padding is cleared and
            // the bottom set to dp16; otherwise the top is dp32 and the bottom is the tab layout
            // offset.
            if (parentFragment is BaseBottomSheetDialogFragment<*>) {
                setPaddingRelative(
                    paddingStart,
                    0,
                    paddingEnd,
                    resources.getDimensionPixelSize(R.dimen.dp16)
                )
            } else {
                setPaddingRelative(
                    paddingStart, resources.getDimensionPixelSize(R.dimen.dp32),
                    paddingEnd, resources.getDimensionPixelSize(R.dimen.fancy_tablayout_bottom_offset)
                )
            }
        }

        contentBinding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh(false, false)
        }

        // onEach publishes the header result before the collector binds the same state to the
        // header, once per emission.
        viewLifecycleOwner.collectWith(viewModel.state.onEach { sendHeaderResult() }, null) {
            contentBinding.header.bind(it)
        }
        viewLifecycleOwner.collectWith(viewModel.cardsActions, null) {
            multiTypeAdapter.submitList(it)
        }
        // Each selection update scrolls to the selected item, smoothly only when the force-scroll
        // argument was set.
        viewLifecycleOwner.collectWith(viewModel.updateSelection, null) {
            scrollToItem(it.items, it.selectedItem, forceScrollToCurrentPosition)
        }
        // Any emission closes the fragment; the emitted value itself is ignored.
        viewLifecycleOwner.collectWith(viewModel.userWouldBelieveJourneyFinished, null) {
            dismiss()
        }
    }

    /**
     * The target position is the first index of item in items by equality. A smooth scroll hands
     * that position to CarouselSmoothScroller and does nothing if no layout manager is set. The
     * other branch casts to the LinearLayoutManager set in onViewCreated and places the item at
     * offset 0, the top of the list.
     */
    fun scrollToItem(items: List<ItineraryContentDto>, item: ItineraryContentDto, smoothScroll: Boolean) {
        val recyclerView = binding.recyclerView
        if (smoothScroll) {
            val smoothScroller =
                CarouselSmoothScroller(1, recyclerView.context)
            smoothScroller.targetPosition = items.indexOf(item)
            recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
        } else {
            (recyclerView.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(
                    items.indexOf(item), 0
                )
        }
    }

    companion object {
        /**
         * Request key and bundle key of the header result sent by sendHeaderResult, built once in
         * the init block below.
         */
        @JvmField
        val headerInfoKey: String

        @JvmField
        val lastUpdateTimestampKey: String

        /**
         * Request key whose results onCreate treats as the retry dialog's answer.
         */
        @JvmField
        val retryDialogRequestKey: String

        init {
            val canonicalName: String = JourneyInformationFragment::class.java.canonicalName
            // The parts are concatenated with no separator, e.g.
            // "com.cyletec.JourneyInformationFragmentKEY_HEADER_INFO".
            headerInfoKey = canonicalName + "KEY_HEADER_INFO"
            lastUpdateTimestampKey = canonicalName + "KEY_LAST_UPDATE_TIMESTAMP"
            retryDialogRequestKey = canonicalName + "REQUEST_KEY_RETRY_DIALOG"
        }
    }
}
