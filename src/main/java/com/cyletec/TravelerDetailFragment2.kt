/*
 * Shows a form for one traveler, either inside a bottom sheet or standalone: first and last name,
 * birth date, a national travel card choice, and lists of fare network and international travel
 * cards. Every field is tied to a lazily created TravelerDetailViewModel. onViewCreated collects
 * the view model's flows into the views and writes user input back. The listeners registered in
 * onCreate receive answers from the birth date picker, the travel card editors and the confirm
 * dialogs under the companion's keys. The presence of ARG_TRAVELER_ID marks editing a stored
 * traveler. A back press with changes raises a save-or-discard dialog instead of closing.
 */
package com.cyletec
import com.cyletec.MultiTypeAdapter as TravelcardAdapter
import com.cyletec.VisibilityCoroutine as DataCompletenessCollector
import com.cyletec.SwitchedFunction as InternationalTravelcardListener
import com.cyletec.BaseBindingFragment as BaseDialogFragment2
import com.cyletec.TravelcardResultListener as TravelerDetailResultListener
import com.cyletec.FragmentUtils as FragmentDialogs

import com.cyletec.StringConcat as TextConcat
import com.cyletec.LifecycleCollector as FlowCollection
import com.cyletec.SuspendStepContinuation as BirthdateCollector
import kotlin.jvm.internal.Ref.BooleanRef
import com.cyletec.ClickDispatcher3 as BirthdateClickListener
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import kotlinx.coroutines.flow.MutableStateFlow
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.FareNetworkTravelCardListItem
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * createBinding overrides the base class's hook and turns the inflated layout into the binding the
 * rest of this class reads, so binding is only usable while a view exists.
 */
