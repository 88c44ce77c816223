package com.cyletec
import com.cyletec.BaseBottomSheetDialogFragment as BindingDialogFragment
import ch.sbb.mobile.android.vnext.R.drawable as DrawableIds
import com.cyletec.Reflect as ReflectionFactory
import com.cyletec.ViewStateUpdateCoroutine as ChangeOrderCollector
import com.cyletec.UiUpdateCoroutine as ModuleItemsCollector
import com.cyletec.FragmentProvider as ModuleListDialogProvider
import kotlin.LazyThreadSafetyMode as LazyMode
import ch.sbb.mobile.android.vnext.R.id as ViewIds
import ch.sbb.mobile.android.vnext.R.layout as LayoutIds
import androidx.viewbinding.ViewBindings.findChildViewById

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

import com.google.android.material.button.MaterialButton

/**
 * Dialog that lists dynamic module instances and has a change-order mode, in which back and close
 * leave the mode instead of closing.
 */
class ModuleListDialogFragment : BindingDialogFragment<DialogDynamicModuleInstanceListBinding>() {

    @JvmField
    var adapter: DynamicModuleInstanceAdapter? = null

    @JvmField
    var itemTouchHelper: DragTouchHelper? = null

    @JvmField
    var moduleToDelete: Int? = null

    @JvmField
    val trackerLazy: LazyValue

    @JvmField
    val viewModelLazy: ViewModelLazyValue

    @JvmField
    val expanded: Boolean

    /**
     * Tracker and view model are created on first access, not at construction. The view model
     * store and extras come from the lazily resolved owner.
     */
    init {
        val trackerProvider = ModuleListDialogProvider(this, 0)
        trackerLazy = LazyValue(trackerProvider)
        val factoryProvider = ModuleListDialogProvider(this, 1)
        val ownerProvider = FragmentLambda(this, 22)
        val owner = lazy(LazyMode.NONE, FragmentLambda(ownerProvider, 23))
        val viewModelClass = ReflectionFactory.INSTANCE.classOf(DynamicModuleInstanceListViewModel::class.java)
        val storeProducer = ViewModelStoreLambda(owner, 12)
        val extrasProducer = ViewModelStoreLambda(owner, 13)
        viewModelLazy = ViewModelLazyValue(viewModelClass, storeProducer, factoryProvider, extrasProducer)
        expanded = true
    }

