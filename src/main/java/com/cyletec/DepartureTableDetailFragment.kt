/*
 * Shows a full-width dialog that adds or edits a departure table. The form has a "from" field, a
 * "direction" field and a transport-type filter, plus save and delete buttons. The id argument
 * read in onCreate decides between add and edit mode, which sets the title, the delete button's
 * visibility, the default transport types and the tracked screen. Focusing a field swaps the form
 * for a suggestion list: typed text goes to the view model, its items flow refills the list, and
 * row taps and swipes return to the view model through one listener. Deletion waits for a
 * confirmation dialog whose answer comes back as a fragment result.
 */
package com.cyletec

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.PickPlaceLayout
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.main.plan.extendedsearch.TransportTypeFilterGroup
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.onEach
import com.cyletec.collectWhenStarted as collectWith
import com.cyletec.StationSearchViewModel as DepartureTableDetailViewModel

class DepartureTableDetailFragment : BaseDialogFragment2<DepartureTableDetailBinding>() {
    /**
     * The Factory receives departureTableId when the view model is first read, so that first read
     * must come after onCreate has set the id; an earlier read would build the view model with
     * null.
     */
    val viewModelHolder: Lazy<DepartureTableDetailViewModel> =
        viewModels<DepartureTableDetailViewModel> { DepartureTableDetailViewModel.Factory(requireActivity().application, departureTableId) }
    /**
     * Lazy because it needs a context; its first use is in onResume, when the fragment is
     * attached.
     */
    val tracker = lazy { Tracker.getInstance(requireContext()) }

    companion object {
        @JvmField
        val TAG: String = DepartureTableDetailFragment::class.java.canonicalName!!
        @JvmField
        val RESULT_KEY_DISMISS: String = "${TAG}RESULT_KEY_DISMISS"
        @JvmField
        val KEY_SHOULD_DELETE_DEPARTURE_TABLE: String = "${TAG}KEY_SHOULD_DELETE_DEPARTURE_TABLE"
    }
    /**
     * Null means add mode. Only onCreate sets it, from the fragment arguments.
     */
    var departureTableId: Long? = null
    /**
     * True from a tap on delete until the confirmation answers. It survives recreation through
     * onSaveInstanceState and the restore in onViewCreated.
     */
    var shouldDelete = false

    override fun getContentLayoutId(): Int = R.layout.dialog_departure_table_detail

    override fun getTitle(): String {
        return if (departureTableId == null) {
            getString(R.string.label_add_departure_table)
        } else {
            getString(R.string.planning_modul_departure_table_edit_title)
        }
    }

    override fun isFullWidth() = true

    override val marginRes: Int? = null

