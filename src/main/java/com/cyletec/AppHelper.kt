/*
 * Wraps an integer variant in a small value object and offers a helper that makes sure a file's
 * parent directory exists. The companion keeps one shared instance for each of 1, 2 and 4 through
 * 13. toString gives a readable name only for variant 6; every other variant falls back to the
 * default object string. ensureParentDirectory first removes a plain file named firebaseSessions
 * that occupies the directory's place, then creates any missing directories.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyletec

import kotlinx.coroutines.Dispatchers
import android.content.Context
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import android.graphics.Bitmap
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.file.Files
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import javax.crypto.Mac
import kotlin.jvm.internal.Intrinsics

open class AppHelper {

    @JvmField
    val variant: Int

    constructor(variant: Int) {
        this.variant = variant
    }

    /**
     * Only NEVER_EQUAL_POLICY gets custom text.
     */
    override fun toString(): String {
        return when (variant) {
            6 -> "NeverEqualPolicy"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        val VARIANT_1 = AppHelper(1)

        @JvmField
        val VARIANT_2 = AppHelper(2)

        @JvmField
        val VARIANT_4 = AppHelper(4)

        @JvmField
        val VARIANT_5 = AppHelper(5)

        @JvmField
        val NEVER_EQUAL_POLICY = AppHelper(6)

        @JvmField
        val VARIANT_7 = AppHelper(7)

        @JvmField
        val VARIANT_8 = AppHelper(8)

        @JvmField
        val VARIANT_9 = AppHelper(9)

        @JvmField
        val VARIANT_10 = AppHelper(10)

        @JvmField
        val VARIANT_11 = AppHelper(11)

        @JvmField
        val VARIANT_12 = AppHelper(12)

        @JvmField
        val VARIANT_13 = AppHelper(13)

        @JvmStatic
        fun ensureParentDirectory(file: File) {
            // A file with no parent returns at once. If a non-directory named firebaseSessions
            // exists and cannot be deleted, a warning is logged and no directory is created.
            val parentFile = file.parentFile ?: return
            if (parentFile.exists() && !parentFile.isDirectory && Intrinsics.areEqual(parentFile.name, "firebaseSessions")
                && !parentFile.delete()
            ) {
                android.util.Log.w("FirebaseSessions", "Failed to delete conflicting file: $parentFile")
                return
            }
            // Also reached after a successful delete. createDirectories makes any missing
            // ancestors, and a failure, such as a plain file of another name in the way, is
            // rethrown as IOException with the cause kept.
            if (!parentFile.isDirectory) {
                try {
                    Files.createDirectories(parentFile.toPath())
                    return
                } catch (e: Exception) {
                    throw IOException("Failed to create directory: " + parentFile, e)
                }
            }
        }
    }
}
