/*
 * Shows the list of travelers. It binds the layout by looking up each required child view.
 * onCreate builds the adapter and the swipe helper, registers the delete-confirmation result
 * listener, and restores any pending delete id. onResume reloads the travelers and tracks the
 * screen. onViewCreated wires the list and the add button, then collects the view model's
 * travelers flow for the view lifecycle. travelerIdToDelete survives recreation through the saved
 * instance state.
 */
package com.cyletec

import com.cyletec.collectWhenStarted as launchAndRepeat
import com.cyletec.LambdaDispatcher as FragmentResultCallback
import androidx.recyclerview.widget.ItemTouchHelper
import ch.sbb.mobile.android.vnext.R.layout as Layouts
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView
import com.google.android.material.button.MaterialButton

import androidx.viewbinding.ViewBindings
class TravelerListFragment : BaseBindingFragment<FragmentTravelerListBinding>(Layouts.fragment_traveler_list) {

    /**
     * The view model is created lazily with a factory that needs the fragment's context, so it
     * must not be read before the fragment is attached.
     */
    val viewModel: TravelerListViewModel by viewModels(factoryProducer = { TravelerListViewModel.factory(requireContext()) })
    lateinit var adapter: MultiTypeAdapter
    lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * Id of the traveler waiting for delete confirmation; null when nothing is pending.
     */
    var travelerIdToDelete: Long? = null

    /**
     * It is always true, so shouldObserveViewModel always returns true.
     */
    @JvmField
    val hasToolbar = true

    companion object {
        @JvmField
        val CLASS_NAME: String = TravelerListFragment::class.java.canonicalName

        // Request key of the result that confirms deleting a traveler
        @JvmField
        val DELETE_TRAVELER_KEY = "${CLASS_NAME}KEY_DELETE_TRAVELER"
    }

    /**
     * Each lookup sets id before it runs, so the exception at the end names the first view that is
     * missing. For example, if the header is absent, id is ViewIds.header when the nesting
     * unwinds. The space, space2 and toolbar views must be present, but they are not passed into
     * the binding.
     */
    override fun createBinding(view: View): FragmentTravelerListBinding {
        var id = ViewIds.addTravelerButton
        val addTravelerButton = ViewBindings.findChildViewById(view, id) as MaterialButton?
        if (addTravelerButton != null) {
            // The platform content id is looked up as a child of this fragment's root view.
            id = android.R.id.content
            val content = ViewBindings.findChildViewById(view, android.R.id.content) as FrameLayout?
            if (content != null) {
                id = ViewIds.emptyView
                val emptyView = ViewBindings.findChildViewById(view, id) as ErrorView?
                if (emptyView != null) {
                    id = ViewIds.errorView
                    val errorView = ViewBindings.findChildViewById(view, id) as ErrorView?
                    if (errorView != null) {
                        id = ViewIds.header
                        val header = ViewBindings.findChildViewById(view, id) as ProfileHeaderView?
                        if (header != null) {
                            id = ViewIds.loadingView
                            val loadingView = ViewBindings.findChildViewById(view, id) as SbbLoadingView?
                            if (loadingView != null) {
                                id = ViewIds.space
                                if ((ViewBindings.findChildViewById(view, id) as Space?) != null) {
                                    id = ViewIds.space2
                                    if ((ViewBindings.findChildViewById(view, id) as Space?) != null) {
                                        id = ViewIds.toolbar
                                        if ((ViewBindings.findChildViewById(view, id) as SbbToolbar?) != null) {
                                            id = ViewIds.travelersList
                                            val travelersList = ViewBindings.findChildViewById(view, id) as RecyclerView?
                                            if (travelersList != null) {
                                                return FragmentTravelerListBinding(
                                                    view as ConstraintLayout, addTravelerButton, content, emptyView,
                                                    errorView, header, loadingView, travelersList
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
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun shouldObserveViewModel(): Boolean =
        hasToolbar

    /**
     * The auth state value is not read. When a host is found, its initial fragment is committed;
     * with no host, nothing happens.
     */
    override fun setAuthState(authState: AuthState) {
        val navigationHost = findHost()
        if (navigationHost != null) {
            TabHostFragment.commitInitFragment(navigationHost)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.run {
            // Restored only when the key is present, so the id stays null instead of getLong's
            // default of 0.
            if (containsKey("KEY_TRAVELER_APP_ID_TO_DELETE")) travelerIdToDelete = getLong("KEY_TRAVELER_APP_ID_TO_DELETE")
        }
        // One listener instance is shared by the adapter and the swipe callback, so row actions
        // and swipes reach the same handler.
        val listener = ItemActionListener(this, 3)
        adapter = MultiTypeAdapter(listener, '\u0000')
        // The helper is created here, but it can only be attached in onViewCreated, once the
        // RecyclerView exists.
        itemTouchHelper = ItemTouchHelper(ItemTouchCallback(listener, adapter))
        // Registers the callback that receives the delete-confirmation result under
        // DELETE_TRAVELER_KEY.
        FragmentResultHandler.setResultListener(this, DELETE_TRAVELER_KEY, FragmentResultCallback(this, 12))
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded on every resume, including a return from the detail screen.
        viewModel.loadTravelers()
        val context = requireContext()
        Tracker.getInstance(context)
            .trackScreen(TrackingScreen("Mitreisende Liste"), null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written only while a delete is pending, which matches the containsKey check in onCreate.
        travelerIdToDelete?.let { outState.putLong("KEY_TRAVELER_APP_ID_TO_DELETE", it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must already exist here; the non-null assertion throws if it does not.
        with(binding!!) {
            travelersList.adapter = adapter
            travelersList.addItemDecoration(BottomSpaceDecoration(DimenRes.dp8))
            // Connects the touch helper built in onCreate to this list, since a new view is
            // created on each view recreation.
            itemTouchHelper.attachToRecyclerView(travelersList)
            // A new traveler: the detail screen without ARG_TRAVELER_ID is its add mode (a row's
            // click opens it with the id, ClickHandler3).
            addTravelerButton.setOnClickListener {
                val detailFragment = TravelerDetailFragment().apply { arguments = Bundle() }
                // The empty Bundle means no traveler id is passed, which opens the detail screen
                // in add mode.
                replaceWithTransitions(detailFragment, TravelerDetailFragment.CANONICAL_NAME)
            }
        }
        // Uses viewLifecycleOwner rather than the fragment, so collecting travelers follows the
        // view's lifecycle and does not reach a destroyed binding.
        viewLifecycleOwner.launchAndRepeat(viewModel.travelers, null, SuspendTask2(this, null, 14))
    }
}
