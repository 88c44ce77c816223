/*
 * Holds two sheet screens. InternationalTravelcardAddFragment lists travel cards grouped by
 * country code and enables saving while the view model reports complete data. On save it puts the
 * view model's card into a fragment result under the caller's request code; leaving unsaved first
 * asks a save-or-discard question, answered through a listener registered in onCreate.
 * TravelerSelectionFragment shows a traveler list and dog and bike counters, fed by view model
 * flows collected for the view's lifetime. On dismiss, and only while isApplied is true, it
 * completes a result bundle and posts it under the request key from its arguments, and traveler
 * rows open a name dialog that answers under TRAVELER_DETAIL_REQUEST_KEY.
 */
package com.cyletec

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cyletec.collectWhenStarted as collectOnCallUntilDestroy
import ch.sbb.mobile.android.vnext.R.id as IdRes
import ch.sbb.mobile.android.vnext.R.layout as LayoutRes
import com.cyletec.BundleUtils as BundleArgs
import com.cyletec.FragmentNavigation as FragmentRequester
import androidx.core.os.BundleCompat
import com.cyletec.LambdaDispatcher as ResponseWrapper
import com.cyletec.IntegerFieldSetter as CounterChangeListener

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
import android.content.DialogInterface
import android.os.Build
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers
import ch.sbb.mobile.android.vnext.common.views.UpDownCounterView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import com.google.android.material.button.MaterialButton

class InternationalTravelcardAddFragment :
    BaseBindingFragment<TravelerSelectionBinding>(R.layout.fragment_international_travelcard_add_content),
    ScrollableFragment {
    /**
     * The view model is scoped to this fragment and built with the app's ApiClient from the
     * fragment's context.
     */
    val viewModel by viewModels<TravelerTravelcardViewModel> {
        viewModelFactory { initializer { TravelerTravelcardViewModel(ApiClient.getInstance(requireContext())) } }
    }

    override val scrollView: View?
        get() = binding.contentScrollView

    override fun createBinding(rootView: View) = TravelerSelectionBinding.bind(rootView)

    /**
     * Returns true, consuming the back press, only while the card is unsaved. The dialog then
     * decides, and onCreate's listener acts on its answer.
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
            // With complete data the dialog offers save, with discard as the alternative. With
            // incomplete data discard is the positive answer and 0 is passed as the negative
            // button, so that answer leads the listener to navigateBack.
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

        // The screen is tracked on every resume, so coming back from another screen counts again.
        Tracker.getInstance(requireContext())
            .trackScreenTransition(TrackingScreen("Internationale Erm\u00e4ssigungen"), null)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Inside a bottom-sheet dialog, the scroll view loses its top padding and gets the
        // elevated button offset at the bottom, and the save button's bottom margin becomes dp16.
        if (parentFragment is BottomSheetDialogFragment) {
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
        if (parentFragment is BottomSheetDialogFragment) {
            bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // listShown limits setup to the first expansion. Later collapses and re-expansions
                // would otherwise add another list collector and a second divider decoration.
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
            // Outside a bottom-sheet dialog, the list is set up at once.
            setupRecyclerView()
        }

        // Saving is possible only while the picked card's data is complete.
        collectOnCallUntilDestroy(viewLifecycleOwner, viewModel.isDataComplete, null) { isDataComplete ->
            binding.travelCardSaveButton.isEnabled = isDataComplete
        }

        // This runs the same save path as the dialog's save answer.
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
        // The result is posted before the screen leaves.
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
            // groupBy keeps the order in which country codes first appear, and the card order
            // inside each country. For example, cards CH, DE, CH give: CH header, CH card (first),
            // CH card (last), DE header, DE card (first and last).
            cards.groupBy { card -> card.countryCode }.forEach { (countryCode, countryCards) ->
                rows.add(CountryItem(countryCode))
                countryCards.forEachIndexed { index, card ->
                    rows.add(TravelcardItem(card, index == 0, index == countryCards.lastIndex))
                }
            }
            // The adapter's own list is refilled in place and fully redrawn, because the rows are
            // rebuilt on every emission.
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
        // The divider is added on each setup call, which is why setup must run only once per view.
        recyclerView.addItemDecoration(decoration)

        // (Another version hid the section divider while partial traveler data was present
        // (partialTravelerDataPresent, decoration.isShownBelow); neither stands in this version
        // (SectionDividerDecoration is range-based) and nothing tells what "partial data" was.)
    }

    companion object {
        @JvmField
        val TAG: String = InternationalTravelcardAddFragment::class.java.canonicalName!!
        /**
         * The key is derived from the class name, so this screen's save-or-discard answer does not
         * mix with other dialog results.
         */
        val saveOrDiscardKey: String = TAG + "KEY_SAVE_OR_DISCARD"

        /**
         * The content fragment of the traveler's travel card dialog, with the same arguments the
         * dialog host reads (ARG_REQUEST_CODE, ARG_TRAVELER).
         */
        @JvmStatic
        fun newTravelerFragment(requestCode: String, traveler: TravelerModel): InternationalTravelcardAddFragment =
            InternationalTravelcardAddFragment().apply {
                // Within this class only ARG_REQUEST_CODE is read, by saveTravelcard.
                arguments = androidx.core.os.bundleOf("ARG_REQUEST_CODE" to requestCode, "ARG_TRAVELER" to traveler)
            }
    }
}

