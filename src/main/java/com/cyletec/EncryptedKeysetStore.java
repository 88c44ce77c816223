/*
 * Keeps named Tink keysets as cleartext JSON strings in a Properties map mirrored to a file,
 * together with a VERSION entry. putKeyset and readKeyset are synchronized and each calls load
 * first, which reads the file only while the map is empty, migrates version-0 content and rewrites
 * the file. The master key must be set before that first load, because it is read only during
 * migration. A failed load clears the map and deletes the file.
 */
package com.cyletec;

import android.content.Context;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.JsonKeysetWriter;
import com.google.gson.JsonParseException;
import com.google.crypto.tink.JsonKeysetReader;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.proto.Keyset;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Objects;
import java.util.Optional;
import java.util.Properties;

/**
 * Stores keysets as JSON in a properties file in the no-backup files directory.
 */
final class EncryptedKeysetStore {
    private final File file;
    /**
     * An empty map means nothing has been loaded yet, which is how load decides whether to read
     * the file.
     */
    private final Properties properties = new Properties();
    /**
     * When this is null, migration drops encrypted entries instead of decrypting them.
     */
    private Aead masterKey;

    public EncryptedKeysetStore(Context context) {
        this.file = new File(context.getNoBackupFilesDir(), "cyletec_file.properties");
    }

    @Deprecated(forRemoval = true)
    public void setMasterKey(final Aead aead) {
        synchronized (this) {
            this.masterKey = aead;
        }
    }

    /**
     * The keyset is serialized before load, so a handle that cannot be serialized leaves the file
     * untouched. That failure surfaces as an IOException wrapping a GeneralSecurityException.
     */
    public void putKeyset(final String key, final KeysetHandle keysetHandle) throws IOException {
        synchronized (this) {
            try {
                final String data;
                try {
                    final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    final Keyset keyset = CleartextKeysetHandle.getKeyset(keysetHandle);
                    try {
                        JsonKeysetWriter.withOutputStream(outputStream).write(keyset);
                    } catch (final JsonParseException ex) {
                        throw new IOException(ex);
                    } finally {
                        outputStream.close();
                    }
                    data = new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
                } catch (final IOException e) {
                    throw new GeneralSecurityException("Serialize keyset failed");
                }
                // Loading first merges the new entry into the entries already on disk, so save
                // writes them all back instead of only this one.
                this.load();
                this.properties.put(key, data);
                this.save();
            } catch (final GeneralSecurityException e3) {
                throw new IOException("Failure to serialize keyset", e3);
            }
        }
    }

    public boolean fileExists() {
        return this.file.exists();
    }

    public Optional<KeysetHandle> readKeyset(final String key) {
        synchronized (this) {
            this.load();
            // Optional.map yields empty when parsing returns null, so a missing key and
            // unparseable JSON both give an empty result.
            return Optional.ofNullable(this.properties.getProperty(key, null))
                .map(data -> EncryptedKeysetStore.parseKeysetHandle(data))
                .filter(Objects::nonNull);
        }
    }

    /**
     * Returns null instead of throwing when the JSON is not a valid cleartext keyset.
     */
    public static KeysetHandle parseKeysetHandle(final String data) {
        return EncryptedKeysetStore.parseKeysetOrNull(data);
    }

    /**
     * stringPropertyNames returns a snapshot, so migrateKeyset may remove entries inside the loop.
     * For example, VERSION=0 with two keysets ends with each migrated or removed and VERSION=1.
     */
    private void upgradeVersion(final int currentVersion) {
        if (currentVersion < 1) {
            for (final String key : this.properties.stringPropertyNames()) {
                if ("VERSION".equals(key)) {
                    continue;
                }
                this.migrateKeyset(key);
            }
        }
        this.properties.setProperty("VERSION", String.valueOf(1));
    }

