/*
 * Drives the automatic ticketing flow. navigateToCurrentState picks the screen from setup, login
 * and data-acceptance state plus whether the feature is active, and the view callbacks either
 * re-run that choice or send user data to the SDK. sendUserData shows a loading dialog, installs a
 * callback on the shared SDK manager and triggers the send. On success it runs prepareUserData on
 * an IO thread and shows the action screen on the main thread. pendingNavigation and
 * prepareDisposable carry state across lifecycle calls: a success while paused defers navigation
 * to onResume, and onDestroy clears the callback and disposes the pending preparation.
 */
package ch.sbb.mobile.android.vnext.featureautomaticticketing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import ch.sbb.mobile.android.vnext.common.AdvertisementHelperProvider;
import ch.sbb.mobile.android.vnext.common.DialogPresenter;
import ch.sbb.mobile.android.vnext.common.ErrorDialogContent;
import ch.sbb.mobile.android.vnext.common.SbbBaseActivity;
import ch.sbb.mobile.android.vnext.common.ui.LoadingDialogFragment;

import automaticticketingsdk.AutomaticTicketingSdkManager;

import automaticticketingcallbacks.SendDataCallback;

import useraccount.AccountStore;

import automaticticketingview.AutomaticTicketingView;

import errormapping.ErrorMapper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;



public class AutomaticTicketingActivity extends SbbBaseActivity implements AutomaticTicketingView {

    private AutomaticTicketingSdkManager sdkManager;
    private AccountStore accountStore;
    /**
     * Set when the send succeeds while the activity is paused; onResume resets it and calls
     * navigateToCurrentState instead.
     */
    private boolean pendingNavigation = false;
    /**
     * Holds the running prepareUserData subscription so onDestroy can dispose it; only the most
     * recent subscription is kept.
     */
    private Disposable prepareDisposable;

