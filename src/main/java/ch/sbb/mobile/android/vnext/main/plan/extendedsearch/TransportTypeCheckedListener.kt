package ch.sbb.mobile.android.vnext.main.plan.extendedsearch

import com.cyletec.ConnectionEnum as TransportType3

/**
 * Stand-in written from its caller (TransportTypeFilterGroup.onFinishInflate, kind 2): the checked
 * listener of one transport type's checkbox. It adds or removes the type from the group's
 * selection and, unless the group is restoring its state, reports the new selection.
 */
class TransportTypeCheckedListener(
    private val kind: Int,
    private val group: TransportTypeFilterGroup,
    private val type: TransportType3,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        when (kind) {
            2 -> {
                group.selectedTypes = if (isChecked) group.selectedTypes + type else group.selectedTypes - type
                if (!group.restoringState) {
                    group.filterChangedListener?.onTransportTypeFilterChanged(group.selectedTypes.toList())
                }
            }
        }
    }
}
