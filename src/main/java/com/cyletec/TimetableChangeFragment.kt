/*
 * Shows the timetable changes for the commuting route held by TimetableChangeViewModel. Once the
 * view exists, it writes the route's departure–destination label into the header and fills a
 * RecyclerView with the items carried by each emitted state. The loading view is shown only while
 * the current state reports loading. The edit button is handed to ClickHandler3, and each resume
 * reports the screen to the tracker.
 */
package com.cyletec

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import com.google.android.material.button.MaterialButton

import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.layout as LayoutRes
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import ch.sbb.mobile.android.vnext.R.id as IdRes
/**
 * The layout given to the base class must have a ConstraintLayout root containing every view that
 * createBinding looks up.
 */
class TimetableChangeFragment : BaseBindingFragment<TimetableChangeBinding>(LayoutRes.fragment_timetable_change) {
    companion object {
        /**
         * Fully qualified class name, which is non-null for a named class like this one.
         */
        val CLASS_NAME: String = TimetableChangeFragment::class.java.canonicalName
    }

    /**
     * Scoped to this fragment and created on first access; it supplies both the route and the
     * state flow read in onViewCreated.
     */
    val viewModel by viewModels<TimetableChangeViewModel>()

    /**
     * Lazy because requireContext only works once the fragment is attached; it is first used in
     * onResume.
     */
    private val tracking by lazy {
        Tracker.getInstance(requireContext())
    }

    // Looks up every view the layout must contain and fails on the first one that is missing.
    override fun createBinding(view: View): TimetableChangeBinding? {
        // id always holds the ID looked up last, so the failure message below names the first view
        // that is missing.
        var id = IdRes.commutingRouteSummary
        val commutingRouteSummary = ViewBindings.findChildViewById<ConnectionTitleLineView>(view, id)
        if (commutingRouteSummary != null) {
            id = android.R.id.content
            val content = ViewBindings.findChildViewById<FrameLayout>(view, android.R.id.content)
            if (content != null) {
                id = IdRes.editCommuteRoute
                val editCommuteRoute = ViewBindings.findChildViewById<MaterialButton>(view, id)
                if (editCommuteRoute != null) {
                    id = IdRes.errorView
                    val errorView = ViewBindings.findChildViewById<ErrorView>(view, id)
                    if (errorView != null) {
                        id = IdRes.header
                        val header = ViewBindings.findChildViewById<RoundLinearLayout>(view, id)
                        if (header != null) {
                            id = IdRes.screenLoadingView
                            val screenLoadingView = ViewBindings.findChildViewById<SbbLoadingView>(view, id)
                            if (screenLoadingView != null) {
                                id = IdRes.timetableChangeRecyclerView
                                val timetableChangeRecyclerView =
                                    ViewBindings.findChildViewById<RecyclerView>(view, id)
                                if (timetableChangeRecyclerView != null) {
                                    id = IdRes.toolbar
                                    // The toolbar and the two spaces are only checked for
                                    // presence; the binding does not keep them.
                                    if (ViewBindings.findChildViewById<SbbToolbar>(view, id) != null) {
                                        id = IdRes.underlapHeader
                                        if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                                            id = IdRes.underlapToolbarSpace
                                            if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                                                // The root is cast, so a layout whose root is not a
                                                // ConstraintLayout fails with a ClassCastException
                                                // even when all children exist.
                                                return TimetableChangeBinding(
                                                    view as ConstraintLayout,
                                                    commutingRouteSummary,
                                                    content,
                                                    editCommuteRoute,
                                                    errorView,
                                                    header,
                                                    screenLoadingView,
                                                    timetableChangeRecyclerView,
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
        }
        // getResourceName turns the stored ID into its resource name for the message, after which
        // the method returns null, as its nullable return type allows.
        Failures.missingView("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, including returns from other screens, not only the first
        // display.
        tracking.trackScreenTransition(TrackingScreen("Änderung im Fahrplan"), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The route is read once, so the label does not follow later changes to the route in
            // the view model.
            val route: CommutingRouteDto = viewModel.route
            val context: Context = requireContext()
            commutingRouteSummary.text = route.getDepartureDestinationLabel(context, null)
            // A new adapter is created for each view creation, so a recreated view starts with an
            // empty list until the next state arrives.
            val adapter = InfoboxAdapter()
            timetableChangeRecyclerView.apply {
                addItemDecoration(SpacingItemDecoration(DimenRes.dp8, null, null))
                this.adapter = adapter
            }
            // What the button does is decided by ClickHandler3, which receives the number 23, this
            // fragment and the binding.
            editCommuteRoute.setOnClickListener(ClickHandler3(23, this@TimetableChangeFragment, this))
            // Collection is tied to viewLifecycleOwner, so it follows the view rather than the
            // fragment's longer lifetime.
            collectWhenStarted(viewLifecycleOwner, viewModel.state, null) {
                adapter.items.clear()
                @Suppress("UNCHECKED_CAST")
                adapter.items.addAll(it.dataOrNull() as List<IdentifiableHolder>? ?: emptyList())
                adapter.notifyDataSetChanged()
                // Evaluated for each state, so the loading view stays visible only while the
                // latest state is loading.
                screenLoadingView.visibleIf { it.isLoading }
            }
        }
    }
}
