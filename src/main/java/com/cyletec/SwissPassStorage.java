/*
 * Stores SwissPass data: an encoded image in a private file, plus card ids, security element
 * entries and acceptance flags in BaseStore's SharedPreferences, with every key prefixed by
 * "default_user". Synchronized methods serialize file and preference access on the instance.
 * resetSwissPass reinitializes encryption before clearing the data. The KEY_* constants and short
 * wrappers at the end expose the same keys and operations under other names.
 */
package com.cyletec;

import android.content.Context;
import android.content.SharedPreferences;

import ch.sbb.spc.SwissPassMobileSecurityElement;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SwissPassStorage extends BaseStore {

    public static final String virtualCardKey = "virtualcard_id";
    public static final String carrierIdKey = "carrier_id";
    public static final String imageFileName = "image_file.jpg";
    public static final String securityElementMetadataKey = "security_element_metadata";
    public static final String securityElementKey = "security_element";
    public static final String keyEntryKey = "security_element_key";
    public static final String agbAcceptedKey = "agb_accepted";
    public static final String infoDialogAcceptedKey = "info_dialog_accepted";
    public static final String preferencesName = "swisspassmobile";
    public static final Logger logger = LoggerFactory.getLogger(SwissPassStorage.class);

    public SwissPassStorage(Context context, String tag) {
        super(context, tag);
    }

    /**
     * Deletes the image file and the card, carrier, key-entry, security-element and metadata
     * entries, but leaves the AGB and info-dialog flags. apply writes the removals asynchronously,
     * while later reads through prefs see them at once.
     */
    public synchronized void clearSwissPassData() {
        logger.info("Deleting SwissPass data");
        synchronized (this) {
            File imageFile = new File(context.getFilesDir(), imageFileName);
            if (imageFile.exists()) {
                imageFile.delete();
            }
        }
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.remove("default_user" + virtualCardKey);
        prefsEditor.remove("default_user" + carrierIdKey);
        prefsEditor.remove("default_user" + keyEntryKey);
        prefsEditor.remove("default_user" + securityElementKey);
        prefsEditor.remove("default_user" + securityElementMetadataKey);
        prefsEditor.apply();
    }

    public void resetSwissPass() {
        // Reinitializes encryption first, and only then clears the stored data.
        initEncryption();
        clearSwissPassData();
    }

    /**
     * Unlike clearSwissPassData, this removes only the virtual card and carrier ids, keeping the
     * image, security element, key entries and flags.
     */
    public synchronized void inactivate() {
        logger.info("Inactivate SwissPass data");
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.remove("default_user" + virtualCardKey);
        prefsEditor.remove("default_user" + carrierIdKey);
        prefsEditor.apply();
    }

    public synchronized boolean isAgbAccepted() {
        // A missing flag reads as false.
        return prefs.getBoolean("default_user" + agbAcceptedKey, false);
    }

    /**
     * Reads the whole file as text in 1024-char chunks; returns null when the file is missing, or
     * when reading fails, after logging the failure.
     */
    public String loadImage() {
        synchronized (this) {
            try {
                File file = new File(context.getFilesDir(), imageFileName);
                if (!file.exists()) {
                    return null;
                }
                char[] buffer = new char[1024];
                StringBuilder sb = new StringBuilder();
                InputStreamReader ir = new InputStreamReader(context.openFileInput(imageFileName));
                int read;
                while ((read = ir.read(buffer)) > 0) {
                    sb.append(buffer, 0, read);
                }
                ir.close();
                return sb.toString();
            } catch (IOException e) {
                logger.error(
                        "Could not open image: message: " + e.getMessage() + ", cause: " + e
                                .getCause(), e);
                return null;
            }
        }
    }

    public synchronized void saveImage(String encodedImage) {
        // A null or empty string is ignored and leaves any existing image in place; otherwise,
        // MODE_PRIVATE replaces the file's contents. Write failures are logged, not thrown.
        if (encodedImage != null && encodedImage.length() != 0) {
            try {
                OutputStreamWriter ow = new OutputStreamWriter(
                        context.openFileOutput(imageFileName, Context.MODE_PRIVATE));
                ow.write(encodedImage);
                ow.close();
            } catch (IOException e) {
                logger.error(
                        "Could not save image: message: " + e.getMessage() + ", cause: " + e
                                .getCause(),
                        e);
            }
        }
    }

    /**
     * Deserializes only the metadata JSON with BaseStore's Gson, and returns null when no metadata
     * was stored; the security element and key-entry entries are not read here.
     */
    public synchronized SwissPassMobileSecurityElement loadSecurityElement() {
        String metadataJson = prefs.getString(
                "default_user" + securityElementMetadataKey, null);
        SwissPassMobileSecurityElement securityElement = null;
        if (metadataJson != null) {
            securityElement = BaseStore.DEFAULT_GSON.fromJson(
                    metadataJson, SwissPassMobileSecurityElement.class);
        }
        return securityElement;
    }

    /**
     * Aliases of the key suffixes above, holding the same strings without the "default_user"
     * prefix.
     */
    public static final String KEY_VIRTUAL_CARD = virtualCardKey;
    public static final String KEY_SECURITY_ELEMENT = securityElementKey;
    public static final String KEY_SECURITY_ELEMENT_KEYS = keyEntryKey;
    public static final String KEY_SECURITY_ELEMENT_METADATA = securityElementMetadataKey;
    public static final String KEY_AGB_ACCEPTED = agbAcceptedKey;
    public static final String KEY_UPDATE_PENDING = "update_pending";
    public static final Logger LOGGER = logger;

    public SharedPreferences getPreferences() {
        return prefs;
    }

    public boolean isKeyStoreAvailable() {
        return isAvailable();
    }

    public KeystoreEncryption keyStoreCipher() {
        return getEncryption();
    }

    public String getKeyAlias() {
        return storeKey;
    }

    /**
     * The wrappers from here on delegate one-to-one: reset to resetSwissPass, the photo methods to
     * the image file methods, and the key store accessors to BaseStore.
     */
    public void reset() {
        resetSwissPass();
    }

    public String loadPhotoData() {
        return loadImage();
    }

    public void savePhotoData(String encodedImage) {
        saveImage(encodedImage);
    }
}
