/*
 * Hosts user-account screens and SwissPass flows, chosen by the launching intent's action.
 * onCreate maps each action either to a fragment placed in the activity or to an asynchronous
 * SwissPass call whose outcome sets the result and finishes. Fragments call back through the
 * implemented listener interfaces, and those calls are forwarded to whichever fragment is found by
 * tag. onResultRequested reruns a subset of the actions. Registration and password-change windows
 * are marked secure, and an absent or unknown action finishes at once.
 */
package ch.sbb.mobile.android.vnext.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import account.AccountStore;

import ch.sbb.mobile.android.repository.user.swisspass.SwissPassCancellationException;
import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.DialogPresenter;
import ch.sbb.mobile.android.vnext.common.ErrorDialogContent;
import ch.sbb.mobile.android.vnext.common.SbbBaseActivity;
import ch.sbb.mobile.android.vnext.common.tracking.SwissPassRegistrationTracking;
import ch.sbb.mobile.android.vnext.common.tracking.TouchNavigationTracker;
import ch.sbb.mobile.android.vnext.featureswisspassabos.reisendeprofile.ReisendeProfileFragment;
import ch.sbb.mobile.android.vnext.startscreen.navigationmenu.settings.FurtherSettingsFragment;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ReisendeProfileModel;
import ch.sbb.mobile.android.vnext.ticketing.zahlungsmittel.b2c.PaymentMethodCallbacks;
import ch.sbb.mobile.android.vnext.ticketing.zahlungsmittel.b2c.model.PaymentMethodConfirmModel;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import login.ActivityLauncher;
import login.ActivityLifecycleHelper;
import login.StartScreenView;


import myabos.MyAbosFragment;

import paymentmethod.PaymentMethodFragment;

import personaldata.PersonalDataFragment;

import privacy.PrivacyConsentProvider;

import profileedit.ReisendeEditFragment;

import pushsettings.PushNotificationSettingsFragment;


import selection.ItemSelectionDialog;

import startscreenedit.StartScreenEditFragment;

