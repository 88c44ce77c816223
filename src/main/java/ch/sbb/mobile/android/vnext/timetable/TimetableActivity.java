/*
 * Hosts the timetable screens. On first creation it reads departure, destination, up to three
 * vias, a search time and a departure/arrival mode from the launching Intent and hands them to a
 * TimetableViewModel. After recreation it reads the same values from the saved Bundle instead.
 * Either path then calls updateLocation when an endpoint is the device location, or loads
 * connections otherwise. onSaveInstanceState writes the keys restoreState reads, so the two must
 * stay in step.
 */
package ch.sbb.mobile.android.vnext.timetable;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.lifecycle.ViewModelProvider;

import ch.sbb.mobile.android.vnext.common.SbbBaseActivity;
import ch.sbb.mobile.android.vnext.common.ui.ContentFragment;
import ch.sbb.mobile.android.vnext.timetable.models.SearchTimeParameters;
import ch.sbb.mobile.android.vnext.timetable.models.StandortModel;

import datetime.DateFormatterKt;
import itinerarysearch.ItinerarySearchFragment;
import j$.time.LocalDateTime;
import j$.time.temporal.ChronoUnit;
import j$.util.stream.IntStream;
import location.LocationPermissions;

import java.util.LinkedList;
import java.util.List;

import connections.ItinerarySearchResultsFragment;
import connections.TimeSelectionDialog;

public class TimetableActivity extends SbbBaseActivity implements TimeSelectionDialog.TimeSelectionListener {
    private TimetableViewModel viewModel;

    private void applyIntentArguments(Intent intent) {
        StandortModel startLocation = intent.getParcelableExtra("INTENT_ARG_DEPARTURE");
        StandortModel endLocation = intent.getParcelableExtra("INTENT_ARG_DESTINATION");
        StandortModel via = intent.getParcelableExtra("INTENT_ARG_VIA");
        StandortModel via1 = intent.getParcelableExtra("INTENT_ARG_VIA1");
        StandortModel via2 = intent.getParcelableExtra("INTENT_ARG_VIA2");
        boolean autoJumpVonNach = intent.getBooleanExtra("INTENT_ARG_AUTO_JUMP_TO_VON_NACH", false);
        StandortModel currentLocation = createCurrentLocation();

        // Current location logic
        if (currentLocation == null || autoJumpVonNach) {
            if ((endLocation == null && startLocation != null) || (startLocation == null && endLocation != null)) {
                autoJumpVonNach = true;
            }
        } else {
            if (endLocation == null && startLocation == null) {
                startLocation = currentLocation;
            } else if (endLocation == null) {
                endLocation = currentLocation;
            } else if (startLocation == null) {
                startLocation = currentLocation;
            }
        }

        viewModel.setAutoJumpVonNach(autoJumpVonNach);
        viewModel.getStartLocation().o(startLocation);
        viewModel.getEndLocation().o(endLocation);

        // Via logic
        LinkedList<StandortModel> viaLocations = new LinkedList<>();
        // INTENT_ARG_VIA1 and INTENT_ARG_VIA2 are read only when INTENT_ARG_VIA is present. An
        // intent with only INTENT_ARG_VIA1 therefore yields an empty list and leaves the via row
        // hidden.
        if (via != null) {
            viaLocations.add(via);
            if (via1 != null) viaLocations.add(via1);
            if (via2 != null) viaLocations.add(via2);
            viewModel.setViaVisible(true);
        }
        viewModel.getViasLocation().o(viaLocations);

        // Search time parameters logic
        boolean isDeparture = intent.getBooleanExtra("INTENT_ARG_AB_MODE", true);
        String strSearchTime = intent.getStringExtra("INTENT_ARG_TIME");
        LocalDateTime searchTime;
        if (strSearchTime != null) {
            // The time arrives as a string of seconds since the epoch, so "0" gives the epoch
            // start. A non-numeric string makes Long.parseLong throw NumberFormatException.
            searchTime = DateFormatterKt.fromEpoch(Long.parseLong(strSearchTime), ChronoUnit.SECONDS);
        } else {
            searchTime = DateFormatterKt.now();
        }
        viewModel.getSearchTimeParameters().o(new SearchTimeParameters(searchTime, isDeparture));

        // Resolve the current location first if departure or destination is one
        if ((startLocation != null && startLocation.getItemType() == StandortModel.ItemType.LOCATION) ||
                (endLocation != null && endLocation.getItemType() == StandortModel.ItemType.LOCATION)) {
            viewModel.updateLocation();
        } else {
            viewModel.loadVerbindungen(false, false);
        }

        ContentFragment fragment;
        String tag;
        // Checks whether the keys exist, not their values. The search screen opens only when
        // neither endpoint key was sent, even if the current location has just filled the start.
        if (!intent.hasExtra("INTENT_ARG_DEPARTURE") && !intent.hasExtra("INTENT_ARG_DESTINATION")) {
            fragment = ItinerarySearchFragment.newInstance();
            tag = ItinerarySearchFragment.ROOT_FRAGMENT_TAG;
        } else {
            fragment = ItinerarySearchResultsFragment.newInstance();
            tag = ItinerarySearchResultsFragment.ROOT_FRAGMENT_TAG;
        }
        replaceFragment(fragment, tag, true);
    }

