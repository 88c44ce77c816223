/*
 * Bottom-sheet dialog that lists number plates and hands the chosen one back to the fragment that
 * opened it. The view model's plate flow fills the list adapter, and its loading state switches
 * between the loading view and the list. A picked plate arrives as a fragment result under this
 * class's REQUEST_KEY. selectPlate then forwards it under the caller's ARG_REQUEST_KEY and the
 * dialog dismisses itself. Closing without a choice sends an empty bundle under that same caller
 * key.
 */
package com.cyletec

import com.cyletec.collectWhenStarted as collectIn
import androidx.viewbinding.ViewBindings.findChildViewById
import com.cyletec.RoundedBackgroundDecoration as BackgroundDecoration
import com.cyletec.BundleUtils as BundleReader

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class PlateSelectionDialog : BaseBottomSheetDialogFragment<PlateSelectionBinding>() {

	// A field: the add button's click (ClickListenerFactory kind 1) reads the loaded plates through it.
	@JvmField
	val viewModel: Lazy<PlateListLoader> = viewModels { PlateListLoader.Factory(requireContext()) }

	private var dismissing = false

	override fun getScrollView(): View = binding.platesRecyclerView

	/**
	 * Looks up the three child views in order and stops at the first missing one; id always holds
	 * the last looked-up id, so if loadingView is absent the exception names R.id.loadingView.
	 */
	override fun createViewBinding(view: View): PlateSelectionBinding? {
		var id = R.id.errorView
		val errorView = findChildViewById(view, id) as ErrorView?
		if (errorView != null) {
			id = R.id.loadingView
			val loadingView = findChildViewById(view, id) as SbbLoadingView?
			if (loadingView != null) {
				id = R.id.platesRecyclerView
				val platesRecyclerView = findChildViewById(view, id) as RecyclerView?
				if (platesRecyclerView != null) {
					return PlateSelectionBinding(view as FrameLayout, errorView, loadingView, platesRecyclerView)
				}
			}
		}
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
	}

	override fun getContentLayoutId() = R.layout.dialog_choose_plate_selection

	override fun isFullWidth() = false

	override fun getMarginRes(): Int? = null

	override fun getTitle(): String = getString(R.string.label_choose_number_plate)

	/**
	 * Flags the dismissal and uses dismissAllowingStateLoss, so dismissing after the state is
	 * saved does not throw.
	 */
	override fun dismiss() {
		dismissing = true
		dismissAllowingStateLoss()
	}

	override fun isNotCancelable(): Boolean {
		// Sends an empty result so the caller's listener fires with no selected plate, then
		// dismisses before reporting that the dialog cannot be cancelled.
		parentFragmentManager.setFragmentResult(BundleReader.readString("ARG_REQUEST_KEY", requireArguments()), Bundle())
		dismiss()

		return true
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Results under this key that carry no plate are ignored.
		FragmentResultHandler.registerResultListener(this, REQUEST_KEY) { _, result ->
			result.getParcelable<NumberPlateModel>("KEY_RESULT_SELECTED_PLATE")?.let { selectPlate(it) }
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val adapter = TicketingListAdapter(this)

		binding.platesRecyclerView.addItemDecoration(SpacingItemDecoration(0, null, null))
		binding.platesRecyclerView.adapter = adapter

		val backgroundDecoration = BackgroundDecoration(requireContext())
		binding.platesRecyclerView.addItemDecoration(backgroundDecoration)

		val dividerDecoration = SectionDividerDecoration(R.drawable.divider_recyclerview_cloud_or_iron_horizontal)
		binding.platesRecyclerView.addItemDecoration(dividerDecoration)

		collectIn(viewLifecycleOwner, viewModel.value.numberPlateLoader, null) { plates ->
			adapter.submitList(plates)
			// Decorations are recomputed after each new list so the background and dividers match
			// the new positions.
			binding.platesRecyclerView.invalidateItemDecorations()
		}
		val plateStates = viewModel.value.plateStateHolder.state
			.map { it is DepartureTableLoading }
			.onEach { isLoading -> binding.loadingView.isVisible = isLoading }
		// The onEach shows the loading view and this collector hides the list, both from the same
		// flag, so only one of them is visible at a time.
		collectIn(viewLifecycleOwner, plateStates, null) { isLoading ->
			binding.platesRecyclerView.isVisible = !isLoading
		}
	}

	fun selectPlate(plate: NumberPlateModel) {
		parentFragmentManager.setFragmentResult(BundleReader.readString("ARG_REQUEST_KEY", requireArguments()), Bundle().apply {
			putParcelable("KEY_RESULT_SELECTED_PLATE", plate)
		})
		dismiss()
	}

	companion object {
		val CLASS_NAME = PlateSelectionDialog::class.java.canonicalName!!
		/**
		 * For example com.cyletec.PlateSelectionDialog.REQUEST_KEY_ADD_PLATE.
		 */
		val REQUEST_KEY = "$CLASS_NAME.REQUEST_KEY_ADD_PLATE"
	}
}
