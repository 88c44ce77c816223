package com.cyletec

import com.cyletec.collectWhenStarted as launchAndCollect

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.IllusConstraintLayout
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout
import ch.sbb.mobile.android.vnext.common.views.TransparentExplanationView
import com.google.android.material.button.MaterialButton

/**
 * Shows the saved commute routes. With no routes, the header shows onboarding or empty-list text
 * depending on whether onboarding was completed.
 */
class CommuteListFragment : BaseBindingFragment<FragmentCommuteListBinding>(R.layout.fragment_commute_list) {
    private val viewModel: CommuteListViewModel by viewModels { viewModelFactory }

    private lateinit var adapter: MultiTypeAdapter
    private val tracker: Tracker by lazy { Tracker.getInstance(requireContext()) }
    private val preferences: Analytics by lazy { Analytics.getInstance(requireContext()) }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before any view exists. Delete and onboarding results are keyed
        // by the companion constants and forwarded to the view model.
        registerResultListener(deleteCommutingRouteKey) { _, result -> viewModel.handleDeleteResult(result) }
        registerResultListener(showOnboardingKey) { _, result -> viewModel.handleOnboardingResult(result) }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so a change to the onboarding flag made while the fragment was
        // paused shows on return.
        updateEmptyState()
        viewModel.pendingLoad = true
        // Commuting counts as available only when the user setting and the feature toggle are both
        // on.
        viewModel.commuteAvailable.value =
            viewModel.settings.isCommuteEnabled && viewModel.featureService.isEnabled(FeatureToggle.COMMUTE)
        tracker.trackScreen(TrackingScreen("Pendeln Liste"), null)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateEmptyState()
        val hm = binding
        // Shared by the list items and the swipe handling.
        val onCommuteAction: (CommuteAction) -> Unit = { action -> viewModel.handleAction(action) }
        adapter = MultiTypeAdapter(onCommuteAction)
        // Tapped items and swiped items send the same CommuteAction to the view model.
        val touchHelper = ItemTouchHelper(ItemTouchCallback(onCommuteAction, adapter))
        val recycler = hm.recyclerView
        recycler.setAdapter(adapter)
        recycler.addItemDecoration(BottomSpaceDecoration(R.dimen.dp4))
        touchHelper.attachToRecyclerView(recycler)

        // Collected with the view's lifecycle owner, so list updates stop when the view is
        // destroyed.
        launchAndCollect(viewLifecycleOwner, viewModel.state, null) { items -> adapter.submitList(items) }

        hm.addButton.setOnClickListener { viewModel.onAddCommuteClicked() }
        hm.swipeRefresh.setOnRefreshListener { viewModel.refresh() }
    }

    fun updateEmptyState() {
        val hm = binding
        val addButton: TextView = hm.addButton
        val explanation: TransparentExplanationView = hm.noCommutesText
        // A missing key reads as false, so a fresh install shows the onboarding texts.
        val onboardingCompleted = preferences.prefs.getBoolean("KEY_COMMUTE_ONBOARDING_COMPLETED", false)
        val illu: IllusConstraintLayout = hm.root
        if (onboardingCompleted) {
            illu.focusPivotY = 0.5f
            illu.illuRes = R.drawable.illu_commute_none
            explanation.setTitle(getString(R.string.commuting_trips_empty_title))
            explanation.setSubtitle(getString(R.string.commuting_trips_empty_message))
            addButton.setText(R.string.commuting_trips_empty_add_new_trip_action)
        } else {
            illu.focusPivotY = 0.4f
            illu.illuRes = R.drawable.illu_commute_onboarding
            explanation.setTitle(getString(R.string.commuting_trips_onboarding_title))
            explanation.setSubtitle(getString(R.string.commuting_trips_onboarding_message))
            addButton.setText(R.string.label_lets_go)
        }
    }

    /**
     * Throws NullPointerException naming the missing id if any required child is absent. The root
     * view must be an IllusConstraintLayout.
     */
    override fun createBinding(view: android.view.View): FragmentCommuteListBinding {
        return FragmentCommuteListBinding(
            view as IllusConstraintLayout,
            addButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.addCommuteButton)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.addCommuteButton)),
            errorView = ViewBindings.findChildViewById<ErrorView>(view, R.id.commuteListErrorView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.commuteListErrorView)),
            recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.commuteListRecyclerView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.commuteListRecyclerView)),
            noCommutesText = ViewBindings.findChildViewById<TransparentExplanationView>(view, R.id.noCommutesText)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.noCommutesText)),
            swipeRefresh = ViewBindings.findChildViewById<SbbSwipeRefreshLayout>(view, R.id.swipeRefreshLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.swipeRefreshLayout))
        )
    }

    companion object {
        /**
         * Prefixed with the class's canonical name so these result keys do not collide with keys
         * used by other fragments.
         */
        val deleteCommutingRouteKey: String = "${CommuteListFragment::class.java.canonicalName}KEY_DELETE_COMMUTING_ROUTE"
        val showOnboardingKey: String = "${CommuteListFragment::class.java.canonicalName}KEY_SHOW_ONBOARDING"

        @JvmStatic
        fun newInstance(): CommuteListFragment = CommuteListFragment()
    }
}