    private void sendUserData() {
        // The same dialog instance is captured by every callback path below. Each path dismisses
        // it with state loss allowed, because the result may arrive after the activity has saved
        // its state.
        final LoadingDialogFragment dialog = LoadingDialogFragment.newInstance();
        showDialog(dialog, LoadingDialogFragment.TAG);

        sdkManager.setSendDataCallback(new SendDataCallback() {
            private void onSendSuccess(final LoadingDialogFragment dialog) {
                // Every callback returns early once the activity is finishing, so no dialog or
                // fragment work is done on an activity that is going away.
                if (AutomaticTicketingActivity.this.isFinishing()) return;
                dialog.dismissAllowingStateLoss();
                showFragmentWithBackStack(AutomaticTicketingActionScreens.create(), AutomaticTicketingActionScreens.ACTION_TAG, true);
            }

            private void onSendFailure(final LoadingDialogFragment dialog,
                                       Throwable throwable) {
                if (AutomaticTicketingActivity.this.isFinishing()) return;
                Log.e("sendUserDataToZalririx", throwable.getMessage(), throwable);
                dialog.dismissAllowingStateLoss();
                DialogPresenter.show(new ErrorDialogContent(ErrorMapper.map(throwable), AutomaticTicketingActivity.this),
                        null);
            }

            // A send error still opens the action screen when the SDK reports ticketing as
            // available; otherwise the mapped error is shown in a dialog.
            @Override public void onError(final Throwable throwable) {
                if (AutomaticTicketingActivity.this.isFinishing()) return;
                dialog.dismissAllowingStateLoss();
                if (AutomaticTicketingActivity.this.sdkManager.isTicketingAvailable()) {
                    showFragmentWithBackStack(AutomaticTicketingActionScreens.create(), AutomaticTicketingActionScreens.ACTION_TAG, true);
                } else {
                    DialogPresenter
                            .show(new ErrorDialogContent(ErrorMapper.map(throwable), AutomaticTicketingActivity.this),
                                    null);
                }
            }

            @Override public void onSuccess() {
                if (AutomaticTicketingActivity.this.isFinishing()) return;
                // While paused, the dialog is dismissed and the flag is set. onResume then runs
                // navigateToCurrentState instead of prepareUserData.
                if (isPaused()) {
                    dialog.dismissAllowingStateLoss();
                    pendingNavigation = true;
                } else {
                    // The work runs on the IO scheduler and the result is observed on the main
                    // thread, where the fragment and dialog calls in onSendSuccess and
                    // onSendFailure must run.
                    prepareDisposable = sdkManager.prepareUserData(getString(R.string.language_tag_simple))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> onSendSuccess(dialog),
                                    (throwable) -> onSendFailure(dialog, throwable));
                }
            }
        });
        // The callback is set before the send is triggered, so a result reported during this call
        // already has a receiver.
        sdkManager.sendUserData();
    }

    public static Intent createPastJourneysIntent(Context context) {
        final Intent intent = new Intent(context, AutomaticTicketingActivity.class);
        // onCreate compares the action against this same string to open past journeys instead of
        // the regular flow.
        intent.setAction("showPastJourneys");
        return intent;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AutomaticTicketingActivity.class));
    }

    /**
     * Casts the context to Activity in order to turn off the transition animation, so callers must
     * pass an Activity; any other Context type throws ClassCastException.
     */
    public static void startWithoutAnimation(Context context) {
        context.startActivity(new Intent(context, AutomaticTicketingActivity.class));
        ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * If the user data was already accepted, the send is repeated; otherwise the screen choice is
     * recomputed.
     */
    @Override public void onContinue() {
        if (sdkManager.isUserDataAccepted()) {
            sendUserData();
        } else {
            navigateToCurrentState();
        }
    }

    @Override public void onUserDataAccepted() {
        sdkManager.setUserDataAccepted(true);
        sendUserData();
    }

    @Override public void onNavigateToStart() {
        navigateToCurrentState();
    }

    public void navigateToCurrentState() {
        // Feature 0 from the provider is cast to AutomaticTicketingSbbFeature, whose getId returns
        // 0.
        final AutomaticTicketingSbbFeature automaticTicketingSbbFeature = (AutomaticTicketingSbbFeature) AdvertisementHelperProvider
                .getInstance().getFeature(0);

        boolean isSetupDone = sdkManager.isSetupDone();
        boolean isLoggedIn = accountStore.isLoggedIn();
        boolean isUserDataAccepted = sdkManager.isUserDataAccepted();

        // The checks run in order and the first that fails decides the screen. For example, setup
        // done but logged out shows the login screen even if the data was never accepted. A fully
        // ready user whose feature is inactive gets the activity closed.
        if (isSetupDone == false) {
            replaceFragmentWithAnimation(AutomaticTicketingSetupScreens.create(), AutomaticTicketingSetupScreens.SETUP_TAG, false, null);
        } else if (isLoggedIn == false) {
            replaceFragmentWithAnimation(AutomaticTicketingLoginScreens.create(), AutomaticTicketingLoginScreens.LOGIN_TAG, false, null);
        } else if (isUserDataAccepted == false) {
            replaceFragmentWithAnimation(AutomaticTicketingErrorScreens.create(), AutomaticTicketingErrorScreens.ERROR_TAG, false, null);
        } else if (!automaticTicketingSbbFeature.isFeatureActive()) {
            finish();
        } else {
            replaceFragmentWithAnimation(AutomaticTicketingActionScreens.create(), AutomaticTicketingActionScreens.ACTION_TAG, true, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_automatic_ticketing);
        sdkManager = AutomaticTicketingSdkManager.getInstance(this);
        accountStore = AccountStore.getInstance(this);

        // On recreation the system restores the fragments, so no screen is placed again; the
        // managers are still fetched above because the callbacks and onDestroy need them.
        if (savedInstanceState != null) {
            return;
        }

        if ("showPastJourneys".equals(getIntent().getAction())) {
            replaceFragmentWithAnimation(PastJourneysScreens.create(), PastJourneysScreens.PAST_JOURNEYS_TAG, false, null);
        } else {
            navigateToCurrentState();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingNavigation) {
            pendingNavigation = false;
            navigateToCurrentState();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the callback stops the shared manager from calling into this destroyed
        // activity.
        sdkManager.setSendDataCallback(null);
        if (prepareDisposable != null) {
            prepareDisposable.dispose();
        }
        super.onDestroy();
    }
}
