/*
 * Per-thread factory whose initial value depends on the type given at construction: an AES Cipher
 * in CTR, GCM, GCM-SIV or ECB mode from one of two engine holders, a frame-task dispatcher tied to
 * the thread's Looper, a Random, a SecureRandom, a 32-byte buffer or a boxed zero. ThreadLocal
 * calls initialValue on a thread's first get, so each thread gets its own stateful object. Lookup
 * failures go to CryptoErrors.throwUnchecked, and branches that return null leave null as that
 * thread's value until it is set or removed.
 */
package com.cyletec;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;

public final class CryptoThreadLocal extends ThreadLocal {
    /**
     * Selects the branch of initialValue; values 0 to 15 have their own case and any other value
     * takes the default CTR branch.
     */
    public final int type;

    public CryptoThreadLocal(int i) {
        this.type = i;
    }

    /**
     * Runs on the calling thread the first time get is used there without a value, so the Looper
     * and Choreographer in case 5 belong to that thread.
     */
    @Override
    public final Object initialValue() {
        int b = this.type;
        SecureRandom secureRandom = null;
        Provider provider = null;
        switch (b) {
            // Cases 0, 1, 2, 3, 4 and 7 ask DispatcherHolder's dispatcher for the transformation
            // and cast the result to Cipher.
            case 0:
                Cipher cipher1 = null;
                try {
                    return (Cipher) DispatcherHolder.DEFAULT.dispatcher.getInstance("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    // The null below is returned only if throwUnchecked comes back normally.
                    CryptoErrors.throwUnchecked(e);
                    return cipher1;
                }
            case 1:
                Cipher cipher2 = null;
                try {
                    return (Cipher) DispatcherHolder.DEFAULT.dispatcher.getInstance("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    CryptoErrors.throwUnchecked(e);
                    return cipher2;
                }
            case 2:
                Cipher cipher3 = null;
                try {
                    return (Cipher) DispatcherHolder.DEFAULT.dispatcher.getInstance("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    CryptoErrors.throwUnchecked(e);
                    return cipher3;
                }
            case 3:
                Cipher cipher4 = null;
                try {
                    Cipher gcmSivCipher = (Cipher) DispatcherHolder.DEFAULT.dispatcher.getInstance("AES/GCM-SIV/NoPadding");
                    // A GCM-SIV cipher that GcmSivSupport rejects yields null, and ThreadLocal
                    // keeps that null for this thread instead of asking again.
                    return GcmSivSupport.isSupported(gcmSivCipher) ? gcmSivCipher : null;
                } catch (GeneralSecurityException e) {
                    CryptoErrors.throwUnchecked(e);
                    return cipher4;
                }
            case 4:
                Cipher cipher5 = null;
                try {
                    return (Cipher) DispatcherHolder.DEFAULT.dispatcher.getInstance("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    CryptoErrors.throwUnchecked(e);
                    return cipher5;
                }
            case 5:
                Object loader = FrameTaskDispatcher.defaultLoader;
                // Choreographer.getInstance needs a Looper on the current thread, so a thread
                // without one reports an error and gets null.
                Looper myLooper = Looper.myLooper();
                if (myLooper != null) {
                    Choreographer instance = Choreographer.getInstance();
                    // The Choreographer and the handler from Handlers.createAsync both belong to
                    // this thread; the result pairs the dispatcher with its frameCallback through
                    // ContextUtil.plus.
                    Handler handler = Handlers.createAsync(myLooper);
                    FrameTaskDispatcher frameTaskDispatcher = new FrameTaskDispatcher(instance, handler);
                    return ContextUtil.plus(frameTaskDispatcher, frameTaskDispatcher.frameCallback);
                }
                Logger5.reportError("no Looper on this thread");
                return null;
            case 6:
                return new Random();
            case 7:
                Cipher cipher6 = null;
                try {
                    return (Cipher) DispatcherHolder.DEFAULT.dispatcher.getInstance("AES/ECB/NoPadding");
                } catch (GeneralSecurityException e) {
                    CryptoErrors.throwUnchecked(e);
                    return cipher6;
                }
            case 8:
                // Falls back in order: SHA1PRNG from ProviderLookup's provider, then SHA1PRNG from
                // a Conscrypt provider built by reflection, then a default SecureRandom; a missing
                // provider becomes NoSuchAlgorithmException so it takes the same fallback path.
                Provider preferredProvider = ProviderLookup.findProvider();
                try {
                    if (preferredProvider == null) {
                        throw new NoSuchAlgorithmException();
                    }
                    secureRandom = SecureRandom.getInstance("SHA1PRNG", preferredProvider);
                } catch (GeneralSecurityException unused) {
                }
                if (secureRandom == null) {
                    try {
                        // Reflection lets this run whether or not Conscrypt is on the classpath;
                        // any Throwable leaves provider null.
                        provider = (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider", null).invoke(null, null);
                    } catch (Throwable unused2) {
                    }
                    if (provider != null) {
                        try {
                            secureRandom = SecureRandom.getInstance("SHA1PRNG", provider);
                        } catch (GeneralSecurityException unused3) {
                        }
                    }
                    if (secureRandom == null) {
                        secureRandom = new SecureRandom();
                    }
                }
                // Drawing one value makes the generator seed itself now, on this thread, rather
                // than at the caller's first use.
                secureRandom.nextLong();
                return secureRandom;
            case 9:
                // A heap buffer with position 0 and limit 32, separate for each thread.
                return ByteBuffer.allocate(32);
            case 10:
                return 0L;
            // Cases 11, 12, 14, 15 and the default use CipherEngines' engine instead of
            // DispatcherHolder's dispatcher.
            case 11:
                Cipher cipher7 = null;
                try {
                    // The engine lookup does not declare the checked exception it may throw.
                    if (false) {
                        throw (GeneralSecurityException) null;
                    }
                    return (Cipher) CipherEngines.CIPHER.engine.getInstance("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    CryptoErrors.throwUnchecked(e);
                    return cipher7;
                }
            case 12:
                Cipher cipher8 = null;
                try {
                    if (false) {
                        throw (GeneralSecurityException) null;
                    }
                    Cipher sivCipher = (Cipher) CipherEngines.CIPHER.engine.getInstance("AES/GCM-SIV/NoPadding");
                    // As in case 3, a cipher that SivCipherCheck rejects leaves null as this
                    // thread's value.
                    return SivCipherCheck.isSupported(sivCipher) ? sivCipher : null;
                } catch (GeneralSecurityException e) {
                    CryptoErrors.throwUnchecked(e);
                    return cipher8;
                }
            case 13:
                // Same fallback chain as case 8, starting from the provider that SecurityProviders
                // finds.
                Provider securityProvider = SecurityProviders.findProvider();
                try {
                    if (securityProvider == null) {
                        throw new NoSuchAlgorithmException();
                    }
                    secureRandom = SecureRandom.getInstance("SHA1PRNG", securityProvider);
                } catch (GeneralSecurityException unused4) {
                }
                if (secureRandom == null) {
                    try {
                        provider = (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider", null).invoke(null, null);
                    } catch (Throwable unused5) {
                    }
                    if (provider != null) {
                        try {
                            secureRandom = SecureRandom.getInstance("SHA1PRNG", provider);
                        } catch (GeneralSecurityException unused6) {
                        }
                    }
                    if (secureRandom == null) {
                        secureRandom = new SecureRandom();
                    }
                }
                secureRandom.nextLong();
                return secureRandom;
            case 14:
                Cipher cipher9 = null;
                try {
                    if (false) {
                        throw (GeneralSecurityException) null;
                    }
                    return (Cipher) CipherEngines.CIPHER.engine.getInstance("AES/ECB/NoPadding");
                } catch (GeneralSecurityException e) {
                    CryptoErrors.throwUnchecked(e);
                    return cipher9;
                }
            case 15:
                Cipher cipher10 = null;
                try {
                    if (false) {
                        throw (GeneralSecurityException) null;
                    }
                    return (Cipher) CipherEngines.CIPHER.engine.getInstance("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    CryptoErrors.throwUnchecked(e);
                    return cipher10;
                }
            // Any type outside 0 to 15 lands here.
            default:
                Cipher cipher11 = null;
                try {
                    if (false) {
                        throw (GeneralSecurityException) null;
                    }
                    return (Cipher) CipherEngines.CIPHER.engine.getInstance("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    CryptoErrors.throwUnchecked(e);
                    return cipher11;
                }
        }
    }
}
