/*
 * Shows a bottom sheet of the journeys passed in ARG_JOURNEYS. Each JourneyDto becomes a
 * JourneyItem flagged as the first or the last entry. The items reach a MultiTypeAdapter through a
 * DiffUtil result, and clicks go to the handler built with this fragment and 20.
 */
package com.cyletec
import com.cyletec.CompositeHandler as FragmentActionListener

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.cyletec.ListDiffCallback as ItemDiffCallback
import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto

class JourneySelectionDialogFragment : BaseBottomSheetDialogFragment<DialogJourneySelectionBinding>() {

    companion object {
        /**
         * The item at this index gets true as JourneyItem's second argument.
         */
        const val DEFAULT_VALUE = 0
        val TAG: String = JourneySelectionDialogFragment::class.java.canonicalName
    }

    override fun getTitle(): String =
        getString(R.string.label_journey)
    override fun getContentLayoutId(): Int =
        R.layout.dialog_journey_selection
    override fun isFullWidth(): Boolean =
        false

    override fun createBinding(view: View) = DialogJourneySelectionBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val multiTypeAdapter = MultiTypeAdapter(FragmentActionListener(this, 20))
        val list = mutableListOf<JourneyItem>()
        with(binding.recyclerView) {
            adapter = multiTypeAdapter
            addItemDecoration(
                SectionDividerDecoration(
                    R.drawable.divider_recyclerview_cloud_or_iron_horizontal,
                ),
            )
        }
        val args = requireArguments()
        // API 33 and later use the typed getter; older versions use the deprecated one. A missing
        // list throws.
        val journeys = requireNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelableArrayList("ARG_JOURNEYS", JourneyDto::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelableArrayList<JourneyDto>("ARG_JOURNEYS")
            },
        )
        // With three journeys the flag pairs are (true, false), (false, false) and (false, true).
        // A single journey gets (true, true).
        list.addAll(
            journeys.mapIndexed { index, journeyDto ->
                JourneyItem(
                    journeyDto,
                    index == DEFAULT_VALUE,
                    index == journeys.size - 1,
                )
            },
        )
        val items = multiTypeAdapter.items
        // The diff runs against the adapter's current items without move detection, compares
        // entries with JourneyItemComparator, and is dispatched before the backing list is
        // replaced.
        DiffUtil.calculateDiff(ItemDiffCallback(items, list, JourneyItemComparator), false)
            .dispatchUpdatesTo(multiTypeAdapter)
        items.clear()
        items.addAll(list)
    }
}
