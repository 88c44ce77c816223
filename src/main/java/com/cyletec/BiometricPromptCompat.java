/*
 * Thin static wrappers over the platform BiometricPrompt API, each forwarding its arguments
 * unchanged. A caller makes a builder with createBuilder, sets the text and the negative button on
 * it, turns it into a prompt with buildPrompt, and then starts authentication with one of the two
 * authenticate methods. Those methods take a CancellationSignal that can stop the prompt and an
 * Executor on which the callback runs.
 */
package com.cyletec;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public abstract class BiometricPromptCompat {
    public static void authenticateWithCrypto(BiometricPrompt biometricPrompt, BiometricPrompt.CryptoObject cryptoObject, CancellationSignal cancellationSignal, Executor executor, BiometricPrompt.AuthenticationCallback authenticationCallback) {
        // The callback's result then carries this CryptoObject, unlocked for use with keys that
        // require user authentication.
        biometricPrompt.authenticate(cryptoObject, cancellationSignal, executor, authenticationCallback);
    }

    public static void authenticateWithoutCrypto(BiometricPrompt biometricPrompt, CancellationSignal cancellationSignal, Executor executor, BiometricPrompt.AuthenticationCallback authenticationCallback) {
        biometricPrompt.authenticate(cancellationSignal, executor, authenticationCallback);
    }

    public static BiometricPrompt buildPrompt(BiometricPrompt.Builder builder) {
        // Call the setters first, because the platform builder rejects a build that lacks the
        // required title and negative button.
        return builder.build();
    }

    public static BiometricPrompt.Builder createBuilder(Context context) {
        return new BiometricPrompt.Builder(context);
    }

    public static void setDescriptionText(BiometricPrompt.Builder builder, CharSequence charSequence) {
        builder.setDescription(charSequence);
    }

    public static void setNegativeButtonText(BiometricPrompt.Builder builder, CharSequence charSequence, Executor executor, DialogInterface.OnClickListener onClickListener) {
        builder.setNegativeButton(charSequence, executor, onClickListener);
    }

    public static void setSubtitleText(BiometricPrompt.Builder builder, CharSequence charSequence) {
        builder.setSubtitle(charSequence);
    }

    public static void setTitleText(BiometricPrompt.Builder builder, CharSequence charSequence) {
        builder.setTitle(charSequence);
    }
}
