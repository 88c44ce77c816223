/*
 * Shows the user's commute routes in a list fed by the view model's state flow, with
 * pull-to-refresh, swipe handling, an error view and an empty-state explanation. onCreate
 * registers two result listeners under keys from the companion. onViewCreated wires the adapter,
 * the touch helper and the state collection, and showState turns each state into visibility
 * changes. The add button shows the onboarding dialog, whose result returns under
 * showOnboardingKey, or opens the create screen, depending on a stored flag that updateEmptyState
 * also reads to pick its texts.
 */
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
import ch.sbb.mobile.android.vnext.common.onboarding.OnboardingPageItem
import ch.sbb.mobile.android.vnext.common.onboarding.SimplePagingOnboardingDialog
import com.google.android.material.button.MaterialButton

class CommuteListFragment : BaseBindingFragment<FragmentCommuteListBinding>(R.layout.fragment_commute_list) {
    /**
     * The factory calls requireContext(), so the view model can only be created once the fragment
     * is attached.
     */
    val viewModel: CommuteListViewModel by viewModels { CommuteListViewModel.factory(requireContext()) }

    /**
     * Assigned in onViewCreated before the state collection starts, because showState fills it.
     */
    lateinit var adapter: MultiTypeAdapter
    val tracker: Tracker by lazy { Tracker.getInstance(requireContext()) }
    /**
     * Lazy, like tracker, so requireContext() runs only on first use. It holds the
     * onboarding-completed flag.
     */
    val preferences: Analytics by lazy { Analytics.getInstance(requireContext()) }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The two listeners differ only in the number passed, each matched to the key it is
        // registered under.
        registerResultListener(deleteCommutingRouteKey, CommuteResultListener(this, 0))
        registerResultListener(showOnboardingKey, CommuteResultListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // Re-run on every resume so the empty-state texts follow the onboarding flag, which can
        // change while another screen is in front.
        updateEmptyState()
        viewModel.pendingLoad = true
        // The commute push setting, re-read on return (no feature toggle for commuting stands).
        viewModel.commuteAvailable.value = viewModel.settings.isCommuteDisruptionPushEnabled()
        tracker.trackScreen(TrackingScreen("Pendeln Liste"), null)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateEmptyState()
        val hm = binding
        // Shared by the list items and the swipe handling (mode 1: the commute list).
        val listener = ItemActionListener(this, 1)
        // The plain ItemClickCallback constructor is the commute list (kind 2).
        adapter = MultiTypeAdapter(listener as ItemClickCallback)
        // Swiped items go through the same listener as clicks (the delete confirmation).
        val touchHelper = ItemTouchHelper(ItemTouchCallback(listener, adapter))
        val recycler = hm.recyclerView
        recycler.setAdapter(adapter)
        recycler.addItemDecoration(BottomSpaceDecoration(R.dimen.dp4))
        touchHelper.attachToRecyclerView(recycler)

        // Collection is bound to viewLifecycleOwner, so it stops with the view and starts again
        // for a new one.
        launchAndCollect(viewLifecycleOwner, viewModel.state, null) { state -> showState(state) }

        hm.addButton.setOnClickListener { onAddCommuteClicked() }
        // Pull-to-refresh and the error view's retry both end in viewModel.refresh().
        hm.swipeRefresh.setOnRefreshListener { viewModel.refresh() }
    }

    /** Loading keeps the shown rows; an error replaces the list; content fills the adapter. */
    private fun showState(state: DepartureTableState) {
        val hm = binding
        // The spinner follows isLoading for every state, errors included, before any branch is
        // taken.
        hm.swipeRefresh.isRefreshing = state.isLoading
        if (state is ErrorResult) {
            hm.recyclerView.visibility = View.GONE
            hm.errorView.visibility = View.VISIBLE
            hm.errorView.showError(state.exception.toUiError()) { viewModel.refresh() }
            // The early return leaves the adapter's items untouched on error.
            return
        }
        hm.errorView.visibility = View.GONE
        // A state without data returns here, keeping the current rows and visibilities as they
        // are.
        val routes = state.dataOrNull() as List<*>? ?: return
        adapter.items.clear()
        adapter.items.addAll(routes)
        // The whole list is replaced, so every row is rebound on each content state.
        adapter.notifyDataSetChanged()
        // With 0 routes the list is hidden and noCommutesText shown; with 3 routes it is the
        // reverse.
        hm.recyclerView.visibility = if (routes.isEmpty()) View.GONE else View.VISIBLE
        hm.noCommutesText.visibility = if (routes.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Before the first route the commute onboarding is shown (its result opens the create screen,
     * CommuteResultListener); once it was completed the create screen opens at once.
     */
    private fun onAddCommuteClicked() {
        // This is the same key and default as in updateEmptyState, so the button and the
        // empty-state texts agree.
        if (preferences.prefs.getBoolean("KEY_COMMUTE_ONBOARDING_COMPLETED", false)) {
            replaceInParentFragment(CommuteCreateFragment(), CommuteCreateFragment.canonicalName, null)
            return
        }
        val pages = arrayListOf(
            OnboardingPageItem.TextAndIllustration(
                R.string.commuting_onboarding_explanation_title, R.drawable.illu_commute_onboarding_explanation,
                R.string.commuting_onboarding_explanation_subtitle, R.string.commuting_onboarding_explanation_text,
                TrackingScreen("Pendlerstrecke kurz erklärt", true)
            ),
            OnboardingPageItem.TextAndIllustration(
                R.string.push_notifications_settings_title, R.drawable.illu_commute_onboarding_notifications,
                R.string.commuting_onboarding_notification_subtitle, R.string.commuting_onboarding_notification_text,
                TrackingScreen("Onboarding Pendlerstrecke Benachrichtigungen", true)
            ),
        )
        val dialog = SimplePagingOnboardingDialog()
        dialog.arguments = Bundle().apply {
            // The dialog reports back under showOnboardingKey, where this screen listens.
            putString("ARG_REQUEST_CODE", showOnboardingKey)
            putSerializable("ARG_ONBOARDING_PAGES", pages)
        }
        // The dialog is added on top of this screen rather than replacing it.
        FragmentUtils.addFragment(this, dialog, SimplePagingOnboardingDialog.CLASS_NAME)
    }

    /**
     * The stored flag picks one of two sets of illustration, pivot, title, subtitle and button
     * text. If the flag was never stored it reads false, which gives the onboarding set.
     */
    fun updateEmptyState() {
        val hm = binding
        val addButton: TextView = hm.addButton
        val explanation: TransparentExplanationView = hm.noCommutesText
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
     * Each child is looked up by id, and a missing one throws NullPointerException naming that
     * resource. The layout's root must be an IllusConstraintLayout, or the cast fails.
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
        @JvmField
        val deleteCommutingRouteKey: String = "${CommuteListFragment::class.java.canonicalName}KEY_DELETE_COMMUTING_ROUTE"
        @JvmField
        val showOnboardingKey: String = "${CommuteListFragment::class.java.canonicalName}KEY_SHOW_ONBOARDING"

        @JvmStatic
        fun newInstance(): CommuteListFragment = CommuteListFragment()
    }
}
