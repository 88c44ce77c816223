/*
 * Runs the touch timetable tab: it adds the grid fragment as a child once, wires the footer's edit
 * button and logo to it, and answers the grid's listener calls by showing dialogs or opening a
 * connection search in the parent. Dialogs carry request keys from the companion, and their
 * results come back to the listeners registered in onCreate. Those listeners request fine location
 * permission, open the location settings or reload the grid after tile editing. Location entries
 * become Place values through toPlace before the search is opened.
 */
package com.cyletec

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.InputForConnection
import ch.sbb.mobile.android.vnext.common.model.LatLng
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.model.PlaceType
import com.google.android.material.button.MaterialButton
import ch.sbb.mobile.android.vnext.R.layout as LayoutRes

/**
 * Hosts the touch timetable child fragment (TouchfahrplanFragment, the tile grid) and receives its
 * callbacks through TimetableTouchListener (the grid's TouchfahrplanPresenter calls them): the
 * footer's edit button and logo, the location dialogs and the connection search.
 */
class TimetableTouchFragment : BaseBindingFragment<FragmentTimetableTouchBinding>(LayoutRes.fragment_timetable_touch),
    TimetableTouchListener {

    // The other version read two view models scoped to the parent (a home-location accessor fed by
    // loadData(position), and an event flow collected in onViewCreated). The parent here is
    // SearchTags, which owns no view model, and nothing calls loadData: both are left out.

    private val locationPermissionLauncher = registerPermissionLauncher(
        Manifest.permission.ACCESS_FINE_LOCATION,
        true,
    )

    override fun bindListeners() {
        // The grid is looked up again here rather than kept in a field; it must already be
        // attached, which the commit in onCreate arranges on first creation.
        val touchFahrplanFragment = ViewCompatUtils.findChildFragment(this)
        val logo = binding.ubiqueLogo
        val editModeButton = binding.openEditMode
        editModeButton.setOnClickListener {
            touchFahrplanFragment.onEditModeClicked()
        }
        // The grid receives the edit button itself so it can act on it later, while clicks on it
        // are still routed through onEditModeClicked.
        touchFahrplanFragment.button = editModeButton
        logo.setOnClickListener {
            touchFahrplanFragment.onLogoClicked()
        }
    }

    override fun createBinding(view: View): FragmentTimetableTouchBinding? {
        val normalFooterId = ResourceIds.normalFooter
        // The four views are checked in order and the first missing one stops the binding,
        // reporting its resource name and returning null.
        val normalFooter: LinearLayout? = ViewBindings.findChildViewById(view, normalFooterId)
        if (normalFooter == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.getResources().getResourceName(normalFooterId)}")
            return null
        }
        val buttonId = ResourceIds.openEditMode
        val button: MaterialButton? = ViewBindings.findChildViewById(view, buttonId)
        if (button == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.getResources().getResourceName(buttonId)}")
            return null
        }
        val fragmentContainerId = ResourceIds.touchFahrplanFragmentContainer
        val fragmentContainer: FragmentContainerView? = ViewBindings.findChildViewById(view, fragmentContainerId)
        if (fragmentContainer == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.getResources().getResourceName(fragmentContainerId)}")
            return null
        }
        val logoId = ResourceIds.ubiqueLogo
        val logo: LinearLayout? = ViewBindings.findChildViewById(view, logoId)
        if (logo == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.getResources().getResourceName(logoId)}")
            return null
        }
        // The footer and container are only checked for presence; the binding holds just the root,
        // the edit button and the logo.
        return FragmentTimetableTouchBinding(view as ConstraintLayout, button, logo)
    }

    override fun onBackPressed(): Boolean {
        val fragment = ViewCompatUtils.findChildFragment(this)
        // The grid's own add was put on the back stack, so a count of 1 means only the grid is
        // shown and back is left to the host (false). With a count of 2 the top entry is popped at
        // once and true is returned.
        return fragment.parentFragmentManager.backStackEntryCount > 1 && fragment.parentFragmentManager.popBackStackImmediate()
    }

    /**
     * The current location (TupleArgsCallable) gets the localized label and
     * LatLng.CurrentLocationDefault, a GeoTile keeps its coordinates, and any other entry gets
     * (0.0, 0.0). (The older form also mapped a NoLocation entry to null; no such entry kind stands.)
     */
    fun toPlace(ml: LocationEntry): Place? {
        // Checked once and used both for the label and for the coordinates below.
        val currentLoc = ml is TupleArgsCallable
        return Place(
            when {
                currentLoc -> getString(StringResourceIds2.label_mylocation)
                else -> ml.locationName as String
            },
            ml.tag as String?,
            PlaceType.fromShortName((ml.type as LocationType).type),
            when (ml) {
                is GeoTile -> LatLng(
                    ml.latitude,
                    ml.longitude
                )

                else -> {
                    // Only the current location gets the shared default coordinates; its real
                    // position is not known at this point.
                    if (currentLoc) LatLng.CurrentLocationDefault
                    else LatLng(0.0, 0.0)
                }
            },
            null,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the child fragment manager restores the grid, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            val tag = TouchfahrplanFragment.TAG
            childFragmentManager.commit(allowStateLoss = true) {
                add(ResourceIds.touchFahrplanFragmentContainer, ViewCompatUtils.newInstance(false, null), tag)
                addToBackStack(tag)
            }
        }

        // Both dialog keys are unique per class because the companion prefixes them with this
        // class's canonical name.
        setFragmentResultListener(locationIssuesRequestKey) { _, data ->
            val result = data.getInt("RESULT")
            // A missing "RESULT" reads as 0, which differs from RESULT_OK (-1), so a dismissed
            // dialog with no result does nothing.
            if (result == Activity.RESULT_OK) {
                // Without fine location permission it is requested first; only with it granted are
                // the system location settings opened.
                if (!BluetoothPermissions.hasFineLocationPermission(requireContext())) {
                    locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                } else {
                    try {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    } catch (_: ActivityNotFoundException) {
                        val errorMessage =
                            getString(StringResourceIds2.title_no_browser)
                        // If no activity handles the settings action, a long toast is shown
                        // instead of crashing.
                        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        setFragmentResultListener(locationPermissionMissingRequestKey) { _, data ->
            val result = data.getInt("RESULT")
            // The positive button of the permission-missing dialog leads straight to the
            // permission request.
            if (result == Activity.RESULT_OK) {
                locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }

        // The tile editor closed (EditModeDialogFragment): the tab's grid reads the user's tiles again.
        setFragmentResultListener("KEY_FINISHED_EDITING") { _, _ ->
            childFragmentManager.fragments.filterIsInstance<TouchfahrplanFragment>().forEach { it.launchDataLoad() }
        }
    }

    override fun onResume() {
        super.onResume()

        // The parent must be SearchTags or the cast throws. The first resume tracks the screen as
        // preselected and sets the flag, so every later resume tracks the plain screen name.
        if ((parentFragment as SearchTags).tabsShownFlag) {
            Tracker.getInstance(requireContext()).trackScreen(
                TrackingScreen("Touch-Fahrplan"),
                null,
            )
        } else {
            (parentFragment as SearchTags).tabsShownFlag = true
            Tracker.getInstance(requireContext()).trackScreen(
                TrackingScreen("Planen (Touch-Fahrplan vorausgew\u00e4hlt)"),
                null,
            )
        }
    }

    override fun showLocationDialog() {
        // The dialog is chosen by permission state, and its request key decides which listener in
        // onCreate handles the answer.
        val needsPermission = !BluetoothPermissions.hasFineLocationPermission(requireContext())

        if (needsPermission) {
            val dialog = DialogArgsFactory.create(
                locationPermissionMissingRequestKey,
                StringResourceIds2.tf2_grid_standort_permission_not_given,
                StringResourceIds2.location_permission_reason,
                StringResourceIds2.location_permission_reason_positive_button,
                StringResourceIds2.tf2_grid_standort_remove,
                0
            )
            addFragment(dialog, SimpleDialogFragment.TAG)
        } else {
            val dialog = DialogArgsFactory.create(
                locationIssuesRequestKey,
                StringResourceIds2.label_locationservicenotenabled,
                StringResourceIds2.tf2_grid_standort_explaination,
                StringResourceIds2.tf2_grid_standort_activate,
                StringResourceIds2.tf2_grid_standort_remove,
                0
            )
            addFragment(dialog, SimpleDialogFragment.TAG)
        }
    }

    override fun openConnectionSearch(
        from: LocationEntry,
        to: LocationEntry,
        via: LocationEntry?
    ) {
        // The search replaces content in the parent rather than in this tab, and the via place is
        // passed only when the grid supplied one.
        replaceInParentFragment(
            fragment = TypeSystemContext.newConnectionFragment(
                InputForConnection(
                    departure = toPlace(from),
                    via1 = via?.let { toPlace(it) },
                    destination = toPlace(to),
                ),
                null,
                null,
            ),
            tag = ConnectionOverviewFragment.CANONICAL_NAME,
        )
    }

    override fun showNumberOfRowsDialog(numberOfRows: Int) {
        // The row count travels as the ARG_NUMBER_OF_ROWS argument; when the editor finishes, the
        // KEY_FINISHED_EDITING listener in onCreate reloads the grid.
        val dialog = EditModeDialogFragment().apply {
            arguments = Bundle().apply { putInt("ARG_NUMBER_OF_ROWS", numberOfRows) }
        }
        addFragment(dialog, EditModeDialogFragment.TAG)
    }

    companion object {
        val locationIssuesRequestKey: String
        val locationPermissionMissingRequestKey: String

        init {
            // For example, the issues key becomes
            // "com.cyletec.TimetableTouchFragmentKEY_LOCATION_ISSUES_DIALOG_REQUEST_CODE".
            val canonicalName = TimetableTouchFragment::class.java.canonicalName!!
            locationIssuesRequestKey = canonicalName + "KEY_LOCATION_ISSUES_DIALOG_REQUEST_CODE"
            locationPermissionMissingRequestKey = canonicalName + "KEY_LOCATION_PERMISSION_MISSING_DIALOG_REQUEST_CODE"
        }
    }
}