    private StandortModel createCurrentLocation() {
        if (LocationPermissions.hasLocationPermission(this) && LocationPermissions.isLocationEnabled(this, true)) {
            // Returns a placeholder in LOADING status rather than a position, and only when
            // permission is granted and location is enabled. Otherwise it returns null, which the
            // caller treats as "no current location".
            return new StandortModel(StandortModel.Status.LOADING);
        } else {
            return null;
        }
    }

    /**
     * Pairs an index with the via at that position. The raw List means the cast throws
     * ClassCastException if an element is not a StandortModel.
     */
    private static Pair createViaPair(List viaList, int i) {
        return new Pair<>(i, (StandortModel) viaList.get(i));
    }

    private static void putViaPairIntoBundle(Bundle bundle, Pair<Integer, StandortModel> pair) {
        int order = pair.first;
        StandortModel viaLocation = pair.second;
        // Positions 0, 1 and 2 map to the three via keys. Any position above 2 is silently
        // dropped, so with four vias the fourth is not saved.
        if (order == 0) {
            bundle.putParcelable("INTENT_ARG_VIA", viaLocation);
        } else if (order == 1) {
            bundle.putParcelable("INTENT_ARG_VIA1", viaLocation);
        } else if (order == 2) {
            bundle.putParcelable("INTENT_ARG_VIA2", viaLocation);
        }
    }

    /**
     * Reads the keys onSaveInstanceState writes. Missing vias are skipped, so the restored list
     * keeps the saved order without gaps.
     */
    private void restoreState(Bundle savedInstanceState) {
        StandortModel startLocation = savedInstanceState.getParcelable("INTENT_ARG_DEPARTURE");
        viewModel.getStartLocation().o(startLocation);
        StandortModel endLocation = savedInstanceState.getParcelable("INTENT_ARG_DESTINATION");
        viewModel.getEndLocation().o(endLocation);

        LinkedList<StandortModel> viaLocations = new LinkedList<>();
        StandortModel via = savedInstanceState.getParcelable("INTENT_ARG_VIA");
        if (via != null) viaLocations.add(via);
        via = savedInstanceState.getParcelable("INTENT_ARG_VIA1");
        if (via != null) viaLocations.add(via);
        via = savedInstanceState.getParcelable("INTENT_ARG_VIA2");
        if (via != null) viaLocations.add(via);
        viewModel.getViasLocation().o(viaLocations);

        // -1 marks "no target", the same sentinel onSaveInstanceState writes. Any other number is
        // used as an index into VonNachTarget.values(), so it must be a valid position there.
        int target = savedInstanceState.getInt("STATE_TARGET", -1);
        if (target != -1) {
            viewModel.setVonNachTarget(VonNachTarget.values()[target]);
        }

        LocalDateTime searchTime = (LocalDateTime) savedInstanceState.getSerializable("STATE_TIME");
        // A missing time falls back to now and a missing mode to departure, which is also what
        // happens when no search parameters were saved.
        if (searchTime == null) searchTime = DateFormatterKt.now();
        boolean isDeparture = savedInstanceState.getBoolean("STATE_TIME_IS_DEPARTURE", true);
        viewModel.getSearchTimeParameters().o(new SearchTimeParameters(searchTime, isDeparture));

        if ((startLocation != null && startLocation.getItemType() == StandortModel.ItemType.LOCATION) ||
                (endLocation != null && endLocation.getItemType() == StandortModel.ItemType.LOCATION)) {
            viewModel.updateLocation();
        } else {
            viewModel.loadVerbindungen(false, false);
        }
    }

    @Override
    public void onTimeSelected(LocalDateTime time, boolean isDeparture) {
        viewModel.getSearchTimeParameters().o(new SearchTimeParameters(time, isDeparture));
        viewModel.loadVerbindungen(false, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timetable);
        // ViewModelProvider scoped to this activity returns the same TimetableViewModel across
        // configuration changes. A saved Bundle takes precedence, so intent arguments are applied
        // only on first creation.
        viewModel = new ViewModelProvider(this).get(TimetableViewModel.class);
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            applyIntentArguments(getIntent());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("INTENT_ARG_DEPARTURE", viewModel.getStartLocation().e());
        outState.putParcelable("INTENT_ARG_DESTINATION", viewModel.getEndLocation().e());
        List viaLocations = viewModel.getViasLocation().e();
        if (viaLocations != null) {
            // Writes each via under the key for its position, via putViaPairIntoBundle.
            IntStream.range(0, viaLocations.size()).mapToObj(i -> createViaPair(viaLocations, i)).forEach(pair -> putViaPairIntoBundle(outState, pair));
        }

        VonNachTarget target = viewModel.getVonNachTarget();
        // Writes -1 when there is no target, which restoreState treats as "leave unset".
        outState.putInt("STATE_TARGET", target == null ? -1 : target.getType());

        SearchTimeParameters searchTimeParams = viewModel.getSearchTimeParameters().e();
        // When no search parameters exist, neither time key is written.
        if (searchTimeParams != null) {
            LocalDateTime searchTime = searchTimeParams.getSearchTime();
            boolean isDeparture = searchTimeParams.getDepartureSet();
            outState.putSerializable("STATE_TIME", searchTime);
            outState.putBoolean("STATE_TIME_IS_DEPARTURE", isDeparture);
        }
    }
}
