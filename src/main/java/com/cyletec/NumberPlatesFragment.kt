/*
 * Lists the user's number plates from NumberPlateListViewModel, with swipe actions, an add button
 * and empty, error and loading views. Plates are reloaded through loadPlates when a saved or
 * deleted result arrives, on retry and on every auth state change. The add button opens the plate
 * form over the content container and passes it the plates currently loaded. Result listeners for
 * the companion's keys are registered in onCreate, before the view exists.
 */
package com.cyletec
import ch.sbb.mobile.android.vnext.R.id as ViewIds3
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Space

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel

import com.google.android.material.button.MaterialButton

import androidx.viewbinding.ViewBindings
class NumberPlatesFragment : BaseBindingFragment<NumberPlatesBinding>(layoutRes = LayoutIds3.fragment_number_plates), BackPressHandler {

    companion object {
        @JvmField
        val TAG: String = NumberPlatesFragment::class.java.canonicalName
        @JvmField
        val requestKeyDeleteNumberPlate = "$TAG.REQUEST_KEY_DELETE_NUMBER_PLATE"
        @JvmField
        val requestKeyNumberPlateSaved = "$TAG.REQUEST_KEY_NUMBER_PLATE_SAVED"
        @JvmField
        val requestKeyDeleteError = "$TAG.REQUEST_KEY_DELETE_ERROR"
    }

    private val tracking by lazy { Tracker.getInstance(requireContext()) }
    /**
     * Public and created lazily by a Factory that needs a context, so it is only usable once the
     * fragment is attached.
     */
    val viewModel: NumberPlateListViewModel by viewModels { NumberPlateListViewModel.Factory(requireContext()) }

    /**
     * Only assigned in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: MultiTypeAdapter

    override fun shouldObserveViewModel(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved plate and a deleted plate both trigger a full reload rather than a local change
        // to the list.
        CoroutineUtils2.registerResultListener(this, requestKeyNumberPlateSaved) { _, _ -> viewModel.loadPlates() }
        CoroutineUtils2.registerResultListener(this, requestKeyDeleteNumberPlate) { _, _ -> viewModel.loadPlates() }
    }

    /**
     * Every id in the chain must resolve, including space, space2 and toolbar, which are checked
     * but not kept in the binding. The root must be a ConstraintLayout.
     */
    override fun createBinding(view: View): NumberPlatesBinding? {
        var id = ViewIds3.addNumberPlateButton
        val addNumberPlateButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (addNumberPlateButton != null) {
            id = android.R.id.content
            val content = ViewBindings.findChildViewById<FrameLayout>(view, android.R.id.content)
            if (content != null) {
                id = ViewIds3.emptyView
                val emptyView = ViewBindings.findChildViewById<ErrorView>(view, id)
                if (emptyView != null) {
                    id = ViewIds3.errorView
                    val errorView = ViewBindings.findChildViewById<ErrorView>(view, id)
                    if (errorView != null) {
                        id = ViewIds3.header
                        val header = ViewBindings.findChildViewById<ProfileHeaderView>(view, id)
                        if (header != null) {
                            id = ViewIds3.loadingView
                            val loadingView = ViewBindings.findChildViewById<SbbLoadingView>(view, id)
                            if (loadingView != null) {
                                id = ViewIds3.numberPlatesList
                                val numberPlatesList = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                if (numberPlatesList != null) {
                                    id = ViewIds3.space
                                    if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                                        id = ViewIds3.space2
                                        if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                                            id = ViewIds3.toolbar
                                            if (ViewBindings.findChildViewById<SbbToolbar>(view, id) != null) {
                                                return NumberPlatesBinding(
                                                    view as ConstraintLayout, addNumberPlateButton, content, emptyView,
                                                    errorView, header, loadingView, numberPlatesList,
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
        ErrorReporter2.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same listener goes to the adapter and the swipe callback, so clicks and swipes on a
        // plate row reach the same handler.
        val listener = ItemActionListener(this, 2)
        // The Byte overload selects the number-plate list (kind 12); the plain one is the commute list.
        adapter = MultiTypeAdapter(listener, 0.toByte())
        val itemTouchHelper = ItemTouchHelper(ItemTouchCallback(listener, adapter))
        binding.run {
            numberPlatesList.adapter = adapter
            // Adds the dp8 dimension resource as space below the rows.
            numberPlatesList.addItemDecoration(BottomSpaceDecoration(DimenRes.dp8))
            itemTouchHelper.attachToRecyclerView(numberPlatesList)
            // The add form (NumberPlateDetailFragment2, as ClickDispatcher2 kind 20 opens it): no
            // plate, the loaded plates as the existing ones, the login state; it answers under
            // requestKeyNumberPlateSaved.
            addNumberPlateButton.setOnClickListener {
                // The plate rows (NumberPlateItem), which the form reads back as such.
                @Suppress("UNCHECKED_CAST")
                val plates = ((viewModel.plateStateHolder.value as DepartureTableState).getData() as List<NumberPlateModel>?).orEmpty()
                // The plates above fall back to an empty list when the state holds no data, so the
                // form then opens with no existing plates. The cast throws if the state is not a
                // DepartureTableState.
                val detail = PlanningComposables.newInstance(
                    requestKeyNumberPlateSaved,
                    null,
                    plates,
                    Cache.FACTORY.get(requireContext()).isLoggedIn(),
                )
                replaceWithTransitions(detail, NumberPlateDetailFragment2.TAG, listOf(content))
            }

            // Plate state and delete errors are observed through the view lifecycle, so
            // collection stops when the view is destroyed (VehicleListStateUpdater: 0 renders the
            // list state, 1 shows a delete error).
            LifecycleCollector.collect(viewLifecycleOwner, viewModel.plateStateHolder, null, VehicleListStateUpdater(this@NumberPlatesFragment, null, 0))
            // This second collector uses kind 1, so delete errors are shown separately from the
            // list state.
            LifecycleCollector.collect(viewLifecycleOwner, viewModel.listAdapter, null, VehicleListStateUpdater(this@NumberPlatesFragment, null, 1))
        }
    }

    /**
     * Retry always reloads the whole list.
     */
    fun onRetry() {
        viewModel.loadPlates()
    }

    /**
     * The new state itself is ignored; any auth change reloads the plates, for example to pick up
     * plates that depend on the login.
     */
    override fun setAuthState(newState: AuthState) {
        viewModel.loadPlates()
    }
}