    fun getViewModel(): DepartureTableDetailViewModel = viewModelHolder.value

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the pending-delete flag written by onSaveInstanceState; without saved state it
        // keeps its false default.
        savedInstanceState?.let {
            shouldDelete = savedInstanceState.getBoolean(KEY_SHOULD_DELETE_DEPARTURE_TABLE, false)
        }
        with(viewBinding!!) {
            // The place list of the tree (PlacesAdapter) with this screen's listener, as
            // FragmentListener serves the add-tile and map-place screens: a tapped row is entered,
            // a swiped row leaves the list it came from.
            val placeListener = object : PlaceEventListener {
                override fun onPlaceEntered(placeEvent: PlaceListItem) {
                    getViewModel().enter(placeEvent.place, placeEvent is FavoriteItem)
                }

                override fun onPlaceExited(placeEvent: PlaceListItem) {
                    getViewModel().exit(placeEvent)
                }

                override fun onIndexSelected(index: Int) {
                    getViewModel().selectIndex(index)
                }
            }
            val adapter = PlacesAdapter(placeListener)
            val touchHelper = ItemTouchHelper(ItemTouchCallback(placeListener, adapter))
            extendedSearchTransportType.setOnTransportTypeFilterChangedListener { getViewModel().selectedTypesChanged(it) }
            itemList.recyclerView.adapter = adapter
            itemList.recyclerView.addItemDecoration(
                DividerDecoration(requireContext()).apply {
                    divider = ContextUtils.getDrawable(R.drawable.divider_recyclerview_cloud_or_iron_horizontal, requireContext())
                }
            )
            itemList.recyclerView.addItemDecoration(SpacingItemDecoration(0, null, null))
            // Attaching gives the list swipe handling through ItemTouchCallback, which holds the
            // same listener and adapter as the rows.
            touchHelper.attachToRecyclerView(itemList.recyclerView)
            // Only the first emission after the view is created scrolls to the top, and later
            // updates keep the user's position. The flag is local, so a recreated view scrolls
            // once again.
            var isInitialList = true
            viewLifecycleOwner.collectWith(getViewModel().items, null) {
                adapter.submitList(it)
                if (isInitialList) {
                    isInitialList = false
                    itemList.recyclerView.scrollToPosition(0)
                }
            }

            setupField(from, DepartureTableField.FROM)
            setupField(direction, DepartureTableField.DIRECTION)
            // A new table starts with every ConnectionEnum entry selected. In edit mode the
            // filter's selection is not set here.
            if (departureTableId == null) {
                extendedSearchTransportType.setSelectedTypes(ConnectionEnum.entries)
            }
            viewLifecycleOwner.collectWith(getViewModel().fromLocation, null) {
                // A null location, meaning nothing chosen yet, shows as an empty field.
                from.text = it?.displayName ?: ""
            }
            viewLifecycleOwner.collectWith(getViewModel().directionLocation, null) {
                direction.text = it?.displayName ?: ""
            }
            viewLifecycleOwner.collectWith(getViewModel().isSaveEnabled, null) { saveButton.isEnabled = it }
            saveButton.setOnClickListener {
                // The save request reaches the view model before the dialog closes.
                getViewModel().saveDepartureTable()
                parentFragmentManager.setFragmentResult(RESULT_KEY_DISMISS, Bundle())
                dismiss()
            }
            // In add mode there is no stored table to delete, so the button is hidden.
            deleteDepartureTable.visibility = if (departureTableId == null) View.GONE else View.VISIBLE
            deleteDepartureTable.setOnClickListener {
                shouldDelete = true
                // The confirmation is a SimpleDialogFragment answering under this key (as the Java
                // click handler, ClickListenerFactoryLibrary kind 28, builds it).
                val stationName = getViewModel().fromLocation.value?.displayName
                // The dialog answers under KEY_SHOULD_DELETE_DEPARTURE_TABLE, which the listener
                // registered in onCreate receives. That listener compares the returned int with
                // R.string.delete to detect confirmation.
                DialogArgsFactory.create(
                    KEY_SHOULD_DELETE_DEPARTURE_TABLE,
                    getString(R.string.label_delete_departure_table),
                    getString(R.string.departure_table_delete_info, stationName),
                    R.string.delete,
                    0,
                    TrackingScreen("Abfahrtstabelle l\u00f6schen"),
                    null,
                    0,
                ).show(parentFragmentManager, SimpleDialogFragment.TAG)
            }
        }
    }

    /**
     * Wires one text field to the view model: focus, clearing and typing. onViewCreated calls it
     * once for each of the two fields.
     */
    fun setupField(layout: SbbTextInputLayout, field: DepartureTableField) {
        with(viewBinding!!) {
            layout.setFocusChangedListener { hasFocus ->
                if (hasFocus) {
                    contentScrollView.visibility = View.GONE
                    itemList.visibility = View.VISIBLE
                    getViewModel().setFieldInFocus(field)
                }
            }
        }
        layout.textClearedListener = {
            getViewModel().onTextCleared()
        }
        // Text typed into the focused field loads its suggestions.
        viewLifecycleOwner.collectWith(
            layout.textChanges().onEach { text ->
                if (layout.hasFocus()) getViewModel().onUserTextInput(text.toString())
            },
            null
        ) {
            // Changes that arrive while the field lacks focus are neither sent as input nor scroll
            // the list, so text set from the location collectors does not start a search.
            if (layout.hasFocus()) {
                viewBinding!!.itemList.recyclerView.scrollToPosition(0)
            }
        }
    }

    /**
     * Reverses what gaining focus did: it hides the list and shows the form again. Text stays only
     * in a field whose location was chosen. For example, if "Ber" was typed into "from" but
     * nothing was picked, fromLocation is still null and the text is wiped. layout is used only to
     * return accessibility focus and may be null.
     */
    fun clearInputAndHide(layout: SbbTextInputLayout?) {
        with(viewBinding!!) {
            itemList.visibility = View.GONE
            contentScrollView.visibility = View.VISIBLE
            if (getViewModel().fromLocation.value == null) {
                from.text = ""
            }
            if (getViewModel().directionLocation.value == null) {
                direction.text = ""
            }
            rootView.clearFocusAndHideKeyboard()
            if (ContextUtils.isAccessibilityEnabled(requireContext()) && layout != null) {
                // Move the accessibility focus back to the field that was being edited
                layout.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the dialog is tracked as either the edit screen
        // or the add screen.
        if (departureTableId != null) {
            tracker.value.trackScreen(TrackingScreen("Abfahrtstabelle bearbeiten"), null)
        } else {
            tracker.value.trackScreen(TrackingScreen("Abfahrtstabelle hinzuf\u00fcgen"), null)
        }
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // The parent is told whenever the dialog goes away, whether after save, after delete, or
        // on another dismissal.
        parentFragmentManager.setFragmentResult(RESULT_KEY_DISMISS, Bundle())
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // -1 stands for "no id". A missing argument or -1 leaves the id null, which means add
        // mode; an argument of 42 gives edit mode for table 42. requireArguments throws if the
        // fragment has no arguments bundle at all.
        requireArguments().getLong("ARG_DEPARTURE_TABLE_ID", -1L).takeIf { it != -1L }?.let {
            departureTableId = it
        }
        // The confirmation dialog answers under the same key. Its delete button deletes the table
        // and closes this dialog; any other answer only clears the pending-delete flag.
        setFragmentResultListener(KEY_SHOULD_DELETE_DEPARTURE_TABLE) { _, result ->
            if (result.getInt("KEY_SIMPLE_DIALOG_RESULT") == R.string.delete) {
                // Only the confirm button's result deletes and closes; the dialog stays open after
                // any other answer.
                getViewModel().deleteDepartureTable()
                dismiss()
            } else {
                shouldDelete = false
            }
        }
    }

    // Binds the dialog's views, failing on the first required view that is missing
    override fun createViewBinding(view: View): DepartureTableDetailBinding {
        // id always holds the last id looked up, so the exception below names the first missing
        // view. inputLayout and spaceBelowInputLayout are checked for presence but are not stored
        // in the binding.
        var id = R.id.contentScrollView
        val contentScrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id)
        if (contentScrollView != null) {
            id = R.id.deleteDepartureTable
            val deleteDepartureTable = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (deleteDepartureTable != null) {
                id = R.id.direction
                val direction = ViewBindings.findChildViewById<SbbTextInputLayout>(view, id)
                if (direction != null) {
                    id = R.id.extended_search_transport_type
                    val extendedSearchTransportType = ViewBindings.findChildViewById<TransportTypeFilterGroup>(view, id)
                    if (extendedSearchTransportType != null) {
                        id = R.id.from
                        val from = ViewBindings.findChildViewById<SbbTextInputLayout>(view, id)
                        if (from != null) {
                            id = R.id.inputLayout
                            if (ViewBindings.findChildViewById<RoundLinearLayout>(view, id) != null) {
                                id = R.id.pickLocationLayout
                                val itemList = ViewBindings.findChildViewById<PickPlaceLayout>(view, id)
                                if (itemList != null) {
                                    id = R.id.saveDepartureTableButton
                                    val saveButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                                    if (saveButton != null) {
                                        id = R.id.spaceBelowInputLayout
                                        if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                                            return DepartureTableDetailBinding(
                                                view as ConstraintLayout, contentScrollView, deleteDepartureTable, direction,
                                                extendedSearchTransportType, from, itemList, saveButton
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
        // Reached only when one of the nested lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle)
        // ADJUST_PAN shifts the window to keep the focused field visible instead of resizing it.
        // STATE_HIDDEN keeps the keyboard closed when the dialog opens.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        return dialog
    }

    /**
     * Returns true, consuming back, while the suggestion list is showing, and restores the form
     * instead of closing. Otherwise the base class decides.
     */
    override fun onBackPressed(): Boolean {
        with(viewBinding!!) {
            return when {
                itemList.visibility == View.VISIBLE -> {
                    val hasFocus = getViewModel().focusedField
                    // Maps the view model's focused field to its layout so clearInputAndHide can
                    // give it accessibility focus again. Any other value gives null.
                    val layout = when (hasFocus) {
                        DepartureTableField.FROM -> from
                        DepartureTableField.DIRECTION -> direction
                        else -> null
                    }
                    clearInputAndHide(layout)
                    true
                }
                else -> super.onBackPressed()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This reuses the fragment-result key string as a bundle key. The saved-state bundle and
        // the result bundle are separate, so the two uses do not clash.
        outState.putBoolean(KEY_SHOULD_DELETE_DEPARTURE_TABLE, shouldDelete)
    }
}
