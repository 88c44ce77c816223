/*
 * Shows a fixed list of emergency numbers, a header followed by five entries, in a RecyclerView,
 * and opens the phone dialer for a tapped entry. The list and the adapter are created once per
 * fragment. The items are loaded into the adapter each time the view is created. The adapter calls
 * back into onEmergencyNumberClicked through a bound function reference, and each resume reports
 * the screen to the tracker.
 */
package com.cyletec

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Space

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView

import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.string as MainStrings
import ch.sbb.mobile.android.vnext.R.id as MainIds
import ch.sbb.mobile.android.vnext.R.layout as MainLayouts
import com.cyletec.MultiTypeAdapter as ListItemAdapter
class EmergencyNumbersFragment :
    BaseBindingFragment<EmergencyNumbersBinding>(MainLayouts.fragment_emergency_numbers) {

    /**
     * The click callback is a bound reference to this fragment's onEmergencyNumberClicked, given
     * by name and JVM signature. The same adapter instance is set on the RecyclerView again after
     * each view recreation.
     */
    private val adapter = ListItemAdapter(
        BoundFunctionReference(
            1,
            this,
            EmergencyNumbersFragment::class.java,
            "onEmergencyNumberClicked",
            "onEmergencyNumberClicked(Lch/sbb/mobile/android/vnext/main/profile/help/emergencynumbers/EmergencyNumberItem\$PhoneNumber;)V",
            0,
            2,
        ),
    )

    /**
     * The header comes first, then five entries. Each entry pairs a label string resource with the
     * string resource that holds its number.
     */
    private val emergencyNumberItems = listOf(
        *arrayOf<EmergencyListItem>(
            EmergencyNumberHeader(MainStrings.label_emergency_numbers),
            EmergencyNumberItem(MainStrings.label_sbb_police, MainStrings.emergency_sbb_police),
            EmergencyNumberItem(MainStrings.label_police, MainStrings.emergency_police),
            EmergencyNumberItem(MainStrings.label_emergency, MainStrings.emergency),
            EmergencyNumberItem(
                MainStrings.label_ambulance,
                MainStrings.emergency_ambulance,
            ),
            EmergencyNumberItem(
                MainStrings.label_fire_brigade,
                MainStrings.emergency_fire_brigade,
            ),
        ),
    )

    /**
     * Checks five views and throws for the first missing one, named through id. Only the
     * RecyclerView is kept in the binding; the header, both spaces and the toolbar only have to
     * exist. The root must be a ConstraintLayout.
     */
    override fun createBinding(view: View): EmergencyNumbersBinding {
        var id = android.R.id.content
        val content = ViewBindings.findChildViewById(view, android.R.id.content) as RecyclerView?
        if (content != null) {
            id = MainIds.header
            if ((ViewBindings.findChildViewById(view, id) as ProfileHeaderView?) != null) {
                id = MainIds.space
                if ((ViewBindings.findChildViewById(view, id) as Space?) != null) {
                    id = MainIds.space2
                    if ((ViewBindings.findChildViewById(view, id) as Space?) != null) {
                        id = MainIds.toolbar
                        if ((ViewBindings.findChildViewById(view, id) as SbbToolbar?) != null) {
                            return EmergencyNumbersBinding(view as ConstraintLayout, content)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding!!.emergencyNumbersContent
        val adapter = this.adapter
        recyclerView.adapter = adapter
        // The items are cleared before being added, so a recreated view shows the list once rather
        // than twice. notifyDataSetChanged then redraws every row.
        val items = adapter.items
        items.clear()
        items.addAll(emergencyNumberItems)
        adapter.notifyDataSetChanged()
    }

    fun onEmergencyNumberClicked(item: EmergencyNumberItem) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call. The number is
        // the item's numberRes string after "tel:".
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(item.numberRes))))
    }

    override fun onResume() {
        super.onResume()
        // The tracker is taken from the holder for the current context on each resume.
        val instanceHolder = Tracker.HOLDER
        val context: Context = requireContext()
        (instanceHolder.getInstance(context) as Tracker).trackScreen(
            TrackingScreen("Notrufnummern"),
            null,
        )
    }

    companion object {
        @JvmField
        val CANONICAL_NAME: String = EmergencyNumbersFragment::class.java.canonicalName
    }
}
