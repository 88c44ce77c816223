package com.cyletec

import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cyletec.collectWhenStarted as collectOnCallUntilDestroy

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel

class InternationalTravelcardAddFragment :
    BaseBindingFragment<TravelerSelectionBinding>(R.layout.fragment_international_travelcard_add_content),
    ScrollableFragment {
    val viewModel by viewModels<TravelerTravelcardViewModel> {
        viewModelFactory { initializer { TravelerTravelcardViewModel(ApiClient.getInstance(requireContext())) } }
    }

    override val scrollView: View?
        get() = binding.contentScrollView

    override fun createBinding(rootView: View) = TravelerSelectionBinding.bind(rootView)

    /**
     * Returns true only when the traveler is unsaved; in that case the save-or-discard dialog is
     * shown.
     */
    override fun onBackPressed(): Boolean {
        val isSaved = viewModel.isSaved.value
        val handled = !isSaved
        if (!isSaved) {
            val isDataComplete = viewModel.isDataComplete.value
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
        // Save hands the card back and leaves, discard only leaves; any other answer stays.
        registerResultListener(saveOrDiscardKey) { key, result ->
            when (TextUtils2.getBundleInt(key, result, "KEY_SIMPLE_DIALOG_RESULT")) {
                R.string.save -> saveTravelcard()
                R.string.discard -> navigateBack()
            }
        }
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

        // Dialog hosts set the list up once the sheet is first expanded (SaveButtonSheetCallback:
        // the once-expanded callback ExternalTicketFragment and OevgActivationFragment use). If
        // there is no sheet behavior, nothing is attached.
        if (parentFragment is BaseDialogFragment) {
            bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                private var listShown = false

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED && !listShown) {
                        listShown = true
                        setupRecyclerView()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        } else {
            setupRecyclerView()
        }

        // Saving is possible only while the picked card's data is complete.
        collectOnCallUntilDestroy(viewLifecycleOwner, viewModel.isDataComplete, null) { isDataComplete ->
            binding.travelCardSaveButton.isEnabled = isDataComplete
        }

        binding.travelCardSaveButton.setOnClickListener {
            saveTravelcard()
        }
    }

    /**
     * The picked card goes back under the caller's request code (an empty code when the argument
     * is missing), then the screen leaves.
     */
    fun saveTravelcard() {
        val requestCode = requireArguments().getString("ARG_REQUEST_CODE", "")
        val result = Bundle()
        result.putParcelable("RESULT_KEY_INTERNATIONAL_TRAVELCARD", viewModel.saveTravelcard())
        FragmentUtils.setFragmentResult(result, this, requestCode)
        navigateBack()
    }

    fun setupRecyclerView() {
        val travelerBinding = binding
        // The card list (FragmentHolder's travelcard kind): the typed identification, the view
        // model, and the card tap.
        val adapter =
            FragmentHolder(
                viewModel.attachmentsState,
                viewModel,
                { card: Any? ->
                    viewModel.selectDisplayedTraveler(card as InternationalTravelcardModel?)
                },
            )
        val recyclerView = travelerBinding.internationalTravelcardList
        recyclerView.adapter = adapter

        // Rows: each country's header, then its cards; the first and last card of a country
        // round the group's corners.
        collectOnCallUntilDestroy(viewLifecycleOwner, viewModel.travelcards, null) { cards ->
            val rows = ArrayList<RowSource>()
            cards.groupBy { card -> card.countryCode }.forEach { (countryCode, countryCards) ->
                rows.add(CountryItem(countryCode))
                countryCards.forEachIndexed { index, card ->
                    rows.add(TravelcardItem(card, index == 0, index == countryCards.lastIndex))
                }
            }
            @Suppress("UNCHECKED_CAST")
            val items = adapter.items as ArrayList<Any?>
            items.clear()
            items.addAll(rows)
            adapter.notifyDataSetChanged()
        }

        val decoration =
            SectionDividerDecoration(
                R.drawable.divider_recyclerview_cloud_or_iron_horizontal_padded_left_16dp,
            )
        recyclerView.addItemDecoration(decoration)

        // (Another version hid the section divider while partial traveler data was present
        // (partialTravelerDataPresent, decoration.isShownBelow); neither stands in this version
        // (SectionDividerDecoration is range-based) and nothing tells what "partial data" was.)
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