open class TravelerDetailFragment2 :
    BaseDialogFragment2<FragmentTravelerDetailContentBinding>(LayoutResources.fragment_traveler_detail_content) {

    /**
     * Each key joins the canonical class name with its own suffix through TextConcat.join, which
     * keeps it apart from another screen's key with the same suffix. onCreate registers one
     * listener for each request key.
     */
    companion object {
        @JvmField
        val CLASS_NAME_PREFIX: String = TravelerDetailFragment2::class.java.canonicalName

        @JvmField
        val ADAPTER_POSITION_KEY = TextConcat.join(CLASS_NAME_PREFIX, "EXTRA_TRAVELCARD_ADAPTER_POSITION")

        @JvmField
        val BIRTHDATE_PICKER_KEY = TextConcat.join(CLASS_NAME_PREFIX, "BIRTHDATE_PICKER_REQUEST_KEY")

        @JvmField
        val DELETE_FARE_NETWORK_TRAVELCARD_KEY = TextConcat.join(CLASS_NAME_PREFIX, "KEY_DELETE_FARENETWORK_TRAVELCARD")

        @JvmField
        val ADD_FARE_NETWORK_TRAVELCARD_KEY = TextConcat.join(CLASS_NAME_PREFIX, "KEY_ADD_FARENETWORK_TRAVELCARD")

        @JvmField
        val ADD_INTERNATIONAL_TRAVELCARD_KEY = TextConcat.join(CLASS_NAME_PREFIX, "KEY_ADD_INTERNATIONAL_TRAVELCARD")

        @JvmField
        val REPLACE_INTERNATIONAL_TRAVELCARD_KEY =
            TextConcat.join(CLASS_NAME_PREFIX, "KEY_REPLACE_INTERNATIONAL_TRAVELCARD")

        @JvmField
        val DELETE_TRAVELER_KEY = TextConcat.join(CLASS_NAME_PREFIX, "KEY_DELETE_TRAVELER")

        @JvmField
        val SAVE_OR_DISCARD_KEY = TextConcat.join(CLASS_NAME_PREFIX, "KEY_SAVE_OR_DISCARD")

        /**
         * Named a request code, but it is used like the other keys: onCreate registers a result
         * listener under it.
         */
        @JvmField
        val DELETE_INTERNATIONAL_TRAVELCARD_REQUEST_CODE =
            TextConcat.join(CLASS_NAME_PREFIX, "REQUEST_CODE_DELETE_INTERNATIONAL_TRAVELCARD")

        @JvmField
        val RESULT_TRAVELCARD_ID_KEY = TextConcat.join(CLASS_NAME_PREFIX, "RESULT_KEY_TRAVELCARD_ID")

        @JvmField
        val RESULT_TRAVELCARD_TYPE_KEY = TextConcat.join(CLASS_NAME_PREFIX, "RESULT_KEY_TRAVELCARD_TYPE")

        /**
         * Precondition: the fragment's view must exist, because the dismiss branch reads binding.
         * A bundle with neither the date key nor the dismiss key changes nothing.
         */
        @JvmStatic
        fun handleBirthdateResult(fragment: TravelerDetailFragment2, requestKey: String, bundle: Bundle) {
            // The birth date picker's answers: its date, or its dismissal without one.
            val dateKey = BirthDatePickerDialogFragment.RESULT_KEY_DATE
            if (bundle.containsKey(dateKey)) {
                // API 33 added the typed getSerializable. Older releases use the untyped one, and
                // the cast to LocalDate? throws ClassCastException for any other stored type.
                val date = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable(dateKey, LocalDate::class.java)
                } else {
                    bundle.getSerializable(dateKey) as LocalDate?
                }
                // A date key holding null throws IllegalArgumentException here instead of writing
                // null into birthdate.
                requireNotNull(date)
                fragment.getViewModel().birthdate.value = date
            } else if (bundle.containsKey(BirthDatePickerDialogFragment.RESULT_KEY_DISMISS)) {
                // With no picked date, the text already in the field is handed to the view model's
                // text handler, so a typed date is still reported when the picker closes without a
                // choice.
                fragment.getViewModel().onBirthdateTextEntered.invoke(
                    fragment.binding.birthdateTextInput.text.toString()
                )
            }
        }
    }

    /**
     * Returns true, and shows the dialog, only when the form differs from its unchanged state; an
     * unchanged form returns false and shows nothing. The dialog's answer comes back under
     * SAVE_OR_DISCARD_KEY to the listener registered in onCreate.
     */
    override fun onBackPressed(): Boolean {
        val isUnchanged = getViewModel().formState.isUnchanged.value
        val backConsumed = !isUnchanged
        if (!isUnchanged) {
            // The same argument presence that getTravelerId and onViewCreated use to mark a stored
            // traveler.
            val isEdit = arguments?.containsKey("ARG_TRAVELER_ID") == true
            val isDataComplete = getViewModel().isDataComplete.value
            val isNotEditingTraveler = getViewModel().isEditingTraveler.value == false
            FragmentDialogs.showDialog(
                this,
                DialogArgsFactory.create(
                    SAVE_OR_DISCARD_KEY,
                    getString(
                        when {
                            // Title choice. With a traveler id, isEditingTraveler exactly false
                            // picks add_manual_abo_button_text, while true or null picks the
                            // change-traveler title. Without an id the add-cotraveller title is
                            // used. Example: ARG_TRAVELER_ID present and isEditingTraveler null
                            // gives the change-traveler title.
                            isEdit -> {
                                when {
                                    isNotEditingTraveler -> StringResources.add_manual_abo_button_text
                                    else -> StringResources.profile_traveler_change_traveler_dialog_title
                                }
                            }

                            else -> {
                                StringResources.profile_traveler_add_cotraveller
                            }
                        }
                    ),
                    getString(
                        when (isDataComplete) {
                            // Complete data gets the complete-data text with save and then discard
                            // as button resources. Incomplete data gets the incomplete text with
                            // discard and then 0 as the second resource.
                            true -> StringResources.profile_traveler_complete_data_dialog_text
                            false -> StringResources.profile_traveler_incomplete_data_dialog_text
                        }
                    ),
                    when (isDataComplete) {
                        true -> StringResources.save
                        false -> StringResources.discard
                    },
                    when (isDataComplete) {
                        true -> StringResources.discard
                        false -> 0
                    },
                    null,
                    null,
                    0
                ),
                DialogTags.ALERT_DIALOG
            )
        }
        return backConsumed
    }

    /**
     * Created on the first read of value, so getViewModel must not run before the fragment is
     * attached. The view model outlives view recreation, which is why onViewCreated collects its
     * flows again for each new view.
     */
    private val viewModelDelegate: Lazy<TravelerDetailViewModel> =
        viewModels<TravelerDetailViewModel>(factoryProducer = TravelerDetailFactoryProducer(this, 0))
    /**
     * Both adapters are built in onCreate, before any view exists, so the lists set up in
     * onViewCreated can take them, and the same instances serve every recreated view.
     */
    lateinit var fareNetworkTravelcardAdapter: TravelcardAdapter
    lateinit var internationalTravelcardAdapter: TravelcardAdapter

    /**
     * Reads binding, so it is only valid while the view exists.
     */
    fun getRootView(): View = binding.scrollView

    /**
     * Runs before onViewCreated. It builds both adapters and registers one
     * TravelerDetailResultListener per key, each with its own kind number. Registering here rather
     * than with the view keeps the listeners in place for the fragment's whole life, so answers
     * delivered after a view recreation still arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fare network rows bind without calling their owner (MultiTypeAdapter kind 6).
        fareNetworkTravelcardAdapter = TravelcardAdapter(object : FareNetworkTravelCardListener {})
        // International rows report to InternationalTravelcardListener, built with this fragment
        // and kind 29.
        internationalTravelcardAdapter = TravelcardAdapter(InternationalTravelcardListener(this, 29))

        // Fragment Results
        FragmentResults.setResultListener(this, BIRTHDATE_PICKER_KEY, TravelerDetailResultListener(this, 5))
        FragmentResults.setResultListener(
            this,
            DELETE_FARE_NETWORK_TRAVELCARD_KEY,
            TravelerDetailResultListener(this, 6)
        )
        // The two add keys register through FragmentDialogs; every other key registers through
        // FragmentResults.
        FragmentDialogs.setResultListener(
            this,
            ADD_FARE_NETWORK_TRAVELCARD_KEY,
            TravelerDetailResultListener(this, 7)
        )
        FragmentDialogs.setResultListener(
            this,
            ADD_INTERNATIONAL_TRAVELCARD_KEY,
            TravelerDetailResultListener(this, 0)
        )
        FragmentResults.setResultListener(
            this,
            REPLACE_INTERNATIONAL_TRAVELCARD_KEY,
            TravelerDetailResultListener(this, 1)
        )
        FragmentResults.setResultListener(
            this,
            DELETE_INTERNATIONAL_TRAVELCARD_REQUEST_CODE,
            TravelerDetailResultListener(this, 2)
        )
        FragmentResults.setResultListener(this, DELETE_TRAVELER_KEY, TravelerDetailResultListener(this, 3))
        FragmentResults.setResultListener(this, SAVE_OR_DISCARD_KEY, TravelerDetailResultListener(this, 4))
    }

    /**
     * Each lookup first stores its id in id. A missing view leaves the run block at once, and the
     * throw below names that id. Views that are looked up but not stored, such as the headers and
     * radio buttons, must still exist. Example: a layout without saveButton fails with
     * saveButton's resource name after all earlier lookups succeed.
     */
    override fun createBinding(inflatedView: View): FragmentTravelerDetailContentBinding {
        var id = ResourceIds.add_fare_network_travelcard_button
        run {
            val addFareNetworkTravelcardButton =
                ViewBindings.findChildViewById<MaterialButton>(inflatedView, id) ?: return@run
            id = ResourceIds.addInternationalTravelcardButton
            val addInternationalTravelcardButton =
                ViewBindings.findChildViewById<MaterialButton>(inflatedView, id) ?: return@run
            id = ResourceIds.birthdateTextInput
            val birthdateTextInput =
                ViewBindings.findChildViewById<SbbTextInputLayout>(inflatedView, id) ?: return@run
            id = ResourceIds.deleteCotraveler
            val deleteCotraveler = ViewBindings.findChildViewById<MaterialButton>(inflatedView, id) ?: return@run
            id = ResourceIds.fareNetworkTravelCardsList
            val fareNetworkTravelCardsList =
                ViewBindings.findChildViewById<RecyclerView>(inflatedView, id) ?: return@run
            id = ResourceIds.firstNameTextInput
            val firstNameTextInput =
                ViewBindings.findChildViewById<SbbTextInputLayout>(inflatedView, id) ?: return@run
            id = ResourceIds.fullscreenErrorView
            val fullscreenErrorView = ViewBindings.findChildViewById<ErrorView>(inflatedView, id) ?: return@run
            id = ResourceIds.infoText
            val infoText = ViewBindings.findChildViewById<TextView>(inflatedView, id) ?: return@run
            id = ResourceIds.internationalTravelCardsList
            val internationalTravelCardsList =
                ViewBindings.findChildViewById<RecyclerView>(inflatedView, id) ?: return@run
            id = ResourceIds.internationalTravelcardHeader
            ViewBindings.findChildViewById<TextView>(inflatedView, id) ?: return@run
            id = ResourceIds.lastNameTextInput
            val lastNameTextInput =
                ViewBindings.findChildViewById<SbbTextInputLayout>(inflatedView, id) ?: return@run
            id = ResourceIds.radioButtonChildCo
            ViewBindings.findChildViewById<MaterialRadioButton>(inflatedView, id) ?: return@run
            id = ResourceIds.radioButtonGA1
            ViewBindings.findChildViewById<MaterialRadioButton>(inflatedView, id) ?: return@run
            id = ResourceIds.radioButtonGA2
            ViewBindings.findChildViewById<MaterialRadioButton>(inflatedView, id) ?: return@run
            id = ResourceIds.radioButtonHalfFare
            ViewBindings.findChildViewById<MaterialRadioButton>(inflatedView, id) ?: return@run
            id = ResourceIds.radioButtonJunior
            ViewBindings.findChildViewById<MaterialRadioButton>(inflatedView, id) ?: return@run
            id = ResourceIds.radioButtonNoTravelCard
            ViewBindings.findChildViewById<MaterialRadioButton>(inflatedView, id) ?: return@run
            id = ResourceIds.regionalTravelcardHeader
            ViewBindings.findChildViewById<TextView>(inflatedView, id) ?: return@run
            id = ResourceIds.saveButton
            val saveButton = ViewBindings.findChildViewById<MaterialButton>(inflatedView, id) ?: return@run
            id = ResourceIds.scrollView
            val scrollView = ViewBindings.findChildViewById<NestedScrollView>(inflatedView, id) ?: return@run
            id = ResourceIds.scrollViewContent
            val scrollViewContent = ViewBindings.findChildViewById<LinearLayout>(inflatedView, id) ?: return@run
            id = ResourceIds.swissAboHeader
            val swissAboHeader = ViewBindings.findChildViewById<TextView>(inflatedView, id) ?: return@run
            id = ResourceIds.swissAboRadioGroup
            val swissAboRadioGroup = ViewBindings.findChildViewById<RadioGroup>(inflatedView, id) ?: return@run
            id = ResourceIds.travelerPersonalDataContainer
            val travelerPersonalDataContainer =
                ViewBindings.findChildViewById<RoundLinearLayout>(inflatedView, id) ?: return@run
            // The root must be a FrameLayout; any other root type throws ClassCastException here.
            return FragmentTravelerDetailContentBinding(
                inflatedView as FrameLayout,
                addFareNetworkTravelcardButton,
                addInternationalTravelcardButton,
                birthdateTextInput,
                deleteCotraveler,
                fareNetworkTravelCardsList,
                firstNameTextInput,
                fullscreenErrorView,
                infoText,
                internationalTravelCardsList,
                lastNameTextInput,
                saveButton,
                scrollView,
                scrollViewContent,
                swissAboHeader,
                swissAboRadioGroup,
                travelerPersonalDataContainer
            )
        }
        // Reached only through return@run, with id still holding the first missing view's id.
        throw NullPointerException(
            "Missing required view with ID: " + inflatedView.resources.getResourceName(id)
        )
    }

    /**
     * Runs on every resume, not only the first one.
     */
    override fun onResume() {
        super.onResume()

        val viewModel = getViewModel()
        val tracker = viewModel.tracker

        // A new traveler (editedTraveler null) only records the capture screen. An edited traveler
        // starts TravelCardSyncJob with kind 2 instead and records no screen here.
        when (viewModel.editedTraveler) {
            null -> {
                tracker.trackScreen(TrackingScreen("Mitreisende Erfassung"), null)
            }

            else -> {
                // Launched in viewModelScope, so the job is not cancelled when the view or the
                // fragment stops, only when the view model is cleared.
                viewModel.viewModelScope.launch { TravelCardSyncJob(2, viewModel).run() }
            }
        }
    }

    /**
     * Every collect call below is given viewLifecycleOwner, the owner for this view only, so each
     * new view gets its own set of collectors.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When embedded in a bottom sheet dialog, the layout is widened and re-spaced. When
        // standalone, the enter transition waits until startPostponedEnterTransition is called.
        if (parentFragment is BottomSheetDialogFragment) {
            // Keeps the left, right and bottom padding and sets the top padding to 0.
            binding.scrollViewContent.apply {
                // No top padding and full width when embedded in a container fragment
                setPadding(this.paddingLeft, 0, this.paddingRight, this.paddingBottom)
                (layoutParams as FrameLayout.LayoutParams).apply {
                    width = FrameLayout.LayoutParams.MATCH_PARENT
                    // Writing the same params object back is what makes the view request a new
                    // layout; changing its fields alone would not.
                    layoutParams = this
                }
            }

            binding.saveButton.apply {
                (layoutParams as FrameLayout.LayoutParams).apply {
                    width = FrameLayout.LayoutParams.MATCH_PARENT
                    bottomMargin =
                        this@TravelerDetailFragment2.resources.getDimensionPixelSize(DimenRes.dp16)
                    layoutParams = this
                }
            }

            binding.fullscreenErrorView.apply {
                (layoutParams as FrameLayout.LayoutParams).apply {
                    width = FrameLayout.LayoutParams.MATCH_PARENT
                    layoutParams = this
                }
            }

            // Only the bottom padding changes, set to the elevated_button_bottom_offset dimension
            // in pixels.
            binding.scrollView.apply {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    this@TravelerDetailFragment2.resources.getDimensionPixelSize(
                        R.dimen.elevated_button_bottom_offset
                    )
                )
            }
        } else {
            postponeEnterTransition()
        }

        // requireArguments throws IllegalStateException when the fragment has no arguments.
        val requiredArguments = requireArguments()
        val withTravelcards = requiredArguments.getBoolean("ARG_TRAVELER_NEEDED")
        // Only the presence of ARG_TRAVELER_ID matters here, not its value.
        val isEdit = requiredArguments.containsKey("ARG_TRAVELER_ID")

        // The form's mode (TravelerModeCollector of another version, with withTravelcards and
        // isEdit, stands in no version): the names and birth date are edited for a fellow traveler
        // only, the logged-in user's come from the login (isEditingTraveler); only a stored fellow
        // traveler can be deleted.
        FlowCollection.collect(viewLifecycleOwner, getViewModel().isEditingTraveler, null) { editing ->
            val editsPersonalData = editing != false
            // Null counts as editing: the fields are disabled only for exactly false. Delete needs
            // both a traveler id and exactly true. Example: isEdit true with null leaves the
            // fields enabled and the delete button hidden.
            binding.firstNameTextInput.isEnabled = editsPersonalData
            binding.lastNameTextInput.isEnabled = editsPersonalData
            binding.birthdateTextInput.isEnabled = editsPersonalData
            binding.deleteCotraveler.visibility = if (isEdit && editing == true) View.VISIBLE else View.GONE
        }

        // Personal data
        binding.run {
            // (A long-click hook on the first name, installed only in non-production builds
            // (FirstNameLongClickListener kind 7), stands in no version and nothing tells what it did.)
            firstNameTextInput.bindState(
                getViewModel().firstName,
                getViewModel().firstNameError as MutableStateFlow<Int>,
                getViewModel().firstNameChanged
            )
            // As with the first name, the error flow is cast to MutableStateFlow<Int>, which
            // throws ClassCastException if the view model holds another flow type.
            lastNameTextInput.bindState(
                getViewModel().lastName,
                getViewModel().lastNameError as MutableStateFlow<Int>,
                getViewModel().lastNameChanged
            )
        }

        // Birthdate
        val sharedBirthdate = BooleanRef()
        // sharedBirthdate is one flag shared by this collector and the click listener below, so a
        // value one of them sets is seen by the other.
        FlowCollection.collect(
            viewLifecycleOwner,
            getViewModel().birthdate,
            null,
            BirthdateCollector(binding, sharedBirthdate, this, null, 18)
        )
        // The click listener gets the same flag, the binding and this fragment, with kind 9.
        binding.birthdateTextInput.setOnClickListener(BirthdateClickListener(sharedBirthdate, binding, this, 9))
        // Each error string id is passed to the field unchanged.
        FlowCollection.collect(
            viewLifecycleOwner,
            getViewModel().birthdateError,
            null,
        ) { errorStringId -> binding.birthdateTextInput.setErrorStringId(errorStringId) }

        // Swiss Abo: one radio button per national travel card type (the buttons the travel card
        // selection checks by type). A user's check writes the view model; the view model's value
        // checks its button with the listener detached, so that check is not reported back.
        val swissAboButtons = mapOf(
            TravelCardType.NONE to ResourceIds.radioButtonNoTravelCard,
            TravelCardType.JUNIOR to ResourceIds.radioButtonJunior,
            TravelCardType.CHILDREN_CO to ResourceIds.radioButtonChildCo,
            TravelCardType.HALF_FARE to ResourceIds.radioButtonHalfFare,
            TravelCardType.GA_SECOND to ResourceIds.radioButtonGA2,
            TravelCardType.GA_FIRST to ResourceIds.radioButtonGA1,
        )
        // A checked id missing from the map, such as -1 after the group is cleared, leaves the
        // view model untouched.
        val swissAboListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
            swissAboButtons.entries.firstOrNull { it.value == checkedId }?.let { getViewModel().swissAbo.value = it.key }
        }
        // A type missing from the map leaves the group's current check in place.
        FlowCollection.collect(viewLifecycleOwner, getViewModel().swissAbo, null) { type ->
            val group = binding.swissAboRadioGroup
            group.setOnCheckedChangeListener(null)
            swissAboButtons[type]?.let { group.check(it) }
            group.setOnCheckedChangeListener(swissAboListener)
        }

        // Fare network travelcards
        binding.addFareNetworkTravelcardButton.setOnClickListener {
            // Sends nothing if the host's request key argument is missing.
            requestTravelcardEditor(
                "ARG_FARE_NETWORK_REQUEST_KEY",
                ADD_FARE_NETWORK_TRAVELCARD_KEY,
                "RESULT_FARENETWORK_REQUEST_KEY",
                "RESULT_FARENETWORK_TRAVELER"
            )
        }
        // The spacing decoration is added to the list each time a view is created.
        binding.fareNetworkTravelCardsList.run {
            adapter = fareNetworkTravelcardAdapter
            addItemDecoration(SpacingItemDecoration(DimenRes.dp8))
        }
        // The rows are the view model's cards in order (the delete result removes by that position).
        FlowCollection.collect(viewLifecycleOwner, getViewModel().fareNetworkTravelcards, null) { cards ->
            fareNetworkTravelcardAdapter.items.clear()
            // Each card is wrapped in a FareNetworkTravelCardListItem. The whole list is replaced
            // and redrawn on every emission, so row positions always match the view model's order.
            fareNetworkTravelcardAdapter.items.addAll(cards.map { FareNetworkTravelCardListItem(it) })
            fareNetworkTravelcardAdapter.notifyDataSetChanged()
        }

        // International travelcards
        binding.addInternationalTravelcardButton.setOnClickListener {
            requestTravelcardEditor(
                "ARG_INTERNATIONAL_REQUEST_KEY",
                ADD_INTERNATIONAL_TRAVELCARD_KEY,
                "RESULT_INTERNATIONAL_REQUEST_KEY",
                "RESULT_INTERNATIONAL_TRAVELER"
            )
        }
        binding.internationalTravelCardsList.run {
            adapter = internationalTravelcardAdapter
            addItemDecoration(SpacingItemDecoration(DimenRes.dp8))
        }
        FlowCollection.collect(viewLifecycleOwner, getViewModel().internationalTravelcards, null) { cards ->
            internationalTravelcardAdapter.items.clear()
            // Unlike the fare network list, these cards go into the adapter unwrapped.
            internationalTravelcardAdapter.items.addAll(cards)
            internationalTravelcardAdapter.notifyDataSetChanged()
        }

        // Each completeness value goes to DataCompletenessCollector, built with this fragment and
        // kind 6.
        FlowCollection.collect(
            viewLifecycleOwner,
            getViewModel().isDataComplete,
            null,
            DataCompletenessCollector(this, null, 6)
        )

        // Save & Close Button
        binding.saveButton.setOnClickListener { observeViewModel() }
        binding.run {
            // The label comes from the ARG_BUTTON_RES resource whenever arguments exist. The plain
            // save string is used only when arguments are null.
            saveButton.text = arguments?.let { getString(it.getInt("ARG_BUTTON_RES")) }
                ?: getString(StringResources.save)
        }

        // The co-traveller's delete confirmation, as the traveler list asks it; a "delete" answer
        // under DELETE_TRAVELER_KEY deletes it (TravelcardResultListener kind 3).
        binding.deleteCotraveler.setOnClickListener {
            // The traveler's full name is read when the button is clicked and filled into the
            // confirmation text.
            FragmentDialogs.showDialog(
                this,
                DialogArgsFactory.create(
                    DELETE_TRAVELER_KEY,
                    getString(R.string.label_traveller_deletion_title),
                    getString(R.string.label_confirm_traveller_deletion, getViewModel().currentTravelerModel().fullName),
                    StringResourceIds3.delete,
                    0,
                    null,
                    null,
                    0
                ),
                SimpleDialogFragment.TAG
            )
        }

        // (Another version collected the view model's navigation events here (TravelerDetailCollector
        // kind 0); neither stands in any version and nothing tells where they led.)
    }

    /**
     * Null when there are no arguments or ARG_TRAVELER_ID is absent; otherwise returns the stored
     * long.
     */
    fun getTravelerId(): Long? {
        return when (arguments?.containsKey("ARG_TRAVELER_ID")) {
            true -> arguments?.getLong("ARG_TRAVELER_ID")
            else -> null
        }
    }

    /**
     * Every call returns the same lazily created instance.
     */
    fun getViewModel(): TravelerDetailViewModel = viewModelDelegate.value

    /**
     * Asks the host (TravelerDetailFragment, ChooseDefaultTravelCardFragment) to open a travel card
     * editor for the traveler in the form: the host reads the editor's request key and the
     * traveler, and the editor answers under [answerKey], which this screen listens to.
     */
    private fun requestTravelcardEditor(hostKeyArg: String, answerKey: String, requestKeyName: String, travelerName: String) {
        // Without a host key argument the method returns without sending a request.
        val hostKey = arguments?.getString(hostKeyArg) ?: return
        // The request goes to the fragment manager holding the parent fragment.
        // requireParentFragment throws IllegalStateException when this fragment has no parent.
        requireParentFragment().parentFragmentManager.setFragmentResult(
            hostKey,
            Bundle().apply {
                putString(requestKeyName, answerKey)
                // The traveler model is read at click time, so it reflects the form as it stands
                // then.
                putParcelable(travelerName, getViewModel().currentTravelerModel())
            }
        )
    }

    fun observeViewModel() {
        // Launched in the view's lifecycle scope, so the load is cancelled when the view is
        // destroyed. Each click starts another load.
        viewLifecycleOwner.lifecycleScope.launch { TicketDetailLoader(this@TravelerDetailFragment2).loadVariantTwo(this) }
    }
}
