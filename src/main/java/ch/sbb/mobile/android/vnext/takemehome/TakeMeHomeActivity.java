/*
 * Shows a station picker for the take-me-home search, prefilled with the station saved last time.
 * When a station is chosen, its display name is saved in the preferences and the station screen
 * opens for it. The picker is built only on first creation, so the same saved value is read by
 * onCreate and written by onStandortSelected.
 */
package ch.sbb.mobile.android.vnext.takemehome;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.SbbBaseActivity;
import ch.sbb.mobile.android.vnext.common.ActivityIntents;
import ch.sbb.mobile.android.vnext.common.ui.StandortSelectionFragment;
import ch.sbb.mobile.android.vnext.timetable.models.StandortModel;

import navigation.FragmentNavigator;

import preferences.PreferencesStore;

import screens.ScreenType;

public class TakeMeHomeActivity extends SbbBaseActivity implements FragmentNavigator, StandortSelectionFragment.StandortSelectionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takemehome);

        // On recreation the fragment manager restores the picker it already holds, so building and
        // adding another one here would show it twice.
        if (savedInstanceState != null) {
            return;
        }

        // The saved station passed below becomes the picker's preset, so the choice from the
        // previous visit is offered again.
        PreferencesStore settings = PreferencesStore.getInstance(this);
        // Initial station selection for searching
        StandortSelectionFragment standortSelectionFragment = StandortSelectionFragment.newInstance(R.string.label_takeMeHome, ScreenType.TAKE_ME_HOME, settings.getSavedStation(), getString(R.string.label_takeMeHome_description));
        replaceFragment(standortSelectionFragment, StandortSelectionFragment.STANDORT_TAG, false);
    }


    @Override
    public void onStandortSelected(StandortModel standort) {
        // save standort for later reuse
        PreferencesStore.getInstance(this).saveStation(standort.getDisplayName());

        // The name is saved before the station screen starts, so the next visit to this screen
        // starts with it already set; the second argument of the intent is left null.
        startActivity(ActivityIntents.createStationIntent(this, null, standort.getDisplayName()));
    }

}
