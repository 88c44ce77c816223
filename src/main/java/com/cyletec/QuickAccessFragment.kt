package com.cyletec
import ch.sbb.mobile.android.vnext.R.layout as LayoutIds
import ch.sbb.mobile.android.vnext.R.id as QuickAccessViewIds

import android.os.Bundle
import android.view.View
import android.widget.Space

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView

import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
/**
 * clearCallback cancels any running refresh job. stopRefreshing delegates to the view model with
 * refresh(false).
 */
class QuickAccessFragment : BaseBindingFragment<FragmentQuickAccessBinding>(LayoutIds.fragment_quick_access),
    CallbackClearable {

    companion object {
        private val TAG: String = QuickAccessFragment::class.java.canonicalName

        fun newInstance(): QuickAccessFragment = QuickAccessFragment()
    }

    val viewModel: QuickAccessViewModel get() = viewModelDelegate.value

    private val adapterDelegate = lazy(QuickAccessProviders(this, 0))
    private val channelDelegate = lazy(QuickAccessProviders(this, 1))
    private val trackerDelegate = lazy(QuickAccessProviders(this, 2))
    private val tracker: Tracker get() = trackerDelegate.value as Tracker

    /**
     * The factory comes from provider index 3 and is resolved on the first access to viewModel.
     */
    private val viewModelDelegate = viewModels<QuickAccessViewModel> {
        QuickAccessProviders(this, 3).invoke() as ViewModelProvider.Factory
    }

    /**
     * The launcher is created in a property initializer, that is, during construction and before
     * onCreate runs.
     */
    private val locationPermission = PermissionLaunchers.register(this, "android.permission.ACCESS_FINE_LOCATION")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentResultHandler.setResultListener(
            this, "REQUEST_KEY_CHANGE_DEPARTURE_STATION", QuickAccessResultListener(this, 0)
        )
        FragmentResultHandler.setResultListener(
            this, "REQUEST_KEY_CHANGE_PARK_AND_RAIL", QuickAccessResultListener(this, 1)
        )
        FragmentResultHandler.setResultListener(
            this, "PERMISSION_BUTTON_CLICKED_RESULT", QuickAccessResultListener(this, 2)
        )
    }

    /**
     * Tracking runs on every resume, so returning to this tab records the screen again.
     */
    override fun onResume() {
        super.onResume()
        tracker.trackScreen(TrackingScreen("Shop & Services - Schnellzugriff"), null)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val quickAccessAdapter = DelegateListAdapter(QuickAccessItemListener(this))
        val binding = binding!! as FragmentQuickAccessBinding
        binding.quickAccessList.adapter = quickAccessAdapter

        val header = binding.header
        header.setTransitioningFragmentProvider(QuickAccessProviders(this, 4))
        header.setOnLoginClickListener(QuickAccessProviders(this, 5))

        // The listener receives the layout itself as well as the fragment.
        val refreshLayout: SwipeRefreshLayout = binding.content
        refreshLayout.setOnRefreshListener(RefreshListeners(21, this, refreshLayout))

        LifecycleCollector.collect(
            viewLifecycleOwner, viewModel.items, null, AdapterSubmitCollectors(quickAccessAdapter, null, 14)
        )
    }

    /**
     * id starts at android.R.id.content, so a missing swipe layout is reported under that name.
     * Space must exist but is not kept in the binding.
     */
    override fun createBinding(view: View): ViewBinding {
        var id = android.R.id.content
        val content = ViewBindings.findChildViewById(view, android.R.id.content) as SbbSwipeRefreshLayout?
        if (content != null) {
            id = QuickAccessViewIds.header
            val header = ViewBindings.findChildViewById(view, id) as ProfileHeaderView?
            if (header != null) {
                id = QuickAccessViewIds.quickAccessList
                val quickAccessList = ViewBindings.findChildViewById(view, id) as RecyclerView?
                if (quickAccessList != null) {
                    id = QuickAccessViewIds.space
                    if ((ViewBindings.findChildViewById(view, id) as Space?) != null) {
                        return FragmentQuickAccessBinding(view as ConstraintLayout, content, header, quickAccessList)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun clearCallback() {
        // refreshJob is null when no refresh was started. The safe call then does nothing.
        viewModel.refreshJob?.cancel(null)
    }

    override fun stopRefreshing() {
        viewModel.refresh(false)
    }
}
