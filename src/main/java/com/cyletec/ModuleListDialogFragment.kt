/*
 * Shows a bottom sheet list of dynamic module instances whose rows can be reordered by drag,
 * deleted by swipe after a confirmation dialog, or closed with an add request. The view model
 * loads the list in onCreate and loads it again when the station editor closes. onViewCreated
 * wires one ModuleListCallbacks into both the adapter and the touch callback, and collects the
 * change-order flag and the UI state for the view's lifetime. While change-order mode is on, back,
 * close and the toolbar action leave the mode instead of closing the sheet. On dismiss the parent
 * fragment manager receives two results: a plain dismiss signal and the cancel-or-add choice.
 */
package com.cyletec
import com.cyletec.BaseBottomSheetDialogFragment as BindingDialogFragment
import ch.sbb.mobile.android.vnext.R.drawable as DrawableIds
import com.cyletec.Reflect as ReflectionFactory
import com.cyletec.ViewStateUpdateCoroutine as ChangeOrderCollector
import com.cyletec.UiUpdateCoroutine as ModuleItemsCollector
import com.cyletec.FragmentProvider as ModuleListDialogProvider
import ch.sbb.mobile.android.vnext.R.id as ViewIds
import ch.sbb.mobile.android.vnext.R.layout as LayoutIds
import androidx.viewbinding.ViewBindings.findChildViewById

import android.content.DialogInterface
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import ch.sbb.mobile.android.vnext.R
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.cyletec.AccessibilityUtils.loadDrawable

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

import com.google.android.material.button.MaterialButton

class ModuleListDialogFragment : BindingDialogFragment<DialogDynamicModuleInstanceListBinding>() {

    /**
     * The adapter and touch helper belong to the current view and are dropped in onDestroyView.
     */
    @JvmField
    var adapter: MultiTypeAdapter? = null

    @JvmField
    var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Id of the module a swipe marked for deletion. It is kept until the confirmation answers and
     * is saved across recreation as an Int.
     */
    @JvmField
    var moduleToDelete: Int? = null

    /** What the dismiss reports under KEY_REQUEST_DISABLE_MODS: RESULT_ADD after the add button, else RESULT_CANCEL. */
    private var disableModsResult: Int = RESULT_CANCEL

    /**
     * The tracker is resolved from the context on first use, so tracker() needs an attached
     * fragment.
     */
    @JvmField
    val trackerLazy: LazyValue

    @JvmField
    val viewModelLazy: Lazy<DynamicModuleInstanceListViewModel> = viewModels { DynamicModuleInstanceListViewModel.Factory }

    @JvmField
    val expanded: Boolean

    init {
        trackerLazy = LazyValue { Tracker.HOLDER.get(requireContext()) }
        expanded = true
    }

