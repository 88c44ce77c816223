/*
 * Runs a biometric or device-credential authentication on behalf of a host activity and reports
 * the outcome to a client through a ViewModelState2 shared with that activity. onCreate fetches
 * the ViewModel from the activity's store and attaches six BiometricDialogObserver instances to
 * its live data. startBiometricPrompt builds a framework BiometricPrompt from the prompt info in
 * viewModel.service and authenticates with a cancellation signal kept in viewModel.adapter.
 * launchDeviceCredential instead opens the keyguard credential screen, whose answer arrives in
 * onActivityResult. The ViewModel flags isScanning, isConnected, isPaused and isDismissed
 * coordinate these paths, and cancelAuthentication and dismiss tear them down.
 */
package com.cyletec;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

@SuppressWarnings("deprecation")
public class BiometricFragment extends androidx.fragment.app.Fragment {
    // The ViewModel that stores shared state between the owner activity and this Fragment.
    public ViewModelState2 viewModel;

    // Handler for async callback methods.
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Cancels the ongoing authentication and releases its cancellation signals.
     *
     * @param reason A reason code indicating why authentication was canceled.
     */
    public final void cancelAuthentication(int reason) {
        // Once isDismissed has been set (onStart does this on API 29 when device credential is
        // allowed), every reason except 3 is ignored; reason 3 always goes on to cancel.
        if (reason != 3 && viewModel.isDismissed) {
            return;
        }

        // Where the framework prompt is not used, the reason is kept in pendingCount, and only
        // reason 1 also reports error 10 to the client. Example: onStop on API 27 passes 0, so
        // pendingCount becomes 0 and nothing is sent.
        if (isBiometricPromptUnavailable()) {
            viewModel.pendingCount = reason;
            if (reason == 1) {
                int errorCode = 10;
                notifyClientError(
                        errorCode, ErrorStringResolver.getErrorMessage(errorCode, getContext()));
            }
        }

        ViewModelState2 viewModel = this.viewModel;
        // The holder is created lazily in the same way as in startBiometricPrompt, so both methods
        // work on the one instance stored in the ViewModel.
        if (viewModel.adapter == null) {
            viewModel.adapter = new CancelSignalHolder(8, false);
        }
        CancelSignalHolder adapter = viewModel.adapter;
        CancellationSignal cancelSignal = (CancellationSignal) adapter.signal;
        // Cancelling the signal that was handed to authenticateWithoutCrypto stops the framework
        // prompt. Clearing the field matters because startBiometricPrompt creates a new signal
        // only when this field is null.
        if (cancelSignal != null) {
            try {
                CancellationSignalCompat.cancel(cancelSignal);
            } catch (NullPointerException e) {
                // Failures while canceling are ignored.
            }
            adapter.signal = null;
        }
        // The second hook is run and cleared in the same way. A NullPointerException from either
        // cancel is swallowed, so both fields are still reset.
        if (adapter.cancelAction != null) {
            CancelAction c = (CancelAction) adapter.cancelAction;
            try {
                c.cancel();
            } catch (NullPointerException e) {
                // Same protection as above.
            }
            adapter.cancelAction = null;
        }
    }

    /** Dismisses the (custom) fingerprint dialog if it is open. */
    public final void dismissFingerprintDialog() {
        // Clearing isScanning lets the guard in startBiometricPrompt pass again.
        viewModel.isScanning = false;

        // The parent fragment manager is reached only while this fragment is attached.
        if (isAdded()) {
            androidx.fragment.app.FragmentManager parentFragmentManager = getParentFragmentManager();
            // The dialog is looked up by its fixed tag, and the lookup returns null when no dialog
            // is showing.
            FingerprintDialogFragment2 df = (FingerprintDialogFragment2)
                    parentFragmentManager.F("androidx.biometric.FingerprintDialogFragment");
            if (df != null) {
                // An added dialog is dismissed with state loss allowed, so this also works after
                // the state has been saved; a dialog that is not added is removed through a new
                // transaction on the parent manager.
                if (df.isAdded()) {
                    df.dismissAllowingStateLoss();
                } else {
                    androidx.fragment.app.FragmentTransaction transaction = parentFragmentManager.beginTransaction();
                    transaction.n(df);
                    transaction.k(true, true);
                }
            }
        }
    }

