package com.cyletec.internal;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.cyletec.DatabaseCallback;
import com.cyletec.StringUtils;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.Objects;

/**
 * Database utility functions to handle migrations (VACUUM) and database encryption.
 */
public final class DatabaseHelper
{
  /**
   * Static helpers only.
   */
  private DatabaseHelper() { }

  /**
   * Callback that compacts the database file with VACUUM.
   * @return migration callback
   */
  public static DatabaseCallback vacuumMigration()
  {
    // On upgrade, VACUUM rebuilds the file to drop free pages. A failing VACUUM is swallowed, so
    // the upgrade still goes ahead.
    return new DatabaseCallback()
    {
      @Override
      public void onUpgrade(@NotNull SupportSQLiteDatabase db)
      {
        Objects.requireNonNull(db);
        final File databaseFile = new File(db.getPath());
        databaseFile.length();
        db.getPath();
        try
        {
          db.execSQL("VACUUM");
        }
        catch(SQLException ignore)
        {
          // a failed VACUUM is ignored
        }
        databaseFile.length();
      }
    };
  }

  /**
   * Get a File in the app's directory for files that are not persisted in the OS backup.
   * @param context the context
   * @param filename the name of the returned file
   * @return file reference
   */
  public static File noBackupFile(Context context, String filename)
  {
    return new File(context.getNoBackupFilesDir(), filename);
  }

  /**
   * Delete database file and associated temporary files
   * @param databaseFile database file
   */
  public static void deleteDatabase(File databaseFile)
  {
    // SQLiteDatabase.deleteDatabase also removes the journal and WAL side files. A missing file is
    // a no-op. If deletion fails, the file is renamed with a nanoTime suffix so the original path
    // is free at once. The renamed file, or the original if the rename fails, is then left for
    // deletion at JVM exit.
    if(!databaseFile.exists() || !SQLiteDatabase.deleteDatabase(databaseFile))
    {
      if(databaseFile.exists())
      {
        File tmpFile = new File(databaseFile.getParent(), databaseFile.getName()
                + "." + System.nanoTime());
        if(databaseFile.renameTo(tmpFile))
        {
          tmpFile.deleteOnExit();
        }
        else
        {
          databaseFile.deleteOnExit();
        }
      }
    }
  }

  /**
   * Decrypt database file to a new unencrypted database file.
   * @param encryptedDb current database file
   * @param decryptedDb new unencrypted database file, will be overwritten
   * @param key encryption key
   */
  public static void decryptDatabase(File encryptedDb, File decryptedDb, String key)
  {
    // Does nothing when the file is missing or opens without a key. decryptedDb is overwritten
    // with a copy of the schema and data made by sqlcipher_export.
    if(isEncrypted(encryptedDb))
    {
      deleteDatabase(decryptedDb);
      final net.zetetic.database.sqlcipher.SQLiteDatabase db =
              net.zetetic.database.sqlcipher.SQLiteDatabase.openDatabase(encryptedDb.getAbsolutePath(),
                      key, null, net.zetetic.database.sqlcipher.SQLiteDatabase.OPEN_READWRITE, null);
      final int userVersion;
      try
      {
        db.rawExecSQL(StringUtils.concat("ATTACH DATABASE '", decryptedDb.getAbsolutePath(),
                "' as plaintext KEY ''"));
        db.rawExecSQL("SELECT sqlcipher_export('plaintext')");
        db.rawExecSQL("DETACH DATABASE plaintext");

        // The user version is read before close so it can be written to the new file, and both files
        // report the same schema version.
        userVersion = db.getVersion();
      }
      finally
      {
        //set the plaintext db version to match the encrypted db version
        db.close();
      }

      final net.zetetic.database.sqlcipher.SQLiteDatabase unencryptedDb =
              net.zetetic.database.sqlcipher.SQLiteDatabase.openDatabase(decryptedDb.getAbsolutePath(),
                      "", null, net.zetetic.database.sqlcipher.SQLiteDatabase.OPEN_READWRITE, null);
      unencryptedDb.setVersion(userVersion);
      unencryptedDb.close();
    }
  }

  /**
   * Check whether an existing database file cannot be opened without a key.
   * @param databaseFile database file
   * @return true if the file exists and is encrypted
   */
  public static boolean isEncrypted(File databaseFile)
  {
    // Probes by opening read-only with a blank key. A successful read means plaintext, and an
    // SQLiteException means a key is needed. A missing file counts as not encrypted. The native
    // SQLCipher library is loaded before its first use here.
    if(databaseFile.exists())
    {
      System.loadLibrary("sqlcipher");
      try(final net.zetetic.database.sqlcipher.SQLiteDatabase testDb =
                  net.zetetic.database.sqlcipher.SQLiteDatabase.openDatabase(databaseFile.getAbsolutePath(),
                          "", null, net.zetetic.database.sqlcipher.SQLiteDatabase.OPEN_READONLY, null))
      {
        testDb.getVersion();
        return false;
      }
      catch(SQLiteException ignored)
      {
        return true;
      }
    }
    return false;
  }
}
