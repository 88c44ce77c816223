/*
 * Shows a full-width bottom sheet that lists the strings passed in its arguments, in a
 * RecyclerView with section dividers. The base class uses getContentLayoutId and createBinding to
 * build the view binding, which onViewCreated and getScrollView later read. The title comes from a
 * string resource id argument, and onResume reports a tracking screen when one was passed. Items
 * are read once in onViewCreated and copied into the adapter.
 */
package com.cyletec

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.cyletec.DialogFullscreenListBinding as ListDialogBinding
import com.cyletec.ErrorReporter2 as ErrorThrower
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog

import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.drawable as IconResources
internal class ListDialogFragment : BaseBottomSheetDialogFragment<ListDialogBinding>() {
    private lateinit var adapter: MultiTypeAdapter

    private val fullscreen: Boolean = true

    override fun getContentLayoutId(): Int =
        LayoutIds4.dialog_fullscreen_list

    /**
     * Finds the recycler view inside the inflated root and casts the root to FrameLayout, so the
     * layout's root must be one. If the child is missing, the error reporter gets the resource
     * name and null is returned.
     */
    override fun createBinding(view: View): ListDialogBinding? {
        val recyclerViewId = ViewIds.recyclerView
        val recyclerView = ViewBindings.findChildViewById(view, recyclerViewId) as RecyclerView?
        if (recyclerView != null) {
            return ListDialogBinding(view as FrameLayout, recyclerView)
        }
        ErrorThrower.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(recyclerViewId))
        return null
    }

    /**
     * With no arguments the title is null; otherwise the stored id is resolved through the
     * context.
     */
    override fun getTitle(): String? = arguments
        ?.getInt("ARG_TITLE_RES")
        ?.let { requireContext().getString(it) }

    override fun isFullWidth() = fullscreen

    override fun onResume() {
        super.onResume()
        (arguments?.getParcelableCompat("ARG_TRACKING_SCREEN", TrackingScreen::class.java))
            ?.let { trackingScreen ->
                Tracker.get(requireContext())
                    .trackScreenTransition(trackingScreen, null)
            }
    }

    /**
     * Valid only once the binding exists, since the !! fails before that.
     */
    override fun getScrollView(): View = viewBinding!!.recyclerView

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding!!.recyclerView.run {
            this@ListDialogFragment.adapter = MultiTypeAdapter(SwitchCallback(this@ListDialogFragment, 9))

            val items = requireArguments()
                .getStringArrayList("ARG_LIST_ITEMS")
                .orEmpty()

            val dividerDecoration = SectionDividerDecoration(
                IconResources.divider_recyclerview_cloud_or_iron_horizontal
            )
            // The divider range ends at the last item's index, so five items give an end of 4.
            dividerDecoration.setRangeEnd(viewBinding!!.recyclerView, items.size - 1)
            addItemDecoration(dividerDecoration)

            // Inside run the receiver is the RecyclerView, so the plain adapter here is the view's
            // property, and the fragment's field needs the qualified this.
            adapter = this@ListDialogFragment.adapter

            // Clears before adding, so the list is replaced rather than appended, then the whole
            // set is redrawn.
            this@ListDialogFragment.adapter.items.run {
                clear()
                addAll(items)
                this@ListDialogFragment.adapter.notifyDataSetChanged()
            }
        }
    }

    internal companion object {
        val CLASS_NAME: String = ListDialog::class.java.canonicalName!!
    }
}