/**
 * Bottom sheet for choosing travelers, dogs and bikes; the choice is sent back only on dismiss
 * (the apply button closes the sheet), and only while it can be applied (isApplied).
 */
class TravelerSelectionFragment : BaseBottomSheetDialogFragment<TravelerDogBikeSelectionBinding>(), TravelerSelectionHost {

    /**
     * This bundle lives as long as the fragment. onDismiss adds only the count keys still missing,
     * and always writes the travelers.
     */
    private val selectionResult: Bundle = Bundle()
    /**
     * The view model is created on the first read of viewModel, using the factory from
     * TravelerFactoryProducer.
     */
    private val viewModelDelegate: Lazy<TravelerSelectionViewModel> =
        viewModels<TravelerSelectionViewModel>(factoryProducer = TravelerFactoryProducer(this, 2))

    val viewModel: TravelerSelectionViewModel
        get() = viewModelDelegate.value

    companion object {
        @JvmField
        val CLASS_NAME = TravelerSelectionFragment::class.java.canonicalName!!

        @JvmField
        val TRAVELER_DETAIL_REQUEST_KEY = "$CLASS_NAME.REQUEST_KEY_TRAVELER_DETAIL"

        /**
         * Collects what TravelerOptionsFactory needs from this fragment's arguments.
         * ARG_ALL_TRAVELERS is required, ARG_SELECTED_TRAVELERS may be null, missing ints default
         * to 0 and a missing easy-ride flag defaults to false.
         */
        @JvmStatic
        fun createTravelerSelector(fragment: TravelerSelectionFragment): TravelerOptionsFactory {
            val args = fragment.requireArguments()
            val ctx = fragment.requireContext()
            val resolver = TravelerDatabase(ctx)
            val isEasy = args.getBoolean("ARG_FOR_EASY_RIDE")

            val selectedOpts = BundleCompat.getParcelable(args, "ARG_SELECTED_TRAVELERS", TicketOfferTravelers::class.java)
            // API 33 and later use the typed getParcelableArrayList; older versions use the
            // untyped form.
            val options: ArrayList<TravelerModel>? = if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelableArrayList("ARG_ALL_TRAVELERS", TravelerModel::class.java)
            } else {
                args.getParcelableArrayList<TravelerModel>("ARG_ALL_TRAVELERS")
            }

            // A missing traveler list throws IllegalArgumentException with this message.
            requireNotNull(options) { "Required value was null." }

            val dogs = args.getInt("ARG_AMOUNT_OF_DOGS")
            val bikes = args.getInt("ARG_AMOUNT_OF_BIKES")
            val maxTrav = args.getInt("ARG_MAX_TRAVELERS")

            return TravelerOptionsFactory(fragment, resolver, isEasy, selectedOpts, options, dogs, bikes, maxTrav)
        }
    }

    override fun getScrollView(): View =
        viewBinding.travelersRecyclerView

    override fun getContentLayoutId(): Int = LayoutRes.dialog_traveler_dog_bike_selection
    override fun getMarginRes(): Int? = null
    override fun isFullWidth(): Boolean = false

    override fun getTitleText(): String = getString(ResultCodes.europe_trips_input_edit_travelers_button)

    override fun getTitle(): String = getString(ResultCodes.ticketing_traveler_bar_no_travelers)

    /**
     * Looks up each required child in a fixed order. id always holds the last one tried, so the
     * error names the first view that is missing; for example, with bikeCounter absent the message
     * names IdRes.bikeCounter.
     */
    override fun createViewBinding(view: View): TravelerDogBikeSelectionBinding {
        var id = IdRes.applyButton
        val applyBtn = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (applyBtn != null) {
            id = IdRes.bikeCounter
            val bikeCounter = ViewBindings.findChildViewById<UpDownCounterView>(view, id)
            if (bikeCounter != null) {
                id = IdRes.buttonHolder
                val btnHolder = ViewBindings.findChildViewById<RoundConstraintLayout>(view, id)
                if (btnHolder != null) {
                    id = IdRes.dogCounter
                    val dogCounter = ViewBindings.findChildViewById<UpDownCounterView>(view, id)
                    if (dogCounter != null) {
                        id = IdRes.travelersRecyclerView
                        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, id)
                        if (recycler != null) {
                            return TravelerDogBikeSelectionBinding(view as LinearLayout, applyBtn, bikeCounter, dogCounter, recycler)
                        }
                    }
                }
            }
        }

        // The null!! after this call throws NullPointerException if control gets that far, so this
        // path never returns a binding.
        val varargs = view.resources.getResourceName(id)
        Failures.throwNullPointer("Missing required view with ID: $varargs")
        return null!!
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The traveler detail answer is received here. It is registered in onCreate, before any
        // row can open the dialog.
        val adapter = ResponseWrapper(this, 11)
        FragmentResultHandler.listen(this, TRAVELER_DETAIL_REQUEST_KEY, adapter)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val b = viewBinding

        b.applyButton.setOnClickListener(NavigationClickListener(this, 19))

        val viewLifecycle = viewLifecycleOwner
        val verifyBtnState = VisibilityCoroutine(this, null, 7)
        // isApplied is collected for the view's lifetime; the same flag decides in onDismiss
        // whether a result is sent.
        LifecycleCollector.collect(viewLifecycle, viewModel.isApplied, null, verifyBtnState)

        val adapter = TicketingListAdapter(this)
        val spacing = SpacingItemDecoration(0, null, null)
        b.travelersRecyclerView.addItemDecoration(spacing)
        b.travelersRecyclerView.setAdapter(adapter)

        val divider = SectionDividerDecoration(DrawableResources2.divider_recyclerview_cloud_or_iron_horizontal)
        b.travelersRecyclerView.addItemDecoration(divider)

        val viewLifecycle2 = viewLifecycleOwner
        // The traveler-items collector gets both the adapter and the divider, so each emission can
        // update both.
        val dataUpdateCoroutine = SuspendStepContinuation(this, adapter, divider, null, 19)
        LifecycleCollector.collect(viewLifecycle2, viewModel.travelerItems, null, dataUpdateCoroutine)

        // When extras are not allowed, the counters are only hidden; their listeners and
        // collectors are still set up.
        val allowExtras = requireArguments().getBoolean("ARG_ALLOW_DOGS_AND_BIKES")
        val visibility = if (allowExtras) View.VISIBLE else View.GONE

        b.dogCounter.setVisibility(visibility)
        b.bikeCounter.setVisibility(visibility)

        // In both the listeners and the counter collectors, the code pairs 0 with the dog counter
        // and 1 with the bike counter.
        val dogListener = CounterChangeListener(this, 0)
        b.dogCounter.setOnCounterValueChangedListener(dogListener)
        val bikeListener = CounterChangeListener(this, 1)
        b.bikeCounter.setOnCounterValueChangedListener(bikeListener)

        val viewLifecycle3 = viewLifecycleOwner
        val dogCounterUpdate = CounterUpdateCoroutine(this, null, 0)
        LifecycleCollector.collect(viewLifecycle3, viewModel.dogCount, null, dogCounterUpdate)

        val viewLifecycle4 = viewLifecycleOwner
        val bikeCounterUpdate = CounterUpdateCoroutine(this, null, 1)
        LifecycleCollector.collect(viewLifecycle4, viewModel.bikeCount, null, bikeCounterUpdate)
    }

    override fun onResume() {
        super.onResume()

        val tracker = Tracker.HOLDER
        val ctx = requireContext()

        val screen = TrackingScreen("Mitreisende wählen", true, null, null, null, 28)
        tracker.get(ctx).trackScreen(screen, null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // With no valid selection, nothing is sent and the caller keeps its previous selection.
        if (viewModel.isApplied.value) {
            val result = selectionResult

            // Counts never put into the result are the counters' (the view model's counts, which
            // start from the amounts passed in the arguments).
            if (!result.containsKey("KEY_RESULT_SELECTED_DOGS")) {
                val dogs = viewModel.dogCount.value
                result.putInt("KEY_RESULT_SELECTED_DOGS", dogs)
            }
            if (!result.containsKey("KEY_RESULT_SELECTED_BIKES")) {
                val bikes = viewModel.bikeCount.value
                result.putInt("KEY_RESULT_SELECTED_BIKES", bikes)
            }
            // The travelers are always rebuilt from the view model and replace any earlier value
            // under this key.
            val travelers = viewModel.buildSelectedTravelers()
            result.putParcelable("KEY_RESULT_SELECTED_TRAVELERS", travelers)

            val args = requireArguments()
            // ARG_REQUEST_KEY is read through requireString, and the result goes to the parent
            // fragment manager under that key.
            val reqKey = BundleArgs.requireString("ARG_REQUEST_KEY", args)
            parentFragmentManager.setFragmentResult(reqKey, result)
        }
    }

    /**
     * Other travelers get the name dialog for travelerId, which answers under the detail key
     * registered in onCreate; the logged-in traveler's dialog stays out of the build.
     */
    fun showTravelerDialog(travelerId: Long, loggedIn: Boolean) {
        val reqKey = TRAVELER_DETAIL_REQUEST_KEY

        if (loggedIn) {
            // (Here LoggedInTravelerDialog opened for the logged-in traveler under reqKey; it stays
            // out of the build (README), so the logged-in traveler's row opens nothing.)
        } else {
            val nameReqKey = TravelerNameDialogFragment.TRAVELER_NAME_REQUEST_KEY
            // The dialog is created with the detail key, so its answer reaches the listener
            // registered in onCreate. The name request key serves as its tag.
            val args = TravelerNameDialogFragment.newInstance(reqKey, travelerId)
            val tag = TravelerNameDialogFragment.TRAVELER_NAME_REQUEST_KEY
            FragmentRequester.show(this, args, tag)
        }
    }
}
