/*
 * Shows a full-width bottom sheet where the user types a place name, sees matching places in a
 * list and picks one. The view model is built lazily on the first getViewModel call and kept in
 * this fragment's ViewModelStore. onViewCreated wires the list: typed text goes to the view
 * model's loadSuggestions, and its items, isLoading and effects flows are collected back into the
 * adapter, the list spinner and the binding. Every collection is tied to viewLifecycleOwner, so
 * each time the view is created they are launched again.
 */
package com.cyletec
import com.cyletec.UiUpdateCoroutine as AddTileCollector
import com.cyletec.LifecycleCollector as FlowCollectors
import com.cyletec.FragmentListener as OnPlaceEntered
import androidx.recyclerview.widget.ItemTouchHelper
import com.cyletec.SwitchSupplier3 as ViewModelOwnerHolder
import com.cyletec.ViewModelAccessor as ViewModelFactoryHolder
import kotlin.LazyThreadSafetyMode

import com.cyletec.DisplayUtils as DpConverter
import ch.sbb.mobile.android.vnext.R.id as Ids
import ch.sbb.mobile.android.vnext.R.layout as Layouts
import ch.sbb.mobile.android.vnext.R.string as Strings
import ch.sbb.mobile.android.vnext.R.drawable as Drawables
import ch.sbb.mobile.android.vnext.R.color as Colors
import ch.sbb.mobile.android.vnext.R.dimen as Dimens
import android.content.Context
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.map
import android.os.Bundle
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.views.PickPlaceLayout
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout

import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
class AddTileDialogFragment : BaseBottomSheetDialogFragment<AddTileBinding>() {

    /**
     * Created in init but not resolved there; the AddTileViewModel is only built when value is
     * first read, which getViewModel does.
     */
    @JvmField
    val viewModelLazy: FragmentViewModelLazy

    @JvmField
    val fullWidth: Boolean

