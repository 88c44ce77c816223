/*
 * Lets the user pick a fare network, choose between all zones and a typed list of single zones,
 * pick a travel class and save the result. Input goes into FareNetworkViewModel through
 * selectNetwork, setAllZones and setZones. The view model's flows drive the views back: readState
 * switches between loading, content and error, fareNetworksResult fills the picker and restores
 * the zone text, and isAllZonesSelected shows or hides the zone input. Pressing back with unsaved
 * changes opens a save-or-discard dialog. That dialog's answer and the network choice arrive as
 * fragment results whose listeners are registered in onCreate. Saving sends the view model's typed
 * result to the caller and navigates back.
 */
package com.cyletec
import com.cyletec.SwitchableSuspendLambda as StateCollector
import com.cyletec.FragmentClickListener as FareNetworkClickListener
import com.cyletec.TravelerPresenterFactory as FareNetworkFactoryProducer
import com.cyletec.SwitchableListener as TravelClassTabListener
import androidx.lifecycle.ViewModelLazy
import kotlin.LazyThreadSafetyMode
import com.cyletec.ViewModelAccessor as FareNetworkOwnerAccessor

import com.cyletec.FragmentUtils as FragmentExtensions
import com.cyletec.LifecycleCollector as FlowCollection
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioGroup

import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.core.widget.doAfterTextChanged
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.common.state.ViewState

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.DividerView
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbDropDownPicker
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.common.views.SegmentedTabLayout
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout

import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton

