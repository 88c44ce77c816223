/*
 * Lists international connections for one departure and destination input, with
 * ConnectionOverviewViewModel holding the state. On first creation, onCreate reads the input and
 * search time from the arguments into the view model. onViewCreated then wires the header, a
 * ConnectionOverviewController over the RecyclerView, and flow collectors, and onResume starts
 * observing and tracks the screen. The controller exists only between onViewCreated and
 * onDestroyView. Once at least an hour has passed and the first visible connection has already
 * departed, onTimeUpdate leaves the screen through onBackPressed.
 */
package com.cyletec
import com.cyletec.DurationRefreshListener as DepDestListener
import ch.sbb.mobile.android.vnext.R.layout as MainLayoutRes
import androidx.viewbinding.ViewBinding
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import androidx.core.os.BundleCompat

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.InputForConnection
import ch.sbb.mobile.android.vnext.common.model.SearchTimeParameter
import kotlinx.coroutines.flow.filterNotNull
import java.time.LocalDateTime
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

class TimetableInternationalConnectionOverviewFragment :
    BaseBindingFragment<FragmentTimetableInternationalConnectionOverviewBinding>(MainLayoutRes.fragment_timetable_international_connection_overview),
    ScrollableContent,
    BackPressHandler,
    DepDestListener {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so the controller, which holds views and
     * the view lifecycle owner, does not outlive the view.
     */
    private var overviewController: ConnectionOverviewController? = null
    private val timeProvider by lazy { TimeProvider(this) }

    /**
     * Elapsed times under one hour are ignored. Example: after 61 minutes, with the first visible
     * connection leaving at 10:00 and the time now 10:05, the fragment backs out. The == true
     * turns a null anywhere in the chain (no controller, no visible connection) into false.
     */
    override fun onTimeUpdate(elapsed: Duration, isThread: Boolean) {
        if (elapsed >= 1.hours) {
            val isFirstConnectionDepartureTimeBeforeCurrentTime = overviewController
                ?.channel
                ?.getFirstVisibleConnection()
                ?.let { DateTimeUtils.now().isAfter(it.departureDateTime) } == true

            if (isFirstConnectionDepartureTimeBeforeCurrentTime) {
                onBackPressed()
            }
        }
    }

    val viewModel: ConnectionOverviewViewModel by viewModels(
        factoryProducer = { defaultViewModelProviderFactory },
    )

    val presenter: Presenter by lazy { Presenter(this) }

    private val tracker by lazy { Tracker.getInstance(requireContext()) }

    private val navigator by lazy { ConnectionDetailOverviewToDetailNavigator(this) }

    override fun createBinding(view: View): ViewBinding {
        return FragmentTimetableInternationalConnectionOverviewBinding.bind(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All three result listeners have empty callbacks, so results for extended search,
        // date-time and connection detail cause no action here.
        FragmentResults.registerResultListener(this, "REQUEST_KEY_EXTENDED_SEARCH") { _, _ -> }

        FragmentResults.registerResultListener(this, REQUEST_KEY_DATETIME) { _, _ -> }

        FragmentResults.registerResultListener(this, ConnectionDetailFragment.CONNECTION_DETAIL_REQUEST_KEY) { _, _ -> }

        // Only on first creation do the arguments seed the view model. After recreation, only
        // updateFromPlaces runs on the state the view model already holds.
        if (savedInstanceState == null) {
            val arguments = requireArguments()
            val input = requireNotNull(
                BundleCompat.getParcelable(arguments, "ARG_INPUT_FOR_CONNECTION", InputForConnection::class.java)
            )
            // searchTime is assigned before the merge check, so it takes the argument values even
            // when the early return below follows.
            viewModel.searchTime = readSearchTimeParameter("ARG_TIMETABLE_TYPE", arguments, "ARG_DATETIME")
            val mergedInput = viewModel.input.mergedWith(input)
            // If merging changes nothing, the method returns before both updateInput and
            // updateFromPlaces.
            if (mergedInput == viewModel.input) {
                return
            }
            viewModel.updateInput(mergedInput)
            viewModel.updateFromPlaces()
        } else {
            viewModel.updateFromPlaces()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        overviewController = null
    }

    override fun onResume() {
        super.onResume()

        viewModel.startObserving()

        trackScreenTransition(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called with BACKWARDS and false each time the view is created, before the controller
        // exists.
        presenter.onTripTypeChanged(TicketTripType.BACKWARDS, false)

        viewModel.showPrices = requireContext().shouldShowConnectionCancellationReason()

        val bindings = binding
        with(bindings) {
            // The header gets the input from the arguments, not from viewModel.input. After a
            // merge or a restore it therefore shows the input originally passed in.
            val input = requireNotNull(
                BundleCompat.getParcelable(requireArguments(), "ARG_INPUT_FOR_CONNECTION", InputForConnection::class.java)
            )
            header.setDepartureDestination(input)
            header.listener = DepDestHeaderListener(this@TimetableInternationalConnectionOverviewFragment)
            updateSearchTimeHeader()
            // Clicking a connection opens its detail through the navigator. The next two callbacks
            // page earlier and later connections, and the last one does nothing.
            overviewController = ConnectionOverviewController(
                requireContext(),
                viewModel,
                false,
                viewLifecycleOwner,
                recyclerView,
                false,
                PresenterHolder(infoView, infoView, null, header),
                { connection -> navigator.openConnectionDetail(connection) },
                { viewModel.loadEarlierConnections() },
                { viewModel.loadLaterConnections() },
                { },
            )
            // decorationMinOffset is sp32 minus dp16 in pixels; for example, at density 2 and font
            // scale 1 that is 64 − 32 = 32 px.
            recyclerView.attachInterlockWithDefaults(
                interlockTargetView = header,
                interlockHeightReserve = resources.getDimensionPixelSize(R.dimen.fancy_tablayout_bottom_offset),
                decorationMinOffset = resources.getDimensionPixelSize(R.dimen.sp32) - resources.getDimensionPixelSize(R.dimen.dp16),
                otherScrollViews = listOf(recyclerErrorView, progress),
            )

            // All three collectors run for the view lifecycle but have empty bodies, so loading,
            // config and non-null error values are received without effect.
            coroutineCollect(viewLifecycleOwner, viewModel.loadingFlow, null) { isLoading -> }
            coroutineCollect(viewLifecycleOwner, viewModel.configFlow, null) { config -> }
            coroutineCollect(viewLifecycleOwner, viewModel.errorFlow.filterNotNull(), null) { error -> }
        }
    }

    /**
     * Takes the date and the time from the same searchDateTime. The date uses the localized
     * weekday, day and numeric month pattern, and the time uses the hour-minute pattern.
     */
    fun updateSearchTimeHeader() {
        val searchTimeParameter = viewModel.searchTime
        binding.header.apply {
            setSearchTimeParameter(searchTimeParameter)
            val localDateTime = searchTimeParameter.searchDateTime
            val context = this.context

            setDateText(DateTimeUtils.formatDateTimeLocalized(localDateTime, DatePattern.PATTERN_WEEKDAY_DAY_MONTH_AS_NUMBER, context))
            setTimeText(DateTimeUtils.formatTime(localDateTime, DatePattern.PATTERN_HOUR_MINUTE))
        }
    }

    /**
     * Tracks the screen for the current connection.
     *
     * @param lastScreen Last screen that we navigated from, may be null.
     */
    fun trackScreenTransition(lastScreen: TrackingScreen?) {
        // config.value is read once here, so a config that arrives later does not re-track the
        // screen.
        tracker.trackScreenTransition(
            viewModel.input.buildTrackingScreen(
                viewModel.config.value,
                true,
            ),
            lastScreen,
        )
    }

    companion object {
        val TAG = TimetableInternationalConnectionOverviewFragment::class.java.canonicalName!!
        /**
         * Prefixed with TAG so the key is specific to this class, for example "<canonical
         * name>.REQUEST_KEY_DATETIME".
         */
        val REQUEST_KEY_DATETIME = "$TAG.REQUEST_KEY_DATETIME"

        /**
         * Each value falls back on its own: a missing mode becomes DEPART_AT, and a missing
         * date-time becomes now. From API 33 the typed getSerializable is used. Older versions use
         * the untyped call with a nullable cast, which throws ClassCastException if the stored
         * value has another type.
         */
        fun readSearchTimeParameter(timetableTypeKey: String, bundle: Bundle, dateTimeKey: String): SearchTimeParameter {
            val timetableType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(timetableTypeKey, SearchTimeMode::class.java) ?: SearchTimeMode.DEPART_AT
            } else {
                bundle.getSerializable(timetableTypeKey) as SearchTimeMode? ?: SearchTimeMode.DEPART_AT
            }

            val searchDateTime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(dateTimeKey, LocalDateTime::class.java) ?: DateTimeUtils.now()
            } else {
                bundle.getSerializable(dateTimeKey) as LocalDateTime? ?: DateTimeUtils.now()
            }
            return SearchTimeParameter(
                searchDateTime,
                timetableType,
            )
        }
    }
}
