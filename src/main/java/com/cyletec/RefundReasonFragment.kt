/*
 * Shows the refund reasons passed in the fragment arguments as a list in a full-width bottom
 * sheet, with dividers between the items. It reports a screen view to the tracker each time it
 * resumes.
 */
package com.cyletec

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.RefundReasonDto

class RefundReasonFragment : BaseBottomSheetDialogFragment<RefundReasonListBinding>() {
    override fun isFullWidth(): Boolean = true

    companion object {
        @JvmField
        val CANONICAL_NAME: String = RefundReasonFragment::class.java.canonicalName
    }

    override fun createViewBinding(view: View): RefundReasonListBinding {
        return RefundReasonListBinding(view as RecyclerView)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_refund_reason_list
    }

    override fun getTitle(): String {
        return getString(R.string.label_refund_request_reason)
    }

    override fun getScrollView(): View {
        return viewBinding.recyclerView
    }

    override fun onResume() {
        super.onResume()
        // Because tracking runs in onResume, it fires again every time the sheet returns to the
        // foreground, not only when it is first shown.
        Tracker.DEFAULT_CONFIG.getInstance(requireContext()).trackScreenTransition(TrackingScreen("Erstattungsgrund wählen", true), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemList = viewBinding.recyclerView
        val arguments = requireArguments()
        // The typed getParcelableArrayList exists from API 33; older versions use the untyped
        // call.
        val data = (if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelableArrayList<RefundReasonDto>("ARG_REFUND_REASONS", RefundReasonDto::class.java)
        } else {
            arguments.getParcelableArrayList<RefundReasonDto>("ARG_REFUND_REASONS")
        }) ?: run {
            // A missing list is reported, and onViewCreated stops before any adapter is set.
            Logger2.throwIllegalArgument("Required value was null.")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val createMultiFragment = MultiTypeAdapter(data as ArrayList<Any?>, MultiRoleAdapter2(this, 28))
        itemList.setAdapter(createMultiFragment)
        val divider = SectionDividerDecoration(
            R.drawable.divider_recyclerview_cloud_or_iron_horizontal
        )
        // The range end is the last index: 3 for four reasons, and -1 for an empty list.
        divider.setRangeEnd(itemList, data.size - 1)
        itemList.addItemDecoration(divider)
    }
}
