package com.cyletec
import ch.sbb.mobile.android.vnext.R.id as IdRes
import ch.sbb.mobile.android.vnext.R.layout as LayoutRes
import com.cyletec.BundleUtils as BundleArgs
import com.cyletec.FragmentNavigation as FragmentRequester
import androidx.core.os.BundleCompat as NetworkError
import com.cyletec.LambdaDispatcher as ResponseWrapper

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.common.views.UpDownCounterView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout

import com.google.android.material.button.MaterialButton

/**
 * Bottom sheet for choosing travelers, dogs and bikes; the choice is sent back only on dismiss,
 * and only after it was applied.
 */
class TravelerSelectionFragment : BaseBottomSheetDialogFragment<TravelerDogBikeSelectionBinding>(), TravelerSelectionHost {

    /**
     * Filled during the sheet's life and sent as a fragment result on dismiss.
     */
    private val selectionResult: Bundle = Bundle()
    private val viewModelDelegate: Lazy<TravelerSelectionViewModel> =
        viewModels<TravelerSelectionViewModel>(factoryProducer = TravelerFactoryProducer(this, 2))

    val viewModel: TravelerSelectionViewModel
        get() = viewModelDelegate.value

    companion object {
        @JvmField
        val CLASS_NAME = TravelerSelectionFragment::class.java.canonicalName!!

        @JvmField
        val TRAVELER_DETAIL_REQUEST_KEY = RequestKeys.of(CLASS_NAME, "REQUEST_KEY_TRAVELER_DETAIL")

        @JvmStatic
        fun createTravelerSelector(fragment: TravelerSelectionFragment): TravelerOptionsFactory {
            val args = fragment.requireArguments()
            val ctx = fragment.requireContext()
            val resolver = TravelerDatabase(ctx)
            val isEasy = args.getBoolean("ARG_FOR_EASY_RIDE")

            // The preselected travelers may be absent and stay null.
            val selectedOpts = NetworkError.getParcelable(args, "ARG_SELECTED_TRAVELERS", TicketOfferTravelers::class.java) as TicketOfferTravelers?
            val options: ArrayList<TravelerModel>? = if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelableArrayList("ARG_ALL_TRAVELERS", TravelerModel::class.java)
            } else {
                args.getParcelableArrayList<TravelerModel>("ARG_ALL_TRAVELERS")
            }

            // ARG_ALL_TRAVELERS is mandatory; without it an IllegalArgumentException is thrown,
            // while the counts below default to 0.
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
     * Views are checked in order and id tracks the first missing one, so the error names that
     * view; the root must be a LinearLayout.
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

        val varargs = view.resources.getResourceName(id)
        Failures.throwNullPointer("Missing required view with ID: $varargs")
        return null!!
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val adapter = ResponseWrapper(this, 11)
        // Registered in onCreate, so results from the traveler detail dialogs are received for
        // this fragment.
        FragmentResultHandler.listen(this, TRAVELER_DETAIL_REQUEST_KEY, adapter)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val b = viewBinding

        b.applyButton.setOnClickListener(NavigationClickListener(this, 19))

        val viewLifecycle = viewLifecycleOwner
        val verifyBtnState = VisibilityCoroutine(this, null, 7)
        // Each collection is tied to the view lifecycle and stops when the view is destroyed.
        LifecycleCollector.collect(viewLifecycle, viewModel.isApplied, null, verifyBtnState)

        val adapter = TicketingListAdapter(this)
        val spacing = SpacingItemDecoration(0, null, null)
        // Decorations draw in the order added: spacing first, then the divider.
        b.travelersRecyclerView.addItemDecoration(spacing)
        b.travelersRecyclerView.setAdapter(adapter)

        val divider = SectionDividerDecoration(DrawableResources2.divider_recyclerview_cloud_or_iron_horizontal)
        b.travelersRecyclerView.addItemDecoration(divider)

        val viewLifecycle2 = viewLifecycleOwner
        val dataUpdateCoroutine = SuspendStepContinuation(this, adapter, divider, null, 19)
        LifecycleCollector.collect(viewLifecycle2, viewModel.travelerItems, null, dataUpdateCoroutine)

        val allowExtras = requireArguments().getBoolean("ARG_ALLOW_DOGS_AND_BIKES")
        // getBoolean returns false when the argument is absent, which hides both counters.
        val visibility = if (allowExtras) View.VISIBLE else View.GONE

        b.dogCounter.setVisibility(visibility)
        b.bikeCounter.setVisibility(visibility)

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

        // Tracked on every resume, so returning to the sheet counts as another screen view.
        val screen = TrackingScreen("Mitreisende wählen", true, null, null, null, 28)
        tracker.get(ctx).trackScreen(screen, null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Without apply, nothing is sent and the caller keeps its previous selection.
        if (viewModel.isApplied.value as Boolean) {
            val result = selectionResult

            // Counts never put into the result fall back to the amounts passed in the arguments.
            if (!result.containsKey("KEY_RESULT_SELECTED_DOGS")) {
                val dogs = requireArguments().getInt("ARG_AMOUNT_OF_DOGS")
                result.putInt("KEY_RESULT_SELECTED_DOGS", dogs)
            }
            if (!result.containsKey("KEY_RESULT_SELECTED_BIKES")) {
                val bikes = requireArguments().getInt("ARG_AMOUNT_OF_BIKES")
                result.putInt("KEY_RESULT_SELECTED_BIKES", bikes)
            }
            val travelers = viewModel.buildSelectedTravelers()
            result.putParcelable("KEY_RESULT_SELECTED_TRAVELERS", travelers)

            val args = requireArguments()
            val reqKey = BundleArgs.requireString("ARG_REQUEST_KEY", args)
            // The result goes to the parent manager under the caller's own request key.
            parentFragmentManager.setFragmentResult(reqKey, result)
        }
    }

    /**
     * Logged-in users get the logged-in traveler dialog; others get the name dialog for
     * travelerId. Both answer under the detail key registered in onCreate.
     */
    fun showTravelerDialog(travelerId: Long, loggedIn: Boolean) {
        val reqKey = TRAVELER_DETAIL_REQUEST_KEY

        if (loggedIn) {
            val dialog = LoggedInTravelerDialog()

            if (reqKey != null) {
                val args = Bundle()
                args.putString("ARG_REQUEST_KEY", reqKey)
                dialog.arguments = args
            }

            val tag = LoggedInTravelerDialog.CLASS_NAME
            FragmentRequester.show(this, dialog, tag)

        } else {
            val nameReqKey = TravelerNameDialogFragment.TRAVELER_NAME_REQUEST_KEY
            val args = TravelerNameDialogs.newInstance(reqKey, travelerId, 4)
            val tag = TravelerNameDialogFragment.TRAVELER_NAME_REQUEST_KEY
            FragmentRequester.show(this, args, tag)
        }
    }
}
