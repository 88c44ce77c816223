/*
 * A full-width bottom-sheet dialog that lists the offer variants passed in its arguments and marks
 * as selected each one whose offerId equals the stored selection. onCreate reads the request code
 * and the selection, taking the saved-state value first so that a recreated dialog keeps what the
 * user picked, and onSaveInstanceState writes it back under the same key. onViewCreated wraps each
 * offer in an item for a MultiTypeAdapter that gets this fragment as its OfferSelectionListener,
 * and it fills the title and description from the arguments. It dereferences binding with !!, so
 * createViewBinding must have produced one.
 */
package com.cyletec
import com.cyletec.Logger5 as Logger
import com.cyletec.setOptionalText as setTextAndVisibility
import com.cyletec.OfferSelectionListener as OfferSelectionCallback
import ch.sbb.mobile.android.vnext.R.dimen as Dimens
import ch.sbb.mobile.android.vnext.R.layout as Layouts
import ch.sbb.mobile.android.vnext.R.dimen as TicketingDimens
import ch.sbb.mobile.android.vnext.R.string as TicketingStrings

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.ticketing.offerselection.OfferSelection

import androidx.viewbinding.ViewBindings
class OfferSelectionDialogFragment : BaseBottomSheetDialogFragment<DialogOfferSelectionBinding>(),
    OfferSelectionCallback {

    /**
     * Empty when the arguments carry no request code.
     */
    private var requestCode: String = ""

    override fun getContentLayoutId() = Layouts.dialog_offer_selection
    override fun isFullWidth(): Boolean = true
    override fun getTitle(): String =
        getString(TicketingStrings.label_choosevariant)

    /**
     * Holds an offerId that is compared with each offer. It is null when neither the saved state
     * nor the arguments supply one, and then no item starts selected.
     */
    private var selectedOptionIndex: String? = null

    private lateinit var adapter: MultiTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        requestCode = args.getString("ARG_REQUEST_CODE", "")
        selectedOptionIndex = savedInstanceState?.getString(STATE_SELECTED_OPTION_INDEX)
            ?: args.getString("ARG_SELECTED_OPTION_INDEX")
    }

    override fun onResume() {
        super.onResume()
        val context: Context = requireContext()
        Tracker.getInstance(context).trackScreen(TrackingScreen("Variante w\u00e4hlen"), null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_SELECTED_OPTION_INDEX, selectedOptionIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // On API 33 (TIRAMISU) and above, the class-typed getParcelableArrayList is used; older
        // versions fall back to the untyped overload.
        val offersList: List<OfferSelection> =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelableArrayList("ARG_OFFERS", OfferSelection::class.java)
            } else {
                args.getParcelableArrayList<OfferSelection>("ARG_OFFERS")
            }) ?: run {
                Logger.i("Required value was null.")
                return
            }
        val items = offersList.map {
            // Example: with selectedOptionIndex "B" and offers A, B, C, only B's item is built as
            // selected. If several offers share that offerId, all of them are marked.
            OfferSelectionItem(it, it.offerId == selectedOptionIndex)
        }
        adapter = MultiTypeAdapter(mutableListOf(*items.toTypedArray()), this)

        val binding = this.binding!!
        val recyclerView = binding.optionsList
        binding.title.text = args.getString("ARG_TITLE")
        binding.description.setTextAndVisibility(args.getString("ARG_DESCRIPTION"))

        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(BottomSpaceDecoration(TicketingDimens.dp8))
    }

    /**
     * Looks up description, optionsList and title in that order. id always holds the last ID
     * looked up, so the error message names the first view that is missing. If throwNullPointer
     * returns, null is returned.
     */
    override fun createViewBinding(view: View): DialogOfferSelectionBinding? {
        var id = ResourceIds.description
        val description = ViewBindings.findChildViewById(view, id) as TextView?
        if (description != null) {
            id = ResourceIds.optionsList
            val optionsList = ViewBindings.findChildViewById(view, id) as RecyclerView?
            if (optionsList != null) {
                id = ResourceIds.title
                val title = ViewBindings.findChildViewById(view, id) as TextView?
                if (title != null) {
                    return DialogOfferSelectionBinding(view as ConstraintLayout, description, optionsList, title)
                }
            }
        }
        ErrorReporter2.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    companion object {
        @JvmField
        val CLASS_NAME: String = OfferSelectionDialogFragment::class.java.canonicalName
        /**
         * Bundle key under which the selected offerId survives recreation.
         */
        internal const val STATE_SELECTED_OPTION_INDEX = "STATE_SELECTED_OPTION_INDEX"
    }
}