    override fun bindView(view: View): ViewBindingBase? {
        // id always holds the view being looked up, so the error names the first required view
        // that is missing.
        var id = ViewIds.addDepartureTableButton
        val button = findChildViewById(view, id) as MaterialButton?
        if (button != null) {
            id = ViewIds.dynamicModuleInstanceList
            val recyclerView = findChildViewById(view, id) as RecyclerView?
            if (recyclerView != null) {
                return DialogDynamicModuleInstanceListBinding(view as ConstraintLayout, button, recyclerView)
            }
        }
        throwMissingView("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun getLayoutId(): Int = LayoutIds.dialog_dynamic_module_instance_list

    override fun getTitle(): String = ""

    override fun isExpanded(): Boolean = expanded

    override fun onBackPressedHandled(): Boolean {
        // Leaving the change order mode takes precedence over closing the dialog
        if (viewModel().isChangeOrderState.state.value) {
            val isChangeOrderStateFlow = viewModel().isChangeOrderStateFlow
            isChangeOrderStateFlow.updateState(null, false)
            return true
        }
        return super.onBackPressedHandled()
    }

    override fun onCloseClicked() {
        // Close behaves like back: in change-order mode it only leaves the mode.
        if (viewModel().isChangeOrderState.state.value) {
            val isChangeOrderStateFlow = viewModel().isChangeOrderStateFlow
            isChangeOrderStateFlow.updateState(null, false)
            return
        }
        super.onCloseClicked()
    }

    fun tracker(): Tracker = trackerLazy.value as Tracker

    fun viewModel(): DynamicModuleInstanceListViewModel = viewModelLazy.value as DynamicModuleInstanceListViewModel

    /**
     * Each mode is tracked as its own screen.
     */
    fun trackScreen(changeOrder: Boolean) {
        if (changeOrder) {
            val tracker = tracker()
            tracker.track(TrackingScreen("Module Liste Reihenfolge \u00e4ndern"), null)
            return
        }
        val tracker = tracker()
        tracker.track(TrackingScreen("Module Liste"), null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = viewModel()
        val context = requireContext()
        // The load runs in the view model's scope, so its lifetime follows the view model and not
        // this fragment.
        launchCoroutine(viewModelScopeOf(viewModel), null, null, ViewModelTask(viewModel, context, null, 8), 3)
        val key = KEY_DELETE_DYNAMIC_MODULE
        // The key is checked first because getInt returns 0 for a missing key, which would look
        // like a real module id.
        if (savedInstanceState != null && savedInstanceState.containsKey(key)) {
            moduleToDelete = savedInstanceState.getInt(key)
        }
        listenForResult(this, ModuleDialogKeys.RESULT_KEY, DialogResultListener(this, 0))
        listenForResult(this, key, DialogResultListener(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These objects hold the destroyed view hierarchy. They are recreated in onViewCreated.
        adapter = null
        itemTouchHelper = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val bundle = Bundle()
        // The parent is notified on every dismiss, whatever the reason, with an empty bundle.
        parentFragmentManager.setFragmentResult(RESULT_KEY_DISMISS, bundle)
    }

    override fun onResume() {
        super.onResume()
        // Tracking is repeated on each resume to match the current mode.
        trackScreen(viewModel().isChangeOrderState.state.value)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // null means no deletion is pending, and then nothing is saved.
        val moduleId = moduleToDelete
        if (moduleId != null) {
            outState.putInt(KEY_DELETE_DYNAMIC_MODULE, moduleId.toInt())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel()
        // screenInfo is set before any collector starts, so the first emissions already see it.
        viewModel.screenInfo = screenInfoOf(requireContext())
        val callbacks = ModuleListCallbacks(this)
        val moduleAdapter = DynamicModuleInstanceAdapter(callbacks)
        adapter = moduleAdapter
        val dragCallback = ModuleDragCallback(callbacks, moduleAdapter)
        val listBinding = binding as DialogDynamicModuleInstanceListBinding
        val recyclerView = listBinding.dynamicModuleInstanceList
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            DrawableDividerDecoration(DrawableIds.divider_recyclerview_cloud_or_iron_horizontal),
        )
        // Dragging runs through dragCallback, which the change-order collector below also
        // receives.
        val touchHelper = DragTouchHelper(dragCallback)
        touchHelper.attachToRecyclerView(recyclerView)
        itemTouchHelper = touchHelper
        listBinding.addDepartureTableButton.setOnClickListener(ActionClickListener(this, 1))
        // All collectors are tied to the view lifecycle, so they stop when the view is destroyed.
        collectWhenStarted(
            viewLifecycleOwner,
            viewModel().isChangeOrderState,
            null,
            ChangeOrderCollector(dragCallback, this, null, 2),
        )
        val isChangeOrderState = viewModel().isChangeOrderState
        collectWhenStarted(
            viewLifecycleOwner,
            MappedFlow(isChangeOrderState, 4),
            null,
            DialogCollector(this, null, 5),
        )
        collectWhenStarted(
            viewLifecycleOwner,
            viewModel().viewEvents,
            null,
            DialogCollector(listBinding, null, 6),
        )
        collectWhenStarted(
            viewLifecycleOwner,
            viewModel().uiState,
            null,
            ModuleItemsCollector(this, dragCallback, null, 10),
        )
    }

    companion object {
        @JvmField
        val TAG: String

        @JvmField
        val RESULT_KEY_DISMISS: String

        @JvmField
        val KEY_DELETE_DYNAMIC_MODULE: String

        init {
            // The keys are prefixed with the class's canonical name so they cannot clash with
            // other fragment result keys.
            val canonicalName = ModuleListDialogFragment::class.java.canonicalName!!
            TAG = canonicalName
            RESULT_KEY_DISMISS = TAG + "RESULT_KEY_DISMISS"
            KEY_DELETE_DYNAMIC_MODULE = TAG + "KEY_DELETE_DYNAMIC_MODULE"
        }
    }
}
