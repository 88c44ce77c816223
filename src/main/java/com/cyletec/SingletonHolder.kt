/*
 * Holds a type code and acts as a coroutine context key, as a task provider whose task is already
 * complete with null, and as a filter that accepts every object. It also opens encrypted shared
 * preferences and rebuilds them when opening fails. The companion keeps one lazily created type-5
 * instance behind a lock, fixed instances for other codes, and helpers that look up resource ids
 * by name and build work tags.
 */
package com.cyletec
import com.cyletec.CoroutineResults as Results
import com.cyletec.ErrorReporter2 as Fail
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.gms.tasks.Tasks
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme
import androidx.security.crypto.MasterKey.Builder
import androidx.security.crypto.MasterKey.KeyScheme
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Key

import android.content.Context
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import com.google.android.gms.tasks.Task
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SingletonHolder(@JvmField val type: Int) : Key<CoroutineContext.Element>,
    TaskProvider2,
    Interface {

        @Synchronized
        @Throws(IOException::class, GeneralSecurityException::class)
        fun createEncryptedPrefs(context: Context, name: String): EncryptedSharedPreferences {
            val builder = Builder(context)
            val scheme = KeyScheme.AES256_GCM
            if (scheme.ordinal == 0) {
                builder.setKeyScheme(scheme)
            } else {
                Fail.failWithValue(scheme, "Unsupported scheme: ")
            }
            return EncryptedSharedPreferences.create(context, name, builder.build(), PrefKeyEncryptionScheme.AES256_SIV, PrefValueEncryptionScheme.AES256_GCM) as EncryptedSharedPreferences
        }

        /**
         * Every first failure is recorded to Crashlytics, the stored preferences file is deleted,
         * and creation is tried once more. A KeyStoreException also removes the master key first.
         * Recovery discards every value previously stored under this name.
         */
        @Synchronized
        fun createEncryptedPrefsOrRecover(context: Context, name: String): EncryptedSharedPreferences {
            return try {
                createEncryptedPrefs(context, name)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                try {
                    // Check for KeyStoreException specifically
                    if (e is KeyStoreException) {
                        // The removed entry is the alias MasterKey.Builder(context) uses by
                        // default, so the retry creates a new master key.
                        val keyStore = KeyStore.getInstance("AndroidKeyStore")
                        keyStore.load(null)
                        keyStore.deleteEntry("_androidx_security_master_key_")
                    }

                    // Delete the stored preferences
                    context.deleteSharedPreferences(name)

                    // Retry creation of the encrypted preferences
                    createEncryptedPrefs(context, name)
                } catch (e2: Exception) {
                    // Throw runtime exception if recovery fails
                    throw RuntimeException(e2)
                }
            }
        }

        /**
         * Returns an already completed task with a null result, whatever obj is.
         */
        override fun toTask(obj: Any?): Task<*> =
            Tasks.forResult(null)

        override fun test(obj: Any): Boolean {
            return true
        }


        companion object{
            @JvmField
            @Volatile
            var lazyInstance: SingletonHolder? = null
            @JvmField
            val lock = Any()
            @JvmStatic
            fun getInstance(): SingletonHolder {
                return synchronized(lock) {
                    lazyInstance ?: SingletonHolder(5).also { lazyInstance = it }
                }
            }

            @JvmField
            val TYPE_2 = SingletonHolder(2)
            @JvmField
            val TYPE_3 = SingletonHolder(3)
            @JvmField
            val TYPE_4 = SingletonHolder(4)
            @JvmField
            val TYPE_6 = SingletonHolder(6)
            @JvmField
            val TYPE_8 = SingletonHolder(8)
            @JvmField
            val TYPE_9 = SingletonHolder(9)
            @JvmField
            val TYPE_10 = SingletonHolder(10)
            @JvmField
            val TYPE_11 = SingletonHolder(11)
            @JvmField
            var defaultInstance: SingletonHolder? = null
            @JvmField
            var sharedInstance: SingletonHolder? = null
            @JvmStatic
            fun getResourceId(
                context: Context,
                name: String,
                defType: String,
            ): Int = context.resources.getIdentifier(name, defType, context.packageName)

            @JvmStatic
            fun getIdOrDefault(context: Context, name: String, defType: String): Int = getResourceId(context, name, defType)

            /**
             * Falls back when index is at or above type.threshold, or when no id named idName
             * followed by index exists, since getIdentifier returns 0 then. fallback must return a
             * Number. Example: idName row with index 3 looks up the id row3.
             */
            @JvmStatic
            fun getIdOrDefault(
                context: Context,
                index: Int,
                type: IdPrefixType,
                fallback: () -> Any?
            ): Int {
                if (index >= type.threshold) return (fallback.invoke() as Number).toInt()
                return getResourceId(context, "${type.idName}$index", "id").takeIf { it != 0 }
                    ?: (fallback.invoke() as Number).toInt()
            }

            @JvmStatic
            fun buildWorkTag(name: String): String {
                val prefix = "WM-"
                val totalLimit = 23

                val availableLength = totalLimit - prefix.length
                val safeName = if (name.length >= availableLength) name.substring(0, availableLength) else name

                return "$prefix$safeName"
            }
        }
        /**
         * Codes with no name here fall back to Object's default class-name-and-hash form.
         */
        override fun toString(): String {
            return when (type) {
                8 -> "Start"
                14 -> "Arrangement#SpaceBetween"
                else -> super.toString()
            }
        }
    }