    /**
     * @return Whether the device runs API 28 or lower and device credential authentication is allowed.
     */
    public final boolean isLegacyFingerprintRequired() {
        // Example: API 28 with device-credential flags gives true, while API 29 gives false
        // whatever the flags are.
        return Build.VERSION.SDK_INT <= 28 && AdErrorFactory.isDeviceCredentialAllowed(viewModel.getStatusFlags());
    }

    /**
     * Detects whether the framework BiometricPrompt cannot be used on the current platform version.
     *
     * @return Whether the BiometricPrompt is unavailable.
     */
    public final boolean isBiometricPromptUnavailable() {
        // Worked cases: API 27 gives true; API 28 gives true only when there is no context, no
        // package manager or no fingerprint hardware; API 29 and above always give false.
        if (Build.VERSION.SDK_INT < 28) {
            // The framework BiometricPrompt is only used from API 28 on.
            return true;
        }

        // API 28 only: the prompt is unavailable when the device lacks fingerprint hardware.
        return Build.VERSION.SDK_INT == 28
                && ((getContext() == null
                || getContext().getPackageManager() == null
                || !FeatureChecker.hasFingerprintHardware(getContext().getPackageManager())));
    }

    /** Prompts the user for their system credential. */
    public final void launchDeviceCredential() {
        // Without a host activity there is no keyguard to query, so the call returns silently.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // A missing keyguard manager ends the flow with error 12 and the no-keyguard message.
        KeyguardManager keyguardManager = KeyguardHelper.getKeyguardManager(activity);
        if (keyguardManager == null) {
            sendErrorAndDismiss(
                    12, getString(StringRes.generic_error_no_keyguard));
            return;
        }
        // The title comes from the prompt info, and the subtitle is preferred over the description
        // as the second text; all three are null when there is no prompt info.
        FlowScope promptInfo = viewModel.service;
        CharSequence subtitle = promptInfo != null ? (CharSequence) promptInfo.subtitle : null;
        CharSequence description = promptInfo != null ? (CharSequence) promptInfo.description : null;
        Intent intent =
                DeviceCredentialHelper.createIntent(
                        keyguardManager,
                        promptInfo != null ? (CharSequence) promptInfo.title : null,
                        subtitle != null ? subtitle : description);
        // When no intent can be created, the flow ends with error 14 and the no-device-credential
        // message.
        if (intent == null) {
            sendErrorAndDismiss(
                    14,
                    getString(
                            StringRes.generic_error_no_device_credential));
            return;
        }
        // isPaused marks the credential screen as open. It makes notifyClientError drop errors,
        // makes onStop skip cancellation and keeps dismiss from removing this fragment until
        // onActivityResult clears it.
        viewModel.isPaused = true;
        // When the framework prompt is not in use, the custom fingerprint dialog is closed before
        // the credential screen opens.
        if (isBiometricPromptUnavailable()) {
            dismissFingerprintDialog();
        }

        // These flags start the credential screen as a separate document task.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // Request code 1 is the only code that onActivityResult acts on.
        startActivityForResult(intent, 1);
    }

    /**
     * Cancels user authentication and notifies the client of an error.
     *
     * @param errorCode   A BiometricPrompt error code.
     * @param errorString A BiometricPrompt error string.
     */
    public final void sendErrorAndDismiss(int errorCode, CharSequence errorString) {
        // The client is notified first and the UI is torn down second. Both steps respect
        // isPaused, so while the credential screen is open the error is dropped and the fragment
        // stays.
        notifyClientError(errorCode, errorString);
        dismiss();
    }

