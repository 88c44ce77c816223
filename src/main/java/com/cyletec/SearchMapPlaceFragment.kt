/*
 * Lets the user search for a place, with a text field above a result list, and hands the outcome
 * back to the previous screen as a fragment result keyed by CANONICAL_NAME. Typed queries pass
 * through a change filter into the view model's search. The view model's places, visibility and
 * selection flows then drive the list and the exit. Both exits, a selected place or a back press,
 * put the place (or null) and the current query into the result bundle and pop the back stack. The
 * toolbar listener is set up with the view and cleared when the view is destroyed.
 */
package com.cyletec
import com.cyletec.ToolbarHost as ToolbarListenerOwner
import androidx.fragment.app.FragmentManager.OnBackStackChangedListener
import com.cyletec.ToolbarBackStackListener as ToolbarMenuListener
import com.cyletec.ContextUtils.getDrawable as getDrawableCompat

import android.os.Bundle
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.transition.TransitionInflater
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.PickPlaceLayout
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlin.math.roundToInt

class SearchMapPlaceFragment : BaseBindingFragment<FragmentSearchMapPlaceBinding>(R.layout.fragment_search_map_place),
    ToolbarListenerOwner {
    private var listener: OnBackStackChangedListener? = null
    private val tracker by lazy { Tracker.getInstance(requireContext()) }

    /**
     * id keeps the last view looked up, so the exception names the first missing one; only
     * pickLocationLayout and textInput are kept in the binding.
     */
    override fun createBinding(view: View): FragmentSearchMapPlaceBinding {
        var id = android.R.id.content
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
            id = R.id.pickLocationLayout
            val pickLocationLayout = ViewBindings.findChildViewById<PickPlaceLayout>(view, id)
            if (pickLocationLayout != null) {
                id = R.id.textInput
                val textInput = ViewBindings.findChildViewById<SbbTextInputLayout>(view, id)
                if (textInput != null) {
                    id = R.id.toolbar
                    if (ViewBindings.findChildViewById<SbbToolbar>(view, id) != null) {
                        id = R.id.underlapRecyclerSpace
                        if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                            id = R.id.underlapToolbarSpace
                            if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                                return FragmentSearchMapPlaceBinding(
                                    view as ConstraintLayout,
                                    pickLocationLayout,
                                    textInput,
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Always returns true, so the back press is handled here: the result carries a null place and
     * the typed query, so the caller can keep the text without a selection.
     */
    override fun onBackPressed(): Boolean = true
        .also {
            val results = Bundle().apply {
                putParcelable(
                    "RESULT_SELECTED_PLACE",
                    null,
                )
                putString(
                    "RESULT_SEARCH_QUERY",
                    binding!!.textInput.text,
                )
            }

            // Uses the same key as the selection path below, so one result listener in the parent
            // sees both exits.
            parentFragmentManager.setFragmentResult(
                CANONICAL_NAME,
                results,
            )
            parentFragmentManager.popBackStack()
        }

    override fun setToolbarListener(v: ToolbarMenuListener) {
        listener = v
    }

    override fun getToolbarListener(): OnBackStackChangedListener? = listener

    /**
     * Both transitions are no_transition, so the screen enters and leaves without animation.
     */
    override fun getEnterTransition(): Any? = TransitionInflater
        .from(requireContext())
        .inflateTransition(android.R.transition.no_transition)

    override fun getExitTransition(): Any? = TransitionInflater
        .from(requireContext())
        .inflateTransition(android.R.transition.no_transition)

    /**
     * Scoped to this fragment, so the search state survives recreation and ends when the fragment
     * is finally removed.
     */
    val viewModel: SearchMapPlaceViewModel by viewModels { defaultViewModelProviderFactory }

    override fun onDestroyView() {
        super.onDestroyView()

        // Pairs with setupToolbar in onViewCreated, so the toolbar wiring lives exactly as long as
        // the view.
        clearToolbar(this)
    }

    override fun onResume() {
        super.onResume()

        // Tracked on every resume, so coming back to this screen reports it again.
        tracker
            .trackScreen(
                TrackingScreen("Fahrplansuche Karte"),
                null,
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(this)

        // The place list of the tree with this screen's listener (FragmentListener's default
        // case): a tapped row is entered, a swiped row leaves the list.
        val placeListener = FragmentListener(this, 0)
        val adapter = PlacesAdapter(placeListener)

        // The swipe handler gets the same listener as a click.
        val swipeCallback = ItemTouchCallback(placeListener, adapter)
        val itemTouchHelper = ItemTouchHelper(swipeCallback)

        binding!!
            .apply {
                val applicationContext = requireContext()
                    .applicationContext as DependencyProvider

                pickLocationLayout.recyclerView
                    .adapter = adapter

                // Two decorations are added: the drawable divider, and a LineDecoration whose last
                // argument is 1 dp rounded to whole pixels.
                pickLocationLayout.recyclerView
                    .addItemDecoration(
                        DividerDecoration(requireContext())
                            .apply {
                                divider = getDrawableCompat(
                                    R.drawable.divider_recyclerview_cloud_or_iron_horizontal,
                                    requireContext(),
                                )
                            },
                    )

                pickLocationLayout.recyclerView
                    .addItemDecoration(
                        LineDecoration(
                            0,
                            requireContext()
                                .getColor(R.color.cloud_or_iron),
                            1.dpToPx(requireContext())
                                .roundToInt(),
                        ),
                    )

                // The swipe helper is attached to the same list the adapter feeds.
                itemTouchHelper.attachToRecyclerView(pickLocationLayout.recyclerView)

                // Only on first creation: after recreation the field keeps its own restored text
                // instead of the argument.
                if (savedInstanceState == null) {
                    textInput.text = requireArguments().getString("ARG_SEARCH_QUERY")
                }

                textInput.setFocusChangedListener { hasFocus ->
                    if (hasFocus) {
                        // Gaining focus scrolls the results back to the top.
                        pickLocationLayout.recyclerView.scrollToPosition(0)
                    }
                }

                // Only queries that differ from the previous one are searched.
                var previousQuery: String? = null
                // previousQuery lives outside the flow, so its value persists if collection stops
                // and starts again, and the same text is not searched twice; conflate drops
                // intermediate queries while a search is still being collected, keeping only the
                // latest.
                viewLifecycleOwner.collectWhenStarted(
                    textInput.textChanges()
                        .filter { query ->
                            // The text is compared as a String, since the emitted CharSequence
                            // may be the field's own changing buffer.
                            val text = query.toString()
                            val changed = text != previousQuery
                            previousQuery = text
                            changed
                        }
                        .conflate(),
                    null,
                ) { query ->
                    viewModel.search(query)
                }

                // Visibility of the list follows resultsVisible alone, not the query text.
                viewLifecycleOwner.collectWhenStarted(
                    viewModel.resultsVisible,
                    null,
                ) { isResultListVisible ->
                    pickLocationLayout.recyclerView
                        .isVisible = isResultListVisible
                }

                // Null selections are skipped; a non-null place ends the screen with the place and
                // the current query.
                viewLifecycleOwner.collectWhenStarted(
                    viewModel.selectedPlace.filterNotNull(),
                    null,
                ) { place ->
                    val results = Bundle().apply {
                        putParcelable("RESULT_SELECTED_PLACE", place)
                        putString("RESULT_SEARCH_QUERY", textInput.text)
                    }
                    parentFragmentManager.setFragmentResult(CANONICAL_NAME, results)
                    parentFragmentManager.popBackStack()
                }

                // Called on every view creation, including after recreation.
                textInput.showKeyboard()

                viewLifecycleOwner.collectWhenStarted(
                    viewModel.places,
                    null,
                ) { places ->
                    adapter.submitList(places)
                    // Each new list of places starts at the top.
                    pickLocationLayout.recyclerView.scrollToPosition(0)
                }
            }
    }

    companion object {
        /**
         * canonicalName is non-null for this named top-level class, so the !! holds.
         */
        @JvmField
        val CANONICAL_NAME: String = SearchMapPlaceFragment::class.java
            .canonicalName!!
    }
}