    /**
     * Decrypts an encrypted keyset with the master key and stores it as cleartext JSON, keeps a
     * valid cleartext keyset and drops every entry that cannot be parsed.
     */
    private void migrateKeyset(final String key) {
        final String data = this.properties.getProperty(key);
        try {
            // A substring test picks the branch: any value containing encryptedKeyset is
            // decrypted, and everything else must already parse as a cleartext keyset.
            if (StringUtils3.hasValue(data) && data.contains("encryptedKeyset")) {
                final Aead localMasterKey = this.masterKey;
                if (localMasterKey != null) {
                    final KeysetHandle keysetHandle;
                    try {
                        // Decryption uses empty associated data, so only entries encrypted with
                        // empty associated data can be read.
                        keysetHandle = KeysetHandle.readWithAssociatedData(JsonKeysetReader.withString(data), localMasterKey, new byte[0]);
                    } catch (final IOException e2) {
                        throw new GeneralSecurityException("Parse keyset failed");
                    }
                    final String cleartextData;
                    try {
                        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        final Keyset keyset = CleartextKeysetHandle.getKeyset(keysetHandle);
                        try {
                            JsonKeysetWriter.withOutputStream(outputStream).write(keyset);
                        } catch (final JsonParseException ex) {
                            throw new IOException(ex);
                        } finally {
                            outputStream.close();
                        }
                        cleartextData = new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
                    } catch (final IOException e) {
                        throw new GeneralSecurityException("Serialize keyset failed");
                    }
                    this.properties.setProperty(key, cleartextData);
                } else {
                    // Without a master key an encrypted entry cannot be recovered, so it is
                    // removed.
                    this.properties.remove(key);
                }
            } else {
                try {
                    // The parsed handle is discarded; this only checks that the cleartext JSON
                    // parses, and a failure reaches the outer catch, which removes the entry.
                    CleartextKeysetHandle.fromKeyset(JsonKeysetReader.withString(data).read());
                } catch (final IOException e3) {
                    throw new GeneralSecurityException("Parse keyset failed");
                }
            }
        } catch (final GeneralSecurityException ignored) {
            this.properties.remove(key);
        }
    }

    /**
     * A missing or non-numeric VERSION such as abc reads as 0, which triggers migration.
     */
    private int readVersion() {
        final String version = this.properties.getProperty("VERSION");
        if (version != null) {
            try {
                return Integer.parseInt(version);
            } catch (final NumberFormatException ignored) {
                return 0;
            }
        }
        return 0;
    }

    private static KeysetHandle parseKeysetOrNull(final String data) {
        try {
            try {
                return CleartextKeysetHandle.fromKeyset(JsonKeysetReader.withString(data).read());
            } catch (final IOException e) {
                throw new GeneralSecurityException("Parse keyset failed");
            }
        } catch (final GeneralSecurityException ignored) {
            return null;
        }
    }

    private void load() {
        try {
            // The else branch runs when the map is already loaded or no file exists. It stamps
            // version 1 and saves, which creates the file on first use and rewrites it on every
            // later call.
            if (this.properties.isEmpty() && this.file.exists()) {
                try (final InputStream inputStream = new FileInputStream(this.file)) {
                    this.properties.load(inputStream);
                }
                final int version = this.readVersion();
                // A file that is already current is kept as read and not rewritten.
                if (1 <= version) {
                    return;
                }
                // Upgrading runs before save so the migrated values are the ones persisted.
                this.upgradeVersion(version);
                this.save();
            } else {
                this.properties.setProperty("VERSION", String.valueOf(1));
                this.save();
            }
        } catch (final IOException e) {
            // If the delete succeeds, the next load finds no file and starts an empty store at
            // version 1.
            this.properties.clear();
            try {
                FileDeleter.deleteFile(this.file);
            } catch (final IOException e2) {
                // Only the original load failure is reported, and only when the delete also fails.
                Logger4.report(e);
            }
        }
    }

    private void save() throws IOException {
        try (final OutputStream outputStream = new FileOutputStream(this.file)) {
            this.properties.store(outputStream, null);
        }
    }
}
