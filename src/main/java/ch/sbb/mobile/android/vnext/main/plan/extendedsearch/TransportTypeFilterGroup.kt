/*
 * Provides a vertical list of transport-type checkboxes, including a train parent with train
 * subtypes, and tracks which types are selected. The init block resolves eleven checkboxes plus a
 * group view, keeps them in a SimpleBinding, and builds checkboxesByType, the map that every later
 * step goes through. onFinishInflate labels each box from its type and registers a
 * TransportTypeCheckedListener per type, and setSelectedTypes checks boxes through the same map.
 * selectedTypes survives recreation through SavedState, and restoringState is raised while the
 * restore runs.
 */
package ch.sbb.mobile.android.vnext.main.plan.extendedsearch

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.customview.view.AbsSavedState
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckboxGroup
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckboxParent
import kotlin.Pair
import ch.sbb.mobile.android.vnext.main.plan.extendedsearch.TransportTypeCheckedListener as CheckedStateListener
import com.cyletec.DrawableResources2
import com.cyletec.ErrorReporter2
import com.cyletec.LayoutIds3
import com.cyletec.ResourceIds
import com.cyletec.SimpleBinding
import com.cyletec.ConnectionEnum as TransportType3
import com.cyletec.TransportTypeListener

import androidx.viewbinding.ViewBindings
class TransportTypeFilterGroup(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0) {
    @JvmField
    val checkboxes: SimpleBinding

    /**
     * Keys each of the eleven transport types to its checkbox; the train parent is stored under
     * TRAIN as an SbbCheckboxParent, and the train subtypes are plain SbbCheckbox entries.
     */
    @JvmField
    val checkboxesByType: Map<TransportType3, SbbCheckbox>

    init {
        LayoutInflater.from(context).inflate(LayoutIds3.view_transport_type_filter_group, this)

        // Reports a child view that is absent from the inflated layout
        fun missingView(viewId: Int): Nothing {
            ErrorReporter2.throwNullPointer("Missing required view with ID: " + resources.getResourceName(viewId))
            throw NullPointerException()
        }

        val transportTypeBus = ViewBindings.findChildViewById(this, ResourceIds.transport_type_bus) as SbbCheckbox?
            ?: missingView(ResourceIds.transport_type_bus)
        val transportTypeCablecar =
            ViewBindings.findChildViewById(this, ResourceIds.transport_type_cablecar) as SbbCheckbox?
                ?: missingView(ResourceIds.transport_type_cablecar)
        // The group view is only checked for presence and is not kept anywhere.
        ViewBindings.findChildViewById(this, ResourceIds.transport_type_group) as SbbCheckboxGroup?
            ?: missingView(ResourceIds.transport_type_group)
        val transportTypeShip = ViewBindings.findChildViewById(this, ResourceIds.transport_type_ship) as SbbCheckbox?
            ?: missingView(ResourceIds.transport_type_ship)
        val transportTypeTrain =
            ViewBindings.findChildViewById(this, ResourceIds.transport_type_train) as SbbCheckboxParent?
                ?: missingView(ResourceIds.transport_type_train)
        val transportTypeTrainEc =
            ViewBindings.findChildViewById(this, ResourceIds.transport_type_train_ec) as SbbCheckbox?
                ?: missingView(ResourceIds.transport_type_train_ec)
        val transportTypeTrainExtra =
            ViewBindings.findChildViewById(this, ResourceIds.transport_type_train_extra) as SbbCheckbox?
                ?: missingView(ResourceIds.transport_type_train_extra)
        val transportTypeTrainIce =
            ViewBindings.findChildViewById(this, ResourceIds.transport_type_train_ice) as SbbCheckbox?
                ?: missingView(ResourceIds.transport_type_train_ice)
        val transportTypeTrainIr =
            ViewBindings.findChildViewById(this, ResourceIds.transport_type_train_ir) as SbbCheckbox?
                ?: missingView(ResourceIds.transport_type_train_ir)
        val transportTypeTrainRe =
            ViewBindings.findChildViewById(this, ResourceIds.transport_type_train_re) as SbbCheckbox?
                ?: missingView(ResourceIds.transport_type_train_re)
        val transportTypeTrainS =
            ViewBindings.findChildViewById(this, ResourceIds.transport_type_train_s) as SbbCheckbox?
                ?: missingView(ResourceIds.transport_type_train_s)
        val transportTypeTram = ViewBindings.findChildViewById(this, ResourceIds.transport_type_tram) as SbbCheckbox?
            ?: missingView(ResourceIds.transport_type_tram)
        checkboxes = SimpleBinding(
            this,
            transportTypeBus,
            transportTypeCablecar,
            transportTypeShip,
            transportTypeTrain,
            transportTypeTrainEc,
            transportTypeTrainExtra,
            transportTypeTrainIce,
            transportTypeTrainIr,
            transportTypeTrainRe,
            transportTypeTrainS,
            transportTypeTram,
        )
        checkboxesByType = mapOf(
            Pair(TransportType3.TRAIN, transportTypeTrain),
            Pair(TransportType3.TRAIN_ICE, transportTypeTrainIce),
            Pair(TransportType3.TRAIN_EC, transportTypeTrainEc),
            Pair(TransportType3.TRAIN_IR, transportTypeTrainIr),
            Pair(TransportType3.TRAIN_RE, transportTypeTrainRe),
            Pair(TransportType3.TRAIN_S, transportTypeTrainS),
            Pair(TransportType3.TRAIN_EXT, transportTypeTrainExtra),
            Pair(TransportType3.BUS, transportTypeBus),
            Pair(TransportType3.SHIP, transportTypeShip),
            Pair(TransportType3.CABLECAR, transportTypeCablecar),
            Pair(TransportType3.TRAM, transportTypeTram),
        )
        orientation = VERTICAL
        // Dividers are drawn before the first child and between children, but not after the last
        // child.
        showDividers = SHOW_DIVIDER_BEGINNING or SHOW_DIVIDER_MIDDLE
        dividerDrawable =
            context.getDrawable(DrawableResources2.divider_recyclerview_cloud_or_iron_horizontal)
    }