    init {
        // Supplies the factory; its result is cast to ViewModelProvider.Factory only when the view
        // model is first requested.
        val factoryProducer = SwitchingTask(this, 25)
        // The owner (this fragment) is resolved once, without synchronization.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { this as ViewModelStoreOwner }
        val viewModelClass = AddTileViewModel::class
        // The store, factory and extras lambdas all run on first access; extras fall back to
        // CreationExtras.Empty when the owner offers no default extras.
        viewModelLazy = FragmentViewModelLazy(
            viewModelClass,
            { ownerLazy.value.viewModelStore },
            { factoryProducer.invoke() as ViewModelProvider.Factory },
            {
                (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
        )
        // Read by isFullWidth and never changed after construction.
        fullWidth = true
    }

    /**
     * Looks up the three required child views in order and builds the binding from the root
     * ConstraintLayout. id always holds the last ID tried, so the report names the first missing
     * view; for example, a missing text input reports Ids.textInput. The Space is only checked
     * for, not kept in the binding.
     */
    override fun createViewBinding(view: View): AddTileBinding? {
        var id = Ids.pickLocationLayout
        val pickPlaceLayout: PickPlaceLayout? = ViewBindings.findChildViewById(view, id)
        if (pickPlaceLayout != null) {
            id = Ids.textInput
            val sbbTextInputLayout: SbbTextInputLayout? = ViewBindings.findChildViewById(view, id)
            if (sbbTextInputLayout != null) {
                id = Ids.underlapRecyclerSpace
                if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                    return AddTileBinding(view as ConstraintLayout, pickPlaceLayout, sbbTextInputLayout)
                }
            }
        }
        // Reached when any lookup fails; if raise returns, the caller gets null.
        ErrorReporter2.raise("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    /**
     * No margin resource is given for the sheet content.
     */
    override fun getMarginRes(): Int? {
        return null
    }

    override fun getContentLayoutId(): Int {
        return Layouts.dialog_tf2_add_tile
    }

    override fun getTitle(): String {
        return getString(Strings.tf2_add_tile_title)
    }

    override fun isFullWidth(): Boolean {
        return fullWidth
    }

    override fun onStart() {
        super.onStart()
        // The sheet takes the window's height, the suggestions listed under the input (it wrapped
        // its content at the window's bottom).
        requireDialog().findViewById<View>(com.google.android.material.R.id.design_bottom_sheet).layoutParams.height =
            android.view.ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * The first call builds the view model through viewModelLazy; later calls return the same
     * instance.
     */
    fun getViewModel(): AddTileViewModel {
        return viewModelLazy.value
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The same listener object goes to both the adapter and the touch callback.
        val onPlaceEntered = OnPlaceEntered(this, 1)
        val stopListAdapter = PlacesAdapter(onPlaceEntered)
        val itemTouchCallback = ItemTouchCallback(onPlaceEntered, stopListAdapter)
        val dragReorderHelper = ItemTouchHelper(itemTouchCallback)
        val tileBinding = binding as AddTileBinding
        val pickPlaceLayout = tileBinding.pickLocationLayout
        pickPlaceLayout.recyclerView.disabledKeyboardListener = true
        pickPlaceLayout.recyclerView.initialPaddingBottom = resources.getDimensionPixelSize(Dimens.dp24)
        pickPlaceLayout.recyclerView.setAdapter(stopListAdapter)
        // Two decorations are stacked on the list: the divider drawable and a
        // SpacingItemDecoration built from the cloud_or_iron color and the pixel spacing.
        val divider = DividerDecoration(requireContext())
        val context: Context = requireContext()
        divider.drawable = AccessibilityUtils.loadDrawable(Drawables.divider_recyclerview_cloud_or_iron_horizontal, context)
        pickPlaceLayout.recyclerView.addItemDecoration(divider)
        val recyclerView: RecyclerView = pickPlaceLayout.recyclerView
        val color: Int = requireContext().getColor(Colors.cloud_or_iron)
        val spacingDp: Int = 1
        val context1: Context = requireContext()
        // The 1 dp spacing is passed through dpToPx and rounded to a whole pixel count with
        // roundToInt.
        val spacing: Int = DpConverter.dpToPx(spacingDp, context1).roundToInt()
        recyclerView.addItemDecoration(SpacingItemDecoration(0, color, spacing))
        // The drag helper is attached to the same recycler after its adapter and decorations are
        // set.
        dragReorderHelper.attachToRecyclerView(pickPlaceLayout.recyclerView)
        // Each emission of items goes to a collector that holds the adapter and the binding.
        FlowCollectors.launchCollect(
            viewLifecycleOwner,
            getViewModel().items,
            null,
            AddTileCollector(stopListAdapter, tileBinding, null, 8)
        )
        val textInput = tileBinding.textInput
        // A new FocusChangeHandler is built on every focus change and called with the input and
        // the new focus state.
        textInput.setFocusChangedListener { hasFocus -> FocusChangeHandler(2, this, tileBinding).onFocusChange(textInput, hasFocus) }
        val textChanges = textInput.textChanges()
        // The text passes through `distinctValues` before it is collected; each new text loads
        // the place suggestions (addresses and POIs too, as on focus).
        FlowCollectors.launchCollect(
            viewLifecycleOwner,
            FlowHelper.distinctValues(textChanges.map { it.toString() }),
            null,
        ) { text: String -> getViewModel().loadSuggestions(text, false) }
        // The suggestion load shows the spinner of the place list (as LocationPickerFragment does).
        FlowCollectors.launchCollect(
            viewLifecycleOwner,
            getViewModel().isLoading,
            null,
        ) { loading: Any? -> tileBinding.pickLocationLayout.render(loading as Boolean) }
        val effects = getViewModel().effects
        // Each chosen place arrives once; all collections stop with the view lifecycle.
        FlowCollectors.launchCollect(
            viewLifecycleOwner,
            effects,
            null,
            AddTileCollector(tileBinding, this, null, 9)
        )
        // The keyboard opens on the input once all listeners and collections have been set up.
        textInput.showKeyboard()
    }

    /**
     * TAG, CANONICAL_NAME and RESULT_KEY all hold the class's canonical name, so the fragment tag
     * and the result request key are the same string.
     */
    companion object {
        @JvmField
        val TAG: String = AddTileDialogFragment::class.java.canonicalName!!

        @JvmField
        val CANONICAL_NAME: String = TAG

        /** The request key under which the chosen place (RESULT_SELECTED_PLACE) goes to the parent. */
        @JvmField
        val RESULT_KEY: String = TAG
    }
}

/**
 * Shortens the lazy's type to the one view model this fragment uses.
 */
private typealias FragmentViewModelLazy = androidx.lifecycle.ViewModelLazy<AddTileViewModel>
