/*
 * Builds a full-width dialog titled System Report from dialog_system_report. createViewBinding
 * resolves every required child view into a SystemReportBinding. onViewCreated then fills
 * customerContainer with SDK version rows and devContainer with app info rows from
 * SystemReportViewModel. When the application reports isSupported as false, it also adds TKID and
 * CKM rows kept current from SwissPassViewModel state, and it shows the developer sections, which
 * are otherwise hidden. Button clicks go through ButtonClickListener with a per-button code, and
 * inProgressState is collected for the view's lifetime.
 */
package com.cyletec

import com.cyletec.ReportItemBinding as DynamicRow
import com.cyletec.collectWhenStarted as observe
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.features.CockpitFeature
import ch.sbb.mobile.android.vnext.common.features.ErrorLogsFeature
import ch.sbb.mobile.android.vnext.common.swisspass.SwissPassViewModel
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import com.google.android.material.button.MaterialButton
import com.cyletec.ErrorReporter2 as NullPointerThrower

class SystemReportFragment : BaseDialogFragment2<SystemReportBinding>() {
    companion object {
        val CLASS_NAME: String = SystemReportFragment::class.java.getCanonicalName()
    }

    /**
     * This is a fragment-scoped view model whose factory calls requireContext, so it may first be
     * read only once the fragment is attached; reportViewModel below delegates to this same Lazy,
     * so both refer to one instance.
     */
    @JvmField
    val viewModel: Lazy<SystemReportViewModel> = viewModels(
        ownerProducer = { this },
        factoryProducer = {
            val context = requireContext()
            TaskFactory(PushRegistrationManager.get(context), Analytics.getInstance(context), context)
        },
    )

    private val reportViewModel: SystemReportViewModel by viewModel

