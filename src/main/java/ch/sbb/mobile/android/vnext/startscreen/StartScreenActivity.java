/*
 * Hosts the start screen. On creation it may launch the what's-new screen, and on a fresh start it
 * adds the start screen fragment. On every resume it reads the launch intent's action once, to pop
 * back, open a tile, open automatic ticketing or open connection details. Two things stop one
 * intent from being replayed: the intentConsumed flag, which onNewIntent clears and the saved
 * state keeps across recreation, and clearing the intent action. Most navigation callbacks from
 * the hosted fragments and dialogs go to the start screen fragment found by tag, and do nothing
 * while it is not attached. Request codes 5 and 3 tie startActivityForResult calls to
 * onActivityResult.
 */
package ch.sbb.mobile.android.vnext.startscreen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.SbbBaseActivity;
import ch.sbb.mobile.android.vnext.common.ActivityIntents;
import ch.sbb.mobile.android.vnext.common.AppComponent;
import ch.sbb.mobile.android.vnext.common.ui.TileClickHandler;
import ch.sbb.mobile.android.vnext.featureswisspassabos.reisendeprofile.ReisendeProfileFragment;
import ch.sbb.mobile.android.vnext.startscreen.navigationmenu.abouttravel.AboutTravelFragment;
import ch.sbb.mobile.android.vnext.startscreen.navigationmenu.licenses.LicensesFragment;
import ch.sbb.mobile.android.vnext.startscreen.navigationmenu.overview.OverviewFragment;
import ch.sbb.mobile.android.vnext.startscreen.navigationmenu.settings.SettingsMenuEntry;
import ch.sbb.mobile.android.vnext.ticketing.angebote.reisendeoptionen.ReisendeOptionsFragment;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ReisendeOptionenModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ReisendeProfileModel;

import strings.StringUtils;

import reisendeedit.ReisendeEditFragment;

import dialogs.ItemSelectionDialog;

import account.AccountStore;

import tiles.TilesOverviewFragment;

import start.StartScreenFragment;

import support.GsonProvider;
import support.LocationPermissions;

import launcher.ActivityLauncher;
import launcher.ActivityLifecycleHelper;
import launcher.StartScreenView;

import automaticticketing.AutomaticTicketingNotifier;

import settingsoverview.OverviewSettingsEntry;

/**
 * start activity of the app
 * receives intents coming from external sources (app shortcuts, notifications) and forwards them to the start screen
 */