    override fun bindView(view: View): DialogDynamicModuleInstanceListBinding? {
        // id is reassigned before each lookup so the error names whichever required view is
        // missing. For example, it names the list's id when only the button is found.
        var id = ViewIds.addDepartureTableButton
        val button = findChildViewById(view, id) as MaterialButton?
        if (button != null) {
            id = ViewIds.dynamicModuleInstanceList
            val recyclerView = findChildViewById(view, id) as RecyclerView?
            if (recyclerView != null) {
                return DialogDynamicModuleInstanceListBinding(view as ConstraintLayout, button, recyclerView)
            }
        }
        Failures.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun getLayoutId(): Int = LayoutIds.dialog_dynamic_module_instance_list

    override fun getTitle(): String = ""

    override fun isExpanded(): Boolean = expanded

    /**
     * Returns true so that back is consumed while the change-order flag is cleared.
     */
    override fun onBackPressedHandled(): Boolean {
        // Leaving the change order mode takes precedence over closing the dialog
        if (viewModel().isChangeOrderState.value) {
            val isChangeOrderStateFlow = viewModel().isChangeOrderStateFlow
            isChangeOrderStateFlow.value = false
            return true
        }
        return super.onBackPressedHandled()
    }

    override fun onCloseClicked() {
        // Close behaves like back: it only leaves change-order mode while that mode is active.
        if (viewModel().isChangeOrderState.value) {
            val isChangeOrderStateFlow = viewModel().isChangeOrderStateFlow
            isChangeOrderStateFlow.value = false
            return
        }
        super.onCloseClicked()
    }

    /** The header's text action ("done", shown only in change-order mode) leaves the mode. */
    override fun onToolbarActionClicked() {
        viewModel().isChangeOrderStateFlow.value = false
    }

    fun tracker(): Tracker = trackerLazy.value as Tracker

    fun viewModel(): DynamicModuleInstanceListViewModel = viewModelLazy.value

    /**
     * Each mode is tracked as its own screen. onResume calls this with the current flag.
     */
    fun trackScreen(changeOrder: Boolean) {
        if (changeOrder) {
            val tracker = tracker()
            tracker.trackScreen(TrackingScreen("Module Liste Reihenfolge \u00e4ndern"), null)
            return
        }
        val tracker = tracker()
        tracker.trackScreen(TrackingScreen("Module Liste"), null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = viewModel()
        val context = requireContext()
        viewModel.load(context)
        val key = KEY_DELETE_DYNAMIC_MODULE
        // The pending deletion is restored only if onSaveInstanceState stored one, hence the
        // containsKey check.
        if (savedInstanceState != null && savedInstanceState.containsKey(key)) {
            moduleToDelete = savedInstanceState.getInt(key)
        }
        // A station table edited or deleted in the editor (ModuleListCallbacks.onStationClicked,
        // shown in this list's child manager) shows in the rows once the editor closes.
        childFragmentManager.setFragmentResultListener(DepartureTableDetailFragment.RESULT_KEY_DISMISS, this) { _, _ ->
            viewModel().load(requireContext())
        }
        // The swipe's confirmation: its delete button removes the pending module, any answer clears it.
        setFragmentResultListener(key) { _, result ->
            val moduleId = moduleToDelete
            // The confirmation returns the label id of the pressed button. Only the delete label
            // deletes, and only when a module is pending.
            if (moduleId != null && result.getInt("KEY_SIMPLE_DIALOG_RESULT") == R.string.delete) {
                viewModel().delete(moduleId.toLong())
            }
            moduleToDelete = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both reference the old view tree, and the next onViewCreated builds new ones.
        adapter = null
        itemTouchHelper = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val bundle = Bundle()
        // The dismiss signal carries no data; listeners only learn that the sheet closed.
        parentFragmentManager.setFragmentResult(RESULT_KEY_DISMISS, bundle)
        // The timetable tab shows its edit button again on a cancel, or opens the module
        // selection on an add.
        parentFragmentManager.setFragmentResult(KEY_REQUEST_DISABLE_MODS, Bundle().apply { putInt(KEY_RESULT_DISABLE_MODS, disableModsResult) })
    }

    override fun onResume() {
        super.onResume()
        trackScreen(viewModel().isChangeOrderState.value)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val moduleId = moduleToDelete
        // Nothing is written when no deletion is pending, so onCreate then leaves moduleToDelete
        // null.
        if (moduleId != null) {
            outState.putInt(KEY_DELETE_DYNAMIC_MODULE, moduleId.toInt())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One callbacks object serves both the adapter rows and the drag/swipe callback, so
        // clicks, moves and swipes reach the same handlers.
        val callbacks = ModuleListCallbacks(this)
        val moduleAdapter = MultiTypeAdapter(callbacks)
        adapter = moduleAdapter
        val dragCallback = ItemTouchCallback(callbacks, moduleAdapter)
        val listBinding = binding as DialogDynamicModuleInstanceListBinding
        val recyclerView = listBinding.dynamicModuleInstanceList
        recyclerView.adapter = adapter
        val divider = DividerDecoration(requireContext())
        divider.drawable = loadDrawable(DrawableIds.divider_recyclerview_cloud_or_iron_horizontal, requireContext())
        recyclerView.addItemDecoration(divider)
        val touchHelper = ItemTouchHelper(dragCallback)
        touchHelper.attachToRecyclerView(recyclerView)
        itemTouchHelper = touchHelper
        // The add button hands the choice to the timetable tab, which opens the module selection.
        listBinding.addDepartureTableButton.setOnClickListener {
            disableModsResult = RESULT_ADD
            dismiss()
        }
        // Both collectors run on the view lifecycle and receive the same drag callback used by the
        // touch helper.
        LifecycleCollector.collect(
            viewLifecycleOwner,
            viewModel().isChangeOrderState,
            null,
            ChangeOrderCollector(dragCallback, this, null, 2) as Function2<Any?, Any?, Any?>,
        )
        LifecycleCollector.collect(
            viewLifecycleOwner,
            viewModel().uiState,
            null,
            ModuleItemsCollector(this, dragCallback, null, 10) as Function2<Any?, Any?, Any?>,
        )
    }

    companion object {
        @JvmField
        val TAG: String

        @JvmField
        val RESULT_KEY_DISMISS: String

        @JvmField
        val KEY_DELETE_DYNAMIC_MODULE: String

        /** The request key and result the timetable tab (TimetableWithMapFragment) listens on. */
        @JvmField
        val KEY_REQUEST_DISABLE_MODS: String

        @JvmField
        val KEY_RESULT_DISABLE_MODS: String

        const val RESULT_CANCEL = 0

        const val RESULT_ADD = 1

        init {
            // Each key is the canonical class name plus a suffix, e.g. TAG + "RESULT_KEY_DISMISS",
            // so it cannot collide with another fragment's key that uses the same suffix.
            val canonicalName = ModuleListDialogFragment::class.java.canonicalName!!
            TAG = canonicalName
            RESULT_KEY_DISMISS = TAG + "RESULT_KEY_DISMISS"
            KEY_DELETE_DYNAMIC_MODULE = TAG + "KEY_DELETE_DYNAMIC_MODULE"
            KEY_REQUEST_DISABLE_MODS = TAG + "KEY_REQUEST_DISABLE_MODS"
            KEY_RESULT_DISABLE_MODS = TAG + "KEY_RESULT_DISABLE_MODS"
        }
    }
}