import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.id as ProfileIds
import ch.sbb.mobile.android.vnext.R.string as ProfileStrings
import ch.sbb.mobile.android.vnext.R.dimen as CommonDimens
import ch.sbb.mobile.android.vnext.R.layout as ProfileLayouts
class FareNetworkEditFragment :
    BaseBindingFragment<FareNetworkEditBinding>(ProfileLayouts.fragment_fare_network_edit_content),
    BackPressHandler {

    // view model scoped to this fragment
    val viewModelLazy = run {
        // The view model store and creation extras both come from one owner. That owner is
        // resolved once through a lazy without locking, so its first access must not race across
        // threads. The factory is produced separately. ViewModelLazy builds the view model on the
        // first read of value and returns the same one after that.
        val factoryProducer = FareNetworkFactoryProducer(this, 0)
        val fragmentProducer = FareNetworkOwnerProducer(this, 10)
        val owner = lazy(LazyThreadSafetyMode.NONE, FareNetworkOwnerProducer(fragmentProducer, 11))
        val viewModelClass = FareNetworkViewModel::class
        val storeProducer = FareNetworkOwnerAccessor(owner, 0)
        val extrasProducer = FareNetworkOwnerAccessor(owner, 1)
        ViewModelLazy(viewModelClass, { storeProducer.invoke() as androidx.lifecycle.ViewModelStore }, { factoryProducer.invoke() as androidx.lifecycle.ViewModelProvider.Factory }, { extrasProducer.invoke() as androidx.lifecycle.viewmodel.CreationExtras })
    }

    /**
     * Every use below goes through this getter, so the view model is created on its first use,
     * which may be inside a result listener or a collector.
     */
    val viewModel: FareNetworkViewModel
        get() = viewModelLazy.value

    // The content's scroll view (the base hook of another version that read it stands nowhere).
    fun getRootView(): View {
        return binding!!.contentScrollView
    }

    /**
     * Checks fourteen views in a fixed order and throws for the first missing one, named through
     * id, which is advanced before each lookup. chooseFareNetworkContainer, fareNetworkInfoText
     * and travelCardZoneContainer are only checked, not kept. The root must be a FrameLayout, and
     * it is cast only after the picker is found.
     */
    override fun createBinding(view: View): FareNetworkEditBinding {
        var id = ProfileIds.chooseFareNetworkContainer
        if ((ViewBindings.findChildViewById(view, id) as RoundFrameLayout?) != null) {
            id = ProfileIds.chooseFareNetworkDropDownPicker
            val picker = ViewBindings.findChildViewById(view, id) as SbbDropDownPicker?
            if (picker != null) {
                val root = view as FrameLayout
                id = ProfileIds.contentScrollView
                val contentScrollView = ViewBindings.findChildViewById(view, id) as NestedScrollView?
                if (contentScrollView != null) {
                    id = ProfileIds.fareNetworkInfoText
                    if ((ViewBindings.findChildViewById(view, id) as StatusBoxView?) != null) {
                        id = ProfileIds.fullscreenErrorView
                        val errorView = ViewBindings.findChildViewById(view, id) as ErrorView?
                        if (errorView != null) {
                            id = ProfileIds.loadingView
                            val loadingView = ViewBindings.findChildViewById(view, id) as SbbLoadingView?
                            if (loadingView != null) {
                                id = ProfileIds.radioButtonAllZones
                                val allZonesButton = ViewBindings.findChildViewById(view, id) as MaterialRadioButton?
                                if (allZonesButton != null) {
                                    id = ProfileIds.radioButtonSingleZones
                                    val singleZonesButton =
                                        ViewBindings.findChildViewById(view, id) as MaterialRadioButton?
                                    if (singleZonesButton != null) {
                                        id = ProfileIds.travelCardClass
                                        val travelCardClass =
                                            ViewBindings.findChildViewById(view, id) as SegmentedTabLayout?
                                        if (travelCardClass != null) {
                                            id = ProfileIds.travelCardSaveButton
                                            val saveButton =
                                                ViewBindings.findChildViewById(view, id) as MaterialButton?
                                            if (saveButton != null) {
                                                id = ProfileIds.travelCardZoneContainer
                                                if ((ViewBindings.findChildViewById(view, id) as RoundFrameLayout?) != null) {
                                                    id = ProfileIds.travelCardZoneInput
                                                    val zoneInput =
                                                        ViewBindings.findChildViewById(view, id) as SbbTextInputLayout?
                                                    if (zoneInput != null) {
                                                        id = ProfileIds.travelCardZoneInputDivider
                                                        val zoneInputDivider =
                                                            ViewBindings.findChildViewById(view, id) as DividerView?
                                                        if (zoneInputDivider != null) {
                                                            id = ProfileIds.travelCardZoneRadioGroup
                                                            val zoneRadioGroup =
                                                                ViewBindings.findChildViewById(view, id) as RadioGroup?
                                                            if (zoneRadioGroup != null) {
                                                                // The root is passed twice, as the first and the
                                                                // third binding argument.
                                                                return FareNetworkEditBinding(
                                                                    root,
                                                                    picker,
                                                                    root,
                                                                    contentScrollView,
                                                                    errorView,
                                                                    loadingView,
                                                                    allZonesButton,
                                                                    singleZonesButton,
                                                                    travelCardClass,
                                                                    saveButton,
                                                                    zoneInput,
                                                                    zoneInputDivider,
                                                                    zoneRadioGroup,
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
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Returns true, consuming the back press, only when the view model reports changes; with no
     * changes it returns false and shows nothing. With changes and the save button enabled, the
     * dialog shows the complete-data text and offers save and discard. With the button disabled,
     * it shows the incomplete-data text, discard is the positive button and 0 is passed for the
     * negative label.
     */
    override fun onBackPressed(): Boolean {
        val isUnchanged = viewModel.isUnchanged.value
        val handled = !isUnchanged
        if (!isUnchanged) {
            val isSaveButtonEnabled = viewModel.isSaveButtonEnabled.value
            val title: String = getString(ProfileStrings.profile_traveler_create_travelcard_dialog_title)
            val text: String = getString(
                if (isSaveButtonEnabled) {
                    ProfileStrings.profile_traveler_complete_data_dialog_text
                } else {
                    ProfileStrings.profile_traveler_incomplete_data_dialog_text
                },
            )
            val positiveButtonLabelResId = if (isSaveButtonEnabled) ProfileStrings.save else ProfileStrings.discard
            val negativeButtonLabelResId = if (isSaveButtonEnabled) ProfileStrings.discard else 0
            // The answer arrives at the SAVE_OR_DISCARD_REQUEST_KEY listener registered in
            // onCreate. That listener compares it with the same save and discard label resources
            // used here.
            FragmentExtensions.showDialog(
                this,
                DialogArgsFactory.create(
                    SAVE_OR_DISCARD_REQUEST_KEY,
                    title,
                    text,
                    positiveButtonLabelResId,
                    negativeButtonLabelResId,
                    null,
                    null,
                    960,
                ),
                SimpleDialogFragment.TAG,
            )
        }
        return handled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so this happens once per fragment instance rather than on every
        // view creation.
        // The choose dialog (ListDialogFragment) answers with the index of the chosen network.
        FragmentResults.setResultListener(this, CHOOSE_FARE_NETWORK_REQUEST_KEY) { key, result ->
            viewModel.selectNetwork(TextUtils2.getBundleInt(key, result, "KEY_LIST_DIALOG_RESULT"))
        }
        // The save-or-discard dialog answers with the label of the button pressed.
        FragmentResults.setResultListener(this, SAVE_OR_DISCARD_REQUEST_KEY) { key, result ->
            when (TextUtils2.getBundleInt(key, result, "KEY_SIMPLE_DIALOG_RESULT")) {
                // Any value other than save or discard falls through the when and does nothing, so
                // the user stays on the screen. Discard leaves without sending a result.
                ProfileStrings.save -> returnFareNetworkResult()
                ProfileStrings.discard -> navigateBack()
            }
        }
    }

    /**
     * Reports the screen on each resume, using the tracker taken from the holder for this context.
     */
    override fun onResume() {
        super.onResume()
        val instanceHolder = Tracker.HOLDER
        val context: Context = requireContext()
        (instanceHolder.getInstance(context) as Tracker).trackScreen(
            TrackingScreen("Verbundabo Erfassung"),
            null,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This applies only inside a bottom sheet. The scroll view's top padding becomes 0 and its
        // bottom padding the elevated button offset, and the save button gets a bottom margin of
        // dp16. Outside a bottom sheet the inflated layout values stay.
        if (parentFragment is BaseBottomSheetDialogFragment<*>) {
            // in case we are displayed in a bottom sheet, add a bit more bottom padding
            val contentScrollView = binding!!.contentScrollView
            val paddingBottom = resources.getDimensionPixelSize(
                CommonDimens.elevated_button_bottom_offset,
            )
            contentScrollView.setPadding(
                contentScrollView.paddingLeft,
                0,
                contentScrollView.paddingRight,
                paddingBottom,
            )

            val saveButton = binding!!.travelCardSaveButton
            val layoutParams = saveButton.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = resources.getDimensionPixelSize(CommonDimens.dp16)
            // Reassigning layoutParams is what applies the changed margin, because setLayoutParams
            // requests a new layout.
            saveButton.layoutParams = layoutParams
        }

        FlowCollection.collect(viewLifecycleOwner, viewModel.readState, null) { state ->
            val content = binding!!
            // Exactly one of loading, content and error is visible for Loading, Success and Error;
            // any other state hides all three.
            content.loadingView.isVisible = state is ViewState.Loading
            content.contentScrollView.isVisible = state is ViewState.Success
            content.fullscreenErrorView.isVisible = state is ViewState.Error
            // The error view is set up again on every Error emission, with the state's exception
            // mapped to a UI error.
            if (state is ViewState.Error) {
                // The retry loads the fare networks again.
                content.fullscreenErrorView.setUiError(state.exception.toUiError(), false) { viewModel.reload() }
            }
        }

        binding!!.chooseFareNetworkDropDownPicker
            .setOnClickListener(FareNetworkClickListener(this, 0))

        val fareNetworkBinding = binding!!

        FlowCollection.collect(
            viewLifecycleOwner,
            viewModel.editMode,
            null,
            StateCollector(fareNetworkBinding, null, 12),
        )

        // All zones is chosen only when radioButtonAllZones is the checked id. A cleared group
        // (-1) or the single-zones button both give false.
        fareNetworkBinding.travelCardZoneRadioGroup
            .setOnCheckedChangeListener { _, checkedId -> viewModel.setAllZones(checkedId == ProfileIds.radioButtonAllZones) }

        val zoneInputText = fareNetworkBinding.travelCardZoneInput.editText
        // The watcher returned by doAfterTextChanged is kept so the restore below can detach it. A
        // null text is sent to setZones as an empty string.
        val zoneTextWatcher = zoneInputText.doAfterTextChanged { viewModel.setZones(it?.toString().orEmpty()) }

        FlowCollection.collect(viewLifecycleOwner, viewModel.fareNetworksResult, null) { network ->
            fareNetworkBinding.chooseFareNetworkDropDownPicker.text = network?.name
            // The entered zones are put back (after recreation) without going through the watcher.
            val zones = viewModel.zonesText.value
            // The text is set only when it differs, so an unchanged field keeps its cursor.
            // Removing the watcher around setText stops the restored text from being fed back
            // through setZones. Example: after recreation the view model holds zones but the field
            // is empty, so the field is filled and setZones is not called. This runs on
            // fareNetworksResult emissions, not on changes of zonesText.
            if (zoneInputText.text.toString() != zones) {
                zoneInputText.removeTextChangedListener(zoneTextWatcher)
                zoneInputText.setText(zones)
                zoneInputText.addTextChangedListener(zoneTextWatcher)
            }
        }

        // The zone input is needed only for single zones.
        FlowCollection.collect(viewLifecycleOwner, viewModel.isAllZonesSelected, null) { allZones ->
            fareNetworkBinding.travelCardZoneInput.isVisible = !allZones
            fareNetworkBinding.travelCardZoneInputDivider.isVisible = !allZones
        }

        // The class tab shows the class kept by the view model (tab 0 second, tab 1 first class).
        val travelClassTab = if (viewModel.travelClassState.value == TravelClass.FIRST) 1 else 0
        fareNetworkBinding.travelCardClass.getTabAt(travelClassTab)?.select()

        binding!!.travelCardClass
            .addOnTabSelectedListener(TravelClassTabListener(this, 1))

        FlowCollection.collect(
            viewLifecycleOwner,
            viewModel.isSaveButtonEnabled,
            null,
            StateCollector(this, null, 11),
        )

        binding!!.travelCardSaveButton
            .setOnClickListener(FareNetworkClickListener(this, 1))
        // (The other version also collected a showCancelConfirmationDialog event of its view model;
        // here onBackPressed shows that dialog itself.)
    }

    /**
     * Puts the view model's typed result under RESULT_KEY_FARENETWORK_TRAVELCARD and sends it
     * through the parent fragment manager under the key from ARG_REQUEST_CODE, then navigates
     * back. The save answer of the save-or-discard dialog leads here.
     */
    fun returnFareNetworkResult() {
        val requestKey: String = requireArguments().getString("ARG_REQUEST_CODE", "")
        val bundle = Bundle()
        bundle.putParcelable("RESULT_KEY_FARENETWORK_TRAVELCARD", viewModel.getTypedResult())
        parentFragmentManager.setFragmentResult(requestKey, bundle)
        navigateBack()
    }

    companion object {
        @JvmField
        val CANONICAL_NAME: String = FareNetworkEditFragment::class.java.canonicalName

        /**
         * Each key is the canonical class name plus a suffix with no separator, for example
         * "com.cyletec.FareNetworkEditFragmentKEY_CHOOSE_FARE_NETWORK". This keeps the keys apart
         * from other fragments' keys.
         */
        @JvmField
        val CHOOSE_FARE_NETWORK_REQUEST_KEY =
            "${CANONICAL_NAME}KEY_CHOOSE_FARE_NETWORK"

        @JvmField
        val SAVE_OR_DISCARD_REQUEST_KEY =
            "${CANONICAL_NAME}KEY_SAVE_OR_DISCARD"
    }
}