import swisspass.SwissPassRepository;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class UserActivity extends SbbBaseActivity
        implements StartScreenView,
        ReisendeEditFragment.Listener,
        ItemSelectionDialog.Listener,
        PaymentMethodCallbacks.Listener {

    private static final String TAG = UserActivity.class.getSimpleName();

    /**
     * Intent actions that select the screen or flow. An action missing from onCreate's switch is
     * logged and the activity finishes.
     */
    private static final String ACTION_PUSH_NOTIFICATION_SETTINGS_SCREEN = "ch.sbb.mobile.android.vnext.user.UserActivity.ACTION_PUSH_NOTIFICATION_SETTINGS_SCREEN";
    private static final String ACTION_LINK_SWISS_PASS = "ch.sbb.mobile.android.vnext.user.UserActivity.ACTION_LINK_SWISS_PASS";
    private static final String ACTION_EDIT_PAYMENT_METHOD = "ch.sbb.mobile.android.vnext.user.UserActivity.ACTION_EDIT_PAYMENT_METHOD";
    private static final String ACTION_EDIT_OFFERS_AND_ADS = "ch.sbb.mobile.android.vnext.user.UserActivity.ACTION_EDIT_OFFERS_AND_ADS";
    private static final String ACTION_CHANGE_PASSWORD = "ch.sbb.mobile.android.vnext.user.UserActivity.ACTION_CHANGE_PASSWORD";
    private static final String ACTION_REGISTER = "ch.sbb.mobile.android.vnext.user.UserActivity.ACTION_REGISTER";
    private static final String ACTION_SHOW_SWISS_PASS_LOGIN = "ch.sbb.mobile.android.vnext.user.UserActivity.ACTION_SHOW_SWISS_PASS_LOGIN";
    private static final String ACTION_OPEN_MY_ABOS = "ch.sbb.mobile.android.vnext.user.UserActivity.ACTION_OPEN_MY_ABOS";
    private static final String ACTION_EDIT_START_SCREEN = "ch.sbb.mobile.android.vnext.user.UserActivity.ACTION_EDIT_START_SCREEN";
    private static final String ACTION_EDIT_PERSONAL_DATA = "ch.sbb.mobile.android.vnext.user.UserActivity.ACTION_EDIT_PERSONAL_DATA";
    private static final String ACTION_EDIT_ABOS_MANUALLY = "ch.sbb.mobile.android.vnext.user.UserActivity.ACTION_EDIT_ABOS_MANUALLY";
    private static final String ACTION_FURTHER_SETTINGS = "ch.sbb.mobile.android.vnext.user.UserActivity.ACTION_FURTHER_SETTINGS";

    /**
     * Key under which a failure's Throwable is returned together with RESULT_EXTENDED_ERROR.
     */
    private static final String EXTRA_THROWABLE = "ch.sbb.mobile.android.vnext.user.UserActivity.EXTRA_THROWABLE";
    /**
     * Custom result code, distinct from RESULT_OK (-1) and RESULT_CANCELED (0), telling the caller
     * to read EXTRA_THROWABLE.
     */
    private static final int RESULT_EXTENDED_ERROR = -99;

    /**
     * Actions whose window gets FLAG_SECURE. The set is wrapped unmodifiable, so it is fixed once
     * the class is initialised.
     */
    private static final Set<String> FLAG_SECURE_ACTIONS;
    static {
        Set<String> set = new HashSet<>();
        set.add(ACTION_REGISTER);
        set.add(ACTION_CHANGE_PASSWORD);
        FLAG_SECURE_ACTIONS = Collections.unmodifiableSet(set);
    }

    private PrivacyConsentProvider accountHelper;
    private AccountStore sessionState;
    /**
     * Registered in onCreate and in onStart, unregistered in onDestroy. It is also passed to the
     * SwissPass login launcher and returned by getLifecycleHelper.
     */
    private ActivityLifecycleHelper loginListener = new ActivityLifecycleHelper();

    /**
     * Returns null when no fragment has the tag or when the tagged fragment is of another type, so
     * callers must check.
     */
    private PaymentMethodFragment findSwissPassFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(PaymentMethodFragment.TAG);
        return (fragment instanceof PaymentMethodFragment) ? ((PaymentMethodFragment) fragment) : null;
    }

    /**
     * Sets no result of its own, so whatever result was last set stays in place.
     */
    private void onLinkSwissPassFailed(Throwable throwable) {
        Log.e(TAG, "Link SwissPass failed", throwable);
        finish();
    }

    private void onLinkSwissPassSucceeded() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Unlike the EXTRA_THROWABLE failures, the error is returned under "appError" with
     * RESULT_CANCELED.
     */
    private void onChangePasswordFailed(Throwable throwable) {
        Log.e(TAG, "Change Password failed", throwable);
        Intent intent = new Intent();
        intent.putExtra("appError", throwable);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    private void onRegistrationSucceeded() {
        TouchNavigationTracker.track(SwissPassRegistrationTracking.registrationSucceeded);
        setResult(RESULT_OK);
        finish();
    }

    private void onRegistrationFailed(Throwable throwable) {
        TouchNavigationTracker.track(SwissPassRegistrationTracking.registrationFailed);
        Log.e(TAG, "Registration failed", throwable);
        // If user has cancelled, just finish with RESULT_CANCELED. Else, return an error.
        if (throwable instanceof SwissPassCancellationException) {
            setResult(RESULT_CANCELED);
        } else {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_THROWABLE, throwable);
            setResult(RESULT_EXTENDED_ERROR, intent);
        }
        finish();
    }

    /**
     * The call runs on the IO scheduler and its outcome is delivered on the main thread, where
     * setResult and finish are called.
     */
    private void startLinkSwissPass() {
        new SwissPassRepository(this).linkSwissPass()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLinkSwissPassSucceeded, this::onLinkSwissPassFailed);
    }

    /**
     * Success reuses the link-success handler, so a changed password returns RESULT_OK just like a
     * linked SwissPass.
     */
    private void startChangePassword() {
        new SwissPassRepository(this).changePassword()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLinkSwissPassSucceeded, this::onChangePasswordFailed);
    }

    /**
     * Edits the logged-in profile when a session exists, otherwise the locally stored profile.
     */
    private void showEditAbosManually() {
        ReisendeEditFragment fragment = ReisendeEditFragment.newInstance(this.sessionState.isLoggedIn() ? this.accountHelper.getLoggedInProfile() : this.accountHelper.getLocalProfile());
        replaceFragment(fragment, ReisendeEditFragment.TAG, false);
    }

    private void showEditOffersAndAds() {
        replaceFragment(MyAbosFragment.newInstance(), MyAbosFragment.TAG, false);
    }

    private void showEditPaymentMethod() {
        replaceFragment(PaymentMethodFragment.newInstance(), PaymentMethodFragment.TAG, false);
    }

    private void showEditPersonalData() {
        replaceFragment(PersonalDataFragment.newInstance(), PersonalDataFragment.TAG, false);
    }

    private void showFurtherSettings() {
        replaceFragment(FurtherSettingsFragment.newInstance(), FurtherSettingsFragment.TAG, false);
    }

    /**
     * Without a session there is no profile to show, so the activity just finishes.
     */
    private void showMyAbos() {
        if (this.sessionState.isLoggedIn()) {
            Fragment p = ReisendeProfileFragment.newInstance(this.accountHelper.getLoggedInProfile(), true);
            replaceFragment(p, ReisendeProfileFragment.TAG, false);
        } else {
            finish();
        }
    }

    private void showEditStartScreen() {
        StartScreenEditFragment fragment = StartScreenEditFragment.newInstance();
        replaceFragment(fragment, StartScreenEditFragment.TAG, false);
    }

    private void showPushNotificationSettings() {
        Fragment p = PushNotificationSettingsFragment.newInstance();
        replaceFragment(p, PushNotificationSettingsFragment.TAG, false);
    }

    /**
     * Uses the same threading as startLinkSwissPass; each outcome is tracked before its result is
     * set.
     */
    private void startRegistration() {
        new SwissPassRepository(this)
                .register()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRegistrationSucceeded, this::onRegistrationFailed);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);

        // Registered before the action switch, which may hand this helper to the SwissPass login
        // launcher.
        loginListener.register(this);

        this.sessionState = AccountStore.getInstance(this);
        this.accountHelper = new PrivacyConsentProvider(this);

        Intent intent = getIntent();
        String action = intent.getAction();
        // Add the FLAG_SECURE flag to some activities to prevent screenshots.
        if (FLAG_SECURE_ACTIONS.contains(action)) {
            // Applied before the saved-state check, so a recreated activity is secured as well.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        if (savedInstanceState != null) {
            // We already have displayed a screen, no need to do this again.
            return;
        }

        // With no action there is nothing to show, so the activity closes with the default result.
        if (action == null) {
            finish();
        } else {
            // Fragment actions keep the activity open on that screen. The link, change-password
            // and register actions show nothing themselves and finish when their call completes.
            switch (action) {
                case ACTION_EDIT_START_SCREEN:
                    showEditStartScreen();
                    break;
                case ACTION_EDIT_OFFERS_AND_ADS:
                    showEditOffersAndAds();
                    break;
                case ACTION_EDIT_PERSONAL_DATA:
                    showEditPersonalData();
                    break;
                case ACTION_EDIT_PAYMENT_METHOD:
                    showEditPaymentMethod();
                    break;
                case ACTION_EDIT_ABOS_MANUALLY:
                    showEditAbosManually();
                    break;
                case ACTION_FURTHER_SETTINGS:
                    showFurtherSettings();
                    break;
                case ACTION_LINK_SWISS_PASS:
                    startLinkSwissPass();
                    break;
                case ACTION_SHOW_SWISS_PASS_LOGIN:
                    ActivityLauncher.launchSwissPassLogin(this, this.loginListener);
                    break;
                case ACTION_OPEN_MY_ABOS:
                    showMyAbos();
                    break;
                case ACTION_CHANGE_PASSWORD:
                    startChangePassword();
                    break;
                case ACTION_REGISTER:
                    startRegistration();
                    break;
                case ACTION_PUSH_NOTIFICATION_SETTINGS_SCREEN:
                    showPushNotificationSettings();
                    break;
                default:
                    Log.e(TAG, "Invalid intent action: " + action);
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        loginListener.unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, including the first, which follows the registration already made in
        // onCreate.
        loginListener.register(this);
    }

    /**
     * The profile goes to the profile screen only if it is present; otherwise the change is
     * dropped.
     */
    @Override
    public void onReisendeProfileChanged(ReisendeProfileModel reisendeProfile) {
        ReisendeProfileFragment fragment = (ReisendeProfileFragment) getSupportFragmentManager()
                .findFragmentByTag(ReisendeProfileFragment.TAG);
        if (fragment != null) {
            fragment.updateProfile(reisendeProfile);
        }
    }

    /**
     * The edit screen takes priority: when it is found, the profile screen is not updated even if
     * it exists too.
     */
    @Override
    public void onReisendeProfileEdited(ReisendeProfileModel reisendeProfile) {
        ReisendeEditFragment editFragment = (ReisendeEditFragment) getSupportFragmentManager()
                .findFragmentByTag(ReisendeEditFragment.TAG);
        if (editFragment != null) {
            editFragment.setProfile(reisendeProfile);
            return;
        }

        ReisendeProfileFragment reisendeFragment = (ReisendeProfileFragment) getSupportFragmentManager()
                .findFragmentByTag(ReisendeProfileFragment.TAG);
        if (reisendeFragment != null) {
            reisendeFragment.showProfile(reisendeProfile);
        }
    }

    /**
     * Without the payment-method screen, the confirmation is not kept. Instead an error dialog
     * with code VXA-7010 is shown and a warning is logged.
     */
    @Override
    public void onPaymentMethodConfirmed(PaymentMethodConfirmModel confirmModel) {
        PaymentMethodFragment fragment = findSwissPassFragment();
        if (fragment != null) {
            fragment.setConfirmModel(confirmModel);
        } else {
            ErrorDialogContent dialogContent = new ErrorDialogContent(
                    R.string.add_payment_method_failed_alert_title,
                    R.string.registration_label_zahlungsmittle_failed,
                    "VXA-7010",
                    this
            );
            DialogPresenter.show(dialogContent, DialogInterface::dismiss);
            Log.w(TAG, "Cannot find " + PaymentMethodFragment.TAG);
        }
    }

    /**
     * The caller receives RESULT_EXTENDED_ERROR with the throwable under EXTRA_THROWABLE, the same
     * shape as a failed registration.
     */
    @Override
    public void onErrorOccurred(Throwable throwable) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_THROWABLE, throwable);
        setResult(RESULT_EXTENDED_ERROR, intent);
        finish();
    }

    @Override
    public void onCancelled() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * RESULT_OK is set first, so every branch that only finishes, including a null action, returns
     * OK. Link and change-password restart their calls; the change-password failure handler then
     * overrides the result, while the link failure handler leaves OK in place. The payment-method
     * and personal-data screens are shown again.
     */
    @Override
    public void onResultRequested() {
        Intent intent = getIntent();
        String action = intent.getAction();

        setResult(RESULT_OK, new Intent());

        if (action == null) {
            finish();
        } else {
            switch (action) {
                case ACTION_LINK_SWISS_PASS:
                    startLinkSwissPass();
                    break;
                case ACTION_EDIT_PAYMENT_METHOD:
                    showEditPaymentMethod();
                    break;
                case ACTION_CHANGE_PASSWORD:
                    startChangePassword();
                    break;
                case ACTION_REGISTER:
                    finish();
                    break;
                case ACTION_EDIT_PERSONAL_DATA:
                    showEditPersonalData();
                    break;
                default:
                    Log.e(TAG, "Invalid intent action: " + action);
                    finish();
                    break;
            }
        }
    }

    /**
     * Exposes the same helper that onCreate and onStart register.
     */
    @Override
    public ActivityLifecycleHelper getLifecycleHelper() {
        return loginListener;
    }
}