    /**
     * Notifies the client of an authentication error.
     *
     * @param errCode   A status code indicating the type of error.
     * @param errString A human-readable error string that can be shown in UI.
     */
    public final void notifyClientError(int errCode, CharSequence errString) {
        // Delivery needs no pending credential screen and a connected session. Clearing
        // isConnected before posting means that, of two failures in a row, only the first produces
        // an ErrorNotifier.
        if (!viewModel.isPaused && viewModel.isConnected) {
            ViewModelState2 viewModel = this.viewModel;
            viewModel.isConnected = false;
            // With no client executor, a new BackgroundExecutor(2) is created for each
            // notification.
            Executor executor = viewModel.executor;
            (executor == null ? new BackgroundExecutor(2) : executor)
                    .execute(new ErrorNotifier(this, errCode, errString, 0));
        }
    }

    /**
     * Sets an error message on the fingerprint dialog.
     *
     * @param message The error message text.
     */
    public final void setErrorMessage(CharSequence message) {
        // A null message falls back to the default_error_msg string.
        if (message == null) {
            message = getString(StringRes.default_error_msg);
        }
        viewModel.postState(2);
        viewModel.postMessage(message);
    }

    /** Builds the framework BiometricPrompt from the prompt info and starts authentication. */
    public final void startBiometricPrompt() {
        // While a prompt is running, repeated calls do nothing; dismiss or
        // dismissFingerprintDialog clear the flag.
        if (viewModel.isScanning || getContext() == null) {
            return;
        }

        // Both flags are set before the availability check, so the error path below still passes
        // the isConnected check in notifyClientError.
        viewModel.isScanning = true;
        viewModel.isConnected = true;

        // Example: on API 27 this reports error 12 with its resolved message and dismisses at
        // once, without building any prompt.
        if (isBiometricPromptUnavailable()) {
            sendErrorAndDismiss(12, ErrorStringResolver.getErrorMessage(12, requireContext().getApplicationContext()));
            return;
        }

        BiometricPrompt.Builder builder =
                BiometricPromptCompat.createBuilder(requireContext().getApplicationContext());

        FlowScope promptInfo = viewModel.service;

        // Each text is applied to the builder only when it is present.
        CharSequence atitle = promptInfo != null ? (CharSequence) promptInfo.title : null;
        CharSequence asubtitle =
                promptInfo != null ? (CharSequence) promptInfo.subtitle : null;
        CharSequence adescription =
                promptInfo != null ? (CharSequence) promptInfo.description : null;

        if (atitle != null) {
            BiometricPromptCompat.setTitleText(builder, atitle);
        }
        if (asubtitle != null) {
            BiometricPromptCompat.setSubtitleText(builder, asubtitle);
        }
        if (adescription != null) {
            BiometricPromptCompat.setDescriptionText(builder, adescription);
        }

        // viewModel.deviceAddress wins when it is non-null; otherwise the prompt info's
        // negativeButtonText is used, and otherwise the text is empty. Example: deviceAddress is
        // null and service is null, so the text is "" and no button is added.
        CharSequence negativeButtonText =
                (viewModel.deviceAddress != null)
                        ? viewModel.deviceAddress
                        : ((viewModel.service != null) ? (viewModel.service.negativeButtonText == null ? "" : (CharSequence) viewModel.service.negativeButtonText) : "");

        // The ClickListener is created once and cached in viewModel.helper, so later prompts reuse
        // it.
        if (!TextUtils.isEmpty(negativeButtonText)) {
            Executor executor = viewModel.executor;
            BiometricPromptCompat.setNegativeButtonText(
                    builder,
                    negativeButtonText,
                    (executor == null ? new BackgroundExecutor(2) : executor),
                    viewModel.helper
                            != null
                            ? viewModel.helper
                            : (viewModel.helper = new ClickListener(viewModel)));
        }

        // From API 29 on, confirmation is always required.
        if (Build.VERSION.SDK_INT >= 29) {
            BiometricPromptApi29.setConfirmationRequired(builder, true);
        }

        // The flags are read once and serve both branches, which are chosen by API level.
        int authenticators = viewModel.getStatusFlags();

        // From API 30 the flags go to the builder directly; on API 29 they only decide whether
        // device credential is allowed.
        if (Build.VERSION.SDK_INT >= 30) {
            BiometricPromptApi30.setAllowedAuthenticators(builder, authenticators);
        } else if (Build.VERSION.SDK_INT >= 29) {
            BiometricPromptApi29.setDeviceCredentialAllowed(
                    builder, AdErrorFactory.isDeviceCredentialAllowed(authenticators));
        }

        BiometricPrompt biometricPrompt = BiometricPromptCompat.buildPrompt(builder);
        // The context is captured before authenticating so the catch block can still resolve the
        // message.
        Context context = getContext();

        // Set up the cancellation signal. This allows authentication to be cancelled.
        if (viewModel.adapter == null) {
            viewModel.adapter = new CancelSignalHolder(8, false);
        }
        CancelSignalHolder adapter = viewModel.adapter;
        // A signal left over from an earlier run is reused, unless cancelAuthentication has
        // cleared it.
        if (((CancellationSignal) adapter.signal) == null) {
            adapter.signal = CancellationSignalCompat.create();
        }
        CancellationSignal cancellationSignal = (CancellationSignal) adapter.signal;

        // Authentication callbacks run on a new BackgroundExecutor(1), not on the client executor
        // stored in the ViewModel.
        Executor executor = new BackgroundExecutor(1);

        // The holder and its framework callback are created lazily and cached in
        // viewModel.scanner, so every prompt reuses the same AuthenticationCallback built around
        // AuthCallbacks.
        if (viewModel.scanner == null) {
            viewModel.scanner = new DispatchHolder(new AuthCallbacks(viewModel), 6);
        }
        DispatchHolder callback = viewModel.scanner;
        if (((BiometricPrompt.AuthenticationCallback) callback.primary) == null) {
            callback.primary = BiometricCallbacks.createAuthCallback((AuthCallbacks) callback.secondary);
        }
        BiometricPrompt.AuthenticationCallback authenticationCallback = (BiometricPrompt.AuthenticationCallback) callback.primary;

        try {
            BiometricPromptCompat.authenticateWithoutCrypto(
                    biometricPrompt,
                    cancellationSignal,
                    executor,
                    authenticationCallback);
        } catch (NullPointerException e) {
            // A NullPointerException while authenticating is reported as error 1 with the default
            // message, or with an empty string when there is no context.
            String errorMessage = context != null
                    ? context.getString(StringRes.default_error_msg)
                    : "";
            sendErrorAndDismiss(1, errorMessage);
        }
    }