public class StartScreenActivity extends SbbBaseActivity implements StartScreenView,
        OverviewFragment.OverviewNavigationListener,
        LicensesFragment.LicensesNavigationListener,
        ReisendeOptionsFragment.ReisendeOptionsNavigationListener,
        ReisendeProfileFragment.ReisendeProfileListener,
        ReisendeEditFragment.ReisendeEditListener,
        ItemSelectionDialog.ItemSelectionListener,
        AboutTravelFragment.AboutTravelNavigationListener,
        OverviewSettingsEntry.OverviewSettingsListener,
        SettingsMenuEntry.SettingsNavigationListener {

    /**
     * Shared with the launcher helpers through getStateHelper and ActivityLauncher.launch;
     * attached in onCreate and onStart, detached in onDestroy.
     */
    private ActivityLifecycleHelper stateHelper = new ActivityLifecycleHelper();
    /**
     * True once handleLaunchIntent has acted on the current intent. It is saved under
     * STATE_CONSUMED_INTENT so a recreated activity does not run the same action again, and only
     * onNewIntent resets it.
     */
    private boolean intentConsumed;

    /**
     * reset the start screen fragment
     */
    private void resetStartPresenter() {
        StartScreenFragment fragment = getStartPresenter();
        if (fragment != null) {
            fragment.resetPresenter();
        }
    }

    /**
     * Gets the start screen fragment
     *
     * @return start screen fragment, or null if it is not attached
     */
    private StartScreenFragment getStartPresenter() {
        // Returns null before the fragment is added or after it is removed, so every caller in
        // this class checks for null before using it.
        return (StartScreenFragment) getSupportFragmentManager().findFragmentByTag(StartScreenFragment.TAG);
    }

    /**
     * shows the what's new screen on first launch or if new features have not already been shown to the current user
     */
    private void showWhatsNewIfNeeded() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key counts as a first launch because the default is true.
        boolean firstLaunch = preferences.getBoolean("ch.sbb.mobile.android.vnext.FIRST_LAUNCH", true);
        // remove combinedTimetableTile whats new entry
        preferences.edit().remove("ch.sbb.mobile.android.vnext.WAS_UPDATE_SHOWN_combinedTimetableTile").apply();

        // The tickets-and-SwissPass entry counts only for logged-in users whose shown flag is
        // still unset. For example, logged out with FIRST_LAUNCH stored as false gives false ||
        // false, so nothing is shown.
        boolean ticketsAndSwisspass = false;
        if (AccountStore.get(this).isLoggedIn()) {
            ticketsAndSwisspass = !preferences.getBoolean("ch.sbb.mobile.android.vnext.WAS_UPDATE_SHOWN_ticketsAndSwisspass", false);
        }
        boolean shouldShowWhatsNew = ticketsAndSwisspass || firstLaunch;
        if (shouldShowWhatsNew) {
            // Request code 5 makes onActivityResult ask for location permission once this screen
            // returns, whatever its result.
            startActivityForResult(ActivityIntents.whatsNewIntent(this), 5);
        }
    }

    @Override
    public void onReisendeOptionsChanged(ReisendeOptionenModel options) {

    }

    @Override
    public void onReisendeProfileClosed(ReisendeProfileModel model) {
        onBackPressed();
    }

    @Override
    public void onReisendeProfileFinished(ReisendeProfileModel model, boolean remember) {
        // Only a remembered profile closes the screen here; otherwise the profile screen stays
        // open.
        if (remember) {
            onBackPressed();
        }
    }

    @Override
    public void onReisendeProfileEdit(ReisendeProfileModel profile) {
        // If the profile fragment is not attached, the edit request is dropped.
        ReisendeProfileFragment profileFragment = (ReisendeProfileFragment) getSupportFragmentManager().findFragmentByTag(ReisendeProfileFragment.TAG);
        if (profileFragment != null) {
            profileFragment.editProfile(profile);
        }
    }

    @Override
    public void onReisendeProfileSaved(ReisendeProfileModel model) {
        // An open edit fragment takes the saved profile first; only when there is none does the
        // profile fragment save it itself.
        ReisendeEditFragment fragment = (ReisendeEditFragment) getSupportFragmentManager().findFragmentByTag(ReisendeEditFragment.TAG);
        if (fragment != null) {
            fragment.setProfile(model);

        } else {
            ReisendeProfileFragment profileFragment = (ReisendeProfileFragment) getSupportFragmentManager().findFragmentByTag(ReisendeProfileFragment.TAG);
            if (profileFragment != null) {
                profileFragment.saveProfile(model);
            }
        }
    }

    @Override
    public void onStartScreenIdle() {

    }

    @Override
    public void onReisendeProfileUpdated(ReisendeProfileModel model) {

    }

    @Override
    public void onLoadError(Throwable e) {
        StartScreenFragment fragment = getStartPresenter();
        if (fragment != null) {
            fragment.showLoadError(e);
        }
    }

    @Override
    public void onReisendeOptionsSaved(ReisendeOptionenModel options) {
    }

    @Override
    public void onReisendeProfileAdd(ReisendeProfileModel profile) {
        // Shows the profile screen sliding in from the bottom under ReisendeProfileFragment.TAG,
        // the tag that onReisendeProfileEdit and onReisendeProfileSaved later look up.
        replaceFragmentWithAnimation(ReisendeProfileFragment.newInstance(profile, false), ReisendeProfileFragment.TAG, true, GsonProvider.FragmentAnimation.SLIDE_IN_BOTTOM);
    }

    @Override
    public void onStartScreenRefresh() {
        StartScreenFragment fragment = getStartPresenter();
        if (fragment != null) {
            fragment.refresh();
        }
    }

    /**
     * Checks the action of the launch intent and triggers the corresponding action in the startscreen ui
     */
    public void handleLaunchIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        // FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY is set when the task is reopened from recents, where
        // the old intent still carries its action; such launches must not replay it.
        boolean launchedFromHistory = (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;

        // All three checks must pass. For example, a tile shortcut runs on the first onResume, and
        // the next onResume finds intentConsumed true and skips it.
        if (action != null && !launchedFromHistory && !intentConsumed) {
            intentConsumed = true;
            // This branch runs without the fragment check; resetStartPresenter does nothing when
            // the fragment is missing.
            if (action.equals("Action.PopTo.StartScreen")) {
                // Pop back stack to start screen
                getSupportFragmentManager().b1(StartScreenFragment.TAG, 0);
                resetStartPresenter();
            } else {
                // The other actions need the start screen fragment; when it is absent the intent
                // is still marked consumed and its action is dropped.
                StartScreenFragment fragment = getStartPresenter();
                if (fragment != null) {
                    // A tile shortcut without Bundle.Tile.Id matches none of the branches and does
                    // nothing.
                    if (action.equals("Action.Shortcut.Tile") && intent.hasExtra("Bundle.Tile.Id")) {
                        // Same call as in the PopTo branch, made before the tile handler and the
                        // fragment open the tile.
                        getSupportFragmentManager().b1(StartScreenFragment.TAG, 0);
                        String tileId = intent.getStringExtra("Bundle.Tile.Id");
                        TileClickHandler.handleClick(tileId, this);
                        fragment.openTile(tileId);
                    } else if (action.equals("Action.Goto.AutomaticTicketing")) {
                        // The application object must implement AppComponent; the service at index
                        // 0 is cast to AutomaticTicketingNotifier.
                        AppComponent application = ((AppComponent) getApplication());
                        ((AutomaticTicketingNotifier) application.getService(0)).startFromNotification(this);
                    } else if (action.equals("Action.Goto.VerbindungDetails")) {
                        String appId = intent.getStringExtra("KEY_APP_ID");
                        // Only an app id that StringUtils.isNotEmpty accepts opens the connection
                        // details; otherwise the screen is left as it is.
                        if (StringUtils.isNotEmpty(appId)) {
                            fragment.openConnectionDetails(appId);
                        }
                    }
                }
            }

            // Clearing the action and storing the intent back means later getIntent calls see no
            // action, a second guard besides intentConsumed.
            intent.setAction(null);
            setIntent(intent);
        }
    }

    @Override
    public void openSettingsOverview() {
        StartScreenFragment fragment = getStartPresenter();
        if (fragment != null) {
            fragment.pushFragment(OverviewSettingsEntry.newInstance(), OverviewSettingsEntry.TAG);
        }
    }

    public void onStartScreenReselected() {
        resetStartPresenter();
    }

    @Override
    public void openTicketingSetup() {
        // Request code 3: onActivityResult calls ActivityLauncher only when setup returns
        // RESULT_OK.
        startActivityForResult(ActivityIntents.ticketingSetupIntent(this), 3);
    }

    @Override
    public void onNavigationItemClicked() {
        StartScreenFragment fragment = getStartPresenter();
        if (fragment != null) {
            fragment.openNavigationItem();
        }
    }

    @Override
    public ActivityLifecycleHelper getStateHelper() {
        return stateHelper;
    }

    @Override
    public void openMainContent() {
        replaceFragmentWithAnimation(TilesOverviewFragment.newInstance(), TilesOverviewFragment.TAG, true, null);
    }

    @Override
    public void openLicenses() {
        StartScreenFragment fragment = getStartPresenter();
        if (fragment != null) {
            fragment.pushFragment(LicensesFragment.newInstance(), LicensesFragment.TAG);
        }
    }

    @Override
    public void openAboutTravel() {
        StartScreenFragment fragment = getStartPresenter();
        if (fragment != null) {
            fragment.pushFragment(AboutTravelFragment.newInstance(), AboutTravelFragment.TAG);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 5 is the what's-new screen; the permission request follows whatever the resultCode.
        if (requestCode == 5) {
            if (!LocationPermissions.hasPermission(this)) {
                LocationPermissions.requestPermission(this);
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            // Any other result of the ticketing setup, such as a cancel, does nothing.
            ActivityLauncher.launch(this, stateHelper);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_startscreen);
        // Attached here and again in onStart, so a normal start makes both calls.
        stateHelper.attach(this);

        // Runs on every creation, recreation with saved state included, before the fragment is
        // added.
        showWhatsNewIfNeeded();

        // On recreation the fragment manager restores StartScreenFragment itself, so the fragment
        // is added only on a fresh start, where intentConsumed keeps its default false.
        if (savedInstanceState == null) {
            replaceFragmentWithAnimation(StartScreenFragment.newInstance(), StartScreenFragment.TAG, true, null);
        } else {
            intentConsumed = savedInstanceState.getBoolean("STATE_CONSUMED_INTENT");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches after super, matching the attach calls in onCreate and onStart.
        stateHelper.detach(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one so that handleLaunchIntent, called from onResume,
        // reads its action.
        setIntent(intent);

        // Reset consumed state so startscreen is updated on next onResume
        intentConsumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume; the guards inside make it act at most once per intent.
        handleLaunchIntent();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate so a recreated activity still knows the intent was handled.
        outState.putBoolean("STATE_CONSUMED_INTENT", intentConsumed);
    }

    @Override
    protected void onStart() {
        super.onStart();
        stateHelper.attach(this);
    }

    @Override
    public void onTicketsPageShown() {
        StartScreenFragment fragment = getStartPresenter();
        if (fragment != null) {
            fragment.notifyTicketsShown();
        }
    }

    @Override
    public void openSettings() {
        StartScreenFragment fragment = getStartPresenter();
        if (fragment != null) {
            fragment.pushFragment(SettingsMenuEntry.newInstance(), SettingsMenuEntry.TAG);
        }
    }
}
