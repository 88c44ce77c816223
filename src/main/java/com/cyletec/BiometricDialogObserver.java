/*
 * Reacts to changes of one observed value for a biometric prompt fragment, and the kind given at
 * construction picks what it handles: 0 an authentication result, 1 an error code with a message,
 * 2 a help message, 3 a failed attempt, 4 a negative-button press, and any other kind a cancel
 * signal. A null value, or false for the Boolean kinds, is ignored. Each handled branch ends by
 * writing null or false back to a value in the fragment's view model. Client callbacks go to the
 * view model's client executor, or to a fresh BackgroundExecutor(2) when none is set.
 */
package com.cyletec;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import java.util.concurrent.Executor;

public final class BiometricDialogObserver implements ValueObserver {
    public final BiometricFragment dialog;
    public final int kind;

    public BiometricDialogObserver(BiometricFragment dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.kind;
        BiometricFragment biometricFragment = this.dialog;
        switch (i) {
            case 0:
                AuthResult result = (AuthResult) value;
                // A null result is ignored and leaves the dialog untouched.
                if (result != null) {
                    ViewModelState viewModelState = biometricFragment.viewModel;
                    // The flag is cleared before dispatching, so a repeated result while it is
                    // false does not call the client again.
                    if (viewModelState.awaitingResult) {
                        viewModelState.awaitingResult = false;
                        Executor executor = viewModelState.clientExecutor;
                        // The fallback executor is created for this one dispatch and is not stored
                        // back in the view model.
                        if (executor == null) {
                            executor = new BackgroundExecutor(2);
                        }
                        executor.execute(new PendingOpenRunnable(6, biometricFragment, result, false));
                    }
                    // Dismissal and the reset below run whether or not the client was notified.
                    biometricFragment.dismiss();
                    ViewModelState viewModelState2 = biometricFragment.viewModel;
                    // resultData is created lazily, so posting never hits a null holder.
                    if (viewModelState2.resultData == null) {
                        viewModelState2.resultData = new BooleanLiveData();
                    }
                    ViewModelState.postOrSetValue(viewModelState2.resultData, null);
                    return;
                }
                return;
            case 1:
                CharSequenceKey charSequenceKey = (CharSequenceKey) value;
                if (charSequenceKey != null) {
                    int errorCode = charSequenceKey.code;
                    CharSequence charSequence = charSequenceKey.message;
                    // Codes 1 to 5 and 7 to 15 keep their value. Code 6, code 0, negative codes
                    // and codes above 15 fall to the default case; for example, code 6 is then
                    // handled as 8.
                    switch (errorCode) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            break;
                        default:
                            // codes outside the known set are reported as 8
                            errorCode = 8;
                            break;
                    }
                    Context context = biometricFragment.getContext();
                    // Below API 29, codes 7 and 9 open the device credential prompt instead of
                    // reporting an error. This needs a context, a keyguard that reports a secure
                    // device, and allowed authenticators that include device credential.
                    if (Build.VERSION.SDK_INT < 29 && (errorCode == 7 || errorCode == 9) && context != null) {
                        KeyguardManager keyguardManager = KeyguardHelper.getKeyguardManager(context);
                        // A null KeyguardManager counts as not secure, so the error path below
                        // runs instead.
                        if ((keyguardManager == null ? false : KeyguardHelper.isDeviceSecure(keyguardManager)) && AdErrorFactory.isDeviceCredentialAllowed(biometricFragment.viewModel.getAllowedAuthenticators())) {
                            biometricFragment.showDeviceCredentialPrompt();
                            // The error value is cleared and the method returns before any error
                            // reaches the client.
                            biometricFragment.viewModel.setErrorValue(null);
                            return;
                        }
                    }
                    // The fingerprint dialog shows errors in its own UI. Otherwise the error goes
                    // straight to the client and the fragment is dismissed.
                    if (biometricFragment.isUsingFingerprintDialog()) {
                        if (charSequence == null) {
                            // A missing message is filled from the code-based string lookup.
                            charSequence = ErrorStringResolver.getErrorString(errorCode, biometricFragment.getContext());
                        }
                        ViewModelState viewModelState3 = biometricFragment.viewModel;
                        if (errorCode != 5) {
                            // A second error while one is already shown is sent and dismissed at
                            // once. Otherwise the message is displayed first, and an
                            // ErrorDismissRunnable carrying the same code and text is posted to
                            // the handler.
                            if (viewModelState3.errorShown) {
                                biometricFragment.sendErrorAndDismiss(errorCode, charSequence);
                            } else {
                                biometricFragment.showFingerprintErrorMessage(charSequence);
                                Handler handler = biometricFragment.handler;
                                ErrorDismissRunnable dismissRunnable = new ErrorDismissRunnable(biometricFragment, errorCode, charSequence, 1);
                                // models listed in hide_fingerprint_instantly_prefixes are dismissed without delay on API 28
                                int delay = 2000;
                                Context context1 = biometricFragment.getContext();
                                // Without a context the model check is skipped and the delay stays
                                // at 2000 ms.
                                if (context1 != null) {
                                    String model = Build.MODEL;
                                    // A null Build.MODEL also keeps the 2000 ms delay. The scan
                                    // stops at the first prefix that matches.
                                    if (Build.VERSION.SDK_INT == 28 && model != null) {
                                        String[] prefixes = context1.getResources().getStringArray(ArrayResources.hide_fingerprint_instantly_prefixes);
                                        for (String prefix : prefixes) {
                                            if (model.startsWith(prefix)) {
                                                delay = 0;
                                                break;
                                            }
                                        }
                                    }
                                }
                                handler.postDelayed(dismissRunnable, delay);
                            }
                            // Setting this makes the next error in this dialog take the immediate
                            // sendErrorAndDismiss path.
                            biometricFragment.viewModel.errorShown = true;
                        } else {
                            // For code 5 the client is told only when cancelSource is 0 or 3. The
                            // dialog is dismissed in every case.
                            int cancelSource = viewModelState3.cancelSource;
                            if (cancelSource == 0 || cancelSource == 3) {
                                biometricFragment.sendErrorToClient(errorCode, charSequence);
                            }
                            biometricFragment.dismiss();
                        }
                    } else {
                        if (charSequence == null) {
                            // For example, code 8 with no message becomes the default error text
                            // followed by a space and "8".
                            charSequence = biometricFragment.getString(StringResources.default_error_msg) + " " + errorCode;
                        }
                        biometricFragment.sendErrorAndDismiss(errorCode, charSequence);
                    }
                    biometricFragment.viewModel.setErrorValue(null);
                    return;
                }
                return;
            case 2:
                CharSequence charSequence2 = (CharSequence) value;
                // Outside the fingerprint dialog the text is not shown, but the error value is
                // still cleared.
                if (charSequence2 != null) {
                    if (biometricFragment.isUsingFingerprintDialog()) {
                        biometricFragment.showFingerprintErrorMessage(charSequence2);
                    }
                    biometricFragment.viewModel.setErrorValue(null);
                    return;
                }
                return;
            case 3:
                if (((Boolean) value).booleanValue()) {
                    if (biometricFragment.isUsingFingerprintDialog()) {
                        biometricFragment.showFingerprintErrorMessage(biometricFragment.getString(StringResources.fingerprint_not_recognized));
                    }
                    ViewModelState viewModelState4 = biometricFragment.viewModel;
                    // Unlike the result branch, awaitingResult is not cleared here, so each failed
                    // attempt notifies the client while a result is awaited.
                    if (viewModelState4.awaitingResult) {
                        Executor executor2 = viewModelState4.clientExecutor;
                        if (executor2 == null) {
                            executor2 = new BackgroundExecutor(2);
                        }
                        executor2.execute(new IndexedRunnable(biometricFragment, 4));
                    }
                    ViewModelState viewModelState5 = biometricFragment.viewModel;
                    if (viewModelState5.failureData == null) {
                        viewModelState5.failureData = new BooleanLiveData();
                    }
                    // failureData is created lazily, and FALSE is written back after the failure
                    // is handled.
                    ViewModelState.postOrSetValue(viewModelState5.failureData, Boolean.FALSE);
                    return;
                }
                return;
            case 4:
                if (((Boolean) value).booleanValue()) {
                    // With a device credential button, the press opens the credential prompt
                    // instead of reporting an error.
                    if (biometricFragment.isUsingDeviceCredentialButton()) {
                        biometricFragment.showDeviceCredentialPrompt();
                    } else {
                        ViewModelState viewModelState6 = biometricFragment.viewModel;
                        // The text is resolved in this order: the view model's negativeButtonText,
                        // then promptInfo.negativeText (an empty string if that is null), then the
                        // default error message. The default is used only when both the button
                        // text and promptInfo are null.
                        CharSequence charSequence3 = viewModelState6.negativeButtonText;
                        if (charSequence3 == null) {
                            CancellationOnWatchdog cancellationOnWatchdog = viewModelState6.promptInfo;
                            if (cancellationOnWatchdog != null) {
                                charSequence3 = (CharSequence) cancellationOnWatchdog.negativeText;
                                if (charSequence3 == null) {
                                    charSequence3 = "";
                                }
                            }
                        }
                        if (charSequence3 == null) {
                            charSequence3 = biometricFragment.getString(StringResources.default_error_msg);
                        }
                        // The press is reported as error 13 with the resolved text, then
                        // authentication is cancelled with source 2.
                        biometricFragment.sendErrorAndDismiss(13, charSequence3);
                        biometricFragment.cancelAuthentication(2);
                    }
                    // The press flag is reset on both paths, including the credential-prompt path.
                    biometricFragment.viewModel.setNegativeButtonPressed(false);
                    return;
                }
                return;
            default:
                // True means a cancel: authentication is cancelled with source 1, the dialog is
                // dismissed, and FALSE is posted to a lazily created holder.
                if (((Boolean) value).booleanValue()) {
                    biometricFragment.cancelAuthentication(1);
                    biometricFragment.dismiss();
                    ViewModelState viewModelState7 = biometricFragment.viewModel;
                    if (viewModelState7.userCanceledData == null) {
                        viewModelState7.userCanceledData = new BooleanLiveData();
                    }
                    ViewModelState.postOrSetValue(viewModelState7.userCanceledData, Boolean.FALSE);
                    return;
                }
                return;
        }
    }
}