    /** Dismisses the fingerprint dialog and removes this fragment. */
    public final void dismiss() {
        viewModel.isScanning = false;

        dismissFingerprintDialog();

        // While the credential screen is open the fragment stays so that it can receive
        // onActivityResult; otherwise an attached fragment removes itself.
        if (!viewModel.isPaused && isAdded()) {
            androidx.fragment.app.FragmentManager parentFragmentManager = getParentFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = parentFragmentManager.beginTransaction();
            transaction.n(this);
            transaction.k(true, true);
        }

        // On listed API 29 models, the next prompt is shown with a delay.
        Context context = getContext();
        if (context == null) {
            return;
        }
        String model = Build.MODEL;
        // The delay applies only on API 29 and only when Build.MODEL exactly matches an entry of
        // the delay_showing_prompt_models array. In that case isRetrying is set and
        // WeakTask(viewModel, 1) is posted to the main looper 600 ms later.
        if (Build.VERSION.SDK_INT != 29) {
            return;
        }
        int models = ArrayRes.delay_showing_prompt_models;
        if (model == null) {
            return;
        }
        for (String str : context.getResources().getStringArray(models)) {
            if (model.equals(str)) {
                ViewModelState2 viewModel = this.viewModel;
                viewModel.isRetrying = true;
                WeakTask task = new WeakTask(viewModel, 1);
                handler.postDelayed(task, 600);
                return;
            }
        }
    }

    /** Cancels authentication when the fragment stops below API 29. */
    @Override
    public final void onStop() {
        super.onStop();
        // From API 29 on, stopping the fragment does not cancel authentication.
        if (Build.VERSION.SDK_INT >= 29) {
            return;
        }
        if (viewModel.isPaused) {
            return; // The device credential authentication is in progress.
        }

        Activity activity = getActivity();
        // A stop caused by a configuration change keeps the session alive.
        if (activity != null && activity.isChangingConfigurations()) {
            return;
        }

        // Reason 0 sends no error, and it is ignored once isDismissed has been set.
        cancelAuthentication(0);
    }