    @JvmField
    var filterChangedListener: TransportTypeListener? = null

    /**
     * Declared after init, so its empty set is assigned only after the checkboxes are bound;
     * onRestoreInstanceState replaces it with the saved values.
     */
    @JvmField
    var selectedTypes: Set<TransportType3> = mutableSetOf<TransportType3>()

    val selectedValues: Set<TransportType3>
        get() = selectedTypes

    /**
     * Labels and icons come from each type's titleId and icon, not from the layout; the train
     * subtypes have no icon and show none.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        checkboxesByType.forEach {
            it.value.setText(it.key.titleId)
            it.value.setIcon(it.key.icon?.iconRes)
        }
        checkboxesByType.forEach {
            // Listeners are added in a second pass, after every box has its label and icon, and
            // each one is built with this group and that entry's own type.
            it.value.listeners.add(CheckedStateListener(2, this, it.key))
        }
    }

    /**
     * True only while onRestoreInstanceState runs its super call and assigns selectedTypes, and
     * false at all other times.
     */
    @JvmField
    var restoringState = false

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            restoringState = true
            // The base view receives only the wrapped superState; selectedTypes is then built from
            // the saved list, so any duplicate entries collapse into one.
            super.onRestoreInstanceState(state.superState)
            selectedTypes = state.selectedValues.toSet()
            restoringState = false
        } else {
            // Any other state, including null, goes to the base view unchanged, and selectedTypes
            // is left as it is.
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // When the base view returns null, no SavedState is created and the selection is not
        // saved.
        return superState?.let {
            SavedState(it).apply {
                selectedValues = ArrayList()
                // Copies selectedTypes into a new list, so later changes to the set do not alter
                // the saved snapshot.
                selectedValues = ArrayList(selectedTypes)
            }
        }
    }

    fun setOnTransportTypeFilterChangedListener(listener: TransportTypeListener) {
        filterChangedListener = listener
    }

    /**
     * Only checks boxes: boxes already checked stay checked, boxes for types missing from the list
     * are never unchecked, and a type without a checkbox is skipped by the null-safe call. For
     * example, [BUS, TRAM] checks those two boxes and leaves TRAIN as it was.
     */
    fun setSelectedTypes(types: List<TransportType3>) {
        for (type in types) {
            checkboxesByType[type]?.setChecked(true)
        }
    }

    /**
     * Parcelable state that carries the selected types alongside the base view's own superState.
     */
    class SavedState : AbsSavedState {
        lateinit var selectedValues: ArrayList<TransportType3>

        constructor(superState: Parcelable) : super(superState)

        /**
         * The base constructor reads superState from the parcel first, and the same loader is then
         * passed to readList for the list's entries.
         */
        constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
            selectedValues = java.util.ArrayList()
            parcel.readList(selectedValues as MutableList<Any?>, loader)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // superState must be written first and the list second, because the parcel constructor
            // reads them in that order.
            out.writeParcelable(superState, flags)
            out.writeList(selectedValues as List<Any?>)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = SavedStateCreator() as Parcelable.ClassLoaderCreator<SavedState>
        }
    }
}
