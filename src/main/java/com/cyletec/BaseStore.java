/*
 * Base for stores that share the private "sid_prefs" preferences file and use a KeystoreEncryption
 * keyed by storeKey. The constructor rejects a null context or an empty key, opens the preferences
 * and then sets up encryption. The available field records whether that setup succeeded, and
 * getEncryption fails until an encryption object has been set.
 */
package com.cyletec;

import android.content.Context;
import com.google.gson.Gson;
import android.content.SharedPreferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseStore {
    public static final Logger LOGGER = LoggerFactory.getLogger(BaseStore.class);
    public final Context context;
    public final String storeKey;
    public boolean available;
    public final SharedPreferences prefs;
    public KeystoreEncryption encryption;
    public static final Gson DEFAULT_GSON = new Gson();

    public BaseStore(Context context, String storeKey) {
        // Throws NullPointerException for a null storeKey before the length check runs.
        storeKey.getClass();
        if (context == null || storeKey.length() == 0) {
            LOGGER.error("Store IllegalArgumentException");
            Logger2.throwIllegalArgument("Parameters invalid for initializing Store");
            throw null;
        }
        this.context = context;
        this.storeKey = storeKey;
        // Mode 0 is MODE_PRIVATE, and every store uses this one file whatever its key.
        SharedPreferences sharedPreferences = context.getSharedPreferences("sid_prefs", 0);
        sharedPreferences.getClass();
        this.prefs = sharedPreferences;
        // Runs last because it reads storeKey.
        initEncryption();
    }

    public final KeystoreEncryption getEncryption() {
        KeystoreEncryption encryption = this.encryption;
        if (encryption != null) {
            return encryption;
        }
        // Reached when encryption was never set, for example after keystore setup failed in the
        // constructor.
        Intrinsics.throwUninitializedPropertyAccessException("encryption");
        throw null;
    }

    public final void initEncryption() {
        try {
            Object keystoreValue = KeystoreEncryption.LOCK;
            String key = this.storeKey;
            KeystoreEncryption keystore = new KeystoreEncryption();

            // A failed key setup is retried once before the keystore is reported unavailable.
            try {
                keystore.initKey(key);
            } catch (SecurityException firstFailure) {
                try {
                    keystore.initKey(key);
                } catch (SecurityException secondFailure) {
                    keystore.throwInitFailure(secondFailure, key);
                    throw null;
                }
            }

            this.encryption = keystore;
            this.available = true;
        } catch (SecurityException exception) {
            String message;
            this.available = false;
            message = "Set Keystore unavailablemessage: " + exception.getMessage() + ", cause: " + exception.getCause();
            LOGGER.error(message);
        }
    }

    public final synchronized boolean isAvailable() {
        return this.available;
    }
}