    /**
     * It is created on first access, which onViewCreated makes only when the application is not
     * supported; being scoped to this fragment, it outlives the fragment's view.
     */
    private val swissPassViewModel: SwissPassViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            val context = requireContext()
            SwissPassRequest(
                SwissPassManager.getInstance(context), ApiClient.getInstance(context), Cache.KEY.get(context),
                TravelerDatabase(context), AccountManager.getInstance(context), false,
            )
        },
    )

    /**
     * This is null when the application has no cockpit feature, which hides cockpitLogButton; the
     * cast throws if the application object is not an SbbApplication.
     */
    @JvmField
    val firstStatusFlow: Lazy<CockpitFeature?> = lazy { (requireContext().applicationContext as SbbApplication).cockpitFeature }

    /**
     * The same lookup is made for the error logs feature, whose absence hides errorLogButton.
     */
    @JvmField
    val secondStatusFlow: Lazy<ErrorLogsFeature?> = lazy { (requireContext().applicationContext as SbbApplication).errorLogsFeature }

    /**
     * This throws whenever viewBinding is null.
     */
    override fun getScrollView(): View {
        return viewBinding!!.scrollview
    }

    /**
     * The views are looked up in a fixed order, and id is updated before each lookup, so when one
     * view is missing id still holds its id; for example, with devButtons absent the chain stops
     * there and id is R.id.devButtons.
     */
    override fun createViewBinding(view: View): SystemReportBinding? {
        var id = R.id.cockpitLogButton
        val cockpitLogButton = ViewBindings.findChildViewById<TextView>(view, id)
        if (cockpitLogButton != null) {
            id = R.id.customerContainer
            val customerContainer = ViewBindings.findChildViewById<RoundLinearLayout>(view, id)
            if (customerContainer != null) {
                id = R.id.devButtons
                val devButtons = ViewBindings.findChildViewById<RoundLinearLayout>(view, id)
                if (devButtons != null) {
                    id = R.id.devContainer
                    val devContainer = ViewBindings.findChildViewById<RoundLinearLayout>(view, id)
                    if (devContainer != null) {
                        id = R.id.easyRideLogButton
                        val easyRideLogButton = ViewBindings.findChildViewById<TextView>(view, id)
                        if (easyRideLogButton != null) {
                            id = R.id.errorLogButton
                            val errorLogButton = ViewBindings.findChildViewById<TextView>(view, id)
                            if (errorLogButton != null) {
                                id = R.id.scrollview
                                val scrollview = ViewBindings.findChildViewById<NestedScrollView>(view, id)
                                if (scrollview != null) {
                                    id = R.id.shareSystemReportButton
                                    val shareSystemReportButton =
                                        ViewBindings.findChildViewById<MaterialButton>(view, id)
                                    if (shareSystemReportButton != null) {
                                        return SystemReportBinding(
                                            view as FrameLayout, cockpitLogButton, customerContainer,
                                            devButtons, devContainer, easyRideLogButton, errorLogButton,
                                            scrollview, shareSystemReportButton,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the first missing view by its resource name, then returns null instead of a
        // binding.
        NullPointerThrower.raise("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun isFullWidth(): Boolean {
        return true
    }

    override fun getTitle(): String {
            return "System Report"
        }

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_system_report
    }

    /**
     * The screen is tracked on every resume, so coming back to the dialog records it again.
     */
    override fun onResume() {
        super.onResume()

        val context = requireContext()
        val mainActivity = Tracker.get(context)
        mainActivity.trackScreen(
            TrackingScreen(
                "System Report", false, null, null, null,
                30
            ), null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // SDK version rows are appended in the map's iteration order, after any children already
        // in customerContainer.
        for (entry in reportViewModel.sdkVersionEntries.entries) {
            val row = DynamicRow.inflate(LayoutInflater.from(requireContext()))
            row.titleView.setText(entry.key)
            row.textView.setText(entry.value)
            viewBinding!!.customerContainer.addView(row.rootView)
        }
        val context = requireContext().getApplicationContext()
        // The TKID and CKM rows start empty; SwissPassRowsUpdater fills them from SwissPass state
        // collected through collectWhenStarted on the view lifecycle owner, and refresh(true)
        // requests fresh state.
        if (!(context as SbbApplication).isSupported()) {
            val tkidRow = DynamicRow.inflate(LayoutInflater.from(requireContext()))
            tkidRow.titleView.setText("TKID")
            tkidRow.textView.setText("")

            viewBinding!!.customerContainer.addView(tkidRow.rootView)

            val ckmRow = DynamicRow.inflate(LayoutInflater.from(requireContext()))
            ckmRow.titleView.setText("CKM")
            ckmRow.textView.setText("")

            viewBinding!!.customerContainer.addView(ckmRow.rootView)

            observe(
                viewLifecycleOwner, swissPassViewModel.state, null,
                SwissPassRowsUpdater(tkidRow, ckmRow, null, 7),
            )
            swissPassViewModel.refresh(true)
        }

        // index is incremented before use, so rows go in at positions 0, 1, 2 in turn: with three
        // entries they become the first three children, in map order, ahead of anything already in
        // devContainer.
        var index = 0
        for (entry in reportViewModel.appInfoEntries.entries) {
            ++index
            val row = DynamicRow.inflate(LayoutInflater.from(requireContext()))
            row.titleView.setText(entry.key)
            row.textView.setText(entry.value)
            viewBinding!!.devContainer.addView(row.rootView, index - 1)
        }
        // The value is read again here; a supported application hides the developer rows and
        // buttons, and an unsupported one shows them.
        val isSupported = (requireContext().getApplicationContext() as SbbApplication).isSupported()
        viewBinding!!.devContainer.visibility = if (isSupported) View.GONE else View.VISIBLE
        viewBinding!!.devButtons.visibility = if (isSupported) View.GONE else View.VISIBLE

        // Each button gets ButtonClickListener with this fragment and a distinct code: 1 here, 2
        // for cockpit, 3 for error log and 0 for share.
        viewBinding!!.easyRideLogButton.setOnClickListener(ButtonClickListener(this, 1))

        // Listeners and the event observer are always set up.
        // The cockpit and error log buttons are hidden when their feature is absent but still get click listeners.
        viewBinding!!.cockpitLogButton.visibility = if (firstStatusFlow.value == null) View.GONE else View.VISIBLE
        viewBinding!!.cockpitLogButton.setOnClickListener(ButtonClickListener(this, 2))
        viewBinding!!.errorLogButton.visibility = if (secondStatusFlow.value == null) View.GONE else View.VISIBLE
        viewBinding!!.errorLogButton.setOnClickListener(ButtonClickListener(this, 3))
        viewBinding!!.shareSystemReportButton.setOnClickListener(ButtonClickListener(this, 0))
        // Collection of inProgressState is tied to the view lifecycle, with a TicketingCoroutine
        // bound to this fragment as collector.
        LifecycleCollector.collect(
            viewLifecycleOwner, reportViewModel.inProgressState, null,
            TicketingCoroutine(this, null, 29),
        )
    }
}