    /** Handles the result of the device credential prompt. */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the credential screen started by launchDeviceCredential is handled here.
        if (requestCode != 1) {
            return;
        }
        // isPaused is cleared first so that notifyClientError and dismiss behave normally again.
        viewModel.isPaused = false;

        // -1 is Activity.RESULT_OK. Any other result, including a back press, is reported as error
        // 10 with the user-canceled message.
        if (resultCode == -1) {
            // Notify the client of success and dismiss.
            AuthenticationResult result = new AuthenticationResult();
            // Success is sent with an empty AuthenticationResult through PendingOpenRunnable,
            // under the same one-shot isConnected guard that errors use.
            if (viewModel.isConnected) {
                viewModel.isConnected = false;
                Executor executor = viewModel.executor;
                (executor == null ? new BackgroundExecutor(2) : executor)
                        .execute(new PendingOpenRunnable(6, this, result, false));
            }
            dismiss();
        } else {
            sendErrorAndDismiss(10, getString(StringRes.generic_error_user_canceled));
        }
    }

    /**
     * Fetches the ViewModel from the host activity's store under the default-key prefix plus the
     * key from c(), so the activity and this fragment share one instance, then attaches the dialog
     * observers.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no activity there is no store to read from, and viewModel stays unset.
        if (getActivity() == null) {
            return;
        }

        // Set up the ViewModel.
        FragmentActivity activity = getActivity();
        FlowScope viewModelProvider = new FlowScope(
                activity.getViewModelStore(),
                activity.getDefaultViewModelProviderFactory(),
                activity.getDefaultViewModelCreationExtras());
        js4 viewModelProviderType = TypeTokens.factory.toKClass(ViewModelState2.class);
        String key = viewModelProviderType.c();
        // A null key also leaves viewModel unset, after a warning.
        if (key == null) {
            Logger2.warn("Local and anonymous classes can not be ViewModels");
            return;
        }
        viewModel =
                (ViewModelState2)
                        viewModelProvider.get(viewModelProviderType, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + key);

        // Each live data is created on first use and gets a BiometricDialogObserver bound to this
        // fragment's lifecycle; the observers are told apart by indexes 0 to 5.
        if (viewModel.stateLiveData == null) viewModel.stateLiveData = new PostableLiveData();
        viewModel.stateLiveData.observe(
                this, new BiometricDialogObserver(this, 0));

        if (viewModel.infoLiveData == null) viewModel.infoLiveData = new PostableLiveData();
        viewModel.infoLiveData.observe(
                this,
                new BiometricDialogObserver(this, 1));

        if (viewModel.titleLiveData == null) viewModel.titleLiveData = new PostableLiveData();
        viewModel.titleLiveData.observe(
                this,
                new BiometricDialogObserver(this, 2));

        if (viewModel.buttonLiveData == null) viewModel.buttonLiveData = new PostableLiveData();
        viewModel.buttonLiveData.observe(
                this, new BiometricDialogObserver(this, 3));

        if (viewModel.visibleLiveData == null) viewModel.visibleLiveData = new PostableLiveData();
        viewModel.visibleLiveData.observe(
                this,
                new BiometricDialogObserver(this, 4));

        if (viewModel.countLiveData == null) viewModel.countLiveData = new PostableLiveData();
        viewModel.countLiveData.observe(
                this, new BiometricDialogObserver(this, 5));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // On API 29 with device credential allowed, isDismissed is set, so cancelAuthentication
        // then ignores every reason but 3, and WeakTask(viewModel, 2) is posted 250 ms later.
        if (Build.VERSION.SDK_INT == 29
                && AdErrorFactory.isDeviceCredentialAllowed(viewModel.getStatusFlags())) {
            viewModel.isDismissed = true;
            WeakTask task =
                    new WeakTask(
                            viewModel, 2);
            handler.postDelayed(task, 250);
        }
    }
}
