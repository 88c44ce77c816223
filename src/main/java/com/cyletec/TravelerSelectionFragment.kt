package com.cyletec

import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseDialogFragment
import com.cyletec.collectWhenStarted as collectOnCallUntilDestroy

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel

class InternationalTravelcardAddFragment :
    BaseBindingFragment<TravelerSelectionBinding>(R.layout.fragment_international_travelcard_add_content),
    SaveOrDiscardHandler {
    val viewModel by viewModels<InternationalTravelcardViewModel>(
        factoryProducer = TravelcardViewModelFactoryProducer(this, 0),
    )

    override fun getScrollingView(): View = binding.contentScrollView

    override fun createBinding(rootView: View) = TravelerSelectionBinding.bind(rootView)

    /**
     * Returns true only when the traveler is unsaved; in that case the save-or-discard dialog is
     * shown.
     */
    override fun onBackPressed(): Boolean {
        val isSaved = viewModel.savedTravelerDataChecker.flow.value
        val handled = !isSaved
        if (!isSaved) {
            val isDataComplete = viewModel.startObservingDisplayedTraveler.flow.value
            val title = getString(R.string.profile_traveler_international_travelcards)
            val message =
                getString(
                    if (isDataComplete) {
                        R.string.profile_traveler_complete_data_dialog_text
                    } else {
                        R.string.profile_traveler_incomplete_data_dialog_text
                    },
                )
            // Complete data offers save or discard. Incomplete data offers only discard, with 0
            // passed as the negative button.
            val positiveButton = if (isDataComplete) R.string.save else R.string.discard
            val negativeButton = if (isDataComplete) R.string.discard else 0
            showDialog(
                DialogArgsFactory.create(saveOrDiscardKey, title, message, positiveButton, negativeButton, null, null, 0),
                SimpleDialogFragment.TAG,
            )
        }
        return handled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dialog's answer comes back under saveOrDiscardKey. The listener is registered here,
        // so it is in place before any back press can show the dialog.
        registerForResult(saveOrDiscardKey, SaveOrDiscardResultListener(this, 1))
    }

    override fun onResume() {
        super.onResume()

        Tracker.getInstance(requireContext())
            .trackScreenTransition(TrackingScreen("Internationale Erm\u00e4ssigungen"), null)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Inside a dialog parent, top padding is removed and the bottom is offset to leave room
        // for the elevated save button.
        if (parentFragment is BaseDialogFragment) {
            binding.contentScrollView.updatePadding(
                top = 0,
                bottom = resources.getDimensionPixelSize(R.dimen.elevated_button_bottom_offset),
            )
            binding.travelCardSaveButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = resources.getDimensionPixelSize(R.dimen.dp16)
            }
        }

        // Dialog hosts hook the save button into the bottom-sheet callback and get no list. If
        // there is no sheet behavior, nothing is attached.
        if (parentFragment is BaseDialogFragment) {
            pagerSheetBottomSheetBehavior?.w(SaveButtonSheetCallback(this, 0))
        } else {
            setupRecyclerView()
        }

        // Saving is possible only while the displayed traveler's data is complete.
        collectOnCallUntilDestroy(viewLifecycleOwner, viewModel.startObservingDisplayedTraveler, null) { isDataComplete ->
            binding.travelCardSaveButton.isEnabled = isDataComplete
        }

        binding.travelCardSaveButton.setOnClickListener {
            viewModel.saveTraveler()
        }
    }

    fun setupRecyclerView() {
        val travelerBinding = binding
        val adapter =
            InternationalTravelcardAdapter(
                viewModel.travelerListItems,
                viewModel.travelCardListItems,
                { traveler ->
                    viewModel.selectDisplayedTraveler(traveler)
                },
            )
        val recyclerView = travelerBinding.internationalTravelcardList
        recyclerView.adapter = adapter

        val decoration =
            SectionDividerDecoration(
                R.drawable.divider_recyclerview_cloud_or_iron_horizontal_padded_left_16dp,
            )
        recyclerView.addItemDecoration(decoration)

        // The section divider is hidden while partial traveler data is present. The full rebind
        // makes the list redraw with the new setting.
        collectOnCallUntilDestroy(viewLifecycleOwner, viewModel.partialTravelerDataPresent, null) { partialTravelerPresent ->
            decoration.isShownBelow = !partialTravelerPresent
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        @JvmField
        val TAG: String = InternationalTravelcardAddFragment::class.java.canonicalName!!
        /**
         * The same key is used for the dialog request and for its result listener.
         */
        val saveOrDiscardKey: String = TAG + "KEY_SAVE_OR_DISCARD"

        /**
         * The content fragment of the traveler's travel card dialog, with the same arguments the
         * dialog host reads (ARG_REQUEST_CODE, ARG_TRAVELER).
         */
        @JvmStatic
        fun newTravelerFragment(requestCode: String, traveler: TravelerModel): InternationalTravelcardAddFragment =
            InternationalTravelcardAddFragment().apply {
                arguments = androidx.core.os.bundleOf("ARG_REQUEST_CODE" to requestCode, "ARG_TRAVELER" to traveler)
            }
    }
}
